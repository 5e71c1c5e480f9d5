package com.facebook.ads;

/** Stand-in for Facebook Audience Network, which is not served here (see README): no ad network is reached. */
public class AdError {

  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
