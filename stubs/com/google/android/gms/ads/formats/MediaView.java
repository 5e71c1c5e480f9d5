package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class MediaView extends FrameLayout {

  /**
   * A plain empty frame that shows no media.
   */
  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
