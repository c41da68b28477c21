/* Stand-in for the Umeng SDK's OAID listener interface. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
