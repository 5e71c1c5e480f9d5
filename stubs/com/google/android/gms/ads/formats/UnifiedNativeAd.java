package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached.
 * Advertiser, icon, price, star rating and store are null when the ad has none. */
public abstract class UnifiedNativeAd extends NativeAd {

  public abstract String getAdvertiser();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract String getHeadline();

  public abstract NativeAd.Image getIcon();

  public abstract List<NativeAd.Image> getImages();

  public abstract String getPrice();

  public abstract Double getStarRating();

  public abstract String getStore();

  public abstract VideoController getVideoController();

  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}
