/*
 * Confirm handler for a portion picker. It logs an analytics event, closes
 * RecordDialogs.currentDialog if it is showing, and reports the number shown by the picked item to
 * the listener. The picked index is read from a shared IntRef cell that the picker's change
 * listener updates, so the value is whatever was selected last when the button is pressed.
 */
package app.datastore.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dotools.umlibrary.UMPostUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class ItemConfirmListener implements View.OnClickListener {
    public final Context context;
    public final RecordDialogs.PortionSelectListener listener;
    public final ArrayList<top.defaults.view.PickerItem> list;
    /**
     * Must hold a valid index into list at click time; otherwise get throws
     * IndexOutOfBoundsException.
     */
    public final IntRef itemPosition;

    public ItemConfirmListener(Context context, RecordDialogs.PortionSelectListener listener, ArrayList<top.defaults.view.PickerItem> list, IntRef itemPosition) {
        this.context = context;
        this.listener = listener;
        this.list = list;
        this.itemPosition = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        RecordDialogs.PortionSelectListener listener = this.listener;
        ArrayList<top.defaults.view.PickerItem> list = this.list;
        IntRef itemPosition = this.itemPosition;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(itemPosition, "$itemPosition");
        UMPostUtils postUtils = UMPostUtils.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Logs a fixed event name under the application context, and does so before the dialog is
        // closed.
        postUtils.onEvent(applicationContext, "bcswzl");
        Dialog dialog = RecordDialogs.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = RecordDialogs.currentDialog;
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
            RecordDialogs.currentDialog = null;
        }
        // The item text must be a base-10 integer such as "3". parseInt throws otherwise, and by
        // then the dialog has already been dismissed.
        String text = list.get(itemPosition.element).text;
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        listener.onPortionSelected(Integer.parseInt(text));
    }
}
