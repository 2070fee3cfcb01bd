/*
 * Gives typed access to the bottom tab bar: for each of the four tabs a clickable LinearLayout,
 * its icon and its label, plus an inner navigation_bottom_root layout. bind checks thirteen ids in
 * a fixed order and throws on the first one missing, so every field of a built binding is
 * non-null. In MainScreenTest the clicks go to the tab_navigation_bottom_* containers, while the
 * selected state and label colour change on the img_* and tv_* views.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

/**
 * Binding for navigation_bottom, the bottom tab bar that activity_main includes: four tabs, each an icon over a label.
 */
public final class NavigationBottomBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is distinct from navigationBottomRoot, which is
   * found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLilv;

  @NonNull
  public final ImageView imgRili;

  @NonNull
  public final ImageView imgSpecail;

  @NonNull
  public final ImageView imgWode;

  @NonNull
  public final LinearLayout navigationBottomRoot;

  /**
   * The tab containers carry the clicks, and each one groups an img_* icon with its tv_* label.
   */
  @NonNull
  public final LinearLayout tabNavigationBottomLilv;

  @NonNull
  public final LinearLayout tabNavigationBottomRili;

  @NonNull
  public final LinearLayout tabNavigationBottomSpecail;

  @NonNull
  public final LinearLayout tabNavigationBottomWode;

  @NonNull
  public final TextView tvLilv;

  @NonNull
  public final TextView tvRili;

  @NonNull
  public final TextView tvSpecail;

  @NonNull
  public final TextView tvWode;

  /**
   * Private, so bindings come only from bind, which has already made sure every argument was
   * found.
   */
  private NavigationBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLilv, @NonNull ImageView imgRili, @NonNull ImageView imgSpecail, @NonNull ImageView imgWode, @NonNull LinearLayout navigationBottomRoot, @NonNull LinearLayout tabNavigationBottomLilv, @NonNull LinearLayout tabNavigationBottomRili, @NonNull LinearLayout tabNavigationBottomSpecail, @NonNull LinearLayout tabNavigationBottomWode, @NonNull TextView tvLilv, @NonNull TextView tvRili, @NonNull TextView tvSpecail, @NonNull TextView tvWode) {
    this.rootView = rootView;
    this.imgLilv = imgLilv;
    this.imgRili = imgRili;
    this.imgSpecail = imgSpecail;
    this.imgWode = imgWode;
    this.navigationBottomRoot = navigationBottomRoot;
    this.tabNavigationBottomLilv = tabNavigationBottomLilv;
    this.tabNavigationBottomRili = tabNavigationBottomRili;
    this.tabNavigationBottomSpecail = tabNavigationBottomSpecail;
    this.tabNavigationBottomWode = tabNavigationBottomWode;
    this.tvLilv = tvLilv;
    this.tvRili = tvRili;
    this.tvSpecail = tvSpecail;
    this.tvWode = tvWode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: with no parent, the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, if asked, happens in the next step, so bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.navigation_bottom, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the first missing id in
    // lookup order.
    int id;
    // Each failed lookup breaks out of this labelled block, jumping past the return to the throw.
    missingId: {
      id = R.id.img_lilv;
      ImageView imgLilv = ViewBindings.findChildViewById(rootView, id);
      if (imgLilv == null) {
        break missingId;
      }

      id = R.id.img_rili;
      ImageView imgRili = ViewBindings.findChildViewById(rootView, id);
      if (imgRili == null) {
        break missingId;
      }

      id = R.id.img_specail;
      ImageView imgSpecail = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecail == null) {
        break missingId;
      }

      id = R.id.img_wode;
      ImageView imgWode = ViewBindings.findChildViewById(rootView, id);
      if (imgWode == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below rootView and not rootView itself, so this is
      // a nested layout and cannot be the root.
      id = R.id.navigation_bottom_root;
      LinearLayout navigationBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomRoot == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_lilv;
      LinearLayout tabNavigationBottomLilv = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomLilv == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_rili;
      LinearLayout tabNavigationBottomRili = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomRili == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_specail;
      LinearLayout tabNavigationBottomSpecail = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomSpecail == null) {
        break missingId;
      }

      id = R.id.tab_navigation_bottom_wode;
      LinearLayout tabNavigationBottomWode = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationBottomWode == null) {
        break missingId;
      }

      id = R.id.tv_lilv;
      TextView tvLilv = ViewBindings.findChildViewById(rootView, id);
      if (tvLilv == null) {
        break missingId;
      }

      id = R.id.tv_rili;
      TextView tvRili = ViewBindings.findChildViewById(rootView, id);
      if (tvRili == null) {
        break missingId;
      }

      id = R.id.tv_specail;
      TextView tvSpecail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecail == null) {
        break missingId;
      }

      id = R.id.tv_wode;
      TextView tvWode = ViewBindings.findChildViewById(rootView, id);
      if (tvWode == null) {
        break missingId;
      }

      // Reached only once all thirteen views were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new NavigationBottomBinding((LinearLayout) rootView, imgLilv, imgRili, imgSpecail, imgWode, navigationBottomRoot, tabNavigationBottomLilv, tabNavigationBottomRili, tabNavigationBottomSpecail, tabNavigationBottomWode, tvLilv, tvRili, tvSpecail, tvWode);
    }
    // Turns the numeric id into its package:type/name resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
