/*
 * The constructor takes a Parcel but reads nothing from it and keeps no reference to it.
 */
package unnamed;

import android.os.Parcel;

/**
 * A value restored from a Parcel; the parcel it came from is not kept.
 */
public final class ParcelDataHolder {
    public ParcelDataHolder(Parcel parcel) {
    }
}
