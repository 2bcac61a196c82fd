package m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Stand-in for the custom tabs intent: a VIEW intent for a browser tab and its start options. */
public class CustomTabsBuilder {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsBuilder(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Opens the URL with the intent. */
    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextCompat.startActivity(context, intent, startAnimationBundle);
    }
}
