/*
 * Shows the saved edited image, loads a native ad while a spinner turns, and sends the image with
 * promotional text to other apps. onCreate wires four share buttons to onClick, which maps each
 * view id to a keyword for shareContent. shareContent checks that the matching app is installed,
 * then hands off a SEND intent that carries a content URI built by FileProvider. Network state is
 * checked with isNetworkAvailable before the ad is requested and before gameZop opens the
 * configured game link in a custom tab. The image path comes from the shared
 * AppPaths.savedImagePath, so it must be set before this screen starts.
 */
package com.beltavex.name.accessories.accessories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import androidx.appcompat.app.AppCompatActivity;

import helpers.HomeClickListener;
import helpers.NativeAdLoadedListener;
import helpers.ShareAdListener;

import common.AppPaths;

import java.io.File;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public NativeAd nativeAd;
    /**
     * Spinner container shown while the ad loads; onCreate hides it at once when there is no
     * network.
     */
    public LinearLayout progressLayout;

    /**
     * Builds the custom-tab intent by hand: the session extra holding a null binder marks the VIEW
     * intent as a custom tab, the toolbar takes the primary colour, and setPackage pins it to one
     * browser package. The URL comes from LauncherActivity.settings, which must already be loaded.
     * When offline, only a toast is shown.
     */
    public void gameZop(View view){
        if (isNetworkAvailable(ShareActivity.this).booleanValue()) {
            String customTabPackageName = "com.android.chrome";
            Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(ShareActivity.this, R.color.colorPrimary));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTab = new CustomTabsIntent(customTabsIntent, null);
            customTab.intent.setPackage(customTabPackageName);
            customTab.intent.setData(Uri.parse(LauncherActivity.settings.getPlayGame()));
            ContextCompat.startActivity(ShareActivity.this, customTab.intent, null);
            return;
        }
        Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns to Act_Option in a fresh task: NEW_TASK with CLEAR_TASK wipes the existing back
     * stack, so this screen is not kept behind it. super is not called, so the default back
     * handling does not run.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(ShareActivity.this, Act_Option.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
    @Override
    public void onClick(View v) {
        // Maps each share button's id to the keyword shareContent expects; ids not listed here do
        // nothing.
        switch (v.getId())
        {
            case R.id.llShareFace:
                shareContent("facebook");
                break;
            case R.id.llShareMore:
                shareContent("shareUs");
                break;
            case R.id.insta:
                shareContent("instagram");
                break;
            case R.id.llSharewa:
                shareContent("whatsapp");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.progressLayout = findViewById(R.id.ll_progress);
        // Spins the loading icon from 0 to -90 degrees around its own centre, with the (1, 0.5)
        // pairs as relative-to-self pivots. At 500 ms per run, 20 repeats give 21 runs, about 10.5
        // s, and fillAfter holds the last angle.
        RotateAnimation rotateAnimation1 = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation1.setDuration(500);
        rotateAnimation1.setFillAfter(true);
        rotateAnimation1.setRepeatCount(20);
        findViewById(R.id.iv_loading).startAnimation(rotateAnimation1);
        // A native ad is requested only when a network is up. The ad unit id comes from
        // LauncherActivity.settings, video ads start muted, and both listeners are given this
        // activity.
        if (isNetworkAvailable(this).booleanValue()) {
            String Event_Admob_Id = LauncherActivity.settings.getAdNative();
            AdLoader.Builder builder = new AdLoader.Builder(this, Event_Admob_Id);
            builder.forNativeAd(new NativeAdLoadedListener(this));
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            builder.withAdListener(new ShareAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        } else {
            this.progressLayout.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.iv_home)).setOnClickListener(new HomeClickListener(this));
        ((ImageView) this.findViewById(R.id.imageShare)).setImageURI(Uri.parse(AppPaths.savedImagePath));
        ((LinearLayout) findViewById(R.id.llShareFace)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llSharewa)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.insta)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llShareMore)).setOnClickListener(this);
    }
    /**
     * True only when an active network exists and reports itself connected. The result is boxed,
     * so callers unbox it with booleanValue().
     */
    public final Boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }
    /**
     * Named keywords are pinned to their app's package and stop with a toast when that app is not
     * installed. Any other keyword, such as "shareUs", sets no package, which leaves the system to
     * offer every app that accepts a JPEG send.
     */
    public void shareContent(String str) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        if (str.equals("facebook")) {
            if (isAppInstalled("com.facebook.katana")) {
                shareIntent.setPackage("com.facebook.katana");
            } else {
                Toast.makeText(getApplicationContext(), "Install Facebook first !", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (str.equals("whatsapp")) {
            if (isAppInstalled("com.whatsapp")) {
                shareIntent.setPackage("com.whatsapp");
            } else {
                Toast.makeText(getApplicationContext(), "Install Whatsapp first !", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (!str.equals("shareUs") && str.equals("instagram")) {
            if (isAppInstalled("com.instagram.android")) {
                shareIntent.setPackage("com.instagram.android");
            } else {
                Toast.makeText(getApplicationContext(),
                        "Install Instagram first !", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Caption order: first share text, the app name, second share text, then a store link
        // built from this app's own package name, so the link always names this app's listing.
        shareIntent.putExtra("android.intent.extra.TEXT", (((getResources().getString(R.string.sharetext) + "  ") + getResources().getString(com.karumi.dexter.R.string.app_name)) + ". \n ") + getResources().getString(R.string.sharetext1) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + " \n ");
        shareIntent.setType("image/jpeg");
        // The authority is the package name plus ".provider" and must match the provider declared
        // for this app. The saved image must lie under a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(AppPaths.savedImagePath)));
        startActivity(shareIntent);
    }
    @SuppressLint("WrongConstant")
    public final boolean isAppInstalled(String str) {
        try {
            getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
