/*
 * Binds the activity_prize_history layout: the inflate overloads inflate it detached, optionally
 * add it to a parent, and pass the root to bind. bind looks up the title bar, the container and
 * the inner linear layout by ID, in that order. It builds the binding only if all three exist and
 * otherwise throws, naming the first ID it could not find.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;

public final class ActivityPrizeHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llRootView;

  private ActivityPrizeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.flContainer = flContainer;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps root as the layout itself; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prize_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still pointing at the view that was not
    // found.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      // Runs only once all three views have been found.
      return new ActivityPrizeHistoryBinding((FrameLayout) rootView, commonTitleBar, flContainer,
          llRootView);
    }
    // Reports the failed ID by resource name; if ll_root_view alone is absent, for example, the
    // message names ll_root_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
