/*
 * Binds the fragment_special layout, a LinearLayout root with 29 required child views: eleven
 * LinearLayout containers and cards, three ImageViews, three RecyclerViews, a NestedScrollView and
 * eleven TextViews. Callers create it through either inflate overload or through bind on an
 * already inflated view. Every path ends in bind, which looks the children up one by one and
 * either hands all 29 to the private constructor or throws for the first one absent. The fields
 * are final and set once, so a binding keeps pointing at the views of the tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class FragmentSpecialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's declared class must match the class of the view carrying that ID in the
   * layout. bind assigns findChildViewById's generic result straight into a local of this type, so
   * a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardFeaturedLeft;

  @NonNull
  public final LinearLayout cardFeaturedRight;

  @NonNull
  public final ImageView ivFeaturedLeft;

  @NonNull
  public final ImageView ivFeaturedRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBookshelfPage;

  @NonNull
  public final LinearLayout layoutCategoryPage;

  @NonNull
  public final LinearLayout layoutContentPanel;

  @NonNull
  public final LinearLayout layoutDiscoverCategories;

  @NonNull
  public final LinearLayout layoutDiscoverPage;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutRankContainer;

  @NonNull
  public final LinearLayout layoutShelfHeader;

  @NonNull
  public final LinearLayout layoutTopTabs;

  /**
   * The three RecyclerViews are only located here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvBookshelf;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvStory;

  /**
   * Found by ID like the others; bind does not depend on where each view sits, since the search
   * covers all descendants of the root.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDiscoverTitle;

  @NonNull
  public final TextView tvFeaturedLeftDesc;

  @NonNull
  public final TextView tvFeaturedLeftTitle;

  @NonNull
  public final TextView tvFeaturedRightDesc;

  @NonNull
  public final TextView tvFeaturedRightTitle;

  @NonNull
  public final TextView tvFindBook;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvShelfDone;

  @NonNull
  public final TextView tvShelfEdit;

  @NonNull
  public final TextView tvStoryEmpty;

  private FragmentSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardFeaturedLeft, @NonNull LinearLayout cardFeaturedRight,
      @NonNull ImageView ivFeaturedLeft, @NonNull ImageView ivFeaturedRight,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutBookshelfPage,
      @NonNull LinearLayout layoutCategoryPage, @NonNull LinearLayout layoutContentPanel,
      @NonNull LinearLayout layoutDiscoverCategories, @NonNull LinearLayout layoutDiscoverPage,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout layoutRankContainer,
      @NonNull LinearLayout layoutShelfHeader, @NonNull LinearLayout layoutTopTabs,
      @NonNull RecyclerView rvBookshelf, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvStory, @NonNull NestedScrollView sv, @NonNull TextView tvChange,
      @NonNull TextView tvDiscoverTitle, @NonNull TextView tvFeaturedLeftDesc,
      @NonNull TextView tvFeaturedLeftTitle, @NonNull TextView tvFeaturedRightDesc,
      @NonNull TextView tvFeaturedRightTitle, @NonNull TextView tvFindBook,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvShelfDone,
      @NonNull TextView tvShelfEdit, @NonNull TextView tvStoryEmpty) {
    this.rootView = rootView;
    this.cardFeaturedLeft = cardFeaturedLeft;
    this.cardFeaturedRight = cardFeaturedRight;
    this.ivFeaturedLeft = ivFeaturedLeft;
    this.ivFeaturedRight = ivFeaturedRight;
    this.ivSearch = ivSearch;
    this.layoutBookshelfPage = layoutBookshelfPage;
    this.layoutCategoryPage = layoutCategoryPage;
    this.layoutContentPanel = layoutContentPanel;
    this.layoutDiscoverCategories = layoutDiscoverCategories;
    this.layoutDiscoverPage = layoutDiscoverPage;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutRankContainer = layoutRankContainer;
    this.layoutShelfHeader = layoutShelfHeader;
    this.layoutTopTabs = layoutTopTabs;
    this.rvBookshelf = rvBookshelf;
    this.rvRecommend = rvRecommend;
    this.rvStory = rvStory;
    this.sv = sv;
    this.tvChange = tvChange;
    this.tvDiscoverTitle = tvDiscoverTitle;
    this.tvFeaturedLeftDesc = tvFeaturedLeftDesc;
    this.tvFeaturedLeftTitle = tvFeaturedLeftTitle;
    this.tvFeaturedRightDesc = tvFeaturedRightDesc;
    this.tvFeaturedRightTitle = tvFeaturedRightTitle;
    this.tvFindBook = tvFindBook;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvShelfDone = tvShelfDone;
    this.tvShelfEdit = tvShelfEdit;
    this.tvStoryEmpty = tvStoryEmpty;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Inflating unattached makes inflate return this
    // layout's own root, which bind needs, while the parent still supplies layout params.
    // Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when it throws for a missing view, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID of
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order, and this decides
      // which ID the exception names when several are missing. If both rv_story and tv_change are
      // absent, rv_story is checked first and is the one reported.
      id = R.id.card_featured_left;
      LinearLayout cardFeaturedLeft = ViewBindings.findChildViewById(rootView, id);
      // Each null check leaves the block at once, so later IDs are not looked up and only the
      // first absence is reported.
      if (cardFeaturedLeft == null) {
        break missingId;
      }

      id = R.id.card_featured_right;
      LinearLayout cardFeaturedRight = ViewBindings.findChildViewById(rootView, id);
      if (cardFeaturedRight == null) {
        break missingId;
      }

      id = R.id.iv_featured_left;
      ImageView ivFeaturedLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedLeft == null) {
        break missingId;
      }

      id = R.id.iv_featured_right;
      ImageView ivFeaturedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedRight == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bookshelf_page;
      LinearLayout layoutBookshelfPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookshelfPage == null) {
        break missingId;
      }

      id = R.id.layout_category_page;
      LinearLayout layoutCategoryPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryPage == null) {
        break missingId;
      }

      id = R.id.layout_content_panel;
      LinearLayout layoutContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentPanel == null) {
        break missingId;
      }

      id = R.id.layout_discover_categories;
      LinearLayout layoutDiscoverCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscoverCategories == null) {
        break missingId;
      }

      id = R.id.layout_discover_page;
      LinearLayout layoutDiscoverPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscoverPage == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_rank_container;
      LinearLayout layoutRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankContainer == null) {
        break missingId;
      }

      id = R.id.layout_shelf_header;
      LinearLayout layoutShelfHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShelfHeader == null) {
        break missingId;
      }

      id = R.id.layout_top_tabs;
      LinearLayout layoutTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTabs == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_story;
      RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
      if (rvStory == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_discover_title;
      TextView tvDiscoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_featured_left_desc;
      TextView tvFeaturedLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_featured_left_title;
      TextView tvFeaturedLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_featured_right_desc;
      TextView tvFeaturedRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_featured_right_title;
      TextView tvFeaturedRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_book;
      TextView tvFindBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBook == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_shelf_done;
      TextView tvShelfDone = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfDone == null) {
        break missingId;
      }

      id = R.id.tv_shelf_edit;
      TextView tvShelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfEdit == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 29 children were found with
      // the expected classes.
      id = R.id.tv_story_empty;
      TextView tvStoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryEmpty == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another class throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentSpecialBinding((LinearLayout) rootView, cardFeaturedLeft,
          cardFeaturedRight, ivFeaturedLeft, ivFeaturedRight, ivSearch, layoutBookshelfPage,
          layoutCategoryPage, layoutContentPanel, layoutDiscoverCategories, layoutDiscoverPage,
          layoutEmptyState, layoutRankContainer, layoutShelfHeader, layoutTopTabs, rvBookshelf,
          rvRecommend, rvStory, sv, tvChange, tvDiscoverTitle, tvFeaturedLeftDesc,
          tvFeaturedLeftTitle, tvFeaturedRightDesc, tvFeaturedRightTitle, tvFindBook,
          tvRecommendTitle, tvShelfDone, tvShelfEdit, tvStoryEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // text, so a missing tv_story_empty is reported with a name ending in id/tv_story_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
