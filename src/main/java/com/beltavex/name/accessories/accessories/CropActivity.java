/*
 * Lets the user crop an image whose file path arrives in the "imagePath" intent extra, then hands
 * the result on to Act_Beauty. onCreate shows an adaptive banner ad when the launcher settings
 * enable both full ads and banners. It then sends every crop-mode and rotate button to one shared
 * click listener and loads a screen-width sampled bitmap into the crop view. On Done, the listener
 * checks the static Act_Option flags. With imageSelected set, it shrinks the cropped bitmap to fit
 * the display, stores it in AppPaths.croppedBitmap, writes it as a timestamped JPEG whose path
 * goes to AppPaths.imagePath, and opens Act_Beauty, possibly after the interstitial held in
 * InterstitialHolder; onResume clears that interstitial and starts loading a new one.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.imageeffect.PhotoDecoder;

import common.AppPaths;
import ads.BannerAdListener;
import ads.FullScreenCallback;
import ads.InterstitialHolder;
import ads.InterstitialLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropActivity extends AppCompatActivity {

    /**
     * Crop widget that the click listener reads the cropped bitmap from; it is assigned in
     * onCreate before any button listener is attached, so a click never finds it null.
     */
    public CropImageView cropImageView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        LinearLayout linearLayout = this.findViewById(R.id.adMobView);
        RelativeLayout rl_ad = findViewById(R.id.rl_ad);

        // Locate the Banner Ad in activity_crop.xml
        if(LauncherActivity.settings.isFullAdsSTATUS() && LauncherActivity.settings.isBannerSTATUS())
        {
            linearLayout.setVisibility(View.VISIBLE);
            rl_ad.setVisibility(View.VISIBLE);

            // Any exception while building or loading the banner is only printed, so the crop
            // screen still opens without an ad.
            try {

                // Instantiate an AdView view
                AdRequest adRequest;
                adRequest = new AdRequest.Builder().build();
                AdListener adListener = new BannerAdListener(linearLayout);

                AdView adView = new AdView(this);
                // Set the adSize and adUnitId for the AdView
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The adaptive banner API takes its width in dp, so the pixel width is divided by
                // density: 1080 px at density 2.75 gives 392 dp.
                int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                adView.setAdUnitId(LauncherActivity.settings.getAdBanner());

                linearLayout.addView(adView);

                // Load only when an ad unit id is set
                if(!adView.getAdUnitId().equals(""))
                {
                    adView.loadAd(adRequest);
                }

                // Set an AdListener to listen to the state of your BannerAd
                adView.setAdListener(adListener);

            }
            catch(Exception e) {
                e.printStackTrace();
            }

        }
        else {
            // With ads or banners disabled, both ad containers are removed from layout so the crop
            // view can use their space.
            rl_ad.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

        }


        // Every button shares clickListener, which tells them apart by view id.
        cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(clickListener);

        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);

        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);

        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);

        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);

        findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

        TextView freetxt= findViewById(R.id.tv_free);
        ImageView freeimg= findViewById(R.id.iv_free);

        TextView oneonetxt= findViewById(R.id.tv_one11);
        ImageView oneoneimg= findViewById(R.id.iv_one11);

        TextView oneonetxt11= findViewById(R.id.tv_one11);
        ImageView oneoneimg11= findViewById(R.id.iv_one11);

        TextView fittext= findViewById(R.id.tv_fitImage);
        ImageView fitimg= findViewById(R.id.iv_fitImage);

        TextView threefourtxt= findViewById(R.id.tv_34);
        ImageView threefourimg= findViewById(R.id.iv_34);

        TextView fourThreetxt= findViewById(R.id.tv_43);
        ImageView fourThreeimg= findViewById(R.id.iv_43);

        TextView ninesixtxt= findViewById(R.id.tv_916);
        ImageView ninesiximg= findViewById(R.id.iv_916);

        TextView sixninetxt= findViewById(R.id.tv_169);
        ImageView sixnineimg= findViewById(R.id.iv_169);

        TextView customtxt= findViewById(R.id.tv_custom);
        ImageView custmimg= findViewById(R.id.iv_custom);

        TextView circletxt= findViewById(R.id.tv_circle);
        ImageView circleimg= findViewById(R.id.iv_circle);

        TextView squrecircletxt= findViewById(R.id.tv_squrecircle);
        ImageView squareimg= findViewById(R.id.iv_squrecircle);


        // Starts in free-form mode, the same mode the Free button restores.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        Bundle extras = getIntent().getExtras();
        final WindowManager win = (getWindowManager());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PhotoDecoder photoDecoder = new PhotoDecoder();

        // Decoding runs on the main thread during onCreate, with the screen width in pixels passed
        // to PhotoDecoder.decodeSampled as the size to sample for.
        Bitmap bitmap = photoDecoder.decodeSampled(getIntent().getStringExtra("imagePath"), metrics.widthPixels);


        cropImageView.setImageBitmap(bitmap);

    }



    /**
     * One listener for all buttons; the switch picks the action from the clicked view's id, and
     * ids not listed do nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.buttonDone:

                    // Done acts only while a static Act_Option flag is set, and each flag is
                    // cleared before its work, so a second press does nothing until other code
                    // sets a flag again; if both flags are set, both blocks run and the crop is
                    // taken twice.
                    if(Act_Option.imageSelected){
                        Act_Option.imageSelected = false;
                        AppPaths.croppedBitmap = cropImageView.getCroppedBitmap();
                        Display display = getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();

                        // Scaling only ever shrinks, keeps the aspect ratio with integer division,
                        // and checks the longer side first. Portrait example on a 1080x2220
                        // display: 3000x4000 becomes 1665x2220 from the height check, then
                        // 1080x1440 from the width check.
                        if(AppPaths.croppedBitmap.getHeight() > AppPaths.croppedBitmap.getWidth()){
                            if (AppPaths.croppedBitmap.getHeight() > height) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, (AppPaths.croppedBitmap.getWidth() * height) / AppPaths.croppedBitmap.getHeight(), height, false);
                            }
                            if (AppPaths.croppedBitmap.getWidth() > width) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, width, (AppPaths.croppedBitmap.getHeight() * width) / AppPaths.croppedBitmap.getWidth(), false);
                            }
                        }
                        else {
                            // Landscape or square crops check width first: 4000x3000 on a
                            // 1080x2220 display becomes 1080x810, which already fits the height,
                            // so the second check does nothing.
                            if (AppPaths.croppedBitmap.getWidth() > width) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, width, (AppPaths.croppedBitmap.getHeight() * width) / AppPaths.croppedBitmap.getWidth(), false);
                            }

                            if (AppPaths.croppedBitmap.getHeight() > height) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, (AppPaths.croppedBitmap.getWidth() * height) / AppPaths.croppedBitmap.getHeight(), height, false);
                            }
                        }

                        Bitmap imageBitmap = AppPaths.croppedBitmap;

                        // The folder sits at the external storage root; mkdirs leaves an existing
                        // folder as it is, and its result is not checked.
                        File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beuty Plus");
                        sd.mkdirs();

                        java.util.Date date= new java.util.Date();
                        // The name has one-second resolution, so two saves within the same second
                        // get the same name, and the FileOutputStream below overwrites the earlier
                        // file.
                        String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date( date.getTime()) ) + ".jpeg";
                        File dest = new File(sd, filename);
                        dest.renameTo(dest);
                        String imgSaved = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beuty Plus/" + filename;
                        AppPaths.imagePath =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beuty Plus/" + filename;
                        // try-with-resources closes the stream on every path; a write failure is
                        // only printed, and the code still goes on to open Act_Beauty.
                        try (OutputStream fout = new FileOutputStream(dest))
                        {
                            // compressed-Format to JPEG
                            // Quality 100 is the highest JPEG setting; it still loses data,
                            // because JPEG is a lossy format.
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                            fout.flush();

                            // Asks the media scanner to index the new file so gallery apps can
                            // list it.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imgSaved)));

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // image save done

                        ConnectivityManager connMgr = (ConnectivityManager)CropActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // isWifiConn becomes true for any connected active network, whatever its
                        // type.
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        Boolean isWifiConn = false;

                        if ((networkInfo != null && networkInfo.isConnected())) {
                            isWifiConn = true;
                        }

                        // When connected, Act_Beauty is started for a result with request code 31,
                        // possibly behind an interstitial; when offline, it is started with a
                        // plain startActivity and no ad.
                        if(isWifiConn) {

                            Intent intent = new Intent(CropActivity.this, Act_Beauty.class);
                            if(LauncherActivity.settings.isFullAdsSTATUS() && LauncherActivity.settings.isIntrestialSTATUS())
                            {
                                try
                                {
                                    if(LauncherActivity.settings.isFullAdsSTATUS() && LauncherActivity.settings.isIntrestialSTATUS() )
                                    {
                                        if(InterstitialHolder.interstitialAd!=null)
                                        {
                                            // When an interstitial is ready, the intent is not
                                            // started here; it goes to FullScreenCallback together
                                            // with this activity.
                                            InterstitialHolder.interstitialAd.show(CropActivity.this);
                                            InterstitialHolder.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(intent,CropActivity.this));
                                            if(InterstitialHolder.interstitialAd==null)
                                            {
                                                startActivityForResult(intent, 31);
                                            }
                                        }
                                        else {
                                            // No interstitial has been loaded yet (for example,
                                            // Done was pressed before the load started in onResume
                                            // finished), so Act_Beauty opens directly.
                                            startActivityForResult(intent, 31);
                                        }
                                    }
                                    else {
                                        startActivityForResult(intent, 31);
                                    }

                                }
                                catch (Exception ex)
                                {
                                    // If showing the ad throws, navigation still happens, so the
                                    // user is never left on the crop screen.
                                    startActivityForResult(intent, 31);
                                    ex.printStackTrace();
                                }
                            }
                            else {
                                startActivityForResult(intent, 31);
                            }

                        }
                        else {
                            Intent intent2 = new Intent(CropActivity.this, Act_Beauty.class);
                            startActivity(intent2);
                        }

                    }

                    // This flag only refreshes AppPaths.croppedBitmap, with the same
                    // shrink-to-display rules as above; it does not save a file or open another
                    // screen.
                    if(Act_Option.resultReady){
                        Act_Option.resultReady = false;
                        AppPaths.croppedBitmap = cropImageView.getCroppedBitmap();
                        Display display = getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();

                        if(AppPaths.croppedBitmap.getHeight() > AppPaths.croppedBitmap.getWidth()){
                            if (AppPaths.croppedBitmap.getHeight() > height) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, (AppPaths.croppedBitmap.getWidth() * height) / AppPaths.croppedBitmap.getHeight(), height, false);
                            }
                            if (AppPaths.croppedBitmap.getWidth() > width) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, width, (AppPaths.croppedBitmap.getHeight() * width) / AppPaths.croppedBitmap.getWidth(), false);
                            }
                        }
                        else {
                            if (AppPaths.croppedBitmap.getWidth() > width) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, width, (AppPaths.croppedBitmap.getHeight() * width) / AppPaths.croppedBitmap.getWidth(), false);
                            }

                            if (AppPaths.croppedBitmap.getHeight() > height) {
                                AppPaths.croppedBitmap = Bitmap.createScaledBitmap(AppPaths.croppedBitmap, (AppPaths.croppedBitmap.getWidth() * height) / AppPaths.croppedBitmap.getHeight(), height, false);
                            }
                        }
                    }

                    break;
                case R.id.Iv_back_crop: {
                    break;
                }
                case R.id.buttonFitImage:
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.button1_1:
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.button3_4:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.button4_3:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.button9_16:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.button16_9:
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.buttonFree:
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.buttonRotateLeft:
                    // rotateImage takes 4 for a quarter turn anticlockwise and 1 for clockwise.
                    cropImageView.rotateImage(4);
                    break;
                case R.id.buttonRotateRight:
                    cropImageView.rotateImage(1);
                    break;
                case R.id.buttonCustom:
                    // Locks the crop frame to a fixed 7:5 width-to-height ratio.
                    cropImageView.setCustomRatio(7, 5);
                    break;
                case R.id.buttonCircle:
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case R.id.buttonShowCircleButCropAsSquare:
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
            }
        }
    };

    /**
     * Runs on first display and whenever the user comes back, for example from Act_Beauty or a
     * closed ad. It drops the previous interstitial so an ad already shown is not reused, then
     * starts an asynchronous load with the id from getFbInter.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(LauncherActivity.settings.isFullAdsSTATUS() && LauncherActivity.settings.isIntrestialSTATUS() )
        {
            InterstitialHolder.interstitialAd = null;
            InterstitialAd.load(CropActivity.this,LauncherActivity.settings.getFbInter(), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback());
        }
    }
}
