/*
 * Checks that DeviceInfo fills its labels from android.os.Build fields as Robolectric reports
 * them, and that its back button finishes the screen.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

  private static String text(DeviceInfo screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void showsBuildFieldsAndBackCloses() {
    DeviceInfo screen = Robolectric.buildActivity(DeviceInfo.class).setup().get();
    assertEquals("MODEL: " + Build.MODEL, text(screen, R.id.t2));
    assertEquals("Manufacture: " + Build.MANUFACTURER, text(screen, R.id.t4));
    // The expected value is a literal rather than a value read from Build, so the screen must show
    // 1 whatever the emulated device is.
    assertEquals("BASE: 1", text(screen, R.id.t8));
    // Build.VERSION.SDK is the string form of the API level. The expected label has two spaces and
    // no colon, so any change to the label's format must be copied here exactly.
    assertEquals("SDK  " + Build.VERSION.SDK, text(screen, R.id.t10));
    assertEquals("Version Code: " + Build.VERSION.RELEASE, text(screen, R.id.t15));
    assertEquals("-Privacy Policy-", text(screen, R.id.privacy));
    screen.findViewById(R.id.btnBack).performClick();
    assertTrue(screen.isFinishing());
  }
}
