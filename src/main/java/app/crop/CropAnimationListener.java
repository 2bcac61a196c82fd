package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import animation.AnimationCallback;

public class CropAnimationListener implements AnimationCallback {

    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    public final float startAngle;
    public final float endAngle;
    public final CropImageView view;

    public CropAnimationListener(CropImageView view, float startX, float deltaX, float startY, float deltaY, float startAngle, float endAngle) {
        this.view = view;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public void onStart() {
        // isRotating is set here and cleared only at the end of onEnd.
        this.view.isRotating = true;
    }

    @Override
    public void onUpdate(float val) {
        // This is linear interpolation: val 0 gives the start and val 1 gives start plus delta.
        // With startX 10 and deltaX 90, val 0.5 yields 55.
        this.view.angle = this.startX + this.deltaX * (val);
        this.view.scale = this.startY + this.deltaY * (val);
        this.view.setMatrix();
        this.view.invalidate();
    }

    @Override
    public void onEnd() {
        this.view.angle = this.startAngle % 360.0F;
        this.view.scale = this.endAngle;
        this.view.initialFrameRect = null;
        this.view.setupLayout(this.view.viewWidth, this.view.viewHeight);
        this.view.isRotating = false;
    }
}
