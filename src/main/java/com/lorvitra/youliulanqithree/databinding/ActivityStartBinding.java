/*
 * Binds the start screen layout, a RelativeLayout root with one required background image, so
 * callers reach the image through a field. inflate creates the view tree, and bind checks the
 * single id, throwing with its resource name if the image is absent.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStartBg;

  /**
   * Private; the only way to obtain an instance is bind, after the image has been found.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStartBg) {
    this.rootView = rootView;
    this.imgStartBg = imgStartBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params. The root is added manually so bind always
    // receives the layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_start_bg;
      ImageView imgStartBg = ViewBindings.findChildViewById(rootView, id);
      if (imgStartBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type would throw
      // ClassCastException here.
      return new ActivityStartBinding((RelativeLayout) rootView, imgStartBg);
    }
    // Reached only when img_start_bg is absent, so the message always names that id, as
    // package:id/img_start_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
