package com.beltavex.name.accessories.accessories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageeffect.ColorPickerAdapter;
import app.imageeffect.CurvePoint;
import app.imageeffect.ImageEffects;
import app.imageeffect.PhotoDecoder;
import app.imageeffect.PhotoEditView;
import app.imageeffect.RecyclerItemClickListener;
import app.imageeffect.ValueHolder;

import beauty.camera.beautycamera.beautyplus.R;

import java.io.File;
import java.util.List;

/**
 * Lip colour, blush and foundation editor, opened by Act_Beauty with a MakeupType. The chosen
 * colour is laid over the face region (lips, cheeks or face) at the seek bar's strength, and Done
 * returns the edited image with result code 200.
 */
public class Act_Beauty_Lip extends AppCompatActivity implements View.OnClickListener {

    public Act_Beauty.MakeupType makeupType;
    public PhotoEditView photoView;
    public LinearLayout bitmapContainer, doneLayout;
    public Bitmap sourceBitmap;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    public int[] colors;
    public int colorIndex = 0;
    public int resultCode = 200;
    /**
     * Strength runs 0 to maxStrength and, times alphaScale, gives paint alpha: 25 gives 125, 50
     * gives 250, just under the 255 maximum.
     */
    public int strength = 25;
    public int maxStrength = 50;
    public int alphaScale = 5;
    // The region outline, moved to regionRect's corner, and a work bitmap of regionRect's size.
    public Path regionPath;
    public Rect regionRect;
    public Bitmap regionBitmap;
    /**
     * A 300 by 120 region gives 12. One under 10 pixels across still gets 1.
     */
    public float softness;

    @Override
    public void onClick(View view) {
        // The shown image is saved as PNG in the temporary folder and its file URI is returned to
        // the caller with resultCode. If it can't be written, the screen stays open.
        String outputPath = photoView.saveToFile();
        if (outputPath == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(new File(outputPath)));
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A window feature must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_lip);
        // A missing extra leaves this null, and the switch on it below throws
        // NullPointerException.
        makeupType = (Act_Beauty.MakeupType) getIntent().getSerializableExtra("isBlushChecked");
        TextView header = findViewById(R.id.txtLipHeader);
        bitmapContainer = findViewById(R.id.linLipBitmap);
        doneLayout = findViewById(R.id.linLipDone);
        doneLayout.setOnClickListener(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sourceBitmap = new PhotoDecoder().decodeSampled(getIntent().getStringExtra("imagePath"), metrics.widthPixels);
        // The container takes the decoded bitmap's size, so the edit view maps one to one onto
        // bitmap pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bitmapContainer.setLayoutParams(params);
        photoView = new PhotoEditView(this, sourceBitmap);
        bitmapContainer.addView(photoView);
        switch (makeupType) {
            case BLUSH:
                colors = ImageEffects.extendedColors;
                header.setText("Blush");
                break;
            case FOUNDATION:
                colors = ImageEffects.skinColors;
                header.setText("Foundation");
                break;
            default:
                colors = ImageEffects.redColors;
                header.setText("Lip Color");
        }
        recyclerView = findViewById(R.id.lipRecycleView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ColorPickerAdapter(colors, false));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new LipItemListener()));
        seekBar = findViewById(R.id.lipSeekBar);
        // 0 to 50, starting at 25, which is half strength.
        seekBar.setMax(maxStrength);
        seekBar.setProgress(strength);
        seekBar.setOnSeekBarChangeListener(new LipSeekBarListener());
        try {
            // Face landmarks and rectangles are read from Act_Beauty's static fields.
            regionPath = buildRegion(Act_Beauty.facePoints);
            regionRect = ImageEffects.computeClippedBounds(regionPath, sourceBitmap);
            // A region at (120, 340) moves to (0, 0), so the path draws into regionBitmap.
            // ColorTask draws the result back at (120, 340).
            regionPath.offset((float) (-regionRect.left), (float) (-regionRect.top));
            // Without a face, the empty landmark list above or the empty face rectangle here throws.
            regionBitmap = Bitmap.createBitmap(regionRect.width(), regionRect.height(), Bitmap.Config.ARGB_8888);
            // The soft edge grows with the region: a tenth of its smaller side.
            softness = Math.max(1.0F, Math.min(regionRect.width(), regionRect.height()) / 10.0F);
            // The screen opens with the first colour of the list, which the list marks as chosen.
            new ColorTask(photoView).execute();
        } catch (Exception ex) {
            // Any failure in this block ends the screen with no result data.
            Toast.makeText(getApplicationContext(), "Could not find face...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The region in picture coordinates: the lip ring without the mouth opening, the two cheek
     * polygons, or the oval of the face rectangle.
     */
    public Path buildRegion(List<CurvePoint> points) {
        Path path;
        if (makeupType == Act_Beauty.MakeupType.BLUSH) {
            ValueHolder holder = new ValueHolder(points, Act_Beauty.faceBounds);
            path = ImageEffects.createPath(holder.getLeftLandmarks());
            path.addPath(ImageEffects.createPath(holder.getRightLandmarks()));
        } else if (makeupType == Act_Beauty.MakeupType.FOUNDATION) {
            path = new Path();
            // Foundation uses no landmarks: it fills the oval inscribed in the face rectangle.
            path.addOval(new RectF(Act_Beauty.faceRect), Path.Direction.CW);
        } else {
            // Outer ring 48-59; the inner ring 60-67 is a hole under the even-odd rule.
            path = ImageEffects.createPath(points.subList(48, 60));
            path.addPath(ImageEffects.createPath(points.subList(60, 68)));
            path.setFillType(Path.FillType.EVEN_ODD);
        }
        return path;
    }

    public class LipItemListener implements RecyclerItemClickListener.ItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes colors directly, so it must follow the adapter's order.
            colorIndex = position;
            new ColorTask(photoView).execute();
        }
    }

    public class LipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Tracked while dragging; the colour is laid again on release.
            strength = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            new ColorTask(photoView).execute();
        }
    }

    /**
     * Lays the chosen colour over the region of the untouched copy. Runs on the serial executor
     * so that two runs never draw into the overlay at once.
     */
    public class ColorTask extends AsyncTask<Void, Void, Void> {
        public PhotoEditView photoView;

        public ColorTask(PhotoEditView photoView) {
            this.photoView = photoView;
        }

        @Override
        public Void doInBackground(Void... params) {
            // The overlay is reset from the untouched snapshot first, so each run replaces the
            // last colour instead of stacking on it.
            photoView.overlayCanvas.drawBitmap(photoView.snapshotBitmap, 0.0F, 0.0F, null);
            int width = regionRect.width();
            int height = regionRect.height();
            // The region is filled with the colour at alpha strength * alphaScale (at most 250);
            // the inner blur fades it towards the outline and draws nothing outside it.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // colorIndex must be below colors.length.
            paint.setColor(colors[colorIndex]);
            paint.setAlpha(strength * alphaScale);
            paint.setMaskFilter(new BlurMaskFilter(softness, BlurMaskFilter.Blur.INNER));
            // regionBitmap is reused between runs, so last run's colour is cleared here.
            regionBitmap.eraseColor(Color.TRANSPARENT);
            new Canvas(regionBitmap).drawPath(regionPath, paint);
            // Both arrays cover only regionRect: a 300 by 120 region needs 36,000 ints each.
            int[] pixels = new int[width * height];
            int[] basePixels = new int[width * height];
            regionBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // regionRect must lie inside the snapshot, or getPixels throws
            // IllegalArgumentException. Pixels then match the region bitmap index for index.
            photoView.snapshotBitmap.getPixels(basePixels, 0, width, regionRect.left, regionRect.top, width, height);
            // Each coloured pixel becomes the overlay blend of the colour on the picture, keeping
            // its mask alpha; the zero pixels outside the region stay transparent.
            ImageEffects.blendOverlay(basePixels, pixels);
            regionBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // A null paint draws with SRC_OVER, so transparent pixels leave the snapshot showing.
            photoView.overlayCanvas.drawBitmap(regionBitmap, (float) regionRect.left, (float) regionRect.top, null);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // This runs on the main thread, where the view may be invalidated.
            photoView.drawOverlay();
            photoView.invalidate();
        }
    }
}
