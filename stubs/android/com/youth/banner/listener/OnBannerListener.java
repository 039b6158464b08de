/*
 * Stand-in for Banner's click listener (com.youth.banner 1.4.x), which no registry here serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A tap on a page; position is the page's index in the images given to the banner. */
    void OnBannerClick(int position);
}
