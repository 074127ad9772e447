/*
 * Callback interface with one method that receives a clicked item's integer position.
 */
package com.yb.ballworld.information.listener;

public interface OnFaceClickListener {
    void onFaceClick(int position);
}
