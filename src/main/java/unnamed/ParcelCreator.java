package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.rd.draw.data.PositionSavedState;
import com.ui.obgallarylib.model.Album;
import com.ui.obgallarylib.model.Photo;

/**
 * {@link Parcelable.Creator} for several parcelable types, selected by {@code type}.
 */
public final class ParcelCreator implements Parcelable.Creator {

    public final int type;

    /**
     * Type chooses the class built; 0 to 8 map to the cases below and any other value gives
     * PositionSavedState.
     */
    public ParcelCreator(final int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(final Parcel source) {
        switch (this.type) {
            case 0:
                return new ActivityResult(source);
            case 1:
                return new Album(source);
            case 2: {
                // Fields must be read in the exact order they were written after the constructor's
                // own reads, or values shift.
                var instance = new ChosenAudio(source);
                instance.v = source.readLong();
                return instance;
            }
            case 3:
                return new ChosenFile(source);
            case 4: {
                ChosenImage instance = new ChosenImage(source);
                instance.v = source.readInt();
                instance.w = source.readString();
                instance.x = source.readString();
                instance.y = source.readInt();
                instance.z = source.readInt();
                return instance;
            }
            case 5: {
                ChosenVideo instance = new ChosenVideo(source);
                instance.v = source.readInt();
                instance.w = source.readInt();
                instance.x = source.readLong();
                instance.y = source.readString();
                instance.z = source.readString();
                instance.A = source.readString();
                instance.B = source.readInt();
                return instance;
            }
            // An IntentSender is required and is read first; the Intent may be null, followed by
            // two ints.
            case 6:{
                // Rejects a null parcel before any read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "inParcel");
                Parcelable parcelable = source.readParcelable(IntentSender.class.getClassLoader());
                kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
                return new IntentSenderRequest(
                        (IntentSender) parcelable,
                        (Intent) source.readParcelable(Intent.class.getClassLoader()),
                        source.readInt(),
                        source.readInt());
            }
            case 7:
                return new ParcelImpl(source);
            case 8:
                return new Photo(source);
            default: {
                PositionSavedState instance = new PositionSavedState(source);
                instance.setSelectedPosition(source.readInt());
                instance.setSelectingPosition(source.readInt());
                instance.setLastSelectedPosition(source.readInt());
                return instance;
            }
        }

    }

    @Override
    public Object[] newArray(final int size) {
        switch (this.type) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new Album[size];
            case 2:
                return new ChosenAudio[size];
            case 3:
                return new ChosenFile[size];
            case 4:
                return new ChosenImage[size];
            case 5:
                return new ChosenVideo[size];
            case 6:
                return new IntentSenderRequest[size];
            case 7:
                return new ParcelImpl[size];
            case 8:
                return new Photo[size];
        }
        // Matches the default branch of createFromParcel so both methods agree for unlisted types.
        return new PositionSavedState[size];
    }
}
