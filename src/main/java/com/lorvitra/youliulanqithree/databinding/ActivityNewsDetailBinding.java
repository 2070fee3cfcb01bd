/*
 * Binds the news detail layout to a holder of typed final fields: a LinearLayout root holding five
 * image views, a progress bar and a web view. inflate creates the view tree and hands its root to
 * bind. bind finds each child by id in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView webview1;

  /**
   * Private, so every instance comes from bind after all seven children have been found.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivForward,
      @NonNull ImageView ivMenu, @NonNull ProgressBar progressBar1, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivForward = ivForward;
    this.ivMenu = ivMenu;
    this.progressBar1 = progressBar1;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. Attachment happens below,
    // so bind always receives the layout's own root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // First id checked, so if both iv_add and webview1 are absent, the message names iv_add.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, ivAdd, ivBack, ivCopy,
          ivForward, ivMenu, progressBar1, webview1);
    }
    // Builds the message from the id left by the failed lookup. For example, a missing
    // progressBar1 yields the fixed text followed by package:id/progressBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
