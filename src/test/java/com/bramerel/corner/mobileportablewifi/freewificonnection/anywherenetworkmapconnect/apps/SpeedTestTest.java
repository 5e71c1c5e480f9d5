/*
 * Feeds fixed traffic totals through ShadowTrafficStats before and after SpeedTest starts, then
 * advances virtual time by one second. It checks the formatted per-second labels and that the back
 * button finishes the screen.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

  @Test
  public void showsTheBytesOfOneSecondAndBackCloses() {
    ShadowTrafficStats.setTotalRxBytes(1000);
    ShadowTrafficStats.setTotalTxBytes(500);
    SpeedTest screen = Robolectric.buildActivity(SpeedTest.class).setup().get();
    // The counters change only after setup has captured the baselines. Received grows by 3 × 1024
    // × 1024 = 3145728 bytes, which formats as 3.00 MB. Sent grows by 1536 bytes, which formats as
    // 1.50 KB.
    ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024);
    ShadowTrafficStats.setTotalTxBytes(500 + 1536);
    // Fires the delayed update that onCreate posted one second ahead.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("Download: 3.00 MB/s", ((TextView) screen.findViewById(R.id.download_speed)).getText().toString());
    assertEquals("Upload: 1.50 KB/s", ((TextView) screen.findViewById(R.id.upload_speed)).getText().toString());
    screen.findViewById(R.id.btnBack).performClick();
    assertTrue(screen.isFinishing());
  }
}
