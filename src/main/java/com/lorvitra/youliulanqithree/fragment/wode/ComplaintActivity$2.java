package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class ComplaintActivity$2 extends OnMultiClickListener {
    public final ComplaintActivity activity;

    public ComplaintActivity$2(ComplaintActivity complaintActivity) {
        this.activity = complaintActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        ComplaintActivity complaintActivity = this.activity;
        Bundle bundle = new Bundle();
        // With type 1, FeedBackActivity shows the ad-type row and requires a choice before it
        // submits. Any other value gives plain feedback.
        bundle.putInt("type", 1);
        complaintActivity.toClass(FeedBackActivity.class, bundle);
    }
}
