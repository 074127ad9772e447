/*
 * Binds the activity_my_member_layout layout, which has a fragment container, a back button, two
 * recycler lists and several text and image views. Both inflate overloads inflate the layout
 * detached and then call bind. bind resolves the eight children by ID in a fixed order and builds
 * the binding only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first missing ID. The fields are final and set once in the private constructor, so a binding's
 * references never change after creation.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.user.R;

public final class ActivityMyMemberLayoutBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts it to FrameLayout, so the layout root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerTask;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageFilterView keduImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvBenefitsList;

  @NonNull
  public final RecyclerView rvGally;

  @NonNull
  public final TextView tvDangqianjingyanzhi;

  /**
   * Only bind calls this, after it has checked each view for null.
   */
  private ActivityMyMemberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerTask, @NonNull ImageView backButton,
      @NonNull ImageFilterView keduImage, @NonNull TextView moreText, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvBenefitsList, @NonNull RecyclerView rvGally,
      @NonNull TextView tvDangqianjingyanzhi) {
    this.rootView = rootView;
    this.fragmentContainerTask = fragmentContainerTask;
    this.backButton = backButton;
    this.keduImage = keduImage;
    this.moreText = moreText;
    this.rlTop = rlTop;
    this.rvBenefitsList = rvBenefitsList;
    this.rvGally = rvGally;
    this.tvDangqianjingyanzhi = tvDangqianjingyanzhi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards, so root stays the inflated
    // layout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.fragment_container_task;
      FragmentContainerView fragmentContainerTask = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerTask == null) {
        break missingId;
      }

      // Field names here do not follow the IDs: backButton comes from R.id.ivBack, keduImage from
      // R.id.iv_kedu and moreText from R.id.more, so match layout and code by ID, not by field
      // name.
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_kedu;
      ImageFilterView keduImage = ViewBindings.findChildViewById(rootView, id);
      if (keduImage == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_benefits_list;
      RecyclerView rvBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsList == null) {
        break missingId;
      }

      id = R.id.rv_gally;
      RecyclerView rvGally = ViewBindings.findChildViewById(rootView, id);
      if (rvGally == null) {
        break missingId;
      }

      id = R.id.tv_dangqianjingyanzhi;
      TextView tvDangqianjingyanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDangqianjingyanzhi == null) {
        break missingId;
      }

      // Only reached after all eight lookups have succeeded; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ActivityMyMemberLayoutBinding((FrameLayout) rootView, fragmentContainerTask,
          backButton, keduImage, moreText, rlTop, rvBenefitsList, rvGally, tvDangqianjingyanzhi);
    }
    // For example, if rv_gally is missing, the lookups up to rv_benefits_list pass, id holds
    // R.id.rv_gally, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
