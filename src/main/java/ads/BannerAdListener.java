package ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the crop screen's banner area when its ad fails to load.
 */
public class BannerAdListener extends AdListener {
    public final LinearLayout bannerLayout;

    public BannerAdListener(LinearLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // GONE also frees the layout's space, so the rest of the screen takes it.
        bannerLayout.setVisibility(View.GONE);
    }
}
