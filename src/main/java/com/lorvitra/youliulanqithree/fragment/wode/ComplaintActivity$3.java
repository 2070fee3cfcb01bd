package com.lorvitra.youliulanqithree.fragment.wode;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class ComplaintActivity$3 extends OnMultiClickListener {
    public final ComplaintActivity activity;

    public ComplaintActivity$3(ComplaintActivity complaintActivity) {
        this.activity = complaintActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        // Opens the refund page with no bundle, so no type is passed along.
        this.activity.toClass(InduceChargeActivity.class);
    }
}
