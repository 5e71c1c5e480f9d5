/*
 * Checks how the hub, DeviceInfo and StartHotspot bind a native ad taken from the ads stub.
 * AdLoader.serve supplies the ad, the screen loads it on creation, and idling the main looper lets
 * the callbacks run. The ad helper builds either a full ad or a bare one, and the tests read back
 * the text and visibility of each asset view. The hub hides or keeps asset views differently from
 * the other two screens. When nothing is served, every screen must hide the card.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

  /** An ad with every asset and an image, or with only the required texts and a video. */
  static UnifiedNativeAd ad(final boolean everyAsset) {
    // One image backs both the icon and the main image, so with a full ad both views receive a
    // drawable.
    final NativeAd.Image image = new NativeAd.Image() {
      @Override
      public Drawable getDrawable() {
        return new ColorDrawable(0xFF336699);
      }
    };
    return new UnifiedNativeAd() {
      public String getAdvertiser() { return everyAsset ? "Advertiser" : null; }
      public String getBody() { return "Body"; }
      public String getCallToAction() { return "Install"; }
      public String getHeadline() { return "Headline"; }
      public NativeAd.Image getIcon() { return everyAsset ? image : null; }
      public List<NativeAd.Image> getImages() { return everyAsset ? Collections.singletonList(image) : Collections.<NativeAd.Image>emptyList(); }
      public String getPrice() { return everyAsset ? "Free" : null; }
      public Double getStarRating() { return everyAsset ? 4.5 : null; }
      public String getStore() { return everyAsset ? "Store" : null; }
      // The controller is built with !everyAsset, so only the bare ad's controller gets true. The
      // tests expect the bare ad to show ad_media and the full ad to show ad_image.
      public VideoController getVideoController() { return new VideoController(!everyAsset); }
    };
  }

  /**
   * Serves the ad, builds the screen and idles so the posted callbacks run. It then requires the
   * card to be visible with exactly one inflated ad view, and returns that view.
   */
  private static <T extends Activity> View served(Class<T> screen, UnifiedNativeAd ad) {
    AdLoader.serve(ad);
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
    LinearLayout container = activity.findViewById(R.id.native_ad_container);
    assertEquals(1, container.getChildCount());
    return container.getChildAt(0);
  }

  private static int visibility(View adView, int id) {
    return adView.findViewById(id).getVisibility();
  }

  private static String text(View adView, int id) {
    return ((TextView) adView.findViewById(id)).getText().toString();
  }

  @Test
  public void hubBindsServedAdAndAReloadReplacesIt() {
    View adView = served(ButtonActivity.class, ad(true));
    // The container is kept so the ad can be reloaded into it below.
    LinearLayout container = (LinearLayout) adView.getParent();
    assertEquals("Headline", text(adView, R.id.ad_headline));
    assertEquals("Body", text(adView, R.id.ad_body));
    assertEquals("Install", text(adView, R.id.ad_call_to_action));
    assertEquals("Free", text(adView, R.id.ad_price));
    assertEquals("Store", text(adView, R.id.ad_store));
    // 4.5 is exactly representable as a float, so a zero delta is enough.
    assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0f);
    assertNotNull(((ImageView) adView.findViewById(R.id.ad_image)).getDrawable());
    // With an image present, the hub shows ad_image and hides ad_media.
    assertEquals(View.GONE, visibility(adView, R.id.ad_media));
    assertEquals(View.VISIBLE, visibility(adView, R.id.ad_app_icon));
    // The hub hides the advertiser even when the ad has one.
    assertEquals(View.GONE, visibility(adView, R.id.ad_advertiser));

    // A second load into the same container must replace the old view rather than sit beside it,
    // so the container still holds exactly one child.
    AdLoader.serve(ad(true));
    ((ButtonActivity) container.getContext()).loadNativeAd(container);
    ShadowLooper.idleMainLooper();
    assertEquals(1, container.getChildCount());
  }

  @Test
  public void hubHidesMissingAssetsAndPlaysVideo() {
    View adView = served(ButtonActivity.class, ad(false));
    // In the hub, a missing icon, star rating or image becomes GONE, while a missing price or
    // store becomes INVISIBLE and keeps its space in the layout.
    assertEquals(View.GONE, visibility(adView, R.id.ad_app_icon));
    assertEquals(View.INVISIBLE, visibility(adView, R.id.ad_price));
    assertEquals(View.INVISIBLE, visibility(adView, R.id.ad_store));
    assertEquals(View.GONE, visibility(adView, R.id.ad_stars));
    assertEquals(View.GONE, visibility(adView, R.id.ad_image));
    assertEquals(View.VISIBLE, visibility(adView, R.id.ad_media));
  }

  @Test
  public void deviceInfoAndHotspotShowTheAdvertiserOnlyWhenPresent() {
    // Unlike the hub, DeviceInfo and StartHotspot show the advertiser and the stars when the ad
    // has them. When those assets are missing, the views become INVISIBLE rather than GONE.
    for (Class<? extends Activity> screen : List.of(DeviceInfo.class, StartHotspot.class)) {
      View full = served(screen, ad(true));
      assertEquals("Advertiser", text(full, R.id.ad_advertiser));
      assertEquals(View.VISIBLE, visibility(full, R.id.ad_advertiser));
      assertEquals(View.VISIBLE, visibility(full, R.id.ad_stars));

      // Each call to served builds a new activity, so the bare ad is checked on a fresh screen
      // rather than rebound into the old one.
      View bare = served(screen, ad(false));
      assertEquals(View.INVISIBLE, visibility(bare, R.id.ad_advertiser));
      assertEquals(View.INVISIBLE, visibility(bare, R.id.ad_stars));
      assertEquals(View.GONE, visibility(bare, R.id.ad_app_icon));
      assertEquals(View.VISIBLE, visibility(bare, R.id.ad_media));
    }
  }

  @Test
  public void failedLoadHidesTheCard() {
    // With no ad served, the load must fail on every screen: the card becomes GONE and nothing is
    // inflated into the container.
    for (Class<? extends Activity> screen : List.of(ButtonActivity.class, DeviceInfo.class, StartHotspot.class)) {
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      ShadowLooper.idleMainLooper();
      assertEquals(View.GONE, activity.findViewById(R.id.cv_native_ad).getVisibility());
      assertEquals(0, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }
  }
}
