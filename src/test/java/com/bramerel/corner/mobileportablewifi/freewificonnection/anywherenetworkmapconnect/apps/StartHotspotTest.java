/*
 * Robolectric tests of StartHotspot. They cover reading the current hotspot name and key into the
 * form, the show-password box, the tether settings intent from the create button, the language
 * chosen through the stored "bg" key, and the traffic summary. They also check that push
 * broadcasts are handled only while the screen is resumed. Each test builds a fresh screen with
 * setup, so onCreate through onResume have run before any check.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartHotspotTest {

  private final Context context = RuntimeEnvironment.getApplication();

  private static StartHotspot start() {
    return Robolectric.buildActivity(StartHotspot.class).setup().get();
  }

  private static String text(StartHotspot screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheCurrentHotspotAndItsControlsWork() {
    // The configuration is set on Robolectric's WifiManager, which keeps it. The hidden getter the
    // screen calls should therefore return this name and key.
    WifiConfiguration config = new WifiConfiguration();
    config.SSID = "CafeHotspot";
    config.preSharedKey = "s3cret-key";
    ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiApConfiguration(config);
    StartHotspot screen = start();
    assertEquals("CafeHotspot", text(screen, R.id.editText_hotspotname));
    assertEquals("s3cret-key", text(screen, R.id.editText_password));

    EditText password = screen.findViewById(R.id.editText_password);
    CheckBox show = screen.findViewById(R.id.checkBoxShow);
    // Checking the box must drop the password transformation so the key shows as plain text, and
    // unchecking it must restore the transformation.
    show.setChecked(true);
    assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    show.setChecked(false);
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

    screen.findViewById(R.id.button_create).performClick();
    // The create button is expected to start an explicit component naming the system Settings
    // tethering screen, not to use an action.
    Intent tether = shadowOf(screen).getNextStartedActivity();
    assertEquals("com.android.settings.TetherSettings", tether.getComponent().getClassName());
    screen.findViewById(R.id.btnBack).performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void keepsTheDefaultsWhenNoHotspotCanBeRead() {
    // With no configuration set beforehand, both fields must keep the default text "WifiHotspot".
    StartHotspot screen = start();
    assertEquals("WifiHotspot", text(screen, R.id.editText_hotspotname));
    assertEquals("WifiHotspot", text(screen, R.id.editText_password));
  }

  @Test
  public void showsTheStoredLanguageAndEnglishForAnyOther() {
    // In LanguageActivity's order, bg_1 is German. bg_9 has no flag, so the screen must fall back
    // to English.
    PreferenceStore.setString(context, "bg", "bg_1");
    assertEquals("Passwort", text(start(), R.id.textView_password));
    PreferenceStore.setString(context, "bg", "bg_9");
    assertEquals("Password", text(start(), R.id.textView_password));
  }

  @Test
  public void showsTheTrafficCounters() {
    // Only the mobile receive counters and the total transmit counters are set. The assertions
    // match just the lines built from those values: 2048 bytes gives 2.00 KB, and 3 × 1024 × 1024
    // bytes gives 3.00 MB.
    ShadowTrafficStats.setMobileRxBytes(2048);
    ShadowTrafficStats.setMobileRxPackets(5);
    ShadowTrafficStats.setTotalTxBytes(3 * 1024 * 1024);
    ShadowTrafficStats.setTotalTxPackets(7);
    String info = text(start(), R.id.textView_info);
    assertTrue(info, info.startsWith("Mobile interface\nReceived: 2.00 KB / 5 packets\n"));
    assertTrue(info, info.contains("All network interfaces\n"));
    assertTrue(info, info.contains("Transmitted: 3.00 MB / 7 packets\n"));
  }

  @Test
  public void pushBroadcastsReachTheScreenWhileItIsShown() throws Exception {
    // The library's singleton outlives Robolectric's reset: drop the receivers of other tests' screens.
    Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
    // mInstance is a private field of the androidx class, so this reset depends on that field
    // keeping its name.
    instance.setAccessible(true);
    instance.set(null, null);
    // The screen is expected to read this registration id from the "ah_firebase" preferences under
    // "regId" when it receives "registrationComplete".
    context.getSharedPreferences("ah_firebase", 0).edit().putString("regId", "reg-42").apply();
    ActivityController<StartHotspot> controller = Robolectric.buildActivity(StartHotspot.class).setup();
    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
    // The log is cleared so that the first entry under the StartHotspot tag comes from the
    // broadcast below.
    ShadowLog.clear();
    broadcasts.sendBroadcast(new Intent("registrationComplete"));
    broadcasts.sendBroadcast(new Intent("pushNotification").putExtra("message", "Hello"));
    // LocalBroadcastManager delivers on the main looper, so the receivers run only after this
    // idle.
    ShadowLooper.idleMainLooper();
    assertEquals("Firebase reg id: reg-42", ShadowLog.getLogsForTag("StartHotspot").get(0).msg);
    assertEquals("Push notification: Hello", ShadowToast.getTextOfLatestToast());

    // After pause, the receivers must no longer react, so the late message leaves the latest toast
    // unchanged.
    controller.pause();
    broadcasts.sendBroadcast(new Intent("pushNotification").putExtra("message", "Late"));
    ShadowLooper.idleMainLooper();
    assertEquals("Push notification: Hello", ShadowToast.getTextOfLatestToast());
  }
}
