/*
 * Binds the story search layout. It covers a search box, a back icon, a LinearLayout behind the
 * search box, a RecyclerView for results, an empty-state text, a search action text and a status
 * bar holder. inflate builds the views from the layout resource, and bind finds all seven children
 * by id. bind returns the holder only if each child exists and throws a NullPointerException
 * naming the first missing id otherwise.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivitySearchStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout; the lookup below requests the same type, so the view with this id must
   * be one.
   */
  @NonNull
  public final LinearLayout ivSearchBg;

  /**
   * Only the view is bound here; its adapter and layout manager are left to the code that holds
   * this binding.
   */
  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final LinearLayout statusBarHolder;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchStoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout ivSearchBg, @NonNull RecyclerView rvStory,
      @NonNull LinearLayout statusBarHolder, @NonNull TextView tvEmpty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchBg = ivSearchBg;
    this.rvStory = rvStory;
    this.statusBarHolder = statusBarHolder;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done by addView, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id among the seven is the one reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      LinearLayout ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.rv_story;
      RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
      if (rvStory == null) {
        break missingId;
      }

      id = R.id.status_bar_holder;
      LinearLayout statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySearchStoryBinding((LinearLayout) rootView, etSearch, ivBack, ivSearchBg,
          rvStory, statusBarHolder, tvEmpty, tvSearch);
    }
    // Turns the id of the failed lookup into its full resource name, such as package:id/rv_story,
    // and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
