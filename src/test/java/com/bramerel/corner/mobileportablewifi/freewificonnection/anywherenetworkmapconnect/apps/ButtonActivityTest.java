/*
 * Robolectric checks of the hub screen ButtonActivity. Each icon tap is captured as the next
 * started intent. That intent is compared by action for system settings pages and by component
 * class for the app's own screens.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonActivityTest {

  /**
   * Clicks the view and returns the intent it started, or null if none was started. Each call
   * removes one intent from the shadow's queue, so taps must be checked one at a time and in
   * order.
   */
  static Intent tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void settingsIconsOpenSystemPages() {
    ButtonActivity hub = Robolectric.buildActivity(ButtonActivity.class).setup().get();
    // No activity resolves the system update action here, so the main settings page opens.
    assertEquals("android.settings.SETTINGS", tap(hub, R.id.updateos).getAction());
    assertEquals("android.settings.WIFI_SETTINGS", tap(hub, R.id.wifisetting).getAction());
    assertEquals("android.settings.DATA_ROAMING_SETTINGS", tap(hub, R.id.mobiledata).getAction());
    assertEquals("android.settings.BLUETOOTH_SETTINGS", tap(hub, R.id.bluetooth).getAction());
  }

  @Test
  public void systemUpdateOpensItsOwnPageWhenItResolves() {
    ButtonActivity hub = Robolectric.buildActivity(ButtonActivity.class).setup().get();
    Intent update = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "com.android.settings";
    info.activityInfo.name = "SystemUpdate";
    // Registering a resolver makes the update intent resolvable in the shadow package manager. The
    // hub is then expected to start that intent instead of falling back to the main settings page,
    // as it does in the test above.
    shadowOf(hub.getPackageManager()).addResolveInfoForIntent(update, info);
    assertEquals(update.getAction(), tap(hub, R.id.updateos).getAction());
  }

  @Test
  public void iconsOpenTheAppsScreensAndBackClosesTheHub() {
    ButtonActivity hub = Robolectric.buildActivity(ButtonActivity.class).setup().get();
    // Here the comparison is by component class name, because these intents target the app's own
    // activities rather than an action.
    assertEquals(StartHotspot.class.getName(), tap(hub, R.id.wifi).getComponent().getClassName());
    assertEquals(DeviceInfo.class.getName(), tap(hub, R.id.aboutphone).getComponent().getClassName());
    assertEquals(SpeedTest.class.getName(), tap(hub, R.id.wifiSpeedTest).getComponent().getClassName());
    // The hub's back button is a plain view click, not the system back key, and finishing the
    // activity is the only observable result.
    hub.findViewById(R.id.id_back).performClick();
    assertTrue(hub.isFinishing());
  }
}
