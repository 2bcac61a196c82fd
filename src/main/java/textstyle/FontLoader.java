/*
 * Creates a typeface from the asset at path, read through the application context's assets, and
 * appends it to the given raw list.
 */
package textstyle;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;

import java.util.ArrayList;

public final class FontLoader {
    public static void addTypefaceFromAsset(Act_TextEffect activity, String path, ArrayList list) {
        AssetManager assetManager = activity.getApplicationContext().getAssets();
        Typeface typeface = Typeface.createFromAsset(assetManager, path);
        list.add(typeface);
    }
}
