/*
 * Change listener for a portion picker. On each new selection it stores the index, turns the
 * item's text into a quantity by multiplying by a fixed factor, and shows that quantity with its
 * unit in a text view. The index and the quantity live in shared cells, so other handlers can read
 * them after the picker settles.
 */
package app.datastore.util;

import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;

import top.defaults.view.PickerView;

public final class PortionPickerListener implements PickerView.OnSelectedItemChangedListener {
    public final IntRef itemPosition;
    public final ArrayList<top.defaults.view.PickerItem> list;
    public final FloatRef quantity;
    /**
     * Fixed at construction; it scales every picked count into the stored quantity.
     */
    public final float multiplier;
    public final TextView valueText;
    public final String unit;

    public PortionPickerListener(IntRef itemPosition, ArrayList<top.defaults.view.PickerItem> list, FloatRef quantity, float multiplier, TextView valueText, String unit) {
        this.itemPosition = itemPosition;
        this.list = list;
        this.quantity = quantity;
        this.multiplier = multiplier;
        this.valueText = valueText;
        this.unit = unit;
    }

    @Override
    public final void onSelectedItemChanged(int position) {
        IntRef itemPosition = this.itemPosition;
        ArrayList<top.defaults.view.PickerItem> list = this.list;
        FloatRef quantity = this.quantity;
        float multiplier = this.multiplier;
        TextView valueText = this.valueText;
        String unit = this.unit;
        Intrinsics.checkNotNullParameter(itemPosition, "$itemPosition");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(quantity, "$qk");
        Intrinsics.checkNotNullParameter(unit, "$k");
        // The index is stored before parsing, so it is updated even if the item text fails to
        // parse.
        itemPosition.element = position;
        String text = list.get(position).text;
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // For example, an item "3" with a multiplier of 50.0 stores 150.0. Item text that is not
        // an integer makes parseInt throw.
        quantity.element = ((float) Integer.parseInt(text)) * multiplier;
        // The cast truncates toward zero. A quantity of 1.5 shows as "1" followed by the unit,
        // while the cell keeps 1.5.
        valueText.setText(((int) quantity.element) + unit);
    }
}
