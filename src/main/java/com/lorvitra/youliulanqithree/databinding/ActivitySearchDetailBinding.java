/*
 * Binds the search detail layout to a holder of typed final fields. These cover a search box, back
 * and clear-history icons, a horizontally scrolling history strip with its container and
 * empty-state text, and shortcut and suggestion containers. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind checks ten ids in sequence and builds the
 * holder only when all are found; otherwise it throws, naming the first id it could not find.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class ActivitySearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * layoutHistoryContainer and layoutHistoryScroll are looked up independently from the root. bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout layoutHistoryContainer;

  @NonNull
  public final HorizontalScrollView layoutHistoryScroll;

  @NonNull
  public final LinearLayout layoutShortcutContainer;

  @NonNull
  public final LinearLayout layoutSuggestionContainer;

  @NonNull
  public final TextView tvHistoryEmpty;

  @NonNull
  public final TextView tvSearchAction;

  private ActivitySearchDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout headerBar, @NonNull ImageView ivBack, @NonNull ImageView ivClearHistory,
      @NonNull LinearLayout layoutHistoryContainer,
      @NonNull HorizontalScrollView layoutHistoryScroll,
      @NonNull LinearLayout layoutShortcutContainer,
      @NonNull LinearLayout layoutSuggestionContainer, @NonNull TextView tvHistoryEmpty,
      @NonNull TextView tvSearchAction) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.layoutHistoryContainer = layoutHistoryContainer;
    this.layoutHistoryScroll = layoutHistoryScroll;
    this.layoutShortcutContainer = layoutShortcutContainer;
    this.layoutSuggestionContainer = layoutSuggestionContainer;
    this.tvHistoryEmpty = tvHistoryEmpty;
    this.tvSearchAction = tvSearchAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets default layout params, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually means bind always gets the layout root.
    // Passing true to inflate would hand back parent instead, and the lookups would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If et_search and tv_search_action
      // are both absent, only et_search appears in the message.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_bar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_container;
      LinearLayout layoutHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryContainer == null) {
        break missingId;
      }

      id = R.id.layout_history_scroll;
      // The expected class comes from the variable type. If this id belonged to a view of another
      // class, the assignment would throw ClassCastException instead of reaching the break.
      HorizontalScrollView layoutHistoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryScroll == null) {
        break missingId;
      }

      id = R.id.layout_shortcut_container;
      LinearLayout layoutShortcutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortcutContainer == null) {
        break missingId;
      }

      id = R.id.layout_suggestion_container;
      LinearLayout layoutSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.tv_history_empty;
      TextView tvHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_action;
      TextView tvSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAction == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySearchDetailBinding((LinearLayout) rootView, etSearch, headerBar, ivBack,
          ivClearHistory, layoutHistoryContainer, layoutHistoryScroll, layoutShortcutContainer,
          layoutSuggestionContainer, tvHistoryEmpty, tvSearchAction);
    }
    // Reached only through a break. id holds the failed lookup's id, which is turned into a
    // package:id/entry name; a missing tv_history_empty, for example, gives
    // package:id/tv_history_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
