/*
 * Replaces any visible permission popup with a new one through a shared instance that is created
 * on first use. show dismisses the current popup if it is on screen, builds a fresh one for the
 * given activity, text and callback, and pins it to the top of the window.
 */
package app.popup;

import android.view.Gravity;

import com.vallelia.base.BaseDataBindingActivity;

public final class PopupManager {

    public static PopupManager instance = null;
    /**
     * Holds the most recently built popup, even after it has been dismissed; a later show or
     * dismissPopup checks isShowing before acting on it.
     */
    public PermissionPopup popup;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public final void show(BaseDataBindingActivity context, String content, PermissionPopup.PermissionCallback callback) {
        try {
            PermissionPopup permissionPopup = this.popup;
            if (permissionPopup != null && permissionPopup.isShowing()) {
                dismissPopup();
            }
            this.popup = new PermissionPopup(context, content, callback);
            // The popup is pinned to the top of the activity's root view with no offset. Any
            // failure is printed and swallowed.
            this.popup.showAtLocation(context.getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no popup has been built yet or the current one is already hidden.
     */
    public final void dismissPopup() {
        PermissionPopup permissionPopup = this.popup;
        if (permissionPopup != null && permissionPopup.isShowing()) {
            this.popup.dismiss();
        }
    }
}
