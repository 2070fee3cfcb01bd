/*
 * Inflates the fragment_saved_tabs_content layout and holds typed references to its root
 * FrameLayout and five required children: three ImageViews, an empty-state LinearLayout and a
 * RecyclerView. Both inflate overloads end in bind. bind looks each child up by ID in a fixed
 * order and either builds the holder or throws for the first ID it cannot find, so callers get
 * every reference or none.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class FragmentSavedTabsContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBottomAdd;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final ImageView ivBottomDelete;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvTabs;

  private FragmentSavedTabsContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBottomAdd, @NonNull ImageView ivBottomBack,
      @NonNull ImageView ivBottomDelete, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView rvTabs) {
    this.rootView = rootView;
    this.ivBottomAdd = ivBottomAdd;
    this.ivBottomBack = ivBottomBack;
    this.ivBottomDelete = ivBottomDelete;
    this.layoutEmpty = layoutEmpty;
    this.rvTabs = rvTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedTabsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedTabsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Inflating unattached makes inflate return this
    // layout's own root, which bind needs, while the parent still supplies layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_saved_tabs_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedTabsContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break id still names the missing view.
    // Assigning findChildViewById's generic result to a typed local throws ClassCastException if
    // the view has another class.
    missingId: {
      id = R.id.iv_bottom_add;
      ImageView ivBottomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomAdd == null) {
        break missingId;
      }

      id = R.id.iv_bottom_back;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_delete;
      ImageView ivBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDelete == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout throws ClassCastException here.
      return new FragmentSavedTabsContentBinding((FrameLayout) rootView, ivBottomAdd, ivBottomBack,
          ivBottomDelete, layoutEmpty, rvTabs);
    }
    // Example: if iv_bottom_add is found but iv_bottom_back is not, id still holds
    // R.id.iv_bottom_back, and the message ends with its resource name, in
    // package:id/iv_bottom_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
