/*
 * Drives the interstitial flow shared by DeviceInfo and StartHotspot against the ads stub. Each
 * screen shows a loading dialog when it starts. The stub's serveAfter and timesShown let the tests
 * choose when, or whether, an ad arrives and count how many are displayed. Virtual time on the
 * main looper replaces real waiting. The four cases cover a served ad, no fill, a five-second
 * limit, and destroying the screen while the dialog is still waiting.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.facebook.ads.InterstitialAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

  /**
   * Returns the latest dialog Robolectric has recorded, which the tests take to be the loading
   * dialog shown during setup.
   */
  private static Dialog start(Class<? extends Activity> screen) {
    Robolectric.buildActivity(screen).setup();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void loadingDialogHoldsAgainstBackUntilTheAdLoadsAndShows() {
    for (Class<? extends Activity> screen : List.of(DeviceInfo.class, StartHotspot.class)) {
      // timesShown is a static counter that carries over between loop passes and between tests, so
      // each check compares against the value read just before it.
      int shown = InterstitialAd.timesShown();
      InterstitialAd.serveAfter(1000);
      Dialog dialog = start(screen);
      assertTrue(dialog.isShowing());
      // While the ad is loading, back must not dismiss the dialog.
      dialog.onBackPressed();
      assertTrue(dialog.isShowing());
      // Advancing one second fires the delayed load. That must dismiss the dialog and call show()
      // exactly once.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      assertFalse(dialog.isShowing());
      assertEquals(shown + 1, InterstitialAd.timesShown());
    }
  }

  @Test
  public void noFillClosesTheDialog() {
    for (Class<? extends Activity> screen : List.of(DeviceInfo.class, StartHotspot.class)) {
      int shown = InterstitialAd.timesShown();
      // serveAfter is not called, so the load answers with a no-fill error, which the next idle
      // delivers.
      Dialog dialog = start(screen);
      ShadowLooper.idleMainLooper();
      assertFalse(dialog.isShowing());
      // Running past the five-second limit proves that no later show() follows a failed load.
      ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
      assertEquals(shown, InterstitialAd.timesShown());
    }
  }

  @Test
  public void timeoutClosesTheDialogAndDropsALateAd() {
    for (Class<? extends Activity> screen : List.of(DeviceInfo.class, StartHotspot.class)) {
      int shown = InterstitialAd.timesShown();
      // Six seconds is past the five-second wait that the next step checks, so the ad that loads
      // at the sixth second must never be shown.
      InterstitialAd.serveAfter(6000);
      Dialog dialog = start(screen);
      ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
      assertFalse(dialog.isShowing());
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      assertEquals(shown, InterstitialAd.timesShown());
    }
  }

  @Test
  public void closingTheScreenWhileWaitingClosesTheDialog() {
    for (Class<? extends Activity> screen : List.of(DeviceInfo.class, StartHotspot.class)) {
      int shown = InterstitialAd.timesShown();
      InterstitialAd.serveAfter(1000);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
      Dialog dialog = ShadowDialog.getLatestDialog();
      // Destroying the screen must dismiss the dialog and leave nothing to show once the pending
      // load would have fired.
      controller.pause().stop().destroy();
      assertFalse(dialog.isShowing());
      ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
      assertEquals(shown, InterstitialAd.timesShown());
    }
  }
}
