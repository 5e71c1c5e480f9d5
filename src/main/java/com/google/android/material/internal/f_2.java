/*
 * Keeps one TextPaint styled from a TextAppearance and tells a weakly held delegate when the text
 * size or drawable state may have changed. setTextAppearance applies the measure state, copies the
 * delegate's drawable state into the paint, applies the draw state, then marks the width stale and
 * notifies. The font callback does the same marking and notifying when a font arrives late or
 * fails, so getTextWidth remeasures on its next call.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

/**
 * Measures text with `textPaint` and caches the width in `textWidth`. `textWidthDirty` is true
 * while that cached width is stale.
 */
public class f_2 {
  /**
   * Created once and reused; appearance updates change this instance, which getTextPaint hands
   * out.
   */
  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private float textWidth;
  private TextAppearance textAppearance;
  private final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
      @Override
      public void onFontRetrievalFailed(int reason) {
          f_2.this.textWidthDirty = true;
        TextDrawableDelegate delegate = f_2.this.delegate.get();
        if (delegate != null)
                delegate.onTextSizeChange();
      }

      @Override
      public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font resolved synchronously arrives inside setTextAppearance, which marks the width
        // stale and notifies the delegate itself, so only late arrivals act here.
        if (!fontResolvedSynchronously) {
            f_2.this.textWidthDirty = true;
          TextDrawableDelegate delegate = f_2.this.delegate.get();
          if (delegate != null) delegate.onTextSizeChange();
        }
    }
  };
  private boolean textWidthDirty = true;
  /**
   * Held weakly so this helper does not keep the delegate alive; it starts empty, so get() returns
   * null until setDelegate runs.
   */
  private WeakReference<TextDrawableDelegate> delegate =
      new WeakReference<>(null);

  public f_2(TextDrawableDelegate delegate) {
    setDelegate(delegate);
  }

  private float calculateTextWidth(CharSequence charSequence) {
    // A null sequence measures as 0.
    return (charSequence != null)
        ? textPaint.measureText(charSequence, 0, charSequence.length())
        : 0;
  }

  // Returns the cached width until the measurement is marked as pending again.
  public float getTextWidth(String string) {
    // The argument is ignored while the cache is clean: after measuring "abc", asking for "abcdef"
    // returns the width of "abc" until setTextWidthDirty(true) is called.
    if (!textWidthDirty) {
      return textWidth;
    }
    textWidth = calculateTextWidth(string);
    textWidthDirty = false;

    return textWidth;
  }

  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  public void updateTextPaintDrawState(Context context) {
    // Throws if no appearance has been set yet, since `textAppearance` is still null.
    textAppearance.updateDrawState(context, textPaint, fontCallback);
  }

  public void setTextAppearance(TextAppearance textAppearance, Context context) {
    // Compared by identity, so passing the same instance again does nothing. A null appearance
    // clears `textAppearance` and still notifies the delegate.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;
      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, textPaint, fontCallback);

        TextDrawableDelegate delegate = this.delegate.get();

        if (delegate != null) {
          // Copied before updateDrawState so the draw state is resolved against the delegate's
          // current drawable state.
          textPaint.drawableState = delegate.getState();
        }

        textAppearance.updateDrawState(context, textPaint, fontCallback);

        textWidthDirty = true;
      }

      // Notification also runs for a null appearance, so the delegate is fetched again outside the
      // block above.
      TextDrawableDelegate delegate = this.delegate.get();
      if (delegate != null) {
        delegate.onTextSizeChange();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void setDelegate(TextDrawableDelegate delegate) {
    this.delegate = new WeakReference<>(delegate);
  }

  public void setTextWidthDirty(boolean textWidthDirty) {
    this.textWidthDirty = textWidthDirty;
  }

  public TextPaint getTextPaint() {
    return textPaint;
  }

  public interface TextDrawableDelegate {
    void onTextSizeChange();

    int[] getState();

      boolean onStateChange(int[] state);
  }
}
