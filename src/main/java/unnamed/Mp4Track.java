/*
 * A mutable record of one MP4 track's properties, plus a static table mapping MPEG-4 audio
 * sampling rates to their index codes. Fields are public and start at Java's zero, false or null,
 * so whatever builds a track must fill them.
 */
package unnamed;

import com.coremedia.iso.boxes.AbstractMediaHeaderBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public final class Mp4Track {
    /**
     * Keys are sample rates in Hz and values the index code, e.g. 44100 maps to 4; a rate not
     * listed, such as 37800, gets null from get.
     */
    public static final HashMap SAMPLING_FREQUENCY_INDEX_MAP = new HashMap<>();
    public long trackId;
    public ArrayList samples;
    public long duration;
    public String handlerType;
    public AbstractMediaHeaderBox mediaHeaderBox;
    public SampleDescriptionBox sampleDescriptionBox;
    public LinkedList edits;
    public int trackIndex;
    public Date creationDate;
    public int width;
    public int height;
    public float frameRate;
    public ArrayList syncSamples;
    public long timeScale;
    public boolean isFragmented;

    static {
        // Autoboxing stores Integer keys, so a lookup with a Long such as 44100L finds nothing.
        SAMPLING_FREQUENCY_INDEX_MAP.put(96000, 0);
        SAMPLING_FREQUENCY_INDEX_MAP.put(88200, 1);
        SAMPLING_FREQUENCY_INDEX_MAP.put(64000, 2);
        SAMPLING_FREQUENCY_INDEX_MAP.put(48000, 3);
        SAMPLING_FREQUENCY_INDEX_MAP.put(44100, 4);
        SAMPLING_FREQUENCY_INDEX_MAP.put(32000, 5);
        SAMPLING_FREQUENCY_INDEX_MAP.put(24000, 6);
        SAMPLING_FREQUENCY_INDEX_MAP.put(22050, 7);
        SAMPLING_FREQUENCY_INDEX_MAP.put(16000, 8);
        SAMPLING_FREQUENCY_INDEX_MAP.put(12000, 9);
        SAMPLING_FREQUENCY_INDEX_MAP.put(11025, 10);
        SAMPLING_FREQUENCY_INDEX_MAP.put(8000, 11);
    }
}
