/*
 * Maps the activity_ysgl layout onto typed fields: a header bar, four LinearLayout rows named
 * lineGxqd, lineSjgrxx, lineYfxy and lineYsxy, and tvBack. Both inflate overloads hand the
 * inflated root to bind, which performs six ID lookups under the LinearLayout root. It calls the
 * private constructor only once every lookup has succeeded. The first missing view instead causes
 * a NullPointerException naming its ID, so a constructed instance always has all six fields set.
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

public final class ActivityYsglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final LinearLayout lineGxqd;

  @NonNull
  public final LinearLayout lineSjgrxx;

  @NonNull
  public final LinearLayout lineYfxy;

  @NonNull
  public final LinearLayout lineYsxy;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so the only way to obtain an instance is bind, which passes only views it has already
   * checked are non-null.
   */
  private ActivityYsglBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerBar, @NonNull LinearLayout lineGxqd,
      @NonNull LinearLayout lineSjgrxx, @NonNull LinearLayout lineYfxy,
      @NonNull LinearLayout lineYsxy, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.lineGxqd = lineGxqd;
    this.lineSjgrxx = lineSjgrxx;
    this.lineYfxy = lineYfxy;
    this.lineYsxy = lineYsxy;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is this layout's root; parent, when
    // present, serves only for layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_ysgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsglBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run header_bar, line_gxqd, line_sjgrxx, line_yfxy, line_ysxy, tv_back, with
    // id updated first each time so a break leaves it on the missing view.
    missingId: {
      id = R.id.header_bar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line_gxqd;
      LinearLayout lineGxqd = ViewBindings.findChildViewById(rootView, id);
      if (lineGxqd == null) {
        break missingId;
      }

      id = R.id.line_sjgrxx;
      LinearLayout lineSjgrxx = ViewBindings.findChildViewById(rootView, id);
      if (lineSjgrxx == null) {
        break missingId;
      }

      id = R.id.line_yfxy;
      LinearLayout lineYfxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYfxy == null) {
        break missingId;
      }

      id = R.id.line_ysxy;
      LinearLayout lineYsxy = ViewBindings.findChildViewById(rootView, id);
      if (lineYsxy == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityYsglBinding((LinearLayout) rootView, headerBar, lineGxqd, lineSjgrxx,
          lineYfxy, lineYsxy, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
