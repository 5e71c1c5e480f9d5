package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class VideoOptions {

  public static class Builder {
    /**
     * The builder has no setters.
     */
    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}
