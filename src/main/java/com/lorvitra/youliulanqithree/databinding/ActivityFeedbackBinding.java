/*
 * Wraps the feedback layout in typed fields: a QMUI round submit button, two EditText inputs, a
 * ConstraintLayout header, a LinearLayout row named lineType, and three text views. inflate
 * creates the view tree and always finishes through bind. bind resolves eight child ids one after
 * another and stops at the first missing one with an exception that names it, so a binding exists
 * only when all eight views were found. getRoot returns the LinearLayout that encloses them.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorvitra.youliulanqithree.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRoundButton btnSubmit;

    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ConstraintLayout headerBar;

    @NonNull
    public final LinearLayout lineType;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Private so that instances are built only from views bind has already checked for null;
     * nothing reassigns the fields afterwards.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnSubmit,
            @NonNull EditText etFeedback, @NonNull EditText etPhone, @NonNull ConstraintLayout headerBar,
            @NonNull LinearLayout lineType, @NonNull TextView tvBack, @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
        this.etPhone = etPhone;
        this.headerBar = headerBar;
        this.lineType = lineType;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; when attachToParent is true the root is
        // added manually, which requires a non-null parent or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in field order, and the first null breaks out with id set to that
        // lookup's id. For example, if btn_submit and et_feedback exist but et_phone does not, the
        // error names et_phone and the later ids are never checked.
        missingId: {
            id = R.id.btn_submit;
            // The generic lookup takes its type from this variable, so a view with this id that is
            // not a QMUIRoundButton makes the assignment throw ClassCastException.
            QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_feedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.header_bar;
            ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.line_type;
            LinearLayout lineType = ViewBindings.findChildViewById(rootView, id);
            if (lineType == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top element has another type
            // throws ClassCastException here.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etFeedback,
                    etPhone, headerBar, lineType, tvBack, tvTitle, tvType);
        }
        // Reached only through a break. getResourceName converts the stored id into its
        // package:id/name string for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
