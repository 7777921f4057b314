/*
 * An MP4 track that is also marked as a CencTrack. getName passes "enc(", the base track name and
 * ")" to FontListUtils.appendTwoStrings. toString does the same with the handler type. The
 * constructor forwards the name, track box and files unchanged to Mp4TrackImpl.
 */
package unnamed;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;

import java.util.ArrayList;

public final class EncryptedTrack extends Mp4TrackImpl implements CencTrack {
    public ArrayList entries;

    @Override
    public final String getName() {
        return FontListUtils.appendTwoStrings(new StringBuilder("enc("), super.getName(), ")");
    }

    @Override
    public final String toString() {
        return FontListUtils.appendTwoStrings(new StringBuilder("CencMp4TrackImpl{handler='"), getHandler(), "'}");
    }

    public EncryptedTrack(String name, TrackBox trackBox, IsoFile[] codecs) {
        super(name, trackBox, codecs);
    }
}
