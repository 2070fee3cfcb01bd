/*
 * Receives a rewarded video's outcome, success or failure, together with its AppAdEnum slot and an
 * int flag.
 */
package com.lorvitra.youliulanqithree.adtakubase.inter.reward;

import com.lorvitra.youliulanqithree.AppAdEnum;

public interface IAdRewardVideoView {
    void rewardedSuccess(AppAdEnum appAdEnum, int flag);

    void rewardedFail(AppAdEnum appAdEnum, int flag);
}
