/*
 * Binds the fragment_wode layout: a FrameLayout root holding a menu panel, exposed as a nested
 * LayoutBrowserBottomMenuContentBinding, and a plain View found by view_scrim. bind finds the
 * panel, hands it to the nested binding's own bind, and then finds the scrim. It throws
 * NullPointerException naming the first ID that is missing.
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

public final class FragmentWodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBrowserBottomMenuContentBinding layoutMenuPanel;

  @NonNull
  public final View viewScrim;

  private FragmentWodeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBrowserBottomMenuContentBinding layoutMenuPanel, @NonNull View viewScrim) {
    this.rootView = rootView;
    this.layoutMenuPanel = layoutMenuPanel;
    this.viewScrim = viewScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The panel is looked up as a plain View because only the nested binding's bind needs its
      // concrete class.
      id = R.id.layout_menu_panel;
      View layoutMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPanel == null) {
        break missingId;
      }
      // The nested bind runs before view_scrim is looked up, so anything it throws propagates
      // before a missing scrim could be reported.
      LayoutBrowserBottomMenuContentBinding binding_layoutMenuPanel = LayoutBrowserBottomMenuContentBinding.bind(layoutMenuPanel);

      id = R.id.view_scrim;
      // The scrim is kept as a plain View, so any view class carrying view_scrim is accepted
      // without a cast.
      View viewScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewScrim == null) {
        break missingId;
      }

      return new FragmentWodeBinding((FrameLayout) rootView, binding_layoutMenuPanel, viewScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
