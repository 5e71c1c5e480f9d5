package c4;

import android.content.Context;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

/**
 * Stand-in for the obfuscated name under which com.google.android.material.internal.f_2 uses
 * Material's TextAppearance: hands each call on to the real class.
 */
public class d_2 extends TextAppearance {

  public d_2(Context context, int style) {
    super(context, style);
  }

  /** updateDrawState. */
  public void b(Context context, TextPaint paint, f_2 callback) {
    updateDrawState(context, paint, callback);
  }

  /** updateMeasureState. */
  public void c(Context context, TextPaint paint, f_2 callback) {
    updateMeasureState(context, paint, callback);
  }
}
