/*
 * Wraps the activity_tabs_page layout, whose root FrameLayout is itself exposed as
 * flTabsContainer, so getRoot and that field return the same view. Inflation goes through bind,
 * which does no ID lookup at all.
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

public final class ActivityTabsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTabsContainer;

  private ActivityTabsPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTabsContainer) {
    this.rootView = rootView;
    this.flTabsContainer = flTabsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabs_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsPageBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView; otherwise a root that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched: the container field is the root view itself, cast to FrameLayout.
    FrameLayout flTabsContainer2 = (FrameLayout) rootView;

    return new ActivityTabsPageBinding((FrameLayout) rootView, flTabsContainer2);
  }
}
