package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here (see README): no ad network is reached. */
public class VideoController {

  private final boolean hasVideo;

  public VideoController(boolean hasVideo) {
    this.hasVideo = hasVideo;
  }

  /** No video plays here, so the callbacks are never called. */
  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
  }

  /**
   * Reports the constructor's flag, not the loaded ad's media.
   */
  public boolean hasVideoContent() {
    return hasVideo;
  }

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {
    }
  }
}
