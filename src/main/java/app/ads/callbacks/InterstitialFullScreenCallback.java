package app.ads.callbacks;

import android.content.Intent;
import android.os.Handler;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * When the ad cannot be shown, its reference is dropped. After 2000 ms the option screen opens
     * and the launcher finishes, unless the launcher has finished already.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError ignored) {
        owner.activity.interstitialAd = null;
        // new Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // onAdLoaded has already opened the option screen when it finished the launcher.
                if (owner.activity.isFinishing()) {
                    return;
                }
                Intent intent = new Intent(owner.activity, Act_Option.class);
                owner.activity.startActivity(intent);
                owner.activity.finish();
            }
        }, 2000);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
