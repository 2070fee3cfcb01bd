/*
 * Holds the static reporting path shared by the ad helpers. For each shown ad it builds a JSON
 * body with channel, device id, the serialized ad info, eCPM and revenue, and posts it
 * asynchronously, ignoring the reply. When the complaint switch is on, each report also counts a
 * global countdown down, and at zero or below it opens a feedback dialog on the current activity.
 * The dialog sits in a static field, so a second one is not opened while the first is showing.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.anythink.core.api.ATAdInfo;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.Url;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.dialog.CommonTSDialog;
import com.lorvitra.youliulanqithree.fragment.wode.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseAdUtil {
    /**
     * Static and shared by every helper. It keeps the most recently created dialog, together with
     * the activity it was built on.
     */
    static CommonTSDialog commonDialog;
    public static void reportAdInfo(ATAdInfo aTAdInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("platform", LCAppcation.channelName);
            map.put("weishiAppId", "YOUR_WEISHI_APP_ID");
            map.put("oaid", LCAppcation.oaid);
            map.put("aTAdInfo",JSON.toJSONString(aTAdInfo));
            // eCPM and revenue are sent as strings, while the full ad info travels separately as
            // nested JSON.
            map.put("ecpm",String.valueOf(aTAdInfo.getEcpm()));
            map.put("publisherRevenue",String.valueOf(aTAdInfo.getPublisherRevenue()));
            if (LCAppcation.instance.isComplaintSwitchOn()){
                // The countdown moves only while the switch is on. For example, at 1 this report
                // makes it 0 and opens the dialog. Below zero, each further report tries again,
                // but showComplaintDialog returns while one is still showing.
                LCAppcation.complaintCountdown--;
                if (LCAppcation.complaintCountdown<=0){
                    showComplaintDialog();
                }
            }
            // Fire-and-forget: both callbacks are empty, so a failed report is neither retried nor
            // logged.
            HttpBuiler.contentBuilder(Url.reportAdInfo).content(JSON.toJSONString(map)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                @Override
                public void onResponse(PublicData response, int id) {
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
    }

    /**
     * Returns early only when the previous dialog is still on screen. A dismissed one is replaced
     * by a new dialog.
     */
    public static void showComplaintDialog() {
        // 对话框已在显示时不再重复弹出
        if (commonDialog != null && commonDialog.dialog != null && commonDialog.dialog.isShowing()){
            return;
        }
        commonDialog = new CommonTSDialog(LCAppcation.instance.currentActivity);
        if (commonDialog.dialog != null) {
            commonDialog.dialog.show();
        }
        commonDialog.listener = new CommonTSDialog.OnDialogClickListener() {
            @Override
            public void onQuitClickListener() {
                // Quitting restarts the countdown at 4, so with the switch on the dialog comes
                // back after four more reported shows (4 → 3 → 2 → 1 → 0). The confirm path does
                // not reset it.
                LCAppcation.complaintCountdown = 4;
                if (commonDialog.dialog != null) {
                    commonDialog.dialog.dismiss();
                }
            }

            @Override
            public void onSureClickListener() {
                // Confirming opens FeedBackActivity with extra type 1 from the current activity,
                // then closes the dialog.
                Intent intent = new Intent(LCAppcation.instance.currentActivity, FeedBackActivity.class);
                intent.putExtra("type",1);
                LCAppcation.instance.currentActivity.startActivity(intent);
                if (commonDialog.dialog != null) {
                    commonDialog.dialog.dismiss();
                }
            }
        };
    }
}
