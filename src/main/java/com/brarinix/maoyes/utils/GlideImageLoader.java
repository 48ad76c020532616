/*
 * Image loader for the banner library that fetches each banner image with Glide and rounds its
 * corners.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    /**
     * Uses the application context, so the request is not tied to the calling screen's lifecycle;
     * the corner options come from GlideUtil's cached instance.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide加载方法
        Glide.with(context.getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()

                                .centerCrop()//居中切割
                                .fitCenter()
                )
                .load(path)
                .apply(GlideUtil.getRoundRe(context, 10))
                .into(imageView);
    }
}
