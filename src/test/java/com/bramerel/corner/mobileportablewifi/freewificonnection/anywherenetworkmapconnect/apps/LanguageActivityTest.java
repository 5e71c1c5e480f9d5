/*
 * Starts the app from its manifest launcher intent and checks the images and order of the flag
 * list. It then taps the fourth flag and follows the effects: the stored "bg" value, the intent to
 * the hub, and the French label on a newly built StartHotspot.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

  @Test
  public void appStartsOnSixFlagsAndATapChoosesTheLanguage() {
    Context context = RuntimeEnvironment.getApplication();
    // Resolving the launcher through the package manager tests the manifest entry, not just the
    // class.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(LanguageActivity.class.getName(), launch.getComponent().getClassName());
    LanguageActivity list = Robolectric.buildActivity(LanguageActivity.class, launch).setup().get();

    RecyclerView flags = list.findViewById(R.id.flag_list);
    int[] expected = {R.drawable.flag_ar, R.drawable.flag_de, R.drawable.flag_en,
        R.drawable.flag_fr, R.drawable.flag_es, R.drawable.flag_pt};
    // getChildCount counts only the rows that are laid out, so this assertion relies on all six
    // rows being laid out, in list order.
    assertEquals(expected.length, flags.getChildCount());
    for (int i = 0; i < expected.length; i++) {
      ImageView flag = flags.getChildAt(i).findViewById(R.id.country_photo);
      assertEquals(expected[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    // Index 3 is French. The click goes to the flag image, which must reach FlagAdapter's
    // listener.
    flags.getChildAt(3).findViewById(R.id.country_photo).performClick();
    assertEquals("bg_3", PreferenceStore.getString(context, "bg"));
    Intent hub = shadowOf(list).getNextStartedActivity();
    assertEquals(ButtonActivity.class.getName(), hub.getComponent().getClassName());

    StartHotspot hotspot = Robolectric.buildActivity(StartHotspot.class).setup().get();
    // The French label proves that a fresh StartHotspot reads the "bg_3" stored above.
    assertEquals("Mot de passe", ((TextView) hotspot.findViewById(R.id.textView_password)).getText().toString());
  }
}
