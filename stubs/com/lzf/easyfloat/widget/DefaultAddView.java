// Stand-in for EasyFloat's com.lzf.easyfloat.widget.DefaultAddView (not served): the code uses it
// only as the root type of a view binding.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DefaultAddView extends RelativeLayout {

    public DefaultAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
