// Stand-in for androidx.versionedparcelable.ParcelImpl (the library is not served on Maven Central).
package androidx.versionedparcelable;

import android.os.Parcel;

/**
 * The parcel form of a versioned parcelable (androidx.versionedparcelable is not on the build's
 * class path). Only the constructor the creator calls is here; the versioned format is not read.
 */
public class ParcelImpl {
    /**
     * Ignores in; the library reads the parcelable from it.
     */
    public ParcelImpl(Parcel in) {
    }
}
