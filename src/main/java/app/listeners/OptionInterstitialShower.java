/*
 * Dismissing the network alert dialog posts, on the option activity's UI thread, a request to show
 * the IronSource interstitial for the "DefaultInterstitial" placement.
 */
package app.listeners;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.ironsource.mediationsdk.IronSource;

import app.ads.dialog.NetworkAlertDialog;

public class OptionInterstitialShower implements NetworkAlertDialog.DismissListener {
    public final Act_Option option;

    public OptionInterstitialShower(Act_Option act_Option) {
        option = act_Option;
    }


    @Override
    public void onDismissed() {

        option.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        });
    }
}
