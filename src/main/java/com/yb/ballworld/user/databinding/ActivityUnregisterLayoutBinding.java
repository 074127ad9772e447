/*
 * Implements ViewBinding by returning its single FrameLayout field from getRoot; the class
 * declares no other members.
 */
package com.yb.ballworld.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUnregisterLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
