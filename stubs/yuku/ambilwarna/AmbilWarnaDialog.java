/*
 * The colour is picked here with three RGB seek bars, unlike the library's dialog, which picks hue
 * from a vertical bar and saturation and value from a square.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour picker dialog: a colour preview and red, green and blue seek
 * bars. OK reports the colour (opaque) to the listener's onOk, cancel reports onCancel.
 */
public class AmbilWarnaDialog {
    final AlertDialog dialog;
    private final SeekBar[] channels = new SeekBar[3];

    public AmbilWarnaDialog(Context context, int initialColor, final OnAmbilWarnaListener listener) {
        final View preview = new View(context);
        preview.setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        preview.setBackgroundColor(initialColor | 0xff000000);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview);
        int[] values = {Color.red(initialColor), Color.green(initialColor),
                Color.blue(initialColor)};
        for (int i = 0; i < 3; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    preview.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(channels[i]);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk(AmbilWarnaDialog.this, color());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    /** The colour the seek bars show. */
    private int color() {
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(),
                channels[2].getProgress());
    }

    /** Receives the cancel or the picked colour. */
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }
}
