// Stand-in for com.youth.banner.loader.ImageLoaderInterface (Banner 1.4.x, not served by any registry here):
// makes the view of one banner page and shows an image path in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
