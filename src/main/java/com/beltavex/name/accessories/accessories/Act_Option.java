/*
 * A home menu screen whose buttons lead to picking a photo for cropping, opening the creations
 * list, sharing, rating and opening web pages, with a native ad and an IronSource interstitial
 * alongside. Beauty and Creation store pendingAction, and on API 23+ they defer to a Dexter
 * storage-permission check whose callback dispatches on that value. openImagePicker builds an
 * ImagePickerHelper under request code 291, onActivityResult feeds the returned intent back to it,
 * and the helper answers through onImagePicked or onImageError, which post Runnables to the UI
 * thread to launch CropActivity or show a toast. requestCode and pickedPath are saved on
 * recreation so the helper can be rebuilt for a result that returns late.
 */
package com.beltavex.name.accessories.accessories;

import app.ads.dialog.NetworkAlertDialog;
import app.imageeffect.TempFilePaths;
import z1.InterstitialHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.ExitActivity;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.IronSource;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.kbeanie.imagechooser.api.EditListener;
import com.kbeanie.imagechooser.api.ImagePickerHelper;
import com.kbeanie.imagechooser.threads.ImageDecodeThread;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

public class Act_Option extends Activity implements EditListener {
    /**
     * Set to true by CropLaunchTask once a picked image is handed on; being static, it outlives
     * this activity instance.
     */
    public static boolean imageSelected;
    public static boolean resultReady;
    /**
     * Static so showToast can cancel whatever toast is still showing, even one started by another
     * instance, before it shows the next.
     */
    public static Toast activeToast;
    public NativeAd nativeAd;
    public int pickMode;
    /**
     * The view whose click began a pick; the permission callback posts the one-second unlock on
     * it, so it must be set before pendingAction 1 is checked.
     */
    public View pendingView;
    public Intent cropIntent;
    /**
     * 1 means open the picker and 2 means open the creations list; the asynchronous permission
     * callback reads it to know which button was tapped.
     */
    public int pendingAction;
    public ImagePickerHelper imagePicker;
    public LinearLayout progressLayout;
    public LinearLayout bannerLayout;
    public TextView adLabel;
    /**
     * True for one second after the picker is opened, so repeated taps in that window are ignored.
     */
    public boolean clickLocked = false;
    /**
     * Only when this is true and the device is online does CropLaunchTask start the crop directly;
     * the task then resets it to false.
     */
    public boolean pendingCrop = false;
    /**
     * Last path delivered by the picker; SelectImageHintTask picks its message by whether this is
     * still null.
     */
    public String selectedPath;
    public int requestCode;
    public String imagePath;
    public String imageExtraKey;
    /**
     * Output path returned by pickImage, restored into a rebuilt helper as its outputPath.
     */
    public String pickedPath;


    @Override
    public void onImagePicked(String path) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the callback may arrive from any thread.
        selectedPath = path;
        runOnUiThread(new CropLaunchTask(path));
    }

    @Override
    public void onImageError(String reason) {
        runOnUiThread(new ImageFormatErrorNotifier());
    }

    public void Beauty(View view) {
        pendingAction = 1;
        pendingView = view;
        // Below API 23 storage permission is granted at install, so the picker opens at once; from
        // 23 on the permission callback does the locking and opening.
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermissions();
        } else if (clickLocked) {
        } else {
            clickLocked = true;
            // After 1000 ms ResetBusyFlagTask clears clickLocked, allowing the next tap.
            view.postDelayed(new ResetBusyFlagTask(), 1000L);
            openImagePicker();
        }

    }


    public void Creation(View view) {
        pendingAction = 2;
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermissions();
        } else if (isNetworkConnected(this)) {
            InterstitialHelper.startWithInterstitial(this, new Intent(this, MyCreationActivity.class));
        } else {
            startActivity(new Intent(this, MyCreationActivity.class));
        }

    }

    public final Boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected; the result is boxed,
        // so callers unbox it in their conditions.
        return Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected());

    }

    public void requestStoragePermissions() {
        // If any permission is refused, nothing further happens; the rationale callback is empty,
        // so the token is never continued or cancelled.
        Dexter.withActivity(this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (pendingAction == 1) {
                        if (!clickLocked) {
                            clickLocked = true;
                            pendingView.postDelayed(new ResetBusyFlagTask(), 1000);
                            openImagePicker();
                        }

                    } else if (pendingAction == 2) {
                        if (isNetworkConnected(Act_Option.this)) {
                            InterstitialHelper.startWithInterstitial(Act_Option.this, new Intent(Act_Option.this, MyCreationActivity.class));
                        } else {
                            startActivity(new Intent(Act_Option.this, MyCreationActivity.class));
                        }

                    }

                }
            }
        }).check();

    }

    public final void openImagePicker() {
        // 291 is the code onActivityResult requires before it will hand a result to the helper.
        requestCode = 291;
        imagePicker = new ImagePickerHelper(this, 291, true);
        imagePicker.listener = this;
        imagePicker.enabled = true;
        try {
            // Any exception from pickImage is only printed, leaving pickedPath at its previous
            // value.
            pickedPath = imagePicker.pickImage();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void showToast(String str) {
        if (activeToast != null) {
            activeToast.cancel();
        }
        // The application context is used so the toast does not hold on to this activity.
        activeToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        activeToast.show();
    }

    public void moreApp(View view) {
        Uri parse = Uri.parse(LauncherActivity.settings.getMoreApp());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ImagePickerHelper picker;
        // Cancelled picks and any other request code are ignored entirely.
        if (resultCode == RESULT_OK && requestCode == 291) {
            // The picker may be gone if the activity was recreated while it was open
            if (this.imagePicker == null) {
                picker = new ImagePickerHelper(this, this.requestCode, true);
                this.imagePicker = picker;
                picker.listener = this;
                picker.outputPath = this.pickedPath;
            }
            picker = imagePicker;
            Objects.requireNonNull(picker);
            try {
                // A rebuilt helper takes the restored requestCode; if that was never saved it is
                // 0, which differs from the incoming 291, so the user gets the hint toast instead
                // of a decoded image.
                if (requestCode != picker.requestCode) {
                    EditListener editListener = picker.listener;
                    if (editListener != null) {
                        // The cast holds because every helper here is given this activity as its
                        // listener.
                        Act_Option listenerActivity = (Act_Option) editListener;
                        listenerActivity.runOnUiThread(listenerActivity.new SelectImageHintTask());
                    }
                } else if (requestCode == 291) {
                    picker.handleResult(intent);
                } else if (requestCode == 294) {
                    ImageDecodeThread decodeThread = new ImageDecodeThread(picker.outputPath, picker.activity, picker.decodeOption);
                    decodeThread.callback = picker;
                    decodeThread.start();
                }
            } catch (Exception e) {
                picker.reportError(e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen instead of finishing this activity.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a pick returning to a recreated screen is still matched to its request.
        outState.putInt("requestCode", requestCode);
        outState.putString("pickedPath", pickedPath);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restored before the layout is built so a pick result arriving after recreation matches
        // its request.
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            pickedPath = bundle.getString("pickedPath");
        }
        // Window features must be requested before setContentView, so this order is needed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_actoption);
        progressLayout = findViewById(R.id.ll_progress);
        bannerLayout = findViewById(R.id.gBanner);
        adLabel = findViewById(R.id.txt_Ad);
        // Rotates the loading icon from 0 to -90 degrees about its own centre (relative type 1,
        // pivot 0.5), 500 ms per run, repeated 20 times, holding the final angle afterwards.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(20);
        findViewById(R.id.iv_loading).startAnimation(rotateAnimation);
        // The native ad loads only when online, with video starting muted; offline the progress,
        // banner and ad label are all hidden.
        if (isNetworkConnected(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.settings.getAdNative());
            builder.forNativeAd(new g2.NativeAdLoadedHandler(this));
            VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
            builder.withAdListener(new app.listeners.OptionBannerAdListener(this)).build().loadAd(new AdRequest.Builder().build());
            bannerLayout.setVisibility(View.VISIBLE);
            adLabel.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            adLabel.setVisibility(View.GONE);

        }
        bannerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the quiz page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // A null session binder under this key marks the intent as a custom tab without a
                // bound session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(Act_Option.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent builder = new CustomTabsIntent(intent, null);
                // Pinning the package sends the tab to Chrome rather than letting the system pick
                // a browser.
                builder.intent.setPackage("com.android.chrome");
                builder.launchUrl(Act_Option.this, Uri.parse(LauncherActivity.settings.getPlayQuiz()));
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TempFilePaths.dpToPx(this, 4);
        TempFilePaths.dpToPx(this, 109);
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        TempFilePaths.dpToPx(this, 4);
        TempFilePaths.dpToPx(this, 109);
        ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(new DisplayMetrics());


    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with IronSource.onResume in onResume so the SDK tracks this activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SDK is initialised, given a fresh listener and asked for a new interstitial on every
        // resume, not just the first.
        IronSource.init(this, LauncherActivity.settings.getIronSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new app.listeners.OptionAdListener(this));
        IronSource.loadInterstitial();
        IronSource.onResume(this);
        InterstitialHelper.register(this);
    }

    public void privacy(View view) {
        Uri parse = Uri.parse(LauncherActivity.settings.getPrivacy());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Privacy Policy", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the same Chrome custom-tab intent as the banner click but starts it directly with the
     * data URI set; offline only a toast is shown.
     */
    public void qureka(View view) {
        if (isNetworkConnected(this)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent builder = new CustomTabsIntent(intent, null);
            builder.intent.setPackage("com.android.chrome");
            Uri parse = Uri.parse(LauncherActivity.settings.getQureka());
            builder.intent.setData(parse);
            ContextCompat.startActivity(this, builder.intent, null);
            return;
        }
        Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
    }

    public void rate(View view) {
        // The store link is built from this app's package name, so it always points at the
        // installed app.
        StringBuilder urlBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
        urlBuilder.append(getPackageName());
        Uri parse = Uri.parse(urlBuilder.toString());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void share(View view) {
        // The launcher foreground icon is written as PNG to image.png in the external cache,
        // replacing any earlier copy on every share.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);
        File file = new File(getExternalCacheDir() + "/image.png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            decodeResource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            // A failed write is rethrown unchecked, so sharing aborts rather than sending a
            // missing file.
            throw new RuntimeException(e);
        }
        StringBuilder urlBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
        urlBuilder.append(getPackageName());
        String sb = urlBuilder.toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", sb);
        // The written image goes with it as a content URI from the "<package>.provider" authority.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", file));

        // The chooser lets the user pick the target app each time instead of reusing a default.
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    /**
     * Decides how a picked image reaches CropActivity: offline it opens straight away, online with
     * pendingCrop set it opens and clears the flag, and online otherwise a NetworkAlertDialog is
     * shown with an interstitial-showing listener.
     */
    public class CropLaunchTask implements Runnable {
        /**
         * The path is stored in the outer imagePath when the task is built, on the caller's
         * thread, before run executes on the UI thread.
         */
        public CropLaunchTask(String str) {
            imagePath = str;
        }

        public void run() {
            // The crop screen reads the image under the extra key "imagePath".
            imageExtraKey = "imagePath";
            pickMode = 2;
            imageSelected = true;
            if (!isNetworkConnected(Act_Option.this)) {
                cropIntent = new Intent(Act_Option.this, CropActivity.class);
                cropIntent.putExtra(imageExtraKey, imagePath);
                startActivity(cropIntent);
            } else if (pendingCrop) {
                cropIntent = new Intent(Act_Option.this, CropActivity.class);
                cropIntent.putExtra(imageExtraKey, imagePath);
                startActivity(cropIntent);
                pendingCrop = false;
            } else {
                new NetworkAlertDialog(Act_Option.this, new app.listeners.OptionInterstitialShower(Act_Option.this)).show();
            }

        }
    }

    /**
     * Runs on the UI thread so the toast can be shown after a picker error from any thread.
     */
    public class ImageFormatErrorNotifier implements Runnable {
        public void run() {
            showToast("Image format not supported..");
        }
    }

    public class ResetBusyFlagTask implements Runnable {
        public void run() {
            // Runs after the one-second delay, letting the picker be opened again.
            clickLocked = false;

        }
    }

    public class SelectImageHintTask implements Runnable {
        public void run() {
            // With no path picked yet the user is asked to choose one; otherwise the picked image
            // is reported as unsupported.
            if (selectedPath == null) {
                showToast("Please select the image");
            } else {
                showToast("Image not supported");
            }

        }
    }

    /**
     * Shows the same unsupported-format toast as ImageFormatErrorNotifier, through showToast so
     * any earlier toast is cancelled.
     */
    public class ImageFormatErrorPoster implements Runnable {
        public void run() {
            showToast("Image format not supported..");
        }
    }
}
