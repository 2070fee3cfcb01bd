/*
 * Wraps the empty_view layout, whose root is a LinearLayout with no child looked up by id, so
 * binding only checks and casts the root view.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvitra.youliulanqithree.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it afterwards when
    // attachToParent is true, and that add needs parent to be non-null.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below and be stored, so this check is the only place that
    // throws for it, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewBinding((LinearLayout) rootView);
  }
}
