package com.lorvitra.youliulanqithree.fragment.wode;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

/**
 * Opens the personal information sharing page. It extends OnMultiClickListener, so the work goes
 * in onMultiClick rather than onClick.
 */
class AgreementActivity$5 extends OnMultiClickListener {
    public final AgreementActivity activity;

    public AgreementActivity$5(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        this.activity.toClass(SharingInformationActivity.class);
    }
}
