/*
 * Binds the menu page layout to typed fields. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find. The holder keeps the RelativeLayout
 * root and one final reference per child, so callers reach views through fields instead of
 * repeated lookups. One child is wrapped in its own nested binding rather than kept as a raw view.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.lorvitra.youliulanqithree.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActivityMenuPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final LinearLayout lineDqbb;

  @NonNull
  public final LinearLayout lineTeenager;

  @NonNull
  public final LinearLayout lineTxtk;

  @NonNull
  public final LinearLayout lineYjfk;

  @NonNull
  public final LinearLayout lineYsgl;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Holds a nested binding for the included self-render block, not a plain view: reach its inner
   * views through this object, and its root view through its getRoot.
   */
  @NonNull
  public final LayoutNativeSelfBinding nativeSelfrenderView;

  @NonNull
  public final Switch switchTeenager;

  @NonNull
  public final TextView tvVersion;

  private ActivityMenuPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerBar, @NonNull LinearLayout lineDqbb,
      @NonNull LinearLayout lineTeenager, @NonNull LinearLayout lineTxtk,
      @NonNull LinearLayout lineYjfk, @NonNull LinearLayout lineYsgl,
      @NonNull ATNativeView nativeAdView, @NonNull LayoutNativeSelfBinding nativeSelfrenderView,
      @NonNull Switch switchTeenager, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.lineDqbb = lineDqbb;
    this.lineTeenager = lineTeenager;
    this.lineTxtk = lineTxtk;
    this.lineYjfk = lineYjfk;
    this.lineYsgl = lineYsgl;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.switchTeenager = switchTeenager;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params while
    // attachment stays in this method. Inflating with true would return the parent instead of the
    // layout root, and bind would then check the wrong view. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in field order, so if both header_bar and tv_version are absent, only
      // header_bar is reported.
      id = R.id.header_bar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line_dqbb;
      LinearLayout lineDqbb = ViewBindings.findChildViewById(rootView, id);
      if (lineDqbb == null) {
        break missingId;
      }

      id = R.id.line_teenager;
      LinearLayout lineTeenager = ViewBindings.findChildViewById(rootView, id);
      if (lineTeenager == null) {
        break missingId;
      }

      id = R.id.line_txtk;
      LinearLayout lineTxtk = ViewBindings.findChildViewById(rootView, id);
      if (lineTxtk == null) {
        break missingId;
      }

      id = R.id.line_yjfk;
      LinearLayout lineYjfk = ViewBindings.findChildViewById(rootView, id);
      if (lineYjfk == null) {
        break missingId;
      }

      id = R.id.line_ysgl;
      LinearLayout lineYsgl = ViewBindings.findChildViewById(rootView, id);
      if (lineYsgl == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      ATNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.native_selfrender_view;
      View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // The raw view found above is used only to build this nested binding, and the nested bind
      // runs before the remaining lookups here.
      LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

      id = R.id.switch_teenager;
      Switch switchTeenager = ViewBindings.findChildViewById(rootView, id);
      if (switchTeenager == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; any other root type fails here with a ClassCastException.
      return new ActivityMenuPageBinding((RelativeLayout) rootView, headerBar, lineDqbb,
          lineTeenager, lineTxtk, lineYjfk, lineYsgl, nativeAdView, binding_nativeSelfrenderView,
          switchTeenager, tvVersion);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // it into a full name in package:id/entry form, such as package:id/switch_teenager, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
