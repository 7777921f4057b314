/*
 * Stands in for several small callbacks at once: an extractor factory, a Bundleable creator and a
 * transition dispatcher. The integer type given at construction picks the behaviour. Each
 * interface method switches on type and delegates to a fixed library factory or callback method,
 * and a default branch catches any unlisted value. The three switches share one type space, so a
 * given type matches an explicit case in only some of them. For example, type 6 picks the PS
 * extractors, but fromBundle has no case 6 and would parse a VideoSize with that instance.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import androidx.transition.Transition;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Map;

public final class MultiTypeFactory implements ExtractorsFactory, Bundleable.Creator, TransitionHandler {

    /**
     * Chooses the branch in every switch below, and stays fixed for the life of the instance.
     */
    public final int type;

    public MultiTypeFactory(int type) {
        this.type = type;
    }

    @Override
    public void dispatchTransition(TransitionCallback callback, Transition transition, boolean arg) {
        // Only 20 to 23 have their own callbacks. Any other type, such as 0 or 24, resumes the
        // transition.
        switch (type) {
            case 20:
                callback.onTransitionStart(transition, arg);
                break;
            case 21:
                callback.onTransitionEnd(transition, arg);
                break;
            case 22:
                callback.onTransitionCancel(transition);
                break;
            case 23:
                callback.onTransitionPause(transition);
                break;
            default:
                callback.onTransitionResume(transition);
        }
    }

    /** Characters counted for a text field's counter (material 1.4.0 has no pluggable LengthCounter). */
    public int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override
    public Extractor[] createExtractors() {
        // Only 0, 6 and 25 choose Ogg, PS and TS. Every other type, including the bundle and
        // transition types, produces WAV extractors.
        switch (type) {
            case 0:
                return OggExtractor.FACTORY.createExtractors();
            case 6:
                return PsExtractor.FACTORY.createExtractors();
            case 25:
                return TsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // There are no cases 6 or 9, so those types, like any other unlisted value, parse the
        // bundle as a VideoSize.
        switch (type) {
            case 1:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 2:
                return PlaybackException.CREATOR.fromBundle(bundle);
            case 3:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 4:
                return Player.Commands.CREATOR.fromBundle(bundle);
            case 5:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            case 7:
                return Rating.CREATOR.fromBundle(bundle);
            case 8:
                return StarRating.CREATOR.fromBundle(bundle);
            case 10:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 11:
                return Timeline.CREATOR.fromBundle(bundle);
            case 12:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            case 13:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            case 14:
                return TrackGroup.CREATOR.fromBundle(bundle);
            case 15:
                return TrackGroupArray.CREATOR.fromBundle(bundle);
            case 16:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
            case 17:
                // TrackSelectionParameters is read through its static fromBundle method rather
                // than through a CREATOR field.
                return TrackSelectionParameters.fromBundle(bundle);
            case 18:
                return Tracks.CREATOR.fromBundle(bundle);
            case 19:
                return Tracks.Group.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // This overload ignores nothing itself; the URI and response headers go to the
        // interface's default, which calls createExtractors().
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
