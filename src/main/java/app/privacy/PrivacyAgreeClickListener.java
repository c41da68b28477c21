/*
 * Agree-button handler for PrivacyDialog. It dismisses that dialog if it is showing, clears its
 * reference, and then calls onAgree on the dialog's listener when one is set.
 */
package app.privacy;

import android.app.Dialog;
import android.view.View;

public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final PrivacyDialog privacyDialog;

    public PrivacyAgreeClickListener(PrivacyDialog privacyDialog) {
        this.privacyDialog = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = this.privacyDialog;
        Dialog alertDialog = privacyDialog.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            privacyDialog.dialog.dismiss();
            // With the reference cleared, a second tap skips dismiss but still calls onAgree
            // again.
            privacyDialog.dialog = null;
        }
        PrivacyDialog.PrivacyDialogListener privacyDialogListener = privacyDialog.listener;
        if (privacyDialogListener != null) {
            privacyDialogListener.onAgree();
        }
    }
}
