// Stand-in for Banner 1.4.x (com.youth.banner): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
