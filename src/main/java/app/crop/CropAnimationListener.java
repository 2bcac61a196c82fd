package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import animation.AnimationCallback;

public class CropAnimationListener implements AnimationCallback {

    public final float startAngle;
    public final float deltaAngle;
    public final float startScale;
    public final float deltaScale;
    public final float endAngle;
    public final float endScale;
    public final CropImageView view;

    public CropAnimationListener(CropImageView view, float startAngle, float deltaAngle, float startScale, float deltaScale, float endAngle, float endScale) {
        this.view = view;
        this.startAngle = startAngle;
        this.deltaAngle = deltaAngle;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.endAngle = endAngle;
        this.endScale = endScale;
    }

    @Override
    public void onStart() {
        // isRotating is set here and cleared only at the end of onEnd.
        this.view.isRotating = true;
    }

    @Override
    public void onUpdate(float val) {
        // This is linear interpolation: val 0 gives the start and val 1 gives start plus delta.
        // With startAngle 10 and deltaAngle 90, val 0.5 yields 55.
        this.view.angle = this.startAngle + this.deltaAngle * (val);
        this.view.scale = this.startScale + this.deltaScale * (val);
        this.view.setMatrix();
        this.view.invalidate();
    }

    @Override
    public void onEnd() {
        this.view.angle = this.endAngle % 360.0F;
        this.view.scale = this.endScale;
        this.view.initialFrameRect = null;
        this.view.setupLayout(this.view.viewWidth, this.view.viewHeight);
        this.view.isRotating = false;
    }
}
