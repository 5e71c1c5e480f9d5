package c4;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Stand-in for the obfuscated name of Material's TextAppearanceFontCallback: the real callbacks
 * are handed on to a(int) and a(Typeface, boolean).
 */
public abstract class f_2 extends TextAppearanceFontCallback {

  /** onFontRetrievalFailed. */
  public abstract void a(int reason);

  /** onFontRetrieved. */
  public abstract void a(Typeface typeface, boolean fontResolvedSynchronously);

  @Override
  public void onFontRetrievalFailed(int reason) {
    a(reason);
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    a(typeface, fontResolvedSynchronously);
  }
}
