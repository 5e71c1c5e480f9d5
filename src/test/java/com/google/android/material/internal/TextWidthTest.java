/*
 * Robolectric test placed in the material internal package. It counts delegate callbacks in told
 * and compares measured widths as the TextAppearance changes.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps.R;
import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWidthTest {

  /**
   * Incremented on every onTextSizeChange. The test reads it after each setTextAppearance call.
   */
  private int told;

  private final f_2.TextDrawableDelegate delegate = new f_2.TextDrawableDelegate() {
    @Override
    public void onTextSizeChange() {
      told++;
    }

    @Override
    public int[] getState() {
      // The delegate reports an empty state, and onStateChange returns false, so these callbacks
      // never signal a change.
      return new int[0];
    }

    @Override
    public boolean onStateChange(int[] state) {
      return false;
    }
  };

  @Test
  public void widthIsCachedUntilTheAppearanceChanges() {
    Context context = RuntimeEnvironment.getApplication();
    f_2 helper = new f_2(delegate);
    TextAppearance small = new TextAppearance(context, R.style.TextAppearance_AppCompat_Small);
    helper.setTextAppearance(small, context);
    assertEquals(1, told);
    float smallWidth = helper.getTextWidth("Hotspot");
    assertTrue(smallWidth > 0);
    assertEquals(smallWidth, helper.getTextWidth("Hotspot name"), 0f);

    helper.setTextAppearance(small, context);
    assertEquals(1, told);

    helper.setTextAppearance(new TextAppearance(context, R.style.TextAppearance_AppCompat_Large), context);
    assertEquals(2, told);
    float width = helper.getTextWidth("Hotspot name");
    // measureText on the helper's own paint gives the expected width for the current appearance.
    assertEquals(helper.getTextPaint().measureText("Hotspot name"), width, 0f);
    assertTrue(width != smallWidth);
  }
}
