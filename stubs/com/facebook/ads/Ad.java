package com.facebook.ads;

/** Stand-in for Facebook Audience Network, which is not served here (see README): no ad network is reached. */
public interface Ad {

  /** Stops the ad: no further listener call follows. */
  void destroy();
}
