/*
 * Binds the fragment_pssb layout: a RelativeLayout root with a LinearLayout named line, an
 * ATNativeView ad container, a RecyclerView, and an included layout wrapped in its own
 * LayoutNativeSelfBinding. bind looks up each id in order and hands the included view to
 * LayoutNativeSelfBinding.bind. It throws, naming the first id that is absent.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.lorvitra.youliulanqithree.R;

public final class FragmentPssbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Holds a nested binding rather than a view; the included layout's root and children are reached
   * through that object.
   */
  @NonNull
  public final LayoutNativeSelfBinding nativeSelfrenderView;

  @NonNull
  public final RecyclerView rv;

  private FragmentPssbBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout line,
      @NonNull ATNativeView nativeAdView, @NonNull LayoutNativeSelfBinding nativeSelfrenderView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.line = line;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPssbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPssbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; a true attachToParent adds the view afterwards and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pssb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPssbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // ATNativeView comes from the ad library; a view under this id of another class throws
      // ClassCastException at this assignment.
      ATNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.native_selfrender_view;
      // Looked up as a plain View so it can be handed to the nested binding, which applies its own
      // type and child checks.
      View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // Runs before rv is checked, so any exception thrown by the nested bind leaves this method
      // unchanged and is raised ahead of a missing rv.
      LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; the nested binding object, not the raw included
      // view, is what gets stored.
      return new FragmentPssbBinding((RelativeLayout) rootView, line, nativeAdView,
          binding_nativeSelfrenderView, rv);
    }
    // A missing rv, for example, gives a message ending in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
