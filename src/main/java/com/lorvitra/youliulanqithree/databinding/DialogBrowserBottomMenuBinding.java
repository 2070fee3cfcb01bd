/*
 * Binds the dialog_browser_bottom_menu layout, whose FrameLayout root holds one looked-up child,
 * viewScrim, typed only as View. Construction goes through bind, which is reached from either
 * inflate overload.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class DialogBrowserBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewScrim;

  private DialogBrowserBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View viewScrim) {
    this.rootView = rootView;
    this.viewScrim = viewScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrowserBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrowserBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_browser_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrowserBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path always means view_scrim was not found under
    // the root, so the message names that ID, for example package:id/view_scrim.
    missingId: {
      id = R.id.view_scrim;
      View viewScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewScrim == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException even though viewScrim was found.
      return new DialogBrowserBottomMenuBinding((FrameLayout) rootView, viewScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
