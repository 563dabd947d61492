/*
 * Receives a list of Banner objects from a third-party banner source.
 */
package com.zalritro.appcommons.interfaces;

import com.zalritro.wearappcommon.domain.Banner;

import java.util.List;

public interface ThirdPartyBannerListener {
    public void thirdPartyBannerListener(List<Banner> bannerList);
}
