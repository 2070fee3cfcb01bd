/*
 * Binds the gxqd layout, which exposes just a ConstraintLayout header bar and a back text view
 * under a LinearLayout root. Both inflate overloads end in bind, which requires both ids and
 * throws naming whichever is missing first.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityGxqdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout headerBar;

    @NonNull
    public final TextView tvBack;

    /**
     * Called only from bind once both lookups have returned non-null views.
     */
    private ActivityGxqdBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout headerBar,
            @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.tvBack = tvBack;
    }

    @NonNull
    public static ActivityGxqdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGxqdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added by hand after inflating, so a null parent
        // then throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_gxqd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGxqdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // header_bar is checked before tv_back, so if both are absent the message names
        // header_bar.
        missingId: {
            id = R.id.header_bar;
            ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ActivityGxqdBinding((LinearLayout) rootView, headerBar, tvBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
