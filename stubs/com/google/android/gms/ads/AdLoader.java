package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class AdLoader {

  /** The code a load reports when no ad is served. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private static UnifiedNativeAd served;

  private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
  private final AdListener adListener;

  /** Only a test calls this: the next load serves this ad instead of answering no fill. */
  public static void serve(UnifiedNativeAd ad) {
    served = ad;
  }

  AdLoader(Builder builder) {
    nativeAdListener = builder.nativeAdListener;
    adListener = builder.adListener;
  }

  /** Answers on the main looper: the served ad, else onAdFailedToLoad(ERROR_CODE_NO_FILL). */
  public void loadAd(AdRequest request) {
    final UnifiedNativeAd ad = served;
    // Clearing the field lets each served ad answer one load; later loads get no fill.
    served = null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ad == null) {
        adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
      } else {
        nativeAdListener.onUnifiedNativeAdLoaded(ad);
        adListener.onAdLoaded();
      }
    });
  }

  public static class Builder {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    /**
     * Ignores the context and ad unit id, which the real builder uses to request ads.
     */
    public Builder(Context context, String adUnitId) {
    }

    public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
      nativeAdListener = listener;
      return this;
    }

    /**
     * The options are dropped here, unlike the real builder.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
