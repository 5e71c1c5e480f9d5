package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public abstract class NativeAd {

  /**
   * This Image offers only getDrawable.
   */
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
