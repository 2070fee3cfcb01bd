/*
 * Shows a static page about sharing personal information, opened from AgreementActivity without
 * extras. It is not full-screen and reports a white status bar color. Its only behavior is a back
 * button that finishes the activity.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityGxqdBinding;

/**
 * 共享个人信息
 */
public class SharingInformationActivity extends BaseBindActivity<ActivityGxqdBinding> {

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        // The back button is the only interactive view; the rest of the page comes from the
        // layout.
        mBinding.tvBack.setOnClickListener(new BackClickListener(this));
    }

    /**
     * The activity is held in a field so that the static listener can call finish on it.
     */
    static class BackClickListener implements View.OnClickListener {
        public final SharingInformationActivity activity;

        public BackClickListener(SharingInformationActivity sharingInformationActivity) {
            this.activity = sharingInformationActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }
}
