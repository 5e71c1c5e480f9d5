/*
 * A settings hub screen: each icon either sends an implicit settings intent or starts another
 * activity in this package, while a native ad fills a container in the layout. onCreate inflates
 * the layout, starts the ad load, then wires the click listeners. The ad load must follow
 * setContentView because both the container and the cv_native_ad card are looked up in that
 * layout. A loaded ad passes through populateNativeAd, which binds each asset to its view before
 * handing the ad to the UnifiedNativeAdView. The update button goes through openSettingsAction,
 * which checks the intent with isIntentResolvable and can fall back to the main settings screen,
 * while the Wi-Fi, data and Bluetooth buttons start their intents directly.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class ButtonActivity extends AppCompatActivity {

    ImageView aboutPhoneIcon;
    ImageView bluetoothIcon;
    ImageView hotspotIcon;
    ImageView speedTestIcon;
    ImageView mobileDataIcon;
    ImageView wifiSettingsIcon;
    ImageView updateOsIcon;
    ImageView backIcon;
    /**
     * Shared by the Wi-Fi, mobile data and Bluetooth listeners; each click overwrites it with a
     * new intent before starting it.
     */
    Intent settingsIntent;

    /**
     * Text assets are set unconditionally, so the headline, body and call-to-action views must
     * exist in the inflated layout with the view types the casts below expect.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();

        // The callback only forwards onVideoEnd to the default implementation, so the end of a
        // video has no extra effect here.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView adMedia = unifiedNativeAdView.findViewById(R.id.ad_media);

        ImageView adImage = unifiedNativeAdView.findViewById(R.id.ad_image);

        // Picks one visual: video goes to the MediaView and the image is hidden; otherwise the
        // first image, if any, is drawn into the ImageView and the MediaView is hidden; with
        // neither, the MediaView is still registered and the image view keeps its layout
        // visibility.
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
        // A missing price or store becomes INVISIBLE and keeps its space, whereas a missing icon
        // or rating becomes GONE and collapses.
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
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // Runs after the null check whatever its outcome, so the advertiser view stays hidden even
        // when advertiser text was set above.
        unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // complete view.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, the ones an
     * implicit startActivity can reach; a null or empty list yields false.
     */
    public Boolean isIntentResolvable(Context context, Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && resolveInfo.size() > 0;
    }

    // Falls back to the main settings screen on API 16-18 or when the action can't be resolved.
    @SuppressLint("WrongConstant")
    public void openSettingsAction(Context context, String action) {
        Intent intent = new Intent(action, null);
        Integer flag = null;
        // Only API 16 through 18 set the flag. On API 17 flag becomes 1 and the main settings
        // screen opens; on API 21 flag stays null and resolvability alone decides.
        if (Build.VERSION.SDK_INT < 16 || Build.VERSION.SDK_INT >= 19) {
            // do nothing
        }else{
            flag = 1;
        }
        if (flag != null || !isIntentResolvable(context, intent)) {
            intent = new Intent("android.settings.SETTINGS");
        }
        // Starting an activity from a context that is not an Activity requires NEW_TASK, so the
        // flag lets any Context be passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Each call builds a fresh loader and sends one request. On failure the `cv_native_ad` card is
     * hidden, and the overridden `onAdLoaded()` makes it visible again.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with a null parent, so it is attached only by the addView call below.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ButtonActivity.this.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                ButtonActivity.this.populateNativeAd(nativeAd, unifiedNativeAdView);
                // Clearing first means a later load replaces the previous ad view instead of
                // stacking beside it.
                linearLayout.removeAllViews();
                linearLayout.addView(unifiedNativeAdView);
            }
        });

        // Default video options, passed to the loader through NativeAdOptions.
        VideoOptions videoOption = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();

        adOptionsBuilder.setVideoOptions(videoOption);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                ((CardView) ButtonActivity.this.findViewById(R.id.cv_native_ad)).setVisibility(View.GONE);
                // Logs the numeric error code; the card stays hidden unless a later load succeeds.
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ((CardView) ButtonActivity.this.findViewById(R.id.cv_native_ad)).setVisibility(View.VISIBLE);
            }
        });
        // The request goes out as soon as the loader is built; the listeners above run later.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default, so the back icon and the system back key behave the same
        // way.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadNativeAd and every findViewById below, since they all resolve ids
        // in this layout.
        setContentView(R.layout.activity_button);

        // ad
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));

        // aboutPhone
        aboutPhoneIcon = findViewById(R.id.aboutphone);
        // bluetooth
        bluetoothIcon = findViewById(R.id.bluetooth);
        // hotspot
        hotspotIcon = findViewById(R.id.wifi);
        // speedTest
        speedTestIcon = findViewById(R.id.wifiSpeedTest);
        // mobile data
        mobileDataIcon = findViewById(R.id.mobiledata);
        // wifi settings
        wifiSettingsIcon = findViewById(R.id.wifisetting);
        // update os
        updateOsIcon = findViewById(R.id.updateos);

        backIcon = findViewById(R.id.id_back);

        // action start
        backIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        updateOsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the fallback path, so a device with no system update screen opens
                // the main settings instead.
                openSettingsAction(ButtonActivity.this, "android.settings.SYSTEM_UPDATE_SETTINGS");
            }
        });

        wifiSettingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a resolvability check, unlike the update button.
                settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.WIFI_SETTINGS");
                startActivity(settingsIntent);
            }
        });
        mobileDataIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.DATA_ROAMING_SETTINGS");
                startActivity(settingsIntent);
            }
        });
        hotspotIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intents naming classes in this package, unlike the action strings used
                // for the settings buttons.
                Intent hotspotIntent = new Intent(ButtonActivity.this, StartHotspot.class);
                startActivity(hotspotIntent);
            }
        });

        aboutPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aboutPhoneIntent = new Intent(ButtonActivity.this, DeviceInfo.class);
                startActivity(aboutPhoneIntent);
            }
        });

        bluetoothIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.BLUETOOTH_SETTINGS");
                startActivity(settingsIntent);
            }
        });

        speedTestIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent speedTestIntent = new Intent(ButtonActivity.this, SpeedTest.class);
                startActivity(speedTestIntent);
            }
        });


    }
}
