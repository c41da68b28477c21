/*
 * Builds and shows, in its constructor, a centred two-button dialog from the no_join_dialog layout
 * that outside taps cannot close. The ok button dismisses it and calls onAgree on the
 * PrivacyDialog's listener. The other button dismisses it, calls onRefuse, then ends the process
 * with System.exit(0). Callbacks go through the listener field, which the caller sets only after
 * construction, when the dialog is already showing. With no listener, the buttons only dismiss,
 * and the cancel button still exits.
 */
package app.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dotools.dtcommon.R;

public final class NoJoinDialog {

    /**
     * Marker interface with no methods. The button handlers cast a non-null listener to
     * PrivacyDialog, so any other implementation throws ClassCastException on tap.
     */
    public interface PrivacyDialogCallback {
    }

    /**
     * Assigned by the caller after the constructor returns.
     */
    public PrivacyDialogCallback listener = null;

    /**
     * Reset to null after dismissal, so a repeated tap skips dismiss but still notifies the
     * listener.
     */
    public AlertDialog dialog = null;

    public NoJoinDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Privacy_Dialog_Style);
        View rootView = LayoutInflater.from(context).inflate(R.layout.no_join_dialog, null, false);

        // 设置按钮
        View operatorTextView = rootView.findViewById(R.id.user_privacy_ok);
        // Both button views must exist in the layout; findViewById returning null would throw when
        // the click listener is set.
        View cancelTextView = rootView.findViewById(R.id.user_privacy_none);

        operatorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (listener != null) {
                    // The PrivacyDialog's own listener receives the decision, so agreeing here
                    // reports the same way as agreeing in the first dialog.
                    PrivacyDialog.PrivacyDialogListener privacyDialogListener = ((PrivacyDialog) listener).listener;
                    if (privacyDialogListener != null) {
                        privacyDialogListener.onAgree();
                    }
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (listener != null) {
                    PrivacyDialog.PrivacyDialogListener privacyDialogListener = ((PrivacyDialog) listener).listener;
                    if (privacyDialogListener != null) {
                        privacyDialogListener.onRefuse();
                    }
                }
                // Runs whether or not a listener was set, and only after onRefuse returns,
                // terminating the process with status 0.
                System.exit(0);
            }
        });

        dialog = builder.setView(rootView).create();
        // Only outside taps are blocked; this call leaves back-key cancellation as it is.
        dialog.setCanceledOnTouchOutside(false);

        // 居中show
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Attributes are read, changed to wrap content and centre gravity, then written back,
        // before show().
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // Shown immediately, so creating an instance is enough to display it.
        dialog.show();
    }
}
