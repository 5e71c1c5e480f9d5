package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Measures text with the paint `a` and caches the width in `c`. `d` is true while that cached
 * width is stale.
 */
public class f_2 {
  private final TextPaint a = new TextPaint(1);
  private float c;
  private c4.d_2 f;
  private final c4.f_2 b = new c4.f_2() {
      @Override
      public void a(int fontResID) {
          // A font that arrives later invalidates the cached width, and the delegate is told if it
          // is still reachable.
          f_2.this.d = true;
        WeakReference<b_2> delegateReference =
            f_2.this.e;
        b_2 delegate = (b_2) delegateReference.get();
        if (delegate != null)
                delegate.a();
      }

      @Override
      public void a(Typeface typeface, boolean fontResolvedSynchronously) {
        // A synchronous result is skipped because the appearance setter below marks the width
        // pending and notifies the delegate itself.
        if (!fontResolvedSynchronously) {
            f_2.this.d = true;
          WeakReference<b_2> delegateReference =
              f_2.this.e;
          b_2 delegate = (b_2) delegateReference.get();
          if (delegate != null) delegate.a();
        }
    }
  };
  private boolean d = true;
  /**
   * Starts as an empty reference so `get()` yields null before a delegate is set, instead of the
   * field being null.
   */
  private WeakReference<b_2> e =
      new WeakReference<>(null);

  public f_2(b_2 delegate) {
    a(delegate);
  }

  /**
   * Null text measures as 0.
   */
  private float a(CharSequence charSequence) {
    return (charSequence != null)
        ? (float) a.measureText(charSequence, 0, charSequence.length())
        : 0;
  }

  // Returns the cached width until the measurement is marked as pending again.
  public float a(String string) {
    if (!d) {
      return c;
    }
    c = a((CharSequence) string);
    d = false;

    return c;
  }

  public c4.d_2 a() {
    return f;
  }

  public void a(Context context) {
    // Throws if no appearance has been set yet, since `f` is still null.
    f.b(context, a, b);
  }

  public void a(c4.d_2 textAppearance, Context context) {
    // Compared by identity, so passing the same instance again does nothing. A null appearance
    // clears `f` and still notifies the delegate.
    if (this.f != textAppearance) {
      this.f = textAppearance;
      if (textAppearance != null) {
        textAppearance.c(context, a, b);

        b_2 delegate;

        WeakReference<b_2> delegateRef = this.e;
        delegate = (b_2) delegateRef.get();

        if (delegate != null) {
          // The paint takes the delegate's drawable state between the two calls on
          // `textAppearance`.
          a.drawableState = delegate.getState();
        }

        textAppearance.b(context, a, b);

        d = true;
      }

      WeakReference<b_2> delegateRef = this.e;
      b_2 delegate = (b_2) delegateRef.get();
      if (delegate != null) {
        delegate.a();
        int[] state;
        state = delegate.getState();
        delegate.onStateChange(state);
      }
    }
  }

  public void a(b_2 delegate) {
    this.e = new WeakReference<>(delegate);
  }

  public void a(boolean measurePending) {
    this.d = measurePending;
  }

  public TextPaint b() {
    return a;
  }

  public interface b_2 {
    void a();

    int[] getState();

      boolean onStateChange(int[] stat);
  }
}
