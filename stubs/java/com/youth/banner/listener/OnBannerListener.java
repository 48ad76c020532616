// Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4.x, not served by any registry here):
// told which page (0-based index into the images list) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
