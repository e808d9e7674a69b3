/*
 * Parcelable creator shared by several holder types. The byte kind fixes which type it reads from
 * a parcel and which array type it allocates. Kinds 0 to 4 map to the intent, parcel-data,
 * ParcelImpl, float and int holders, and any other value means the long holder.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelableCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                {
                    // The read order must mirror the writer: result code first, then an int flag
                    // where 0 means no Intent follows, then the Intent itself.
                    int resultCode = parcel.readInt();
                    Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                    return new IntentHolder(intent, resultCode);
                }
            case 1:
                return new ParcelDataHolder(parcel);
            case 2:
                return new ParcelImpl(parcel);
            case 3:
                {
                    float value = parcel.readFloat();
                    return new FloatHolder(value);
                }
            case 4:
                {
                    int value = parcel.readInt();
                    return new IntHolder(value);
                }
            default:
                {
                    long value = parcel.readLong();
                    return new LongHolder(value);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must agree with createFromParcel for the same kind, so each array holds the type that
        // kind creates.
        switch (kind) {
            case 0:
                return new IntentHolder[size];
            case 1:
                return new ParcelDataHolder[size];
            case 2:
                return new ParcelImpl[size];
            case 3:
                return new FloatHolder[size];
            case 4:
                return new IntHolder[size];
            default:
                return new LongHolder[size];
        }
    }
}
