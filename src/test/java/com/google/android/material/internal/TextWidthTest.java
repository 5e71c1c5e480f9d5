package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import c4.d_2;
import com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWidthTest {

  private int told;

  private final f_2.b_2 delegate = new f_2.b_2() {
    @Override
    public void a() {
      told++;
    }

    @Override
    public int[] getState() {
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
    d_2 small = new d_2(context, R.style.TextAppearance_AppCompat_Small);
    helper.a(small, context);
    assertEquals(1, told);
    float smallWidth = helper.a("Hotspot");
    assertTrue(smallWidth > 0);
    assertEquals(smallWidth, helper.a("Hotspot name"), 0f);

    helper.a(small, context);
    assertEquals(1, told);

    helper.a(new d_2(context, R.style.TextAppearance_AppCompat_Large), context);
    assertEquals(2, told);
    float width = helper.a("Hotspot name");
    assertEquals(helper.b().measureText("Hotspot name"), width, 0f);
    assertTrue(width != smallWidth);
  }
}
