package b9;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker dialog: a colour preview and red, green and blue seek bars. OK
 * reports the colour (opaque) to the listener's b, cancel reports a.
 */
public class g_2 {
    public final AlertDialog a;
    private final SeekBar[] channels = new SeekBar[3];

    public g_2(Context context, int initialColor, final a_2 listener) {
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
        a = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.b(g_2.this, color());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(g_2.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.a(g_2.this);
                    }
                })
                .create();
    }

    /** The colour the seek bars show. */
    private int color() {
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(),
                channels[2].getProgress());
    }

    /** Receives the picked colour (b) or the cancel (a). */
    public interface a_2 {
        void b(g_2 dialog, int color);

        void a(g_2 dialog);
    }
}
