package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The tracks of a media file read through a DialogAction (kind 22) extractor, and the ones selected. */
public final class TrackCollection {
    public final DialogAction source;
    public final HashSet<Integer> selectedTracks = new HashSet<>();

    public TrackCollection(DialogAction source) {
        this.source = source;
    }

    /** Every track's format, in extractor order. */
    public List<MediaInfo> getTracks() {
        ArrayList<MediaInfo> tracks = new ArrayList<>();
        // Stops at the first index with no track info; each track's info is fetched twice.
        for (int i = 0; source.getTrackInfo(i) != null; i++) {
            tracks.add(source.getTrackInfo(i));
        }
        return tracks;
    }

    /** The first video or audio track's format, or null when the file has none. */
    public MediaInfo getTrack(MediaType type) {
        // Any type other than VIDEO is looked up as audio.
        String prefix = type == MediaType.VIDEO ? "video/" : "audio/";
        for (MediaInfo track : getTracks()) {
            String mime = track.getMimeType();
            if (mime != null && mime.startsWith(prefix)) {
                return track;
            }
        }
        return null;
    }
}
