/*
 * Shows a long toast for a numeric wallpaper-saving result code: 0 and 5 report the image was
 * saved to the album, 2 reports the wallpaper resource could not be obtained, and 1, 3, 4 and
 * every other code report that saving failed.
 */
package com.lorvitra.youliulanqithree.activity;

import com.calbevik.common.util.ToastUtil;

public final class ToastResultRunnable implements Runnable {

    public final int code;

    public ToastResultRunnable(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "已保存到相册";
                break;
            case 1:
                message = "保存失败";
                break;
            case 2:
                message = "壁纸资源获取失败";
                break;
            case 3:
                message = "保存失败";
                break;
            case 5:
                message = "已保存到相册";
                break;
            default:
                message = "保存失败";
                break;
        }

        ToastUtil.showLongToast(message);
    }
}
