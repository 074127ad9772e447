/*
 * Gives view-binding access to a FrameLayout root through getRoot, which returns the private
 * rootView field.
 */
package com.yb.ballworld.score.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPredictTextItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
