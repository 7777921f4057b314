/*
 * Re-encodes the video of sourceFileDescriptor to H.264 and writes it into an MP4 at outputPath,
 * with the audio passed through, re-encoded or left out. transcode sets up the extractor, muxer,
 * metadata retriever and track handlers, then runs a polling drain loop until the tracks finish.
 * Its finally block releases whatever was created. sourceFileDescriptor must be set before
 * transcode; progressCallback is optional and, when set, is notified while draining.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class VideoTranscoder {
    public long durationUs;
    public MediaExtractor extractor;
    public FileDescriptor sourceFileDescriptor;
    public MediaMuxer muxer;
    public VideoTranscoder2 videoTrack;
    public Chain audioTrack;
    public DialogAction progressCallback;

    public VideoTranscoder() {
    }

    public final void transcode(String outputPath, PlaceholderHolder targetDimensions, SourceSpec source, int maxBitRate, boolean transformAudio, Priority2 crfValue, PlaceholderHolder encodingProgressCallback, ScaleType scaleFilter, int bufferPoolSize, boolean dropFrames, boolean downloadOnly) throws IOException {
        MediaMetadataRetriever foreground = null;
        try {
            this.extractor = new MediaExtractor();
            extractor.setDataSource(this.sourceFileDescriptor);
            // Output format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
            this.muxer = new MediaMuxer(outputPath, 0);
            foreground = new MediaMetadataRetriever();
            foreground.setDataSource(this.sourceFileDescriptor);
            try {
                // Metadata key 9 is the duration in milliseconds, scaled here to microseconds:
                // "12500" becomes 12,500,000. A missing or non-numeric value gives -1, which turns
                // off periodic progress.
                this.durationUs = Long.parseLong(foreground.extractMetadata(9)) * 1000;
            } catch (NumberFormatException e) {
                this.durationUs = -1;
            }
            MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", targetDimensions.width, targetDimensions.height);
            // Frame rate 30 with an I-frame interval of 1 second; width and height come from
            // targetDimensions.
            videoFormat.setInteger("bitrate", maxBitRate);
            videoFormat.setInteger("frame-rate", 30);
            videoFormat.setInteger("i-frame-interval", 1);
            videoFormat.setInteger("color-format", 2130708361);
            MuxerWrapper muxerWrapper = new MuxerWrapper(this.muxer);
            // Assumes the two tracks sit at indices 0 and 1. If track 0 is video, audio is 1 and
            // video 0, and otherwise the reverse; the XOR picks the other index.
            int audioTrackIndex = this.extractor.getTrackFormat(0).getString("mime").startsWith("video/") ? 1 : 0;
            int videoTrackIndex = audioTrackIndex ^ 1;

            this.videoTrack = new VideoTranscoder2(this.extractor, videoTrackIndex, videoFormat, muxerWrapper, bufferPoolSize);
            this.videoTrack.configure(source, crfValue, targetDimensions, encodingProgressCallback, scaleFilter, dropFrames, downloadOnly);
            this.extractor.selectTrack(videoTrackIndex);

            // Audio is handled only when metadata key 16 is present and transformAudio is false. A
            // pool size below 2 copies it through, and otherwise it is re-encoded; in the else
            // case only video is written.
            if (foreground.extractMetadata(16) != null && !transformAudio) {
                if (bufferPoolSize < 2) {
                    this.audioTrack = new PassthroughAudioTrack(this.extractor, audioTrackIndex, muxerWrapper);
                } else {
                    this.audioTrack = new AudioTranscoder(this.extractor, audioTrackIndex, this.extractor.getTrackFormat(audioTrackIndex), muxerWrapper, bufferPoolSize);
                }
                this.audioTrack.start();
                this.extractor.selectTrack(audioTrackIndex);
                drainAllTracks();
            } else {
                drainSingleTrack();
            }
            // Reached only when draining ends without an exception; the finally block releases
            // resources either way.
            this.muxer.stop();
        } finally {
            // Each of the three release groups has its own try, so a failure in one still lets the
            // others run; released fields are set to null.
            try {
                if (this.videoTrack != null) {
                    this.videoTrack.release();
                    this.videoTrack = null;
                }
                if (this.audioTrack != null) {
                    this.audioTrack.release();
                    this.audioTrack = null;
                }
                if (this.extractor != null) {
                    this.extractor.release();
                    this.extractor = null;
                }
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
            try {
                if (this.muxer != null) {
                    this.muxer.release();
                    this.muxer = null;
                }
            } catch (RuntimeException runtimeException) {
            }
            try {
                if (foreground != null) {
                    foreground.release();
                }
            } catch (Exception e3) {
            }
        }
    }

    public final void drainAllTracks() {
        // With no known duration, the callback is notified once up front instead of periodically.
        // This needs owner to be a TaskRunnable whose target is an ImageRequest.
        if (this.durationUs <= 0 && this.progressCallback != null) {
            ErrorCallback2 callback = ((ImageRequest) ((TaskRunnable) this.progressCallback.owner).target).errorCallback;
            if (callback != null) {
                callback.notifyProgress();
            }
        }
        long iterations = 0;
        while (!this.videoTrack.outputEndOfStream || !this.audioTrack.isFinished()) {
            // Short-circuit: audio drains in a pass only when the video made no progress.
            boolean progress = this.videoTrack.drain() || this.audioTrack.drainOnce();
            iterations++;
            // Every tenth pass, when the duration is known, the callback is notified. Fractions
            // are capped at 1.0: 2,500,000 µs written of 10,000,000 gives 0.25.
            if (this.durationUs > 0 && iterations % 10 == 0) {
                double videoProgress = this.videoTrack.outputEndOfStream ? 1.0 : Math.min(1.0, ((double) this.videoTrack.lastPresentationTimeUs) / ((double) this.durationUs));
                double audioProgress = this.audioTrack.isFinished() ? 1.0 : Math.min(1.0, ((double) this.audioTrack.getWrittenTimeUs()) / ((double) this.durationUs));

                if (this.progressCallback != null) {
                    ErrorCallback2 callback = ((ImageRequest) ((TaskRunnable) this.progressCallback.owner).target).errorCallback;
                    if (callback != null) {
                        callback.notifyProgress();
                    }
                }
            }
            // A pass with no progress sleeps 10 ms so the loop does not spin.
            if (!progress) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException i) {
                }
            }
        }
    }

    public final void drainSingleTrack() {
        if (this.durationUs <= 0 && this.progressCallback != null) {
            ErrorCallback2 callback = ((ImageRequest) ((TaskRunnable) this.progressCallback.owner).target).errorCallback;
            if (callback != null) {
                callback.notifyProgress();
            }
        }
        long iterations = 0;
        // Same loop as drainAllTracks, polling only the video track.
        while (!this.videoTrack.outputEndOfStream) {
            boolean progress = this.videoTrack.drain();
            iterations++;
            if (this.durationUs > 0 && iterations % 10 == 0) {
                double videoProgress = this.videoTrack.outputEndOfStream ? 1.0 : Math.min(1.0, ((double) this.videoTrack.lastPresentationTimeUs) / ((double) this.durationUs));
               if (this.progressCallback != null) {
                   ErrorCallback2 callback = ((ImageRequest) ((TaskRunnable) this.progressCallback.owner).target).errorCallback;
                   if (callback != null) {
                       callback.notifyProgress();
                   }
                }
            }
            if (!progress) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException i) {
                }
            }
        }
    }
}
