/*
 * Handles the result of a database read of ad settings by copying the received fields into the
 * private "admodel" preferences. It then either loads an interstitial through
 * InterstitialLoadCallback or opens the option screen through OptionStarter. A cancelled read
 * changes no preferences and opens the option screen at once. On every path the launcher ends up
 * finished.
 */
package app.ads.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.imageeffect.ValueHolder;

import beauty.camera.beautycamera.beautyplus.activity.LauncherActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.Map;

public class LauncherCallback implements ValueEventListener {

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
        // Only a Map value is copied; any other value, null included, writes nothing, and values
        // stored by earlier runs stay in place.
        Object value = ((IndexedNode) snapshot.primary).node.getValue();
        SharedPreferences prefs = activity.getSharedPreferences("admodel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                // Booleans keep their type so getBoolean can read the status flags; other values
                // are stored as strings, so a number 3 becomes "3".
                if (field.getValue() instanceof Boolean) {
                    editor.putBoolean(String.valueOf(field.getKey()), (Boolean) field.getValue());
                } else {
                    editor.putString(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                }
            }
        }
        editor.commit();
        // Both flags must be true; a flag that was never stored reads as false and leads straight
        // to the option screen.
        if (prefs.getBoolean("FullAdsSTATUS", false) && prefs.getBoolean("IntrestialSTATUS", false)) {
            InterstitialAd.load(activity, prefs.getString("adInter", ""), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(activity));
        } else {
            new OptionStarter(this).run();
        }
    }

    @Override
    public void onCancelled(DatabaseException error) {
        new OptionStarter(this).run();
    }
}
