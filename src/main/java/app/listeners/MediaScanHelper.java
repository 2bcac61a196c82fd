/*
 * Holds a media scanner completion callback that ignores the path and URI it receives; being an
 * inner class, it needs a MediaScanHelper instance to be created.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanHelper {

    public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }
}
