/*
 * Implements ViewBinding by returning its single RelativeLayout field from getRoot; the class
 * declares no other members.
 */
package com.yb.ballworld.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserWealthBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
