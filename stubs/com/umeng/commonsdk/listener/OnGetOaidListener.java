// Stand-in for Umeng's OnGetOaidListener (not served): told the device's OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
