/*
 * Saves a view's state as named Bundles inside a Parcel, stacked on top of the parent class's
 * saved state. writeToParcel writes the super state, then the entry count, then all keys as one
 * string array and all bundles as one typed array. The parcel constructor, reached only through
 * CREATOR, reads these back in the same order and zips the two arrays into a new map. The key and
 * value order follows the map's index order, so the i-th key is always paired with the i-th
 * bundle.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * The ClassLoaderCreator form lets the platform pass a class loader, which the constructor hands
   * to the superclass for restoring the nested super state.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null /* loader */);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  private ExtendableSavedState(Parcel p, ClassLoader loader) {
    // The superclass reads the super state first, so the count read below lines up with what
    // writeToParcel wrote after its super state.
    super(p, loader);

    int N = p.readInt();
    String[] keys = new String[N];
    // The arrays are presized to N, so they must match exactly what writeToParcel wrote; any
    // change to the write order must be mirrored here.
    p.readStringArray(keys);
    Bundle[] states = new Bundle[N];
    p.readTypedArray(states, Bundle.CREATOR);
    // Capacity N avoids regrowing the map while the N pairs are inserted.
    this.states = new SimpleArrayMap<>(N);
    for (int i = 0; i < N; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);

    // Copies the map into parallel arrays in index order so that keys[i] and states[i] stay paired
    // when read back.
    int N = states.size();
    dest.writeInt(N);
    String[] keys = new String[N];
    // The local array shadows the field, so this.states refers to the map.
    Bundle[] states = new Bundle[N];
    for (int i = 0; i < N; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0 /* parcelableFlags */);
  }
}
