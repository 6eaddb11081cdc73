/** Stand-in for Banner 1.x (not served by Maven Central): told the position of the image the user tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
