/*
 * A VideoDialog listener whose onDismiss closes the dialog held in its field, so that field must
 * be set before the callback fires.
 */
package com.yb.ballworld.score.ui.detail.activity;

import com.yb.ballworld.common.widget.dialog.VideoDialog;

class BaseMatchActivity$32 implements VideoDialog.onOnclickListener {
   VideoDialog dialog;

   @Override
   public void onDismiss() {
      this.dialog.dismiss();
   }
}
