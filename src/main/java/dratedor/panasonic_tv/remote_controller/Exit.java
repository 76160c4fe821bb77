/*
 * Shows a full-screen exit confirmation with a native ad. onCreate first binds the ad view's asset
 * slots and starts the ad request through initNativeAdvanceAds. It then sizes the two buttons and
 * the title as fractions of the screen and wires the buttons: one closes the whole task with
 * finishAffinity, and the other goes back to the screen beneath. When an ad arrives, the listener
 * in loadNativeAds stores it, reveals the hidden container and hands the ad to
 * populateNativeAdView. onDestroy destroys every stored ad.
 */
package dratedor.panasonic_tv.remote_controller;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class Exit extends Activity {

    ImageView yes, no;
    TextView text;
    ImageView tvtitle;
    private AdLoader adLoader;
    /**
     * Every ad delivered to the load listener is kept here, whether or not it is shown, so
     * onDestroy can release it.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private UnifiedNativeAdView nativeAdView;
    private FrameLayout flNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before the button lookups and hides the ad container first, so the screen shows no
        // empty ad slot until an ad has loaded.
        initNativeAdvanceAds();
        yes = findViewById(R.id.ivok);
        no = findViewById(R.id.ivcancel);

        text = findViewById(R.id.tvtext);
        tvtitle = findViewById(R.id.tvtitle);

        // Sizes scale by screen width over 1080 and height over 1920 with integer division. On a
        // 720×1280 screen the button is 261*720/1080 = 174 px wide and 116*1280/1920 = 77 px tall.
        LinearLayout.LayoutParams okmargin = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 261 / 1080, getResources().getDisplayMetrics().heightPixels * 116 / 1920);

        // Both margins scale with screen width, the top one included: at 720 px wide the left
        // margin is 113 px and the top margin 46 px. The cancel button mirrors this with a right
        // margin.
        okmargin.setMargins(getResources().getDisplayMetrics().widthPixels * 170 / 1080, getResources().getDisplayMetrics().widthPixels * 70 / 1080, 0, 0);
        yes.setLayoutParams(okmargin);

        LinearLayout.LayoutParams canmargin = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 261 / 1080, getResources().getDisplayMetrics().heightPixels * 116 / 1920);
        canmargin.setMargins(0, getResources().getDisplayMetrics().widthPixels * 70 / 1080, getResources().getDisplayMetrics().widthPixels * 170 / 1080, 0);
        no.setLayoutParams(canmargin);

        LinearLayout.LayoutParams titlemargin = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 140 / 1080, getResources().getDisplayMetrics().heightPixels * 43 / 1920);
        titlemargin.gravity = Gravity.CENTER_HORIZONTAL;
        tvtitle.setLayoutParams(titlemargin);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, so the list screen that opened this one closes too.
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the default back handling, which finishes only this screen and returns to
                // the one that started it.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Each stored ad is destroyed before super.onDestroy, so none outlives the screen.
        for (UnifiedNativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    private void initNativeAdvanceAds() {
        flNativeAds = findViewById(R.id.flNativeAds);
        // GONE rather than INVISIBLE, so the container takes no space until the load listener
        // shows it.
        flNativeAds.setVisibility(View.GONE);

        nativeAdView = findViewById(R.id.ad_view);
        // The asset views are registered by role here, and populateNativeAdView later fetches and
        // casts them. The ids must point at a TextView for headline and body, a Button for the
        // call to action and an ImageView for the icon.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));

        loadNativeAds();
    }

    /**
     * Fills the registered asset views from the ad, then binds the ad to the view with setNativeAd
     * as the last step, after its assets are in place.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController to receive video lifecycle events.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon leaves the view INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAds() {

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        final NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_id));
        adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // A native ad loaded successfully; once the ad loader has finished loading,
                // show the ad container and fill in the ad view.
                mNativeAds.add(unifiedNativeAd);

                // adLoader is read inside the callback; the builder chain assigns it before loadAd
                // starts, so it is set when this runs.
                if (!adLoader.isLoading()) {
                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(unifiedNativeAd, nativeAdView);
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure is only logged and the container stays GONE, so the screen shows no
                // ad.
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
            }
        }).withNativeAdOptions(adOptions).build();

        // Begin loading your ads here.

        adLoader.loadAd(ConsentSDK.getAdRequest(this));


    }
}
