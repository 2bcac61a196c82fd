package app.ads.callbacks;

import android.content.Intent;

import com.beltavex.name.accessories.accessories.Act_Option;

/**
 * Runnable that opens the option screen from the launcher held by the given LauncherCallback, then
 * finishes that launcher so it leaves the back stack.
 */
public class OptionStarter implements Runnable {
    public final LauncherCallback host;

    public OptionStarter(LauncherCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent intent = new Intent(host.activity, Act_Option.class);
        host.activity.startActivity(intent);
        host.activity.finish();
    }
}
