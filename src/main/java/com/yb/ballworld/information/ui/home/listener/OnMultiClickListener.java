package com.yb.ballworld.information.ui.home.listener;

/**
 * The information module's name for the app's repeated-click guard
 * (com.yb.ballworld.common.utils.OnMultiClickListener): only the first of two clicks less than
 * a second apart goes to onMultiClick.
 */
public abstract class OnMultiClickListener extends com.yb.ballworld.common.utils.OnMultiClickListener {
}
