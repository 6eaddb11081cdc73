/**
 * Stand-in for Banner 1.x (not served by Maven Central): the library's R, reduced to the one id the app reads. The
 * stand-in Banner builds its views in code and gives its BannerViewPager this id (no resource is declared for it).
 */
package com.youth.banner;

public final class R {
    public static final class id {
        public static final int bannerViewPager = 0x7e0b0001;
    }
}
