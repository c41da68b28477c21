/*
 * On click, calls onAgree on the callback when there is one, then dismisses the popup. The
 * constructor always sets dismissOnClick to true, so the dismiss step runs on every click. A null
 * callback only skips the notification.
 */
package app.popup;

/**
 * Click listener that notifies the popup's callback and then dismisses the popup.
 */
public final class PopupDismissListener implements android.view.View.OnClickListener {

    public final PermissionPopup.PermissionCallback callback;
    public final boolean dismissOnClick;
    public final PermissionPopup popup;

    @Override
    public final void onClick(android.view.View view) {
        PermissionPopup.PermissionCallback permissionCallback = this.callback;
        boolean dismiss = this.dismissOnClick;
        android.widget.PopupWindow popupWindow = this.popup;
        // A null popup throws here, before onAgree is called, so the callback is never notified
        // for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "this$0");
        if (permissionCallback != null) {
            permissionCallback.onAgree();
        }
        if (dismiss) {
            popupWindow.dismiss();
        }
    }

    public PopupDismissListener(PermissionPopup.PermissionCallback permissionCallback, PermissionPopup permissionPopup) {
        this.callback = permissionCallback;
        this.dismissOnClick = true;
        this.popup = permissionPopup;
    }
}
