/*
 * Click handler that closes the dialog held in the shared static RecordDialogs.currentDialog, if
 * one is showing, and then recycles a bitmap. The type value picks a switch branch, but every
 * branch runs the same steps, so the outcome never depends on it.
 */
package app.datastore.util;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapRecycleListener implements View.OnClickListener {
    public final int type;
    /**
     * After a click this bitmap is recycled, so nothing may draw it again; drawing a recycled
     * bitmap throws.
     */
    public final Bitmap bitmap;

    public BitmapRecycleListener(Bitmap bitmap, int type) {
        this.type = type;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Bitmap bitmap = this.bitmap;
        switch (type) {
            case 0: {
                // Throws if the bitmap is null, before the dialog is touched, so nothing is
                // dismissed in that case.
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Dialog dialog = RecordDialogs.currentDialog;
                // The dialog is dismissed only while it is showing. The static field is then
                // cleared so later handlers see that no dialog is open.
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = RecordDialogs.currentDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    RecordDialogs.currentDialog = null;
                }
                // Runs only after the dialog is closed, so the dialog's views are gone before the
                // bitmap's pixel memory is released.
                bitmap.recycle();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Dialog dialog = RecordDialogs.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = RecordDialogs.currentDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    RecordDialogs.currentDialog = null;
                }
                bitmap.recycle();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Dialog dialog = RecordDialogs.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = RecordDialogs.currentDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    RecordDialogs.currentDialog = null;
                }
                bitmap.recycle();
                return;
            }
        }
    }
}
