package com.calbevik.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * 功能:对Glide来进行封装的一个管理器
 *
 */
public class ImageLoaderManager {

    /**
     * 功能:加载普通图片
     * @param url 图片地址
     * @param mImageView 图片控件
     */
    public static void loadImage(Context context, String url, ImageView mImageView) {
        //1.设置请求的属性
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH) // 优先加载
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 磁盘缓存策略
                .set(GifOptions.DISABLE_ANIMATION, true); // 设置为不播放GIF动画

        // Options are rebuilt on each call. Here apply comes before centerCrop(), but the rounded variant
        // calls centerCrop() first.
        Glide.with(context)
                .as(Drawable.class)
                .load(url)
                .apply(options)
                .centerCrop()
                .transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder().build())) // 使用淡入淡出过渡动画
                .into(mImageView);
    }

    /**
     * 功能:加载圆角图片
     * @param mUrl 图片地址
     * @param mImageView 图片控件
     * @param mRadius 圆角半径
     */
    public static void loadRoundedImage(Context context, String mUrl, ImageView mImageView, int mRadius) {
        // 1.1 设置request属性
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .set(GifOptions.DISABLE_ANIMATION, true) // 设置为不播放GIF动画
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 磁盘缓存策略
                .transform(new MultiTransformation<>( // 应用多个transformation(转换) 给图片本身加圆角
                        new CenterCrop(), new RoundedCorners(mRadius)));
        Glide.with(context)
                .as(Drawable.class)
                .load(mUrl) // 加载地址
                .centerCrop()
                .apply(options) // 加载options
                .transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder().build()))
                .into(mImageView); // 最终显示图片的控件
    }
}
