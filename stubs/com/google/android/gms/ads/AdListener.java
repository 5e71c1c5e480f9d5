/*
 * Only two callbacks here; the real class has more.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public abstract class AdListener {

  public void onAdFailedToLoad(int errorCode) {
  }

  /** Called after a served ad was handed to the loader's listener. */
  public void onAdLoaded() {
  }
}
