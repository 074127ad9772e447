/*
 * Binds the fragment_member_level_detail_layout layout: a RelativeLayout root with a content area,
 * a placeholder, two recycler lists, a title and an image view. Both inflate overloads inflate the
 * layout detached and then call bind. bind resolves the six children by ID in a fixed order and
 * creates the binding only when all of them are present. If any one is missing, it throws a
 * NullPointerException carrying that view's resource name. Every field is final and set once in
 * the private constructor.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.user.R;

public final class FragmentMemberLevelDetailLayoutBinding implements ViewBinding {
  /**
   * Top of the view tree, exposed via getRoot; bind casts it to RelativeLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvDataLeft;

  @NonNull
  public final RecyclerView rvDataRight;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.tv_to_detial and typed as ImageView, not TextView, so the view in the layout
   * must be an ImageView.
   */
  @NonNull
  public final ImageView tvToDetial;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private FragmentMemberLevelDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvDataLeft, @NonNull RecyclerView rvDataRight, @NonNull TextView title,
      @NonNull ImageView tvToDetial) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.placeholder = placeholder;
    this.rvDataLeft = rvDataLeft;
    this.rvDataRight = rvDataRight;
    this.title = title;
    this.tvToDetial = tvToDetial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards, so the returned root is
    // the layout itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_member_level_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id set to that view's ID, so the
    // constructor is never reached with a null view.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_dataLeft;
      RecyclerView rvDataLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvDataLeft == null) {
        break missingId;
      }

      id = R.id.rv_dataRight;
      RecyclerView rvDataRight = ViewBindings.findChildViewById(rootView, id);
      if (rvDataRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_to_detial;
      ImageView tvToDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetial == null) {
        break missingId;
      }

      // Reached only once all six lookups have found a view; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentMemberLevelDetailLayoutBinding((RelativeLayout) rootView, contentView,
          placeholder, rvDataLeft, rvDataRight, title, tvToDetial);
    }
    // For example, if rv_dataRight is absent, contentView, placeholder and rv_dataLeft are found,
    // id holds R.id.rv_dataRight, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
