/*
 * Resolves the launcher activity by class name at run time, so it follows any change to the
 * manifest. It walks the decor view depth first, printing visible TextViews with their text and
 * other leaf views by class name. It asserts nothing and fails only if the launcher can't be
 * resolved, loaded or set up.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as Android would, from the manifest's launcher, and prints what its
 * screen shows. Kept out of the plain test run; the README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the class the manifest names as launcher is not an
    // Activity.
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    System.out.println("Screen: " + activity.getClass().getSimpleName());
    print(activity.getWindow().getDecorView(), "");
  }

  /**
   * A view and its whole subtree are skipped unless isShown, which also requires every ancestor to
   * be visible. TextView subclasses such as Button and EditText print their text and are not
   * descended into. The indent is passed down unchanged, so the output stays flat.
   */
  private static void print(View view, String indent) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent);
      }
    } else {
      System.out.println(indent + view.getClass().getSimpleName());
    }
  }
}
