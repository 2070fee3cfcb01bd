/*
 * Binds the main layout: a plain View named bottomNavTopShadow, a FrameLayout content container,
 * an included section wrapped in its own NavigationBottomBinding, and a LinearLayout named line,
 * all under a RelativeLayout root. inflate forwards to bind, which resolves the ids in order,
 * builds the nested binding as soon as the include view is found, and throws naming the first id
 * not found.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomNavTopShadow;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * This holds a nested binding object rather than a view, so the included section's children
     * are reached through it.
     */
    @NonNull
    public final NavigationBottomBinding include;

    @NonNull
    public final LinearLayout line;

    /**
     * Private, so instances come only from bind, with each argument already checked or built.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View bottomNavTopShadow,
            @NonNull FrameLayout contentContainer, @NonNull NavigationBottomBinding include,
            @NonNull LinearLayout line) {
        this.rootView = rootView;
        this.bottomNavTopShadow = bottomNavTopShadow;
        this.contentContainer = contentContainer;
        this.include = include;
        this.line = line;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added by hand afterwards, so a null parent then
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.bottom_nav_top_shadow;
            View bottomNavTopShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavTopShadow == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.include;
            // The include is first found as a plain View, since it is handed straight to the
            // nested binding's bind.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // This runs before line is looked up, so if the nested bind throws, the check for line
            // is never reached.
            NavigationBottomBinding binding_include = NavigationBottomBinding.bind(include);

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Casting assumes the layout root is a RelativeLayout; any other type throws
            // ClassCastException.
            return new ActivityMainBinding((RelativeLayout) rootView, bottomNavTopShadow,
                    contentContainer, binding_include, line);
        }
        // Only the ids checked in this method reach this message. For example, a missing
        // content_container is reported by its package:id/content_container name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
