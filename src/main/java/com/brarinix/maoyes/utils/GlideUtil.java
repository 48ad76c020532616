/*
 * Lazily creates and caches one rounded-corner RequestOptions.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    private static RequestOptions roundRequestOptions;


    public static RequestOptions getRoundRe(Context context, int radius) {
        // Only the first call's context and radius are used: a later call asking for 20 still gets
        // the options built with the first radius.
        if (roundRequestOptions == null) {
            roundRequestOptions = new RequestOptions().transform(new GlideRoundTransform(context, radius));
        }
        return roundRequestOptions;
    }
}
