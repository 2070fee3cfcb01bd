/*
 * Wraps the item_tabs_page_card layout in typed fields. A caller either inflates the layout
 * through one of the inflate overloads, which then calls bind, or calls bind on a view it already
 * has. bind looks up the five TextViews by id under the root, and the finished object keeps the
 * root and each child as final references. If any child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ItemTabsPageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout layoutCardRoot;

  @NonNull
  public final TextView tvCardClose;

  @NonNull
  public final TextView tvCardPreview;

  @NonNull
  public final TextView tvCardTime;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardUrl;

  private ItemTabsPageCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCardRoot, @NonNull TextView tvCardClose,
      @NonNull TextView tvCardPreview, @NonNull TextView tvCardTime, @NonNull TextView tvCardTitle,
      @NonNull TextView tvCardUrl) {
    this.rootView = rootView;
    this.layoutCardRoot = layoutCardRoot;
    this.tvCardClose = tvCardClose;
    this.tvCardPreview = tvCardPreview;
    this.tvCardTime = tvCardTime;
    this.tvCardTitle = tvCardTitle;
    this.tvCardUrl = tvCardUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabsPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabsPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false: the parent only supplies layout params, and the addView
    // call next does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tabs_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabsPageCardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the lookup that failed. The code after the
    // block therefore names the first missing view in lookup order: close, preview, time, title,
    // then url.
    missingId: {
      LinearLayout layoutCardRoot = (LinearLayout) rootView;

      id = R.id.tv_card_close;
      TextView tvCardClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCardClose == null) {
        break missingId;
      }

      id = R.id.tv_card_preview;
      TextView tvCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPreview == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_url;
      TextView tvCardUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCardUrl == null) {
        break missingId;
      }

      return new ItemTabsPageCardBinding((LinearLayout) rootView, layoutCardRoot, tvCardClose,
          tvCardPreview, tvCardTime, tvCardTitle, tvCardUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
