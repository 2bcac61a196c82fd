/*
 * Shows a photo and applies four eye effects to it: recoloring the iris with a lens image,
 * enlarging the eyes, brightening them, and lightening the area under them. The face landmarks and
 * face boxes come from static fields on Act_Beauty, and FindEyesTask uses them to build the eye
 * polygons, rectangles, paths and bitmaps that it stores on the PhotoEditView. Tapping a tool sets
 * mode and queues the matching AsyncTask on the serial executor. Releasing the seek bar or picking
 * a color queues the task for the current mode again. Each effect task first copies snapshotBitmap
 * onto the view's overlay canvas, so a preview replaces the last one instead of stacking. Apply
 * saves the result and decodes it back as the new snapshot, and the final Done button returns the
 * saved file's URI to the caller.
 */
package com.beltavex.name.accessories.accessories;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.imageeffect.ColorPickerAdapter;
import app.imageeffect.CurvePoint;
import app.imageeffect.ImageEffects;
import app.imageeffect.PhotoDecoder;
import app.imageeffect.PhotoEditView;
import app.imageeffect.RecyclerItemClickListener;
import app.imageeffect.ValueHolder;

import beauty.camera.beautycamera.beautyplus.R;
import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.browser.customtabs.CustomTabsIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Act_Beauty_Eye extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Played on the main tool bar whenever it slides back into view after an edit is applied or
     * cancelled.
     */
    public Animation upperAnim;
    /**
     * Bounds of the largest face as left, top, right, bottom, clamped to sourceBitmap;
     * FindEyesTask fills it.
     */
    public int[] eyeBounds;
    /**
     * Landmark points taken from Act_Beauty.facePoints and handed to ValueHolder with eyeBounds.
     */
    public List<CurvePoint> eyePoints = new ArrayList<>();
    public PhotoEditView photoView;
    /**
     * Before/after button; it stays hidden until the first click on any of this activity's
     * buttons, and onTouch handles holding it.
     */
    public ImageView compareView;
    public LinearLayout bitmapContainer, closeLayout, applyLayout, eyeDoneLayout,bottomMainLayout,bottomLayout;
    public Animation fromRightAnim;
    /**
     * The input photo, decoded at about screen width; onTouch draws it to show the photo before
     * any applied edit.
     */
    public Bitmap sourceBitmap;

    /**
     * Index into ImageEffects.accentColors; the color tool presets it to 5, and a tap in the
     * picker replaces it with the tapped position.
     */
    public int colorIndex = 0;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    /**
     * 0 until a tool is picked, then 1 for color, 2 for large eyes, 3 for bright eyes, 4 for dark
     * circles; EyeSeekBarListener uses it to choose which task to rerun.
     */
    public int mode = 0;
    public int windowFeatures = Window.FEATURE_NO_TITLE;
    /**
     * Passed to setResult along with the saved file's URI when the user finishes.
     */
    public int resultCode = 100;
    public String outputPath;
    /**
     * Used both as a halving divisor (lens offsets, clip top) and as a multiplier for the brighten
     * strength.
     */
    public int divisor = 2;
    /**
     * ColorTask's blend alpha is strength times this: the default 23 gives 115, the tool preset 15
     * gives 75, and the maximum 35 gives 175 out of 255.
     */
    public int alphaScale = 5;
    /**
     * Current slider value, kept in step by onProgressChanged; the tasks copy it into
     * photoView.eraserSize or pass it on directly.
     */
    public int strength = 23;
    public int maxStrength = 35;
    /**
     * Static so that a new "could not find eyes" message cancels any earlier one that is still
     * showing.
     */
    public static Toast toast;

    /**
     * Opens the link returned by LauncherActivity.settings.getPlayGame() as a custom tab when
     * there is an active connected network; otherwise it shows a short toast.
     */
    public void gameZop(View view) {
        Boolean isConnected=false;

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        isConnected = activeNetwork != null &&

                activeNetwork.isConnected();

        if(isConnected) {




            Intent intent = new Intent(Intent.ACTION_VIEW);



            // Under the Custom Tabs protocol, a SESSION extra holding a null binder marks the
            // intent as a custom tab request that has no session.
            Bundle extras = new Bundle();

            extras.putBinder("android.support.customtabs.extra.SESSION", null);

            intent.putExtras(extras);

            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            // Wraps the prepared intent in a CustomTabsIntent with no start-animation bundle; the
            // later lines change builder.intent, which is the same object.
            CustomTabsIntent builder = new CustomTabsIntent(intent, null);


            builder.intent.setPackage("com.android.chrome");



            // The URL comes from the shared launcher settings at the moment of the click, not when
            // the activity starts.
            Uri parse = Uri.parse(LauncherActivity.settings.getPlayGame());

            builder.intent.setData(parse);

            Intent intent2 = builder.intent;


            ContextCompat.startActivity(this, intent2, null);
        }
        else {
            Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

        // Every button click lands here first, so the compare button appears with its slide-in
        // animation on the first click and stays visible afterwards.
        if (compareView.getVisibility() == View.INVISIBLE) {
            compareView.setVisibility(View.VISIBLE);
            compareView.startAnimation(fromRightAnim);
        }
        switch (view.getId()) {
            case R.id.linEyeColor:
                // setProgress calls onProgressChanged, which sets strength to 15 before the task
                // below reads it; if the bar is already at 15, strength already holds 15.
                seekBar.setProgress(15);
                if (recyclerView.getVisibility() == View.GONE || recyclerView.getVisibility() == View.INVISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // A fresh adapter is created on each open, so the picker is reset to the full
                // accent color list.
                ColorPickerAdapter adapter = new ColorPickerAdapter(ImageEffects.accentColors, false);
                recyclerView.setAdapter(adapter);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomMainLayout.setVisibility(View.INVISIBLE);

                if (seekBar.getVisibility()== View.INVISIBLE){
                    seekBar.setVisibility(View.VISIBLE);
                }

                mode = 1;
                // Starts from a fixed preset color so the first preview has a visible tint before
                // the user picks one.
                colorIndex = 5;
                // Every effect task draws on the same overlay canvas and shared bitmaps, so each
                // one goes on the serial executor and they run one at a time in the order queued.
                new ColorTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                break;
            case R.id.linEyeBright:
                seekBar.setProgress(15);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (seekBar.getVisibility()== View.INVISIBLE){
                    seekBar.setVisibility(View.VISIBLE);
                }
                bottomLayout.setVisibility(View.VISIBLE);
                bottomMainLayout.setVisibility(View.INVISIBLE);
                mode = 3;
                new BrightEyeTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                break;

            case R.id.linEyeDarkCircle:
                seekBar.setProgress(15);
                mode = 4;
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                bottomLayout.setVisibility(View.VISIBLE);
                bottomMainLayout.setVisibility(View.INVISIBLE);
                if (seekBar.getVisibility()== View.INVISIBLE){
                    seekBar.setVisibility(View.VISIBLE);
                }
                new DarkCircleTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                break;
            case R.id.linEyeLarge:
                seekBar.setProgress(15);
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                bottomLayout.setVisibility(View.VISIBLE);
                bottomMainLayout.setVisibility(View.INVISIBLE);
                if (seekBar.getVisibility()== View.INVISIBLE){
                    seekBar.setVisibility(View.VISIBLE);
                }
                mode = 2;
                new LargeEyeTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                break;

            case R.id.linEyeDone:
                // Resets the slider range before leaving, in the same way as the close and apply
                // buttons.
                seekBar.setMax(maxStrength);
                // The final image is saved and its file URI is returned to the caller with
                // resultCode. If it can't be written, the screen stays open.
                outputPath = photoView.saveToFile();
                if (outputPath == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(new File(outputPath)));
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.linIbClose:
                    seekBar.setMax(maxStrength);

                    // On the main tool bar, close leaves the screen; while a tool is open, it
                    // redraws the last snapshot to discard the preview and returns to the main
                    // bar.
                    if (bottomMainLayout.getVisibility() == View.VISIBLE) {
                        finish();
                    }
                    else {
                        photoView.displayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
                        photoView.invalidate();
                        bottomLayout.setVisibility(View.INVISIBLE);
                        bottomMainLayout.setVisibility(View.VISIBLE);
                        bottomMainLayout.startAnimation(upperAnim);
                    }
                break;
            case R.id.linIbDone:
                // saveToFile writes the current image, and decoding that file makes it the new
                // snapshot, so later effects start from the applied result and cancel only rolls
                // back to here.
                photoView.snapshotBitmap = BitmapFactory.decodeFile(photoView.saveToFile());
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomMainLayout.setVisibility(View.VISIBLE);
                bottomMainLayout.startAnimation(upperAnim);
                seekBar.setMax(maxStrength);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        this.requestWindowFeature(windowFeatures);
        super.onCreate(bundle);
        setContentView(R.layout.activity_eye);
        getWindowManager();
        getIntent().getStringExtra("imagePath");
        bitmapContainer = findViewById(R.id.linEyeBitmap);
        ((LinearLayout) findViewById(R.id.linEyeColor)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.linEyeLarge)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.linEyeBright)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.linEyeDarkCircle)).setOnClickListener(this);
        compareView = findViewById(R.id.imgEyeCompare);
        compareView.setOnTouchListener(this);
        applyLayout = findViewById(R.id.linIbDone);
        eyeDoneLayout = findViewById(R.id.linEyeDone);
        closeLayout = findViewById(R.id.linIbClose);
        applyLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        eyeDoneLayout.setOnClickListener(this);
        ImageView eyeColor = findViewById(R.id.imgEyeColor);
        ImageView eyeLarge = findViewById(R.id.imgEyeLarge);
        ImageView eyeBright = findViewById(R.id.imgEyeBright);
        ImageView eyeDarkCircle = findViewById(R.id.imgEyeDarkCircle);
        TextView txtEyeColor = findViewById(R.id.txtEyeColor);
        TextView txtEyeLarge = findViewById(R.id.txtEyeLarge);
        TextView txtEyeBright = findViewById(R.id.txtEyeBright);
        TextView txtEyeHeader = findViewById(R.id.txtEyeHeader);
        TextView txtEyeDarkCircle = findViewById(R.id.txtEyeDarkCircle);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_slide_downs);
        upperAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_upper_anim);
        fromRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.act_from_right);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The photo is decoded to roughly screen width, and the container is sized to the bitmap
        // and centered, so the edit view's pixels line up with bitmap coordinates.
        sourceBitmap = new PhotoDecoder().decodeSampled(getIntent().getStringExtra("imagePath"), metrics.widthPixels);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bitmapContainer.setLayoutParams(params);
        recyclerView = findViewById(R.id.eyeRecycleView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter adapter = new ColorPickerAdapter(ImageEffects.accentColors, false);
        recyclerView.setAdapter(adapter);
        // Taps on a color go to EyeItemListener, which records colorIndex and reruns ColorTask
        // only while mode is 1.
        RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(this, new EyeItemListener());
        recyclerView.addOnItemTouchListener(recyclerItemClickListener);
        // The edit view is built around the decoded bitmap; it is where all the tasks' shared
        // canvases, bitmaps, paths and rects live.
        photoView = new PhotoEditView(this, sourceBitmap);
        bitmapContainer.addView(photoView);
        // Eye detection must finish before any effect has geometry to work on; its onPostExecute
        // sets up that state on photoView.
        new FindEyesTask(photoView, false).execute();
        seekBar = findViewById(R.id.eyeSeekBar);
        LinearLayout seekbar = findViewById(R.id.linEyeSeekbar);
        LinearLayout lin =findViewById(R.id.linEyeRecycleView);
        bottomLayout =findViewById(R.id.linEyeBottom);
        bottomMainLayout =findViewById(R.id.linEyeBottomMain);
        // The slider runs from 0 to 35 and starts at 23, which matches the initial strength value.
        seekBar.setMax(maxStrength);
        seekBar.setProgress(strength);
        seekBar.setOnSeekBarChangeListener(new EyeSeekBarListener());
    }

    /**
     * Updates colorIndex on every tap but queues a ColorTask only while the color tool is open.
     */
    public class EyeItemListener implements RecyclerItemClickListener.ItemClickListener {
        public EyeItemListener() {
        }

        @Override
        public void onItemClick(View view, int position) {
            colorIndex = position;
            if (mode == 1) {
                new ColorTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        }
    }

    /**
     * Tracks strength on every change but queues work only on release, so a drag results in one
     * task rather than one task per step.
     */
    public class EyeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public EyeSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            strength = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Modes 1 to 4 each map to one task; mode 0 (no tool picked yet) runs nothing.
            if (mode == 1) {
                new ColorTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else if (mode == 2) {
                new LargeEyeTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else if (mode == 3) {
                new BrightEyeTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else if (mode == 4) {
                new DarkCircleTask(photoView).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        }
    }

    /**
     * Recolors the lens mask to the chosen accent color, lays it over the lens image, cuts that
     * down to each eye polygon, and blends the result onto the overlay at strength-based alpha. It
     * does the first eye (undoStack, cropRect, startPoint) and then the second (redoStack,
     * leftRect, endPoint). Each nested check stops the work if a bitmap or point that FindEyesTask
     * should have prepared is missing or recycled.
     */
    public class ColorTask extends AsyncTask<Void, Void, Void> {
        public PhotoEditView photoView;

        public ColorTask(PhotoEditView photoView) {
            this.photoView = photoView;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Resets the overlay to the last snapshot so the new tint replaces the previous
            // preview.
            photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
            if (photoView.maskPixels != null) {
                int replaceColor = ImageEffects.accentColors[colorIndex];
                int red = Color.red(replaceColor);
                int green = Color.green(replaceColor);
                int blue = Color.blue(replaceColor);
                // Only non-transparent mask pixels are recolored, and each keeps its own alpha, so
                // the mask's shape survives repeated color changes while its RGB is replaced every
                // time.
                for (int i = 0; i < photoView.maskPixels.length; i++) {
                    if (photoView.maskPixels[i] != 0) {
                        photoView.maskPixels[i] = Color.argb(Color.alpha(photoView.maskPixels[i]), red, green, blue);
                    }
                }
                // Writes the tinted pixels back into the mask bitmap, which is brushSize by
                // brushSize.
                photoView.jitterBitmap.setPixels(photoView.maskPixels, 0, photoView.jitterBitmap.getWidth(), 0, 0, photoView.jitterBitmap.getWidth(), photoView.jitterBitmap.getHeight());
                if (photoView.insetBitmap != null && !photoView.insetBitmap.isRecycled()) {
                    photoView.outlineCanvas = new Canvas(photoView.insetBitmap);
                    Paint paint = new Paint();
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                    if (photoView.jitterBitmap != null && !photoView.jitterBitmap.isRecycled()) {
                        // Draws the tinted mask over the lens bitmap with the default source-over
                        // mode.
                        photoView.outlineCanvas.drawBitmap(photoView.jitterBitmap, 0.0F, 0.0F, null);
                        if (photoView.gradientBitmap != null && !photoView.gradientBitmap.isRecycled()) {
                            Canvas gradientCanvas = new Canvas(photoView.gradientBitmap);
                            // Copies the first eye's cropRect area of the snapshot into
                            // gradientBitmap, shifted to start at 0,0.
                            gradientCanvas.drawBitmap(photoView.snapshotBitmap, photoView.cropRect, new Rect(0, 0, photoView.cropRect.width(), photoView.cropRect.height()), null);
                            if (photoView.undoStack != null && photoView.undoStack.size() != 0) {
                                // The first eye polygon is moved into crop-local coordinates, and
                                // with inverse fill a CLEAR draw erases everything outside it,
                                // leaving only the eye's interior pixels.
                                photoView.cropPath = ImageEffects.createPath(photoView.undoStack);
                                photoView.cropPath.offset((float) (-photoView.cropRect.left), (float) (-photoView.cropRect.top));
                                photoView.cropPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                                Paint path2 = new Paint();
                                path2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                gradientCanvas.drawPath(photoView.cropPath, path2);
                                Paint paint3 = new Paint();
                                // SRC_IN keeps lens pixels only where eye pixels remain, so the
                                // lens is clipped to the eye shape.
                                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                if (photoView.insetBitmap != null && !photoView.insetBitmap.isRecycled() && photoView.startPoint != null) {
                                    // Centers the lens square on startPoint in crop-local
                                    // coordinates: with startPoint.x 300, brushSize 80, divisor 2
                                    // and cropRect.left 250, x is 300 - 40 - 250 = 10.
                                    gradientCanvas.drawBitmap(photoView.insetBitmap, (float) (photoView.startPoint.x - (Act_Beauty_Eye.this.photoView.brushSize / divisor) - photoView.cropRect.left), (float) (photoView.startPoint.y - (Act_Beauty_Eye.this.photoView.brushSize / divisor) - photoView.cropRect.top), paint3);
                                    // Resets the overlay again so only the clipped lens patches
                                    // are added to the snapshot.
                                    photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
                                    Paint path = new Paint();
                                    photoView.eraserSize = strength;
                                    // The slider strength sets the alpha: strength 20 times
                                    // alphaScale 5 gives alpha 100.
                                    path.setAlpha(photoView.eraserSize * alphaScale);
                                    // A 2-pixel normal blur softens the edges of each pasted
                                    // patch.
                                    path.setMaskFilter(new BlurMaskFilter(2.0F, BlurMaskFilter.Blur.NORMAL));
                                    if (photoView.gradientBitmap != null && !photoView.gradientBitmap.isRecycled()) {
                                        photoView.overlayCanvas.drawBitmap(photoView.gradientBitmap, (float) photoView.cropRect.left, (float) photoView.cropRect.top, path);
                                        if (photoView.highlightBitmap != null && !photoView.highlightBitmap.isRecycled()) {
                                            Canvas highlightCanvas = new Canvas(photoView.highlightBitmap);
                                            // Same steps for the second eye: its crop is leftRect,
                                            // its polygon comes from redoStack, and the lens is
                                            // centered on endPoint.
                                            highlightCanvas.drawBitmap(photoView.snapshotBitmap, photoView.leftRect, new Rect(0, 0, photoView.leftRect.width(), photoView.leftRect.height()), null);
                                            if (photoView.redoStack != null && photoView.redoStack.size() != 0) {
                                                photoView.brushPath = ImageEffects.createPath(photoView.redoStack);
                                                photoView.brushPath.offset((float) (-photoView.leftRect.left), (float) (-photoView.leftRect.top));
                                                photoView.brushPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                                                // Reuses the CLEAR paint from the first eye to erase
                                                // outside the second polygon.
                                                highlightCanvas.drawPath(photoView.brushPath, path2);
                                                if (photoView.insetBitmap != null && !photoView.insetBitmap.isRecycled() && photoView.endPoint != null) {
                                                    highlightCanvas.drawBitmap(photoView.insetBitmap, (float) (photoView.endPoint.x - (Act_Beauty_Eye.this.photoView.brushSize / divisor) - photoView.leftRect.left), (float) (photoView.endPoint.y - (Act_Beauty_Eye.this.photoView.brushSize / divisor) - photoView.leftRect.top), paint3);
                                                    if (photoView.highlightBitmap != null && !photoView.highlightBitmap.isRecycled()) {
                                                        photoView.overlayCanvas.drawBitmap(photoView.highlightBitmap, (float) photoView.leftRect.left, (float) photoView.leftRect.top, path);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The view's own drawOverlay and invalidate run here on the UI thread, after the
            // background drawing is done.
            photoView.drawOverlay();
            photoView.invalidate();
        }
    }

    /**
     * Redraws the snapshot and then applies ImageEffects.applyBulge to each eye polygon inside its
     * region bounds, with the slider strength; an eye whose rect is empty is skipped.
     */
    public class LargeEyeTask extends AsyncTask<Void, Void, Void> {
        public PhotoEditView photoView;

        public LargeEyeTask(PhotoEditView photoView) {
            this.photoView = photoView;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Copies the strength into the view first, so both bulge calls below use the same
            // value.
            photoView.eraserSize = strength;
            photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
            if (!photoView.previewRect.isEmpty()) {
                ImageEffects.applyBulge(photoView.overlayCanvas, photoView.overlayBitmap, photoView.undoStack, photoView.previewRect, photoView.eraserSize, photoView.bitmapPaint);
            }

            if (!photoView.sourceRect.isEmpty()) {
                ImageEffects.applyBulge(photoView.overlayCanvas, photoView.overlayBitmap, photoView.redoStack, photoView.sourceRect, photoView.eraserSize, photoView.bitmapPaint);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            photoView.drawOverlay();
            photoView.invalidate();
        }
    }

    /**
     * Puts the lightened under-eye bitmaps that FindEyesTask prepared (redoBitmap and
     * thumbnailBitmap) through their outline paths at the slider strength, then draws them at
     * bottomRect and rightRect. The second region is drawn only if the first render produced a
     * usable bitmap.
     */
    public class DarkCircleTask extends AsyncTask<Void, Void, Void> {
        public PhotoEditView photoView;

        public DarkCircleTask(PhotoEditView photoView) {
            this.photoView = photoView;
        }

        @Override
        public Void doInBackground(Void... params) {
            photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
            Bitmap smoothedBitmap = ImageEffects.renderPathBehindBitmap(photoView.tempCanvas, photoView.redoBitmap, photoView.shapePath, photoView.filterPaint, photoView.blurPaint, strength);
            Bitmap smoothedSecondBitmap;
            if (smoothedBitmap != null && !smoothedBitmap.isRecycled()) {
                photoView.overlayCanvas.drawBitmap(smoothedBitmap, (float) photoView.bottomRect.left, (float) photoView.bottomRect.top, null);
                smoothedSecondBitmap = ImageEffects.renderPathBehindBitmap(photoView.tempCanvas, photoView.thumbnailBitmap, photoView.strokePath, photoView.filterPaint, photoView.blurPaint, strength);
                if (smoothedSecondBitmap != null && !smoothedSecondBitmap.isRecycled()) {
                    photoView.overlayCanvas.drawBitmap(smoothedSecondBitmap, (float) photoView.rightRect.left, (float) photoView.rightRect.top, null);
                    // The second rendered bitmap is used only for this draw, so it is recycled
                    // right away.
                    smoothedSecondBitmap.recycle();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            photoView.drawOverlay();
            photoView.invalidate();
        }
    }

    /**
     * Redraws the snapshot and brightens each eye region using whatever cropPath and brushPath
     * currently hold, with bitmapRect and boundsRect as their areas. A null path skips that eye.
     */
    public class BrightEyeTask extends AsyncTask<Void, Void, Void> {
        public PhotoEditView photoView;

        public BrightEyeTask(PhotoEditView photoView) {
            this.photoView = photoView;
        }

        @Override
        public Void doInBackground(Void... params) {
            photoView.eraserSize = strength;
            photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
            if (photoView.cropPath != null) {
                // The amount passed is strength times divisor, so the default 23 gives 46 and the
                // maximum 35 gives 70.
                ImageEffects.drawBrightenedRegion(photoView.overlayCanvas, photoView.tempCanvas, photoView.snapshotBitmap, photoView.cropPath, photoView.bitmapRect, photoView.filterPaint, photoView.blurPaint, photoView.bitmapPaint, photoView.eraserSize * divisor);
            }

            if (photoView.brushPath != null) {
                ImageEffects.drawBrightenedRegion(photoView.overlayCanvas, photoView.tempCanvas, photoView.snapshotBitmap, photoView.brushPath, photoView.boundsRect, photoView.filterPaint, photoView.blurPaint, photoView.bitmapPaint, photoView.eraserSize * divisor);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            photoView.drawOverlay();
            photoView.invalidate();
        }
    }

    /**
     * In the background, picks the largest face and gets two landmark polygons from ValueHolder.
     * onPostExecute then builds the shared geometry and bitmaps that every effect task needs. Each
     * setup block is guarded by a flag on the view (isHighlighting, isBlurring, isFiltering,
     * isModified) and sets that flag, so it runs once for each view. Any exception in the
     * background step posts NotFoundRunnable, which ends the activity.
     */
    public class FindEyesTask extends AsyncTask<Void, Void, Boolean> {
        public PhotoEditView photoView;

        public FindEyesTask(PhotoEditView photoView, boolean isHumanFace) {
            this.photoView = photoView;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // Reads static results left by Act_Beauty; if they are null, the exception lands
                // in the catch below.
                eyePoints = Act_Beauty.facePoints;

                int[] faceBounds = Act_Beauty.faceBounds;
                eyeBounds = new int[4];
                int area = 0;
                // keep the bounds of the largest detected face
                for (int i = 0; i < faceBounds.length / 4; i++) {
                    int width = faceBounds[(i * 4) + 2] - faceBounds[i * 4];
                    int faceArea = (faceBounds[(i * 4) + 3] - faceBounds[(i * 4) + 1]) * width;
                    if (faceArea > area) {
                        area = faceArea;
                        // Clamps the chosen box to the bitmap: left and top to at least 0, right
                        // and bottom to at most the width and height.
                        eyeBounds[0] = Math.max(0, faceBounds[i * 4]);
                        eyeBounds[1] = Math.max(0, faceBounds[(i * 4) + 1]);
                        eyeBounds[2] = Math.min(faceBounds[(i * 4) + 2], sourceBitmap.getWidth());
                        eyeBounds[3] = Math.min(faceBounds[(i * 4) + 3], sourceBitmap.getHeight());
                    }
                }

                // The two landmark lists from ValueHolder become undoStack and redoStack, which
                // the effect tasks treat as the first and second eye polygon.
                photoView.editListener = new ValueHolder(eyePoints, eyeBounds);
                photoView.undoStack.addAll(photoView.editListener.getMouthLandmarks());
                photoView.redoStack.addAll(photoView.editListener.getChinLandmarks());
                // The cast returns the same Rect object as editListener.primary, so the widening
                // below changes it there as well.
                photoView.clipRect = (Rect) photoView.editListener.primary;
                // Each step uses the size as already changed by the steps before it. For a 200x100
                // box at 100,100: left becomes 75, top becomes 50, right becomes 300 + 225/8 =
                // 328, and bottom becomes 200 + 150/8 = 218, each clamped to the bitmap.
                photoView.clipRect.left = Math.max(0, photoView.clipRect.left - (photoView.clipRect.width() / 8));
                photoView.clipRect.top = Math.max(0, photoView.clipRect.top - (photoView.clipRect.height() / divisor));
                photoView.clipRect.right = Math.max(0, Math.min(sourceBitmap.getWidth(), photoView.clipRect.right + (photoView.clipRect.width() / 8)));
                photoView.clipRect.bottom = Math.max(0, Math.min(sourceBitmap.getHeight(), photoView.clipRect.bottom + (photoView.clipRect.height() / 8)));
            } catch (Exception ex) {
                runOnUiThread(new NotFoundRunnable());
            }

            // The result is true on every path, so the catch above reports a failure only through
            // NotFoundRunnable.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result.booleanValue()) {
                if (!photoView.isHighlighting) {
                    if (photoView.undoStack != null && photoView.undoStack.size() != 0) {
                        if (photoView.redoStack != null && photoView.redoStack.size() != 0) {
                            photoView.cropPath = ImageEffects.createPath(photoView.undoStack);
                            photoView.brushPath = ImageEffects.createPath(photoView.redoStack);
                            // srcRect and dstRect are the bounds of the two polygons, clipped to
                            // the snapshot.
                            photoView.srcRect = ImageEffects.computeClippedBounds(photoView.cropPath, photoView.snapshotBitmap);
                            photoView.dstRect = ImageEffects.computeClippedBounds(photoView.brushPath, photoView.snapshotBitmap);
                            if (photoView.drawEnabled) {
                                photoView.drawEnabled = false;
                                // The lens size is set once, at 1.5 times the first eye's height:
                                // a 40-pixel-tall eye gives brushSize 60, and both eyes use that
                                // value.
                                photoView.brushSize = (int) (((float) photoView.srcRect.height()) * 1.5f);
                            }

                            if (photoView.startPoint == null && photoView.srcRect != null) {
                                photoView.startPoint = new Point(photoView.srcRect.centerX(), photoView.srcRect.centerY());
                            }

                            photoView.cropRect = new Rect();
                            // cropRect is the union of srcRect and a brushSize square centered on
                            // startPoint. For example, with srcRect.left 100, startPoint.x 120 and
                            // brushSize 60, the square starts at 90, so left becomes 90.
                            photoView.cropRect.left = photoView.srcRect.left > photoView.startPoint.x - (photoView.brushSize / 2) ? photoView.startPoint.x - (photoView.brushSize / 2) : photoView.srcRect.left;
                            photoView.cropRect.top = photoView.srcRect.top > photoView.startPoint.y - (photoView.brushSize / 2) ? photoView.startPoint.y - (photoView.brushSize / 2) : photoView.srcRect.top;
                            photoView.cropRect.right = photoView.srcRect.right > photoView.startPoint.x + (photoView.brushSize / 2) ? photoView.srcRect.right : photoView.startPoint.x + (photoView.brushSize / 2);
                            photoView.cropRect.bottom = photoView.srcRect.bottom > photoView.startPoint.y + (photoView.brushSize / 2) ? photoView.srcRect.bottom : photoView.startPoint.y + (photoView.brushSize / 2);
                            if (photoView.endPoint == null && photoView.dstRect != null) {
                                photoView.endPoint = new Point(photoView.dstRect.centerX(), photoView.dstRect.centerY());
                            }

                            photoView.leftRect = new Rect();
                            // leftRect is built the same way for the second eye, from dstRect and
                            // endPoint.
                            photoView.leftRect.left = photoView.dstRect.left > photoView.endPoint.x - (photoView.brushSize / 2) ? photoView.endPoint.x - (photoView.brushSize / 2) : photoView.dstRect.left;
                            photoView.leftRect.top = photoView.dstRect.top > photoView.endPoint.y - (photoView.brushSize / 2) ? photoView.endPoint.y - (photoView.brushSize / 2) : photoView.dstRect.top;
                            photoView.leftRect.right = photoView.dstRect.right > photoView.endPoint.x + (photoView.brushSize / 2) ? photoView.dstRect.right : photoView.endPoint.x + (photoView.brushSize / 2);
                            photoView.leftRect.bottom = photoView.dstRect.bottom > photoView.endPoint.y + (photoView.brushSize / 2) ? photoView.dstRect.bottom : photoView.endPoint.y + (photoView.brushSize / 2);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The decode is mutable because the mask's pixels are read here and
                            // ColorTask later overwrites them.
                            options.inMutable = true;
                            if (photoView.jitterBitmap != null && !photoView.jitterBitmap.isRecycled()) {
                                photoView.jitterBitmap.recycle();
                            }

                            // The lens mask is scaled to a brushSize square, and its pixels are
                            // cached in maskPixels for ColorTask to recolor.
                            photoView.jitterBitmap = BitmapFactory.decodeResource(photoView.context.getResources(), R.drawable.eyelensmask, options);
                            photoView.jitterBitmap = Bitmap.createScaledBitmap(photoView.jitterBitmap, photoView.brushSize, photoView.brushSize, false);
                            photoView.maskPixels = new int[(photoView.jitterBitmap.getWidth() * photoView.jitterBitmap.getHeight())];
                            photoView.jitterBitmap.getPixels(photoView.maskPixels, 0, photoView.jitterBitmap.getWidth(), 0, 0, photoView.jitterBitmap.getWidth(), photoView.jitterBitmap.getHeight());
                            if (photoView.insetBitmap != null && !photoView.jitterBitmap.isRecycled()) {
                                photoView.insetBitmap.recycle();
                            }

                            // The lens image is scaled to the same square so it lines up with the
                            // mask when drawn over it.
                            photoView.insetBitmap = BitmapFactory.decodeResource(photoView.context.getResources(), R.drawable.eye_lens, options);
                            photoView.insetBitmap = Bitmap.createScaledBitmap(photoView.insetBitmap, photoView.brushSize, photoView.brushSize, false);
                            if (photoView.gradientBitmap != null && !photoView.gradientBitmap.isRecycled()) {
                                photoView.gradientBitmap.recycle();
                            }

                            // Work bitmaps match each eye's crop rect; ColorTask clears and
                            // refills them each time it runs.
                            photoView.gradientBitmap = Bitmap.createBitmap(photoView.cropRect.width(), photoView.cropRect.height(), Bitmap.Config.ARGB_8888);
                            if (photoView.highlightBitmap != null && !photoView.highlightBitmap.isRecycled()) {
                                photoView.highlightBitmap.recycle();
                            }

                            photoView.highlightBitmap = Bitmap.createBitmap(photoView.leftRect.width(), photoView.leftRect.height(), Bitmap.Config.ARGB_8888);
                            photoView.isHighlighting = true;
                        }
                    }
                }

                if (!photoView.isBlurring) {
                    // Gives the bulge regions LargeEyeTask uses; an empty result makes that task
                    // skip the eye.
                    photoView.previewRect = ImageEffects.computeRegionBounds(photoView.undoStack, photoView.smoothPoints, photoView.sourceBitmap);
                    photoView.sourceRect = ImageEffects.computeRegionBounds(photoView.redoStack, photoView.smoothPoints, photoView.sourceBitmap);
                    photoView.isBlurring = true;
                }
                if (!photoView.isFiltering) {
                    photoView.isFiltering = true;
                    // These paints are shared: BrightEyeTask and DarkCircleTask pass them into
                    // ImageEffects together with the white, anti-aliased fill.
                    photoView.blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    photoView.filterPaint.setColor(Color.WHITE);
                    photoView.filterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    photoView.filterPaint.setAntiAlias(true);
                    if (photoView.undoStack != null && photoView.undoStack.size() != 0) {
                        // Builds an interpolated copy of each polygon, gets its bounds expanded
                        // with margin 5 inside the snapshot, and shifts the path into those local
                        // coordinates.
                        photoView.cropPath = ImageEffects.createPath(CurvePoint.interpolatePolygon(photoView.undoStack, 2, 20, false));
                        photoView.bitmapRect = ImageEffects.computeExpandedBounds(photoView.cropPath, photoView.snapshotBitmap, 5);
                        photoView.cropPath.offset((float) (-photoView.bitmapRect.left), (float) (-photoView.bitmapRect.top));
                        if (photoView.redoStack != null && photoView.redoStack.size() != 0) {
                            photoView.brushPath = ImageEffects.createPath(CurvePoint.interpolatePolygon(photoView.redoStack, 2, 20, false));
                            photoView.boundsRect = ImageEffects.computeExpandedBounds(photoView.brushPath, photoView.snapshotBitmap, 5);
                            photoView.brushPath.offset((float) (-photoView.boundsRect.left), (float) (-photoView.boundsRect.top));
                        }
                    }
                }

                if (!photoView.isModified) {
                    photoView.isModified = true;
                    photoView.blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (photoView.undoStack != null && photoView.undoStack.size() != 0) {
                        // Builds the outline for the under-eye area of the first eye and its
                        // clipped bounds.
                        photoView.shapePath = ImageEffects.createPathOrNull(CurvePoint.buildOutline(photoView.undoStack, 2, 20));
                        photoView.bottomRect = ImageEffects.computeClippedBounds(photoView.shapePath, photoView.snapshotBitmap);
                        if (photoView.redoStack == null || photoView.redoStack.size() == 0) {
                            // With no second polygon this returns early; isModified is already
                            // true, so only the first region is ever prepared.
                            return;
                        }

                        photoView.strokePath = ImageEffects.createPathOrNull(CurvePoint.buildOutline(photoView.redoStack, 2, 20));
                        photoView.rightRect = ImageEffects.computeClippedBounds(photoView.strokePath, photoView.snapshotBitmap);
                        // Each lightened bitmap is filled using the average color from
                        // ImageEffects.averageColorBelow for that region, so the first and second
                        // regions each get their own color.
                        photoView.filterPaint.setColor(ImageEffects.averageColorBelow(photoView.snapshotBitmap, photoView.bottomRect));
                        photoView.redoBitmap = Bitmap.createBitmap(photoView.bottomRect.width(), photoView.bottomRect.height(), Bitmap.Config.ARGB_8888);
                        ImageEffects.drawLightenedRegion(photoView.tempCanvas, photoView.shapePath, photoView.bottomRect, photoView.snapshotBitmap, photoView.redoBitmap, photoView.filterPaint);
                        photoView.filterPaint.setColor(ImageEffects.averageColorBelow(photoView.snapshotBitmap, photoView.rightRect));
                        photoView.thumbnailBitmap = Bitmap.createBitmap(photoView.rightRect.width(), photoView.rightRect.height(), Bitmap.Config.ARGB_8888);
                        ImageEffects.drawLightenedRegion(photoView.tempCanvas, photoView.strokePath, photoView.rightRect, photoView.snapshotBitmap, photoView.thumbnailBitmap, photoView.filterPaint);
                        // The paths are shifted to local coordinates only after
                        // drawLightenedRegion has used them in image coordinates, to match the
                        // bitmaps DarkCircleTask draws at bottomRect and rightRect.
                        photoView.shapePath.offset((float) (-photoView.bottomRect.left), (float) (-photoView.bottomRect.top));
                        photoView.strokePath.offset((float) (-photoView.rightRect.left), (float) (-photoView.rightRect.top));
                    }
                }
            }
        }

        /**
         * Shows the "could not find eyes" toast and closes the activity; it is posted to the UI
         * thread because it is started from doInBackground.
         */
        public class NotFoundRunnable implements Runnable {
            public NotFoundRunnable() {
            }

            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }

                toast = Toast.makeText(Act_Beauty_Eye.this.getApplicationContext(), "Could not find eyes...", Toast.LENGTH_SHORT);
                toast.show();
                Act_Beauty_Eye.this.finish();
            }
        }

    }
    /**
     * Holding the compare button shows an earlier image: on the main bar, the photo before any
     * applied edit; while a tool is open, the last snapshot. Releasing it shows the snapshot or
     * the current preview again. Returning true keeps the gesture on this view, so the release
     * event arrives here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bottomMainLayout.getVisibility() == View.VISIBLE) {
                    photoView.displayCanvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
                    photoView.invalidate();
                    break;
                }
                photoView.displayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
                photoView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (bottomMainLayout.getVisibility() == View.VISIBLE) {
                    photoView.displayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
                    photoView.invalidate();
                    break;
                }
                photoView.displayCanvas.drawBitmap(photoView.overlayBitmap, 0.0F, 0.0F, null);
                photoView.invalidate();
                break;
        }
        return true;
    }

}
