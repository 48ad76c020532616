/*
 * A Glide transformation that center-crops to the target size and then rounds the corners. The
 * radius in pixels is fixed at construction and is the only state, so equals, hashCode and the
 * disk cache key all depend on it alone, and Glide can reuse results per radius.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to its view and rounds its corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.brarinix.maoyes.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp are converted to pixels once, for example 8 dp at density 2.75 gives 22 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius goes into the key both as text and as four bytes, keeping images rounded
        // differently apart in the disk cache.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
