/*
 * Read-only view of one media track for the mp4parser library, giving per-sample sizes, timing and
 * dependency entries, sync samples, sample description and metadata. Being Closeable, it must be
 * closed when done.
 */
package unnamed;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SubSampleInformationBox;

import java.io.Closeable;
import java.util.List;
import com.googlecode.mp4parser.authoring.TrackMetaData;

public interface IsoTrack extends Closeable {
    List getCompositionTimeEntries();

    List getDecodingTimeEntries();

    String getHandler();

    String getName();

    SampleDescriptionBox getSampleDescriptionBox();

    TrackMetaData getTrackMetaData();

    long[] getSampleSizes();

    SubSampleInformationBox getSubSampleInformation();

    long[] getSyncSamples();

    List getSampleDependencies();
}
