/*
 * Caches the views of the activity_tstk_type layout as final fields: headerBar, the two
 * LinearLayout rows lineWx and lineZfb, and tvBack. Whether the root is inflated here or supplied
 * by the caller, it reaches bind, which locates each view by ID. The binding is built only if all
 * four views exist; a missing one aborts construction with a NullPointerException that names it.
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

public final class ActivityTstkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final LinearLayout lineWx;

  @NonNull
  public final LinearLayout lineZfb;

  @NonNull
  public final TextView tvBack;

  private ActivityTstkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerBar, @NonNull LinearLayout lineWx,
      @NonNull LinearLayout lineZfb, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.lineWx = lineWx;
    this.lineZfb = lineZfb;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTstkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller must add getRoot() to a hierarchy, and the
    // root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTstkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tstk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTstkTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup in this labeled block breaks to the error path with id set to the ID just
    // tried, checked in the order header_bar, line_wx, line_zfb, tv_back.
    missingId: {
      id = R.id.header_bar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line_wx;
      LinearLayout lineWx = ViewBindings.findChildViewById(rootView, id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.line_zfb;
      LinearLayout lineZfb = ViewBindings.findChildViewById(rootView, id);
      if (lineZfb == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityTstkTypeBinding((LinearLayout) rootView, headerBar, lineWx, lineZfb,
          tvBack);
    }
    // Example: if line_zfb is absent, header_bar and line_wx were found first, and the message
    // ends with the resource name for line_zfb, such as package:id/line_zfb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
