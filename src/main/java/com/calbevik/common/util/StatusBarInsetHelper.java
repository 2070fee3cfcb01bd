/*
 * Adds the platform status bar height to a view's top padding, and to its height if it is fixed,
 * at most once per view.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class StatusBarInsetHelper {
    // Tag key marking views whose status bar padding was already applied
    private static final int TAG_STATUS_BAR_PADDING_APPLIED = 2131232687;

    public static void applyStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        // The tag marks views already padded, so repeated calls, such as from a reused fragment
        // root, do not stack the padding.
        if (Boolean.TRUE.equals(view.getTag(TAG_STATUS_BAR_PADDING_APPLIED))) {
            return;
        }

        Context context = view.getContext();
        int resourceId = context.getResources().getIdentifier(
        "status_bar_height",
        "dimen",
        "android");
        // If the platform dimen is missing, the height is 0 and the view is left unchanged.
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;

        if (statusBarHeight <= 0) {
            return;
        }

        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(),
                view.getPaddingBottom());

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only fixed positive heights grow; MATCH_PARENT and WRAP_CONTENT are negative. For
        // example, 48px with a 24px bar becomes 72px, so 48px remain below the padding.
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height += statusBarHeight;
            view.setLayoutParams(layoutParams);
        }

        // The tag is set only after padding is actually applied, so a view skipped for a zero
        // height is tried again on a later call.
        view.setTag(TAG_STATUS_BAR_PADDING_APPLIED, Boolean.TRUE);
    }
}
