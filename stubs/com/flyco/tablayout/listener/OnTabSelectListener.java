// Stand-in for the FlycoTabLayout fork's OnTabSelectListener (fork-only short names): b when a tab
// is selected, a when the selected tab is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void b(int position);

    void a(int position);
}
