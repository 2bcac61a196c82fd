/*
 * When the network alert dialog is dismissed, posts to the beauty activity's UI thread a request
 * to show the IronSource interstitial for the "DefaultInterstitial" placement.
 */
package app.listeners;

import com.beltavex.name.accessories.accessories.Act_Beauty;
import com.ironsource.mediationsdk.IronSource;

import app.ads.dialog.NetworkAlertDialog;

public class DownloadDialogListener implements NetworkAlertDialog.DismissListener {
    public final Act_Beauty beauty;
    public DownloadDialogListener(Act_Beauty act_Beauty) {
        beauty=act_Beauty;
    }

    @Override
    public void onDismissed() {
        beauty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        });
    }
}
