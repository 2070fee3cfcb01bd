/*
 * Binds a layout whose root FrameLayout is itself the saved-tabs container. bind therefore does no
 * child lookups, and the one public field points at the root.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvitra.youliulanqithree.R;

public final class ActivitySavedTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSavedTabsContainer;

  private ActivitySavedTabsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSavedTabsContainer) {
    this.rootView = rootView;
    this.flSavedTabsContainer = flSavedTabsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the FrameLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_saved_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedTabsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same object, so flSavedTabsContainer == getRoot() holds
    // for every instance. A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout flSavedTabsContainer = (FrameLayout) rootView;

    return new ActivitySavedTabsBinding((FrameLayout) rootView, flSavedTabsContainer);
  }
}
