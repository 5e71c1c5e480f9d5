package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class NativeAdOptions {

  public static class Builder {
    /**
     * The options are discarded here; the real builder keeps them.
     */
    public Builder setVideoOptions(VideoOptions options) {
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
