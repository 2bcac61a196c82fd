/*
 * Shows a loading dialog with a transparent window background and a rotating image, then closes
 * itself after a fixed delay and calls the listener given at construction. The user cannot close
 * it, so the timer alone ends it. The listener is called from the timer's own thread, not the main
 * thread, right after dismiss() is requested.
 */
package app.ads.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import beauty.camera.beautycamera.beautyplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class NetworkAlertDialog extends Dialog {
    /**
     * Called once when the delay ends. run() calls it without a null check, so it must be set by
     * then.
     */
    public DismissListener listener;

    public NetworkAlertDialog(Context context, DismissListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_ads);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Together with setCancelable(false), neither a touch outside nor the back key closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Turns the image a quarter turn counterclockwise about its own center, because both
        // pivots are half of the view's own size.
        RotateAnimation rotate = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        // Ten repeats give eleven 500 ms runs, 5.5 s in all, so the spin lasts longer than the 1.5
        // s the dialog is shown.
        rotate.setRepeatCount(10);
        View iv = findViewById(R.id.iv_loading);
        iv.startAnimation(rotate);
        // Closes the dialog after 1.5 seconds and notifies the listener; the timer's thread ends
        // with its one task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                dismiss();
                listener.onDismissed();
            }
        }, 1500);
    }

    public interface DismissListener {
        void onDismissed();
    }

}
