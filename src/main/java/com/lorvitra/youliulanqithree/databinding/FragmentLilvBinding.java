/*
 * Binds the fragment_lilv layout, rooted at a RelativeLayout. It exposes a search box (keyword
 * EditText, search action and background images), a menu icon, a header bar and four LinearLayout
 * sections for bookshelf, history, incognito and a quick section. inflate builds the tree and
 * forwards it to bind, which resolves ten ids in order. It returns an instance only when all ten
 * are present; otherwise it throws, naming the first absent id.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class FragmentLilvBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the dialog and home bindings, so
   * getRoot returns RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchKeyword;

  /**
   * Uses the same R.id.header_bar as FragmentHomeBinding but is typed RelativeLayout; the type
   * follows the view in this layout, not the id.
   */
  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearchAction;

  @NonNull
  public final ImageView ivSearchBg;

  @NonNull
  public final LinearLayout layoutActionBookshelf;

  @NonNull
  public final LinearLayout layoutActionHistory;

  @NonNull
  public final LinearLayout layoutActionIncognito;

  @NonNull
  public final LinearLayout layoutQuickSection;

  @NonNull
  public final RelativeLayout layoutSearchBox;

  /**
   * Private; only bind calls it, passing non-null views in the same order as the fields.
   */
  private FragmentLilvBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearchKeyword,
      @NonNull RelativeLayout headerBar, @NonNull ImageView ivMenu,
      @NonNull ImageView ivSearchAction, @NonNull ImageView ivSearchBg,
      @NonNull LinearLayout layoutActionBookshelf, @NonNull LinearLayout layoutActionHistory,
      @NonNull LinearLayout layoutActionIncognito, @NonNull LinearLayout layoutQuickSection,
      @NonNull RelativeLayout layoutSearchBox) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.headerBar = headerBar;
    this.ivMenu = ivMenu;
    this.ivSearchAction = ivSearchAction;
    this.ivSearchBg = ivSearchBg;
    this.layoutActionBookshelf = layoutActionBookshelf;
    this.layoutActionHistory = layoutActionHistory;
    this.layoutActionIncognito = layoutActionIncognito;
    this.layoutQuickSection = layoutQuickSection;
    this.layoutSearchBox = layoutSearchBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLilvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLilvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the view is attached afterwards when
    // asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lilv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLilvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      // The keyword field is checked first, so a layout missing both et_search_keyword and
      // layout_search_box reports only et_search_keyword.
      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // A header_bar that is not a RelativeLayout throws ClassCastException at this assignment,
      // not the NullPointerException at the end of bind.
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search_action;
      ImageView ivSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAction == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      ImageView ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.layout_action_bookshelf;
      LinearLayout layoutActionBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBookshelf == null) {
        break missingId;
      }

      id = R.id.layout_action_history;
      LinearLayout layoutActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionHistory == null) {
        break missingId;
      }

      id = R.id.layout_action_incognito;
      LinearLayout layoutActionIncognito = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionIncognito == null) {
        break missingId;
      }

      id = R.id.layout_quick_section;
      LinearLayout layoutQuickSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickSection == null) {
        break missingId;
      }

      id = R.id.layout_search_box;
      RelativeLayout layoutSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the rootView field.
      return new FragmentLilvBinding((RelativeLayout) rootView, etSearchKeyword, headerBar, ivMenu,
          ivSearchAction, ivSearchBg, layoutActionBookshelf, layoutActionHistory,
          layoutActionIncognito, layoutQuickSection, layoutSearchBox);
    }
    // With layout_quick_section missing, for example, the message ends in
    // ":id/layout_quick_section".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
