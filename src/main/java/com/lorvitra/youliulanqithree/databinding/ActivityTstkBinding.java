/*
 * Provides typed access to the activity_tstk layout: a ConstraintLayout header bar, two
 * LinearLayout rows named lineGgwtfk and lineYdhftk, and a tvBack TextView. bind is the single
 * construction path, used by both inflate overloads. It finds each view under the LinearLayout
 * root by ID and throws, naming the ID, if any view is absent.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityTstkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * Row bound to R.id.line_ggwtfk; like every public field here it is assigned only after a
   * successful lookup, so it is never null.
   */
  @NonNull
  public final LinearLayout lineGgwtfk;

  @NonNull
  public final LinearLayout lineYdhftk;

  @NonNull
  public final TextView tvBack;

  private ActivityTstkBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout headerBar,
      @NonNull LinearLayout lineGgwtfk, @NonNull LinearLayout lineYdhftk,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.lineGgwtfk = lineGgwtfk;
    this.lineYdhftk = lineYdhftk;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when a parent is given, so inflate returns the layout
    // root instead of parent, and attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_tstk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of checks: header_bar, line_ggwtfk, line_ydhftk, tv_back; id keeps the ID being tried,
    // which is what the error path reports after a break.
    missingId: {
      id = R.id.header_bar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line_ggwtfk;
      LinearLayout lineGgwtfk = ViewBindings.findChildViewById(rootView, id);
      if (lineGgwtfk == null) {
        break missingId;
      }

      id = R.id.line_ydhftk;
      LinearLayout lineYdhftk = ViewBindings.findChildViewById(rootView, id);
      if (lineYdhftk == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityTstkBinding((LinearLayout) rootView, headerBar, lineGgwtfk, lineYdhftk,
          tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
