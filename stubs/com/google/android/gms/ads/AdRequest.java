package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class AdRequest {

  public static class Builder {
    /**
     * The builder carries no request settings.
     */
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
