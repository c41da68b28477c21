/*
 * Refuse-button handler for PrivacyDialog. It dismisses that dialog if it is showing and opens a
 * NoJoinDialog in its place. The final agree or refuse is then reported from the second dialog.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class PrivacyCancelClickListener implements View.OnClickListener {
    public final Context context;
    public final PrivacyDialog privacyDialog;

    public PrivacyCancelClickListener(PrivacyDialog privacyDialog, Context context) {
        this.privacyDialog = privacyDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = this.privacyDialog;
        Context context = this.context;
        Dialog alertDialog = privacyDialog.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            privacyDialog.dialog.dismiss();
            privacyDialog.dialog = null;
        }
        // The new dialog shows itself in its constructor. Handing it the PrivacyDialog lets its
        // buttons reach that dialog's listener.
        new NoJoinDialog(context).listener = privacyDialog;
    }
}
