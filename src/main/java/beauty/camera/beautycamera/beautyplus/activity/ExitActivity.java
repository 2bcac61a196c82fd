/*
 * Sets up a full-screen activity and branches on connectivity. With a connected active network, it
 * starts loading a native ad with muted video, using the unit id from the static
 * LauncherActivity.settings, and shows the ad views. Without one, it hides the ad views and the
 * progress area. A tap on the banner area opens the playQuiz URL from the same settings in a
 * Chrome custom tab. The two image buttons and the ad callbacks are separate listener objects that
 * are each given this activity.
 */
package beauty.camera.beautycamera.beautyplus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import beauty.camera.beautycamera.beautyplus.R;

import app.ads.callbacks.ExitAdListener;
import app.ads.callbacks.ExitAffinityListener;
import app.ads.callbacks.ExitFinishListener;
import app.ads.callbacks.NativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class ExitActivity extends AppCompatActivity {
    public NativeAd nativeAd;
    public LinearLayout bannerLayout;
    public LinearLayout progressLayout;
    public TextView adText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        progressLayout = findViewById(R.id.ll_progress);
        bannerLayout = findViewById(R.id.gBanner);
        adText = findViewById(R.id.txt_Ad);

        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots are the view's centre. The icon
        // turns 90 degrees counter-clockwise in 500 ms and repeats 20 times (21 runs, about 10.5
        // s), and setFillAfter keeps the last frame.
        RotateAnimation rotate = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotate.setDuration((long) 500);
        rotate.setFillAfter(true);
        rotate.setRepeatCount(20);
        findViewById(R.id.iv_loading).startAnimation(rotate);

        Boolean isInternet = false;
        NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context
                .CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; only a connected one counts as
        // online.
        if (networkInfo == null || !networkInfo.isConnected()) {
            isInternet = false;
        } else {
            isInternet = true;
        }

        if (isInternet) {

            // The unit id comes from the static LauncherActivity.settings, which holds a fresh
            // AdConfig until LauncherActivity has filled it from preferences.
            AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.settings
                    .getFbNative());
            builder.forNativeAd(new NativeAdLoadedListener(this));

            // Video inside the native ad starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new ExitAdListener(this))
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

            // The ad views are shown at once, before the load finishes; progressLayout keeps its
            // layout state on this path.
            bannerLayout.setVisibility(View.VISIBLE);
            adText.setVisibility(View.VISIBLE);
        } else {
            // Offline, all three views are removed from layout, so the screen shows only the exit
            // controls.
            bannerLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            adText.setVisibility(View.GONE);
        }

        bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the custom-tab intent by hand. The session extra, present even with a
                // null binder, marks the VIEW intent as a custom tab; the toolbar colour and
                // instant-apps extras are then added.
                Intent actionLoadIntent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                actionLoadIntent.putExtras(bundle);
                actionLoadIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        ContextCompat.getColor(ExitActivity.this, R.color.colorPrimary));
                actionLoadIntent
                        .putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                                true);
                CustomTabsIntent actionLoadCTIntent = new CustomTabsIntent(actionLoadIntent, null);
                // setPackage limits the launch to Chrome; launchUrl sets the playQuiz URI and
                // starts the activity.
                actionLoadCTIntent.intent.setPackage("com.android.chrome");
                actionLoadCTIntent.launchUrl(ExitActivity.this, Uri.parse(LauncherActivity.settings
                        .getPlayQuiz()));
            }
        });

        ((ImageView) findViewById(R.id.exit_no)).setOnClickListener(new ExitFinishListener
                (ExitActivity.this));

        ((ImageView) findViewById(R.id.exit_yes)).setOnClickListener(new ExitAffinityListener
                (ExitActivity.this));

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
