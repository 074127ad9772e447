// Stand-in for EasyFloat's com.lzf.easyfloat.widget.DefaultCloseView (not served): the code uses it
// only as the root type of a view binding.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DefaultCloseView extends RelativeLayout {

    public DefaultCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
