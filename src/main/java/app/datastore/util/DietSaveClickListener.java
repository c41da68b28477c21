/*
 * Save handler for a diet entry form with a name field and a heat field. It checks that both are
 * filled and that the heat is a positive integer. On any failure it shows a toast and leaves the
 * dialog open. On success it closes RecordDialogs.currentDialog and hands the values to the
 * listener, either as an edit of the entry it was given or as a new name and heat.
 */
package app.datastore.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.model.entity.DietaryInfo;
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DietSaveClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final EditText heatInput;
    public final Context context;
    /**
     * Null when the form adds a new entry; non-null when an existing entry is being edited in
     * place.
     */
    public final DietaryInfo dietaryInfo;
    public final RecordDialogs.DietActionListener listener;

    public DietSaveClickListener(EditText nameInput, EditText heatInput, DietAddRecordActivity context, DietaryInfo dietaryInfo, RecordDialogs.DietActionListener listener) {
        this.nameInput = nameInput;
        this.heatInput = heatInput;
        this.context = context;
        this.dietaryInfo = dietaryInfo;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        EditText nameInput = this.nameInput;
        EditText heatInput = this.heatInput;
        Context context = this.context;
        DietaryInfo dietaryInfo = this.dietaryInfo;
        RecordDialogs.DietActionListener listener = this.listener;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        String name = nameInput.getText().toString();
        String heatText = heatInput.getText().toString();
        // Each click shows one message at most. An empty name reports only the name and sets
        // nameValid to false, so the heat message appears only once a name is present.
        boolean heatValid = false;
        boolean nameValid = true;
        if (name.length() > 0) {
            if (heatText.length() > 0) {
                heatValid = true;
            } else {
                Toast.makeText(context, context.getString(R.string.me_health_record_diet_not_heat), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.me_health_record_diet_not_name), Toast.LENGTH_SHORT).show();
            heatValid = true;
            nameValid = false;
        }
        if (nameValid && heatValid) {
            // parseInt throws NumberFormatException for text that is not a whole number in int
            // range, such as "12.5". Whole numbers like "0" or "-3" parse and are then caught by
            // the check below.
            int heat = Integer.parseInt(heatText);
            if (heat <= 0) {
                Toast.makeText(context, context.getString(R.string.me_health_record_diet_not_heat), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is closed only after every check passes, and before either listener
            // callback runs.
            Dialog dialog = RecordDialogs.currentDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = RecordDialogs.currentDialog;
                Intrinsics.checkNotNull(shownDialog);
                shownDialog.dismiss();
                RecordDialogs.currentDialog = null;
            }
            // With an existing entry, the entry is changed in place and handed to onEdit. With
            // none, onSelect gets heat, then name.
            if (dietaryInfo != null) {
                // Changes the caller's own object, so any other holder of this DietaryInfo sees
                // the new name and heat too.
                dietaryInfo.setNameid(name);
                dietaryInfo.setHeat(heat);
                listener.onEdit(dietaryInfo);
                return;
            }
            listener.onSelect(heat, name);
        }
    }
}
