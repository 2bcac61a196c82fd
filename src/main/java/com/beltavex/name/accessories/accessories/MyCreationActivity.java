/*
 * Shows a grid of saved images from the Pictures/Temp folder on external storage. onCreate loads
 * an IronSource banner when a network is available and hides the ad area when offline. It fills
 * imagePaths through loadImages, asking for read-storage permission first on API 23 and later when
 * it is missing, then switches between the grid and the empty-folder text and attaches
 * ImageGridAdapter. onRequestPermissionsResult refills the same list after a grant. qureka_Ad
 * opens a link from the launcher settings in a custom tab.
 */
package com.beltavex.name.accessories.accessories;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.listeners.BackClickListener;
import app.listeners.CreationBannerListener;

import app.filter.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    public GridView gridView;
    public TextView txt_noimage;

    // Paths of the saved images shown in the grid
    public ArrayList<String> imagePaths = new ArrayList<String>();

    public ShimmerFrameLayout mShimmerViewContainer;
    public FrameLayout adContainer;

    /**
     * Clears and refills imagePaths in place. It keeps only files over 1024 bytes whose path
     * contains .jpg, .png or .jpeg anywhere, then sorts them in descending string order of full
     * path. A missing or unreadable folder makes listFiles return null, which leaves the list
     * empty.
     */
    public final void loadImages() {
        imagePaths.clear();

        String path = Environment.getExternalStorageDirectory().getPath()+"/Pictures/Temp/";
        File directory = new File(path);
        File[] files = directory.listFiles();

        if (files != null) {
            // Walks the array from last to first; the order does not matter because the list is
            // sorted afterwards.
            for (int i = files.length; --i >= 0; ) {
                String fullPath = files[i].toString();
                File f = new File(fullPath);
                if (f.length() > 1024 && (f.toString().contains(".jpg") || f.toString().contains(".png") || f.toString().contains(".jpeg"))) {
                    imagePaths.add(fullPath);
                }
                System.out.println(fullPath);
            }
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);

        adContainer = findViewById(R.id.rl_ad);
        mShimmerViewContainer = findViewById(R.id.shimmer);

        // The banner is created and loaded only when online; offline, the whole ad container is
        // hidden instead.
        if(isNetworkConnected(this))
        {
            IronSource.init(this, LauncherActivity.settings.getIronSourceKey(), IronSource.AD_UNIT.BANNER);
            FrameLayout container = findViewById(R.id.bannerContainer);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            container.addView(banner, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            banner.setBannerListener(new CreationBannerListener(this,container));
            IronSource.loadBanner(banner);
        }
        else
        {
            adContainer.setVisibility(View.GONE);
        }

        ImageView btn_back = findViewById(R.id.iv_back);
        btn_back.setOnClickListener(new BackClickListener(this));


        TextView ratetxt = findViewById(R.id.txt);


        txt_noimage = findViewById(R.id.txt_noimage);
        gridView = findViewById(R.id.gridView);

        // Below API 23 the permission is granted at install, so images load at once. On later
        // versions without the grant, request code 1 is raised and the list stays empty, so the
        // empty message shows until the result callback arrives.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            loadImages();
        }

        if (imagePaths.size() > 0) {
            txt_noimage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            txt_noimage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        Collections.sort(imagePaths);
        Collections.reverse(imagePaths);
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(MyCreationActivity.this, imagePaths);
        gridView.setAdapter(imageGridAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant in the system dialog fills the grid that onCreate left empty.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
            // With no images found, the visibility set in onCreate is left unchanged.
            if (imagePaths.size() > 0) {
                txt_noimage.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }
            ((ImageGridAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * The public (View) signature is what a layout onClick attribute needs; offline, it only shows
     * a toast.
     */
    public void qureka_Ad(View view) {

        if(isNetworkConnected(this))
        {
            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

            Bundle extras = new Bundle();

            // The Custom Tabs protocol recognises a custom tab only when this session extra is
            // present, even with a null binder.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);

            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTab = new CustomTabsIntent(customTabsIntent, null);
            // Restricts the intent to the browser package named here.
            customTab.intent.setPackage("com.android.chrome");
            customTab.intent.setData(Uri.parse(LauncherActivity.settings.getQureka()));

            ContextCompat.startActivity(this, customTab.intent, null);
        }
        else
        {
            Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True only when an active network exists and reports itself connected; the returned Boolean
     * is never null.
     */
    public final Boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
