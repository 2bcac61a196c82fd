package app.ads.callbacks;

import android.content.SharedPreferences;

import app.imageeffect.ValueHolder;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import launcher.LauncherListener;

import q6.b_2;

import snapshot.SnapshotValue;

/**
 * Holds the launcher activity for callbacks such as OptionStarter that reach it through this
 * object.
 */
public class LauncherCallback implements LauncherListener {

    public final LauncherActivity activity;

    public LauncherCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores every field of the "user" node in the "admodel" preferences, under the keys
     * getAdsData reads on the next start, then opens home: behind an interstitial when the stored
     * settings enable full-screen ads and interstitials, else at once.
     */
    @Override
    public void onDataChange(ValueHolder snapshot) {
        Object value = ((SnapshotValue) snapshot.primary).node.getValue();
        SharedPreferences prefs = activity.getSharedPreferences("admodel", 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                if (field.getValue() instanceof Boolean) {
                    editor.putBoolean(String.valueOf(field.getKey()), (Boolean) field.getValue());
                } else {
                    editor.putString(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                }
            }
        }
        editor.commit();
        if (prefs.getBoolean("FullAdsSTATUS", false) && prefs.getBoolean("IntrestialSTATUS", false)) {
            InterstitialAd.load(activity, prefs.getString("adInter", ""), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(activity));
        } else {
            new OptionStarter(this).run();
        }
    }

    @Override
    public void onCancelled(b_2 error) {
        new OptionStarter(this).run();
    }
}
