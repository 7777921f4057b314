/*
 * Creates parcelable objects and arrays for one of ten types picked by the type field.
 * createFromParcel and newArray switch on the same values, so case n in one must produce the type
 * that case n in the other allocates. Any value outside 0 to 8 falls to PositionSavedState in both
 * methods. Album and Photo are built through their Parcel constructors.
 */
package unnamed;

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

    /**
     * Fixed at construction, so one instance serves one type; e.g. 4 yields ChosenImage objects
     * and ChosenImage arrays.
     */
    public final int type;

    public ParcelCreator(final int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(final Parcel source) {
        switch (this.type) {
            // Cases 0 and 2 to 7 are the libraries' own creators (their Parcel constructors and
            // field reads are not public).
            case 0:
                return ActivityResult.CREATOR.createFromParcel(source);
            case 1:
                return new Album(source);
            case 2:
                return ChosenAudio.CREATOR.createFromParcel(source);
            case 3:
                return ChosenFile.CREATOR.createFromParcel(source);
            case 4:
                return ChosenImage.CREATOR.createFromParcel(source);
            case 5:
                return ChosenVideo.CREATOR.createFromParcel(source);
            case 6:
                return IntentSenderRequest.CREATOR.createFromParcel(source);
            case 7:
                return ParcelImpl.CREATOR.createFromParcel(source);
            case 8:
                return new Photo(source);
            default: {
                // The constructor reads from source first, then three ints follow in the order
                // selected, selecting, last selected. The writing side must use that same order or
                // the values land in the wrong fields.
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
        // Reached for every type other than 0 to 8, including negative values.
        return new PositionSavedState[size];
    }
}
