package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public abstract class UnifiedNativeAd extends NativeAd {

  /** Advertiser, or null. */
  public abstract String a();

  /** Body. */
  public abstract String b();

  /** Call to action. */
  public abstract String c();

  /** Headline. */
  public abstract String d();

  /** Icon, or null. */
  public abstract NativeAd.Image e();

  /** Images. */
  public abstract List<NativeAd.Image> f();

  /** Price, or null. */
  public abstract String g();

  /** Star rating, or null. */
  public abstract Double h();

  /** Store, or null. */
  public abstract String i();

  /** Video controller. */
  public abstract VideoController j();

  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}
