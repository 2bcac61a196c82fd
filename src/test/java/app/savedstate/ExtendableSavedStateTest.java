/*
 * Checks that ExtendableSavedState survives a parcel round trip with every key still paired with
 * its bundle. A parcel is built by hand in the layout the creator reads, decoded, written back
 * with writeToParcel, decoded again, and the copy's map is checked entry by entry.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void parcelRoundTripKeepsKeysAndBundlesPaired() {
        Bundle first = new Bundle();
        first.putInt("zoom", 3);
        Bundle second = new Bundle();
        second.putString("tool", "blur");
        Parcel in = Parcel.obtain();
        // The layout read back is a null parcelable, then the entry count, then the key array and
        // the bundle array in matching order, so index 0 of each array forms one pair.
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[]{"view", "editor"});
        in.writeTypedArray(new Bundle[]{first, second}, 0);
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        in.recycle();

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(out);
        out.recycle();

        assertEquals(2, copy.states.size());
        assertEquals(3, copy.states.get("view").getInt("zoom"));
        assertEquals("blur", copy.states.get("editor").getString("tool"));
    }
}
