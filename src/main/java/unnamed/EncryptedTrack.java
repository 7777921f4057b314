package unnamed;

import com.coremedia.iso.boxes.TrackBox;

import java.util.ArrayList;

public final class EncryptedTrack extends PlainTrack implements CencTrack {
    public ArrayList entries;

    @Override
    public final String getName() {
        // The name is the base track name wrapped as enc(...).
        return FontListUtils.appendTwoStrings(new StringBuilder("enc("), trackName, ")");
    }

    @Override
    public final String toString() {
        // Prints only the handler, not the entries.
        return FontListUtils.appendTwoStrings(new StringBuilder("CencMp4TrackImpl{handler='"), handler, "'}");
    }

    public EncryptedTrack(String name, TrackBox trackBox, TrackCodec[] codecs) {
        super(name, trackBox, codecs);
    }
}
