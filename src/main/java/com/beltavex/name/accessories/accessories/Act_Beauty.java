/*
 * Shows a photo, finds one face in it on a background thread and opens separate editing screens
 * that each receive the image path and return an edited image. onCreate decodes the image at
 * screen width, wires the option buttons and starts FaceDetectTask. That task fills the static
 * face fields (landmark points, bounds, rectangle) and the region lists that this screen shares.
 * Results from the editing screens replace the shown bitmap. Going back frees the bitmap and face
 * data, deletes the temporary image folder and its media-store entries, and returns to
 * Act_Beauty_Option.
 */
package com.beltavex.name.accessories.accessories;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import app.imageeffect.CurvePoint;
import app.imageeffect.PhotoDecoder;
import app.imageeffect.SessionUtils;
import app.imageeffect.TempFilePaths;
import app.imageeffect.ValueHolder;

import com.beltavex.name.accessories.Filter.FilterActivity;
import com.ironsource.mediationsdk.IronSource;
import com.tzutalin.dlib.FaceLandmark;
import com.tzutalin.dlib.PeopleDet;
import com.tzutalin.dlib.VisionDetRet;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DownloadDialogListener;
import app.listeners.InterstitialAdListener;
import app.listeners.MediaScanHelper;

import app.ads.dialog.NetworkAlertDialog;

import common.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import dmax.dialog.SpotsDialog;

public class Act_Beauty extends AppCompatActivity implements View.OnClickListener {
    // Define Activity Requests
    public int eyeRequest = 100;
    /**
     * Each request number is passed to startActivityForResult, and onActivityResult matches the
     * returned result code against these same five values.
     */
    public int lipRequest = 200;
    public int blemishRequest = 300;
    public int blurRequest = 400;
    public int whitenRequest = 500;

    // Define MakeupType for ColorValues
    public enum MakeupType {
        LIPCOLOR,
        BLUSH,
        FOUNDATION
    }

    /**
     * Shared statics: recreated in onCreate, filled on the detection thread, and cleared in
     * onBackPressed; faceBounds holds left, top, right, bottom in that order.
     */
    public static List<CurvePoint> facePoints;
    public static int[] faceBounds;
    public String modelPath;

    /**
     * Replaced after detection by the lists a ValueHolder builds from facePoints and faceBounds;
     * they start empty, so reading them before the task ends gives no points.
     */
    public List<CurvePoint> eyeRegions = new ArrayList<>(), chinRegions = new ArrayList<>(), cheekRegions = new ArrayList<>(), browRegions = new ArrayList<>();
    public static Rect faceRect;

    //View from Layout
    public ImageView mainImage;
    public LinearLayout blemishLayout, eyeLayout, colorLayout, blushLayout, foundationLayout, whitenLayout, blur1Layout, doneLayout;

    //Bitmap
    public Bitmap bitmap;

    /**
     * Only read and reset here: while it is true, one online tap on the eye option opens that
     * screen directly instead of the network dialog.
     */
    public boolean showEyeDialog = false;

    public int sdkVersion;

    @Override
    public void onActivityResult(int reqcode, int rescode, Intent data) {
        super.onActivityResult(reqcode, rescode, data);
        // The old bitmap is recycled before loading the returned one. A missing Intent, a null Uri
        // or a failed load leaves bitmap null, so the view is cleared rather than showing a
        // recycled bitmap.
        if (rescode == blemishRequest || rescode == blurRequest || rescode == lipRequest || rescode == eyeRequest || rescode == whitenRequest) {

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                System.gc();
            }
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    if (uri != null) {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // imagePath now follows the returned Uri's path, so later tool screens and
                        // the filter screen get the edited image rather than the first one.
                        imagePath = uri.getPath().toString();
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e1) {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            mainImage.setImageBitmap(bitmap);
        }
        // A cancelled tool screen changes nothing, so the current bitmap is simply shown again.
        if (rescode == RESULT_CANCELED) {
            mainImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        SessionUtils.release();
        // Any failure during cleanup is swallowed so that navigation back still happens;
        // facePoints is null only if onCreate never ran.
        try {
            facePoints.clear();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                System.gc();
            }
            File d = new File(TempFilePaths.directory);
            if (d.exists()) {
                deleteMediaFile(d);
            }
        } catch (Exception ex) {

        }
        Intent reIntent = new Intent(this, Act_Option.class);
        startActivity(reIntent);
        // Its bitmap and face data are gone, so this screen must not be shown again.
        finish();
    }

    @Override
    public void onClick(View bnt) {
        switch (bnt.getId()) {
            case R.id.linMainEye:
                // The eye option checks the active network: when there is none, the eye screen
                // opens at once; when online, the network dialog appears unless showEyeDialog
                // allows one direct pass.
                boolean isNetIsAvailable = false;
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni != null && ni.isConnected()) {
                    isNetIsAvailable = true;
                }
                Boolean isInternetPresent = isNetIsAvailable;
                if (!isInternetPresent) {
                    Intent eyeIntent = new Intent(this, Act_Beauty_Eye.class);
                    eyeIntent.putExtra(imagePathKey, imagePath);
                    startActivityForResult(eyeIntent, eyeRequest);
                } else {
                    if (showEyeDialog) {
                        Intent eyeIntent = new Intent(this, Act_Beauty_Eye.class);
                        eyeIntent.putExtra(imagePathKey, imagePath);
                        startActivityForResult(eyeIntent, eyeRequest);
                        showEyeDialog = false;
                    } else {
                        new NetworkAlertDialog(this, new DownloadDialogListener(this)).show();
                    }
                }
                break;
            case R.id.linMainColor:
                // Lip colour, blush and foundation all share lipRequest, so onActivityResult
                // treats their returns the same; only the makeupTypeKey extra tells them apart.
                Intent colorIntent = new Intent(this, Act_Beauty_Lip.class);
                colorIntent.putExtra(imagePathKey, imagePath);
                colorIntent.putExtra(makeupTypeKey, MakeupType.LIPCOLOR);
                startActivityForResult(colorIntent, lipRequest);
                break;

            case R.id.linMainBlush:
                Intent blushIntent = new Intent(this, Act_Beauty_Lip.class);
                blushIntent.putExtra(imagePathKey, imagePath);
                blushIntent.putExtra(makeupTypeKey, MakeupType.BLUSH);
                startActivityForResult(blushIntent, lipRequest);
                break;

            case R.id.linMainFoundation:
                Intent foundationIntent = new Intent(this, Act_Beauty_Lip.class);
                foundationIntent.putExtra(imagePathKey, imagePath);
                foundationIntent.putExtra(makeupTypeKey, MakeupType.FOUNDATION);
                startActivityForResult(foundationIntent, lipRequest);
                break;

            case R.id.linMainWhiten:
                Intent whitenIntent = new Intent(this, Act_Beauty_White.class);
                whitenIntent.putExtra(imagePathKey, imagePath);
                startActivityForResult(whitenIntent, whitenRequest);
                break;

            case R.id.linMainBlur1:
                Intent blurIntent = new Intent(this, Act_Beauty_Blur.class);
                blurIntent.putExtra(imagePathKey, imagePath);
                startActivityForResult(blurIntent, blurRequest);
                break;
        }
    }

    /**
     * Opens the filter screen with the current imagePath under the literal key "imagePath", which
     * has the same value as imagePathKey; unlike the tool screens, no result is awaited.
     */
    public class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            filterIntent = new Intent(Act_Beauty.this, FilterActivity.class);
            filterIntent.putExtra("imagePath", imagePath);
            startActivity(filterIntent);
        }
    }

    /**
     * makeupTypeKey is the extra key for the MakeupType value, used as it stands by the lip
     * screen.
     */
    public String imagePath, makeupTypeKey = "isBlushChecked";
    public String imagePathKey = "imagePath";

    public Intent filterIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);

        // The static face fields are reset on every creation so a new image never reuses the
        // previous image's landmarks.
        facePoints = new ArrayList<>();
        faceBounds = new int[4];
        faceRect = new Rect();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sdkVersion = android.os.Build.VERSION.SDK_INT;

        imagePath = AppPaths.imagePath;

        PhotoDecoder decoder = new PhotoDecoder();
        // The image is decoded with the screen width as the target, which keeps the bitmap that
        // detection and display use near display size.
        bitmap = decoder.decodeSampled(imagePath, metrics.widthPixels);

        mainImage = findViewById(R.id.mainBitmap);

        doneLayout = findViewById(R.id.linMainDone);

        mainImage.setImageBitmap(bitmap);

        //Options Icons
        ImageView eyeImage = findViewById(R.id.imgMainEye);
        ImageView colorImage = findViewById(R.id.imgMainColor);
        ImageView whitenImage = findViewById(R.id.imgMainWhiten);
        ImageView blurImage = findViewById(R.id.imgMainBlur1);
        ImageView blemishImage = findViewById(R.id.imgMainBlemish);
        ImageView blushImage = findViewById(R.id.imgMainBlush);
        ImageView foundationImage = findViewById(R.id.imgMainFoundation);

        //Options Text
        TextView eyeText = findViewById(R.id.txtMainEye);
        TextView colorText = findViewById(R.id.txtMainColor);
        TextView whitenText = findViewById(R.id.txtMainWhiten);
        TextView blurText = findViewById(R.id.txtMainBlur1);
        TextView foundationText = findViewById(R.id.txtMainFoundation);
        TextView blushText = findViewById(R.id.txtMainBlush);
        TextView blemishText = findViewById(R.id.txtMainBlemish);
        TextView mainText = findViewById(R.id.txtMainHeader);

        //Layout
        blemishLayout = findViewById(R.id.linMainBlemish);
        colorLayout = findViewById(R.id.linMainColor);
        eyeLayout = findViewById(R.id.linMainEye);
        blushLayout = findViewById(R.id.linMainBlush);
        whitenLayout = findViewById(R.id.linMainWhiten);
        blur1Layout = findViewById(R.id.linMainBlur1);
        foundationLayout = findViewById(R.id.linMainFoundation);

        //Layout Click Listener
        blemishLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        eyeLayout.setOnClickListener(this);
        blushLayout.setOnClickListener(this);
        whitenLayout.setOnClickListener(this);
        blur1Layout.setOnClickListener(this);
        foundationLayout.setOnClickListener(this);

        // Started only after bitmap is decoded, since the task reads it on its background thread.
        new FaceDetectTask(this, this).execute();

        doneLayout.setOnClickListener(new FilterClickListener());
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad SDK is set up and an interstitial is loaded on every resume, paired with
        // IronSource.onPause above.
        IronSource.init(this, LauncherActivity.settings.getIronSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialAdListener(Act_Beauty.this));
        IronSource.loadInterstitial();
        IronSource.onResume(this);
    }

    /**
     * Deletes the given file or folder recursively, removing the contained images from the media store.
     */
    public void deleteMediaFile(File file) {
        // Each child is deleted (recursively first, for folders) and then looked up in the media
        // store by its path. If a row matches, that row is removed through the content resolver;
        // otherwise the file is deleted and, if it still exists, a rescan is requested. The folder
        // itself is deleted last, once it is empty.
        sdkVersion = Build.VERSION.SDK_INT;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteMediaFile(child);
                String filelocation = child.getPath();
                String[] projection = new String[]{MediaStore.Images.Media._ID};
                String selection = MediaStore.Images.Media.DATA + " = ?";
                String[] selectionArgs = new String[]{filelocation};
                Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Cursor c = getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
                if (c.moveToFirst()) {
                    long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    getContentResolver().delete(deleteUri, null, null);
                } else {
                    File f = new File(filelocation);
                    f.delete();
                    // Ask the gallery to refresh the file's entry
                    MediaScanHelper scanHelper = new MediaScanHelper();
                    int version = sdkVersion;
                    File scanFile = new File(filelocation);
                    if (scanFile.exists()) {
                        // Above API 18 the single file is scanned and a scan broadcast is sent; at
                        // 18 or below the whole external storage is announced as mounted instead.
                        if (version > 18) {
                            MediaScannerConnection.scanFile(this, new String[]{scanFile.toString()}, null, scanHelper.new MediaScanListener());
                            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            scanIntent.setData(Uri.fromFile(scanFile));
                            sendBroadcast(scanIntent);
                        }
                        if (version <= 18) {
                            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                        }
                    }
                }
                c.close();
            }
        }
        file.delete();
    }

    /**
     * Needs modelPath set first, which doInBackground does; the raw landmark model is streamed in
     * 4 KB chunks, and a loop ending at a read of zero or less marks the end of input.
     */
    public void copyModelFromRaw() {
        InputStream myInput;
        Resources res = getResources();
        myInput = res.openRawResource(R.raw.shape_predictor_68_face_landmarks);
        try {
            OutputStream myOutput = new FileOutputStream(modelPath);
            byte[] buffer = new byte[4 * 1024];
            int length;
            try {
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A truncated model would count as copied on every later run.
                new File(modelPath).delete();
            } finally {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If a read fails partway, the output is still closed, and the truncated file
                // has been deleted.
                myOutput.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The progress dialog is shown in onPreExecute on the UI thread and dismissed in
     * onPostExecute. When detection throws, ShowNoFaceMessage also dismisses it and shows a toast.
     */
    public class FaceDetectTask extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog;

        public FaceDetectTask(Act_Beauty context, Act_Beauty activity) {
            progressDialog = new SpotsDialog(Act_Beauty.this, "Detecting Face...", R.style.SpotsDialogDefault, false, null, null);
        }

        @Override
        protected Void doInBackground(Void... param) {
            try {
                // The model file lives in the app's private files folder under a fixed name, so
                // the existence check below finds it on later runs.
                modelPath = new File(getFilesDir().getAbsolutePath() + "/shape_detector.dat").toString();

                File temp = new File(modelPath);
                // The landmark model is copied out of the raw resources only once; later runs
                // reuse the file in the app's private files folder. A copy cut short by a read
                // error is deleted, so it is made again.
                if (!temp.exists()) {
                    copyModelFromRaw();
                }
                PeopleDet peopleDet = new PeopleDet();
                List<VisionDetRet> faceList = peopleDet.detBitmapFace(bitmap, modelPath);
                // Only the last face in the list is kept: each pass overwrites faceBounds and
                // faceRect and replaces facePoints with that face's landmarks.
                for (VisionDetRet e : faceList) {
                    facePoints.clear();
                    // The detector's bounds are copied unscaled into both faceBounds and faceRect,
                    // keeping the array and the Rect equal.
                    faceBounds[0] = (int) ((1) * e.getLeft());
                    faceBounds[1] = (int) ((1) * e.getTop());
                    faceBounds[2] = (int) ((1) * e.getRight());
                    faceBounds[3] = (int) ((1) * e.getBottom());
                    faceRect.left = faceBounds[0];
                    faceRect.top = faceBounds[1];
                    faceRect.right = faceBounds[2];
                    faceRect.bottom = faceBounds[3];
                    // The library's static landmark list is cleared and then pointed at this
                    // face's list. Each point becomes a CurvePoint tagged with its index, from 0
                    // to size - 1, so later code can pick landmarks by position.
                    FaceLandmark.mLandmarkPoints.clear();
                    FaceLandmark.mLandmarkPoints = e.getFaceLandmarks();
                    for (int i = 0; i != e.getFaceLandmarks().size(); ++i) {
                        PointF point = new PointF();
                        point.set((FaceLandmark.mLandmarkPoints.get(i).x), (FaceLandmark.mLandmarkPoints.get(i).y));
                        facePoints.add(new CurvePoint(point, i));
                    }
                }
                // Built from the points of the last face detected; if no face was found,
                // facePoints is empty and faceBounds keeps its previous values.
                ValueHolder holder = new ValueHolder(facePoints, faceBounds);
                eyeRegions = holder.getMouthLandmarks();
                chinRegions = holder.getChinLandmarks();
                cheekRegions = holder.getLeftLandmarks();
                browRegions = holder.getRightLandmarks();
                Rect newFaceRect = (Rect) holder.primary;
            } catch (Exception e) {
                e.printStackTrace();
                // Toasts must be shown on the UI thread, so the message is posted there from the
                // background thread.
                runOnUiThread(new ShowNoFaceMessage());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void test) {
            super.onPostExecute(test);
            progressDialog.dismiss();
        }

        public class ShowNoFaceMessage implements Runnable {
            @Override
            public void run() {
                // The toast is static and shared, so cancelling the previous one keeps repeated
                // failures from queuing messages.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getApplicationContext(), "Could not find face...", Toast.LENGTH_SHORT);
                toast.show();
                // Dismissing here as well as in onPostExecute closes the dialog as soon as the
                // failure is known.
                FaceDetectTask.this.progressDialog.dismiss();
            }
        }
    }

    public static Toast toast;
}
