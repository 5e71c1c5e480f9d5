/*
 * Shows device build properties in fifteen labelled text views while running two ad flows: a
 * full-screen interstitial, guarded by a blocking progress dialog, and a native ad inside a card.
 * onCreate starts the interstitial first, so the dialog appears at once, then the native load,
 * then fills the texts from Build. The interstitial field and the dialog are shared by the load
 * listener, a five-second timeout and onDestroy. Whichever path closes the ad also nulls the
 * field, so the others skip it.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DeviceInfo extends Activity {

	/**
	 * Null once the ad has been closed, has failed or has timed out; each path that destroys it
	 * also clears this field.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Created in showInterstitialAd, which onCreate always calls, so onDestroy can dismiss it
	 * without a null check.
	 */
	private ProgressDialog progressDialog;
	TextView mSerial;
	TextView mModel;
	TextView mModelId;
	TextView mManufacturer;
	TextView mBrand;
	TextView mType;
	TextView mUser;
	TextView mBase;
	TextView mHardware;
	TextView mSDK;
	TextView mBoard;
	TextView mBrandLabel;
	TextView mHost;
	TextView mDisplay;
	TextView mVersionCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_info);
		showInterstitialAd();

		loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));

		ImageView mBack = (ImageView) findViewById(R.id.btnBack);

		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		TextView linkPrivacy = (TextView) findViewById(R.id.privacy);
		linkPrivacy.setText("-Privacy Policy-");

		mSerial = (TextView) findViewById(R.id.t1);
		mModel = (TextView) findViewById(R.id.t2);
		mModelId = (TextView) findViewById(R.id.t3);
		mManufacturer = (TextView) findViewById(R.id.t4);
		mBrand = (TextView) findViewById(R.id.t5);
		mType = (TextView) findViewById(R.id.t6);
		mUser = (TextView) findViewById(R.id.t7);
		mBase = (TextView) findViewById(R.id.t8);
		mHardware = (TextView) findViewById(R.id.t9);
		mSDK = (TextView) findViewById(R.id.t10);
		mBoard = (TextView) findViewById(R.id.t11);
		mBrandLabel = (TextView) findViewById(R.id.t12);
		mHost = (TextView) findViewById(R.id.t13);
		mDisplay = (TextView) findViewById(R.id.t14);
		mVersionCode = (TextView) findViewById(R.id.t15);

		// Each line reads a static field of android.os.Build; BRAND appears twice, on t5 and t12,
		// under different labels.
		mSerial.setText("SERIAL: " + Build.SERIAL);
		mModel.setText("MODEL: " + Build.MODEL);
		mModelId.setText("ID: " + Build.ID);
		mManufacturer.setText("Manufacture: " + Build.MANUFACTURER);
		mBrand.setText("brand: " + Build.BRAND);
		mType.setText("type: " + Build.TYPE);
		mUser.setText("user: " + Build.USER);
		mBase.setText("BASE: " + 1);
		mHardware.setText("Hardware "+ Build.HARDWARE);
		mSDK.setText("SDK  "+Build.VERSION.SDK);
		mBoard.setText("BOARD: "+Build.BOARD);
		mBrandLabel.setText("BRAND "+ Build.BRAND);
		mHost.setText("HOST "+Build.HOST);
		mDisplay.setText("Display: "+Build.DISPLAY);
		mVersionCode.setText("Version Code: "+ Build.VERSION.RELEASE);

	}

	private void showInterstitialAd() {

		// Shown before the ad request is made, so the user waits behind it; setCancelable(false)
		// below keeps the back key from closing it, which leaves that to the ad callbacks and the
		// timeout.
		progressDialog = new ProgressDialog(this, R.style.s_FbAdDialogStyle);
		progressDialog.setMessage("Loading Ads..");
		progressDialog.show();

		// Give up waiting for the ad after five seconds.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A closed dialog means onAdLoaded or onError already ran, so the timeout does
				// nothing. Otherwise it stops waiting and discards the pending ad, and if a load
				// callback still arrives, the null check in onAdLoaded keeps it from showing.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
					interstitialAd.destroy();
					interstitialAd = null;
				}
			}
		}, 5000);

		progressDialog.setCancelable(false);

		// Assigned after the timeout is posted; the runnable runs five seconds later on this same
		// thread, so the field is set by then.
		interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));

		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

				// Destroyed and cleared once the ad is closed, so `onDestroy` finds nothing left to
				// release.
				ad.destroy();
				interstitialAd = null;
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
				// Closing the dialog here is what makes the timeout skip its cleanup after a
				// failure.
				ad.destroy();
				interstitialAd = null;
				progressDialog.dismiss();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// The field is null when the timeout or an error has already discarded the ad, so
				// both checks are needed before showing it.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
					progressDialog.dismiss();
					interstitialAd.show();
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		};


		interstitialAd.setAdListener(interstitialAdListener);
		// Loading is asynchronous; the listener above decides when the dialog closes.
		interstitialAd.loadAd();
	}

	/**
	 * Binds the same assets as the ButtonActivity version, except that a missing rating or
	 * advertiser becomes INVISIBLE and an advertiser that is present is shown.
	 */
	private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
		VideoController videoController = nativeAd.getVideoController();

		videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		MediaView adMedia = unifiedNativeAdView.findViewById(R.id.ad_media);

		ImageView adImage = unifiedNativeAdView.findViewById(R.id.ad_image);

		// Video takes the MediaView; failing that, the first image goes into the ImageView; with
		// neither, the MediaView is registered and the image view keeps its layout visibility.
		if (videoController.hasVideoContent()) {
			unifiedNativeAdView.setMediaView(adMedia);
			adImage.setVisibility(View.GONE);
		} else if (nativeAd.getImages().size() != 0) {
			unifiedNativeAdView.setImageView(adImage);
			adMedia.setVisibility(View.GONE);
			adImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
		} else {
			unifiedNativeAdView.setMediaView(adMedia);
		}

		unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
		unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
		unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
		unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
		unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
		unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
		unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
		unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
		((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
		((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
		if (nativeAd.getIcon() == null) {
			unifiedNativeAdView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
			unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.getPrice() == null) {
			unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
		}
		if (nativeAd.getStore() == null) {
			unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
		}
		if (nativeAd.getStarRating() == null) {
			unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.getAdvertiser() == null) {
			unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Called last, so the ad is bound only after every asset view above is registered.
		unifiedNativeAdView.setNativeAd(nativeAd);
	}


	public void loadNativeAd(final LinearLayout linearLayout) {

		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
		builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
				// Uses the small ad layout, inflated without a parent and attached only after its
				// assets are filled.
				UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
				populateNativeAd(nativeAd, unifiedNativeAdView);
				// Clearing first keeps at most one ad view in the container.
				linearLayout.removeAllViews();
				linearLayout.addView(unifiedNativeAdView);
			}
		});

		VideoOptions videoOption = new VideoOptions.Builder().build();

		NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
		adOptionsBuilder.setVideoOptions(videoOption);
		builder.withNativeAdOptions(adOptionsBuilder.build());
		builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.GONE);
				// The card is looked up on the activity when the callback runs, so it must exist
				// in device_info; a failure hides the whole card, and a later onAdLoaded shows it
				// again.
				Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.VISIBLE);
			}
		});
		// Each call sends one request through a new loader.
		builder.build().loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A dialog still waiting for the ad is closed, and the ad is destroyed before its reference
		// is dropped.
		progressDialog.dismiss();
		if (interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}
	}
}
