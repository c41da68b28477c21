/*
 * Adapts Umeng's OAID listener to UMPostUtils. When the SDK reports an identifier, the mode given
 * at construction picks which static UMPostUtils method gets the held callback and that
 * identifier. 0 and 1 are tested, and any other value goes to forwardOaid.
 */
package app.oaid;

/**
 * Forwards the OAID reported by the Umeng SDK to a UMPostUtils callback.
 */
public final class OaidCallbackAdapter implements com.umeng.commonsdk.listener.OnGetOaidListener {

    /**
     * Fixed at construction; it decides which UMPostUtils method receives every later OAID report.
     */
    public final int mode;
    public final com.dotools.umlibrary.UMPostUtils.OnGetOaidCallback callback;

    public OaidCallbackAdapter(com.dotools.umlibrary.UMPostUtils.OnGetOaidCallback onGetOaidCallback, int mode) {
        this.mode = mode;
        this.callback = onGetOaidCallback;
    }

    @Override
    public final void onGetOaid(java.lang.String oaid) {
        switch (mode) {
            case 0: {
                com.dotools.umlibrary.UMPostUtils.notifyOaid(this.callback, oaid);
                break;
            }
            case 1: {
                com.dotools.umlibrary.UMPostUtils.deliverOaid(this.callback, oaid);
                break;
            }
            default: {
                com.dotools.umlibrary.UMPostUtils.forwardOaid(this.callback, oaid);
                break;
            }
        }
    }
}
