// Stand-in for the FlycoTabLayout fork's OnTabSelectListener (not served): b = onTabSelect,
// a = onTabReselect.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void b(int position);

    void a(int position);
}
