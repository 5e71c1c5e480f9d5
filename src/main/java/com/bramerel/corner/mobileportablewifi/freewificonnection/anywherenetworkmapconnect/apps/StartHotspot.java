/*
 * Activity that shows the hotspot name and password, network traffic totals and ads, and opens the
 * system tethering settings on tap. onCreate first applies a language chosen from the stored "bg"
 * preference, then inflates the layout. It then starts the interstitial and native ad loads, fills
 * the fields from WifiApManager's access-point configuration, and fills the info text from
 * TrafficStats. A local PushReceiver is registered in onResume and removed in onPause. progDialog2
 * and interstitialAdFb are shared by the load timeout, the interstitial listener and onDestroy.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

import java.util.Locale;

import prefs.PreferenceStore;
import utils.ByteFormatter;
import utils.WifiApManager;

public class StartHotspot extends AppCompatActivity
{
    private static final String TAG = StartHotspot.class.getSimpleName();
    /**
     * Created in onCreate and used there once to read the current access-point configuration.
     */
    private WifiApManager mWifiHelper;

    Typeface font1, font2;
    ImageView btnBack;
    /**
     * Set to null after an error, dismissal or the load timeout, and by onDestroy; onAdLoaded
     * checks for null before showing.
     */
    private InterstitialAd interstitialAdFb;

    /**
     * Replaces the locale on the resources' configuration in place, so resources looked up later
     * resolve for the lowercased code, e.g. "ar". It reads appContext, so it must run after
     * onCreate assigns that field.
     */
    public void setAppLocale(String localeCode)
    {
        Resources res = this.appContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(localeCode.toLowerCase());
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    EditText hotspotName, password;
    ImageView btn_create;
    Context appContext;

    TextView ssidTextVw;
    TextView pswdTextVw;

    SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appContext = this;

        // Stored values bg_0 to bg_5 map to ar, de, en, fr, es and pt, and any other value falls
        // back to English. This runs before setContentView so the inflated layout picks up the
        // localized strings.
        String lang = PreferenceStore.getString(this, "bg");
        if (lang.equals("bg_0")){
            setAppLocale("ar");
        }
        else if (lang.equals("bg_1")){
            setAppLocale("de");
        }
        else if (lang.equals("bg_2")){
            setAppLocale("en");
        }
        else if (lang.equals("bg_3")){
            setAppLocale("fr");
        }
        else if (lang.equals("bg_4")){
            setAppLocale("es");
        }
        else if (lang.equals("bg_5")){
            setAppLocale("pt");
        }
        else {
            setAppLocale("en");
        }

        setContentView(R.layout.hotspot);

        // Starts the interstitial load, which at once shows a progress dialog over the screen.
        loadInterstitialAd();

        LinearLayout nativeAdContainerHome = findViewById(R.id.native_ad_container);
        loadNativeAd(nativeAdContainerHome);

        font1 = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        font2 = Typeface.createFromAsset(getAssets(), "fonts/calibrib.ttf");

        this.mWifiHelper = new WifiApManager(this);
        this.wifiConfig = new WifiConfiguration();
        this.wifiConfig = this.mWifiHelper.getWifiApConfiguration();
        sp= getSharedPreferences("hotspot", 0);
        sp.edit();
        this.ssidTextVw = ((TextView)findViewById(R.id.textView_hotspotname));
        this.pswdTextVw = ((TextView)findViewById(R.id.textView_password));
        this.hotspotName = ((EditText)findViewById(R.id.editText_hotspotname));
        this.password = ((EditText)findViewById(R.id.editText_password));
        this.btn_create = ((ImageView)findViewById(R.id.button_create));
        CheckBox cb = findViewById(R.id.checkBoxShow);

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });

        // Defaults that stay visible when the access-point configuration cannot be read; the try
        // block below overwrites them.
        this.hotspotName.setText("WifiHotspot");
        this.password.setText("WifiHotspot");

        this.ssidTextVw.setTypeface(font2);
        this.pswdTextVw.setTypeface(font2);
        this.hotspotName.setTypeface(font1);
        this.password.setTypeface(font1);

        // If getWifiApConfiguration returned null, reading SSID throws, the catch prints the
        // message, and the default texts remain.
        try
        {
            this.hotspotName.setText(this.wifiConfig.SSID);
            this.password.setText(this.wifiConfig.preSharedKey);
        }
        catch (Exception e)
        {
            System.out.println("Error " + e.getMessage());
        }
        cb.setOnCheckedChangeListener(new ShowPasswordListener());

        // Fills info_data, which must be done before the next line shows it.
        buildNetworkStats();
        ((TextView) findViewById(R.id.textView_info)).setText(info_data);

        this.btn_create.setOnClickListener(new OpenTetherSettingsListener());
        // The receiver is created here but is registered only while the activity is resumed.
        pushReceiver = new PushReceiver();
        // Logs the stored registration id once at startup; PushReceiver logs it again on a
        // registrationComplete broadcast.
        logFirebaseRegId();
    }

    /**
     * Snapshot of traffic totals built once in onCreate; it is not refreshed while the screen is
     * open.
     */
    String info_data;
    PushReceiver pushReceiver;
    /**
     * Opens the Settings app's TetherSettings screen by explicit component name, as a
     * MAIN/LAUNCHER intent in a new task. The entered name and password are not passed along.
     */
    class OpenTetherSettingsListener implements View.OnClickListener
    {
        @SuppressLint("WrongConstant")
        public void onClick(View view)
        {
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private WifiConfiguration wifiConfig;

    /**
     * Handles the two actions registered in onResume. registrationComplete logs the stored id
     * again, and pushNotification shows the message extra in a toast, e.g. extra "hi" gives "Push
     * notification: hi".
     */
    class PushReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("registrationComplete"))
            {
                logFirebaseRegId();
            }
            else if (intent.getAction().equals("pushNotification"))
            {
                String message = intent.getStringExtra("message");
                Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reads regId from the ah_firebase preferences and logs it at error level; a missing id is
     * logged as "null".
     */
    private void logFirebaseRegId()
    {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        Log.e(TAG, "Firebase reg id: " + regId);
    }

    class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 129 is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD, the masked text input, and
            // 128 leaves out the text class bit, so checking the box changes how the password
            // field is shown.
            StartHotspot.this.password.setInputType(isChecked ? 128 : 129);
        }
    }

    /**
     * Binds a loaded AdMob native ad into the small ad layout. The media slot is chosen first,
     * then each asset view is registered with the ad view and filled, and setNativeAd comes last.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {
        VideoController vc = nativeAd.getVideoController();

        // The callback only passes onVideoEnd through to the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks()
        {
            public void onVideoEnd() {super.onVideoEnd();}
        }
        );

        MediaView AdMediaView = (MediaView)adView.findViewById(R.id.ad_media);
        ImageView AdImageView = (ImageView)adView.findViewById(R.id.ad_image);

        // Video content uses the MediaView and hides the ImageView. Otherwise the first supplied
        // image goes into the ImageView and the MediaView is hidden. With no images at all, the
        // MediaView is kept.
        if (vc.hasVideoContent())
        {
            adView.setMediaView(AdMediaView);
            AdImageView.setVisibility(View.GONE);
        }
        else
        {
            if (nativeAd.getImages().size() != 0)
            {
                adView.setImageView(AdImageView);
                AdMediaView.setVisibility(View.GONE);
                AdImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
            else
            {
                adView.setMediaView(AdMediaView);
            }
        }

        // Each asset view must be registered here before the getters below can return it for
        // filling.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon is removed with GONE, while a missing price, store, rating or advertiser
        // uses INVISIBLE, which keeps its space in the layout.
        if (nativeAd.getIcon() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        }
        else
        {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null)
        {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null)
        {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every view is filled, so the ad is attached to the complete layout.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one AdMob native ad with the admob_native unit id. On success the ad is inflated,
     * populated and put into the container. The AdListener separately shows cv_native_ad on load,
     * and hides it on failure and logs the error code.
     */
    public void loadNativeAd(final LinearLayout container)
    {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd)
            {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_small, null);

                populateNativeAd(nativeAd, adView);

                // Clearing the container first leaves the new ad view as its only child.
                container.removeAllViews();
                container.addView(adView);
            }
        });

        // Video options use the builder defaults.
        VideoOptions options = new VideoOptions.Builder()
                .build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(options);
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errCode)
            {
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errCode);
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.VISIBLE);
            }
        });
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Created in loadInterstitialAd and dismissed by whichever comes first: ad load, ad error or
     * the timeout. onDestroy also dismisses it, so it relies on loadInterstitialAd having run in
     * onCreate.
     */
    private ProgressDialog progDialog2;
    /**
     * Shows a non-cancelable dialog while the interstitial loads. If the ad is not ready within
     * 5000 ms, the dialog is closed, the ad is destroyed and its reference is dropped.
     */
    private void loadInterstitialAd()
    {
        progDialog2 = new ProgressDialog(this, R.style.s_FbAdDialogStyle);
        progDialog2.setMessage("Loading Ads..");
        progDialog2.show();
        // The timeout acts only while the dialog is still showing, so it does nothing once
        // onAdLoaded or onError has dismissed it.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                if (progDialog2.isShowing())
                {
                    progDialog2.dismiss();
                    interstitialAdFb.destroy();
                    interstitialAdFb = null;
                }
            }
        }, 5000);
        // With cancel disabled, back cannot close the dialog; only the dismiss calls in this class
        // close it.
        progDialog2.setCancelable(false);

        this.interstitialAdFb = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // The listener is attached before loadAd so that the load callbacks reach it.
        this.interstitialAdFb.setAdListener(new InterstitialAdListener()
        {
            // The ad is destroyed, the field cleared and the dialog closed, so the later timeout
            // finds the dialog hidden and does nothing.
            public void onError(Ad ad, AdError adError)
            {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                ad.destroy();
                interstitialAdFb = null;
                progDialog2.dismiss();
            }

            public void onAdLoaded(Ad ad)
            {
                // If this callback runs after the 5000 ms timeout has cleared the field, the null
                // check stops the ad from being shown.
                if ((interstitialAdFb != null) && (interstitialAdFb.isAdLoaded()))
                {
                    progDialog2.dismiss();
                    interstitialAdFb.show();
                }
            }

            public void onAdClicked(Ad ad) {}

            public void onLoggingImpression(Ad ad) {}

            public void onInterstitialDisplayed(Ad ad) {}

            public void onInterstitialDismissed(Ad ad)
            {
                // Once dismissed, the ad is not reused; it is destroyed and the reference dropped.
                ad.destroy();
                interstitialAdFb = null;
            }
        });
        this.interstitialAdFb.loadAd();
    }

    /**
     * Closes the dialog and releases the interstitial if it is still held; the null check covers
     * ads already released by an error, dismissal or the timeout.
     */
    protected void onDestroy()
    {
        super.onDestroy();
        progDialog2.dismiss();
        if (this.interstitialAdFb != null)
        {
            this.interstitialAdFb.destroy();
            this.interstitialAdFb = null;
        }
    }

    /**
     * Builds two sections, mobile interfaces then all interfaces. Each has a received and a
     * transmitted line: the label, a space, the bytes formatted by ByteFormatter, " / ", the
     * packet count and " packets". TrafficStats reports these as totals since device boot.
     */
    private void buildNetworkStats()
    {
        // Resetting to empty makes the appends below start fresh on each call.
        this.info_data = "";
        this.info_data += getString(R.string.mobile_interface) + "\n";
        this.info_data += getString(R.string.received) + " " + ByteFormatter.format(TrafficStats.getMobileRxBytes()) + " / " + TrafficStats.getMobileRxPackets() + " packets" + "\n";
        this.info_data += getString(R.string.transmitted) + " " + ByteFormatter.format(TrafficStats.getMobileTxBytes()) + " / " + TrafficStats.getMobileTxPackets() + " packets" + "\n\n";

        this.info_data += getString(R.string.all_network_interface) + "\n";
        this.info_data += getString(R.string.received) + " " + ByteFormatter.format(TrafficStats.getTotalRxBytes()) + " / " + TrafficStats.getTotalRxPackets() + " packets" + "\n";
        this.info_data += getString(R.string.transmitted) + " " + ByteFormatter.format(TrafficStats.getTotalTxBytes()) + " / " + TrafficStats.getTotalTxPackets() + " packets" + "\n\n";
    }

    /**
     * Unregisters the receiver that onResume registers, so broadcasts are handled only while the
     * activity is in the foreground.
     */
    public void onPause()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    public void onResume()
    {
        super.onResume();
        // Registers pushReceiver for both actions it handles, paired with the unregister in
        // onPause.
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("pushNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);
    }
}
