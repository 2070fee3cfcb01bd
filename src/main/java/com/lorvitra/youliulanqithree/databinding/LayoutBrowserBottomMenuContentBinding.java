/*
 * Binds the layout_browser_bottom_menu_content layout, a LinearLayout root holding a settings
 * ImageView and nine action views. Callers inflate through either overload or call bind on an
 * existing root. bind finds each view by id, wraps each of the nine action views by passing it to
 * ItemBrowserMenuActionBinding.bind, and stores everything in final fields. Any missing id stops
 * binding with an exception naming that id, so no partly filled instance is built.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class LayoutBrowserBottomMenuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuSetting;

  /**
   * Each layoutAction field holds a nested ItemBrowserMenuActionBinding rather than the View that
   * was found; the View itself is not kept as a field here.
   */
  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionBookshelf;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionExit;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionEye;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionFavoriteUrl;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionHistory;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionIncognito;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionNight;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionRefresh;

  @NonNull
  public final ItemBrowserMenuActionBinding layoutActionWindow;

  /**
   * Refers to the same object as rootView, since bind casts the root for both, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutBottomPanel;

  private LayoutBrowserBottomMenuContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenuSetting, @NonNull ItemBrowserMenuActionBinding layoutActionBookshelf,
      @NonNull ItemBrowserMenuActionBinding layoutActionExit,
      @NonNull ItemBrowserMenuActionBinding layoutActionEye,
      @NonNull ItemBrowserMenuActionBinding layoutActionFavoriteUrl,
      @NonNull ItemBrowserMenuActionBinding layoutActionHistory,
      @NonNull ItemBrowserMenuActionBinding layoutActionIncognito,
      @NonNull ItemBrowserMenuActionBinding layoutActionNight,
      @NonNull ItemBrowserMenuActionBinding layoutActionRefresh,
      @NonNull ItemBrowserMenuActionBinding layoutActionWindow,
      @NonNull LinearLayout layoutBottomPanel) {
    this.rootView = rootView;
    this.ivMenuSetting = ivMenuSetting;
    this.layoutActionBookshelf = layoutActionBookshelf;
    this.layoutActionExit = layoutActionExit;
    this.layoutActionEye = layoutActionEye;
    this.layoutActionFavoriteUrl = layoutActionFavoriteUrl;
    this.layoutActionHistory = layoutActionHistory;
    this.layoutActionIncognito = layoutActionIncognito;
    this.layoutActionNight = layoutActionNight;
    this.layoutActionRefresh = layoutActionRefresh;
    this.layoutActionWindow = layoutActionWindow;
    this.layoutBottomPanel = layoutBottomPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrowserBottomMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one and is not attached;
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrowserBottomMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the attach happens through the addView
    // just after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_browser_bottom_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrowserBottomMenuContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: the settings icon first, then the actions from bookshelf to
    // window. A break leaves id set to the first id that was not found, and the code after this
    // block reports it.
    missingId: {
      id = R.id.iv_menu_setting;
      ImageView ivMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSetting == null) {
        break missingId;
      }

      id = R.id.layout_action_bookshelf;
      View layoutActionBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBookshelf == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, so it is called on the bookshelf view before
      // the exit view has been searched. Any exception it throws propagates out of this bind and
      // skips the missing-id message below.
      ItemBrowserMenuActionBinding binding_layoutActionBookshelf = ItemBrowserMenuActionBinding.bind(layoutActionBookshelf);

      id = R.id.layout_action_exit;
      View layoutActionExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionExit == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionExit = ItemBrowserMenuActionBinding.bind(layoutActionExit);

      id = R.id.layout_action_eye;
      View layoutActionEye = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionEye == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionEye = ItemBrowserMenuActionBinding.bind(layoutActionEye);

      id = R.id.layout_action_favorite_url;
      View layoutActionFavoriteUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionFavoriteUrl == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionFavoriteUrl = ItemBrowserMenuActionBinding.bind(layoutActionFavoriteUrl);

      id = R.id.layout_action_history;
      View layoutActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionHistory == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionHistory = ItemBrowserMenuActionBinding.bind(layoutActionHistory);

      id = R.id.layout_action_incognito;
      View layoutActionIncognito = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionIncognito == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionIncognito = ItemBrowserMenuActionBinding.bind(layoutActionIncognito);

      id = R.id.layout_action_night;
      View layoutActionNight = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionNight == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionNight = ItemBrowserMenuActionBinding.bind(layoutActionNight);

      id = R.id.layout_action_refresh;
      View layoutActionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionRefresh == null) {
        break missingId;
      }
      ItemBrowserMenuActionBinding binding_layoutActionRefresh = ItemBrowserMenuActionBinding.bind(layoutActionRefresh);

      id = R.id.layout_action_window;
      View layoutActionWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionWindow == null) {
        break missingId;
      }
      // After the last action view, no further lookup can fail; the remaining step only casts the
      // root.
      ItemBrowserMenuActionBinding binding_layoutActionWindow = ItemBrowserMenuActionBinding.bind(layoutActionWindow);

      // The bottom panel is the root layout itself
      LinearLayout layoutBottomPanel = (LinearLayout) rootView;

      // The root is cast twice, once for the panel above and once here for rootView. A root of
      // another type throws ClassCastException at the panel cast, not the missing-view exception.
      return new LayoutBrowserBottomMenuContentBinding((LinearLayout) rootView, ivMenuSetting,
          binding_layoutActionBookshelf, binding_layoutActionExit, binding_layoutActionEye,
          binding_layoutActionFavoriteUrl, binding_layoutActionHistory, binding_layoutActionIncognito,
          binding_layoutActionNight, binding_layoutActionRefresh, binding_layoutActionWindow,
          layoutBottomPanel);
    }
    // Example: if layout_action_night is absent, every earlier lookup succeeds, id is
    // layout_action_night when the break fires, and the message ends with that id's
    // package:id/layout_action_night name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
