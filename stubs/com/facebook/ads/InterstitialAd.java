package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Facebook Audience Network, which is not served here (see README): no ad network is reached. */
public class InterstitialAd implements Ad {

  private static Long servedAfterMillis;
  private static int shown;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private InterstitialAdListener listener;
  private boolean loaded;

  /** Only a test calls this: the next load is filled this many milliseconds after it starts. */
  public static void serveAfter(long delayMillis) {
    servedAfterMillis = delayMillis;
  }

  /** How many ads show() has displayed. */
  public static int timesShown() {
    return shown;
  }

  /**
   * Both arguments are ignored in this stub, whereas Audience Network uses the placement ID to
   * request ads.
   */
  public InterstitialAd(Context context, String placementId) {
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /** Answers on the main looper: onError with "No fill" (1001), or onAdLoaded once served. */
  public void loadAd() {
    // No request is made. Without serveAfter, every load fails with no fill.
    final Long delay = servedAfterMillis;
    servedAfterMillis = null;
    if (delay == null) {
      handler.post(() -> listener.onError(this, new AdError(1001, "No fill")));
    } else {
      handler.postDelayed(() -> {
        loaded = true;
        listener.onAdLoaded(this);
      }, delay);
    }
  }

  @Override
  public void destroy() {
    handler.removeCallbacksAndMessages(null);
    loaded = false;
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    shown++;
    listener.onInterstitialDisplayed(this);
    return true;
  }
}
