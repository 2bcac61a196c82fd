/*
 * Google Mobile Ads banner listener for the option screen; it hides the activity's progress layout
 * when a banner fails to load, and other events keep the default behaviour.
 */
package app.listeners;

import android.view.View;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class OptionBannerAdListener extends AdListener {

    public final Act_Option option;

    public OptionBannerAdListener(Act_Option act_Option) {
        option = act_Option;

    }


    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        option.progressLayout.setVisibility(View.GONE);
    }
}
