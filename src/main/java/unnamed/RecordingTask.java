/*
 * Decodes an audio file into 16-bit PCM held in memory, summarizes it in 1024-frame blocks for a
 * waveform, and re-encodes a block range to an AAC file. decodeFile feeds MediaExtractor samples
 * to a MediaCodec decoder, appends the output to a growing pcmBuffer, reports progress to a
 * RecordTrimFragment, and returns early when that fragment stops loading. After decoding it
 * derives frameCount, an average bitrate and per-block peaks, sizes and offsets. exportTrimmed
 * reads pcmBuffer, sampleRate and channelCount set by decodeFile, encodes the range, and writes
 * AacHeaderBuilder's header followed by the encoded frames.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

import com.invitationcardmaker.videomaker.R;

public final class RecordingTask {

    public File file;

    /**
     * Average bitrate in kbit/s, derived from the compressed file size and the decoded length.
     */
    public int bitrate;

    public int sampleRate;

    public int channelCount;

    /**
     * Decoded frames, one sample per channel each: pcmBuffer bytes divided by 2 * channelCount.
     */
    public int frameCount;

    /**
     * Compressed file length in bytes, cast to int.
     */
    public int fileSize;

    /**
     * Decoded PCM bytes; while decoding its position marks the end of the data, and it is rewound
     * afterwards.
     */
    public ByteBuffer pcmBuffer;

    /**
     * Little-endian view of pcmBuffer; only set when decoding runs to completion.
     */
    public ShortBuffer shortBuffer;

    /**
     * Number of 1024-frame blocks, the last one possibly partial.
     */
    public int blockCount;

    // The peak amplitude of each block
    public int[] peaks;

    // The size of the compressed block
    public int[] blockSizes;

    // The position in the compressed file where the block
    // begins.
    public int[] blockOffsets;

    /**
     * Receives progress; when null, all progress and cancellation checks are skipped.
     */
    public RecordTrimFragment fragment;


    /**
     * Returns null for names with no extension or an unlisted one, throws FileNotFoundException
     * for a missing file and DecodingException when no track has an audio MIME type.
     */
    public static RecordingTask decodeFile(RecordTrimFragment fragment, String filePath) throws IOException, DecodingException {
        DebugLog.trace();
        final File f = new File(filePath);
        DebugLog.trace();

        if (!f.exists()) {
            throw new FileNotFoundException(filePath);
        }
        // The last dot-separated part of the lowercased name is the type: "Song.MP3" gives "mp3",
        // "a.tar.gz" gives "gz".
        String[] splitName = f.getName().toLowerCase().split("\\.");
        if (splitName.length < 2) {
            return null;
        }

        String fileType = splitName[splitName.length - 1];

        // Only files with a known audio extension are decoded.
        if (!Arrays.asList("mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg").contains(fileType)) {
            return null;
        }

        final RecordingTask soundFile = new RecordingTask();
        soundFile.file = null;
        soundFile.fragment = fragment;

        MediaExtractor soundExtractor = new MediaExtractor();

        MediaFormat soundFormat = null;

        String mimeType;
        DebugLog.trace();

        soundFile.file = f;
        File file1 = soundFile.file;
        String[] parts = file1.getPath().split("\\.");
        String extension = parts[parts.length - 1];

        // Used as the denominator of load progress and in the bitrate estimate.
        soundFile.fileSize = (int) soundFile.file.length();

        DebugLog.trace();

        soundExtractor.setDataSource(soundFile.file.getPath());

        // Select the first audio track.
        boolean haveAudioTrack = false;

        for (int trackIndex = 0, n = soundExtractor.getTrackCount();
             trackIndex < n; trackIndex++) {
            MediaFormat format = soundExtractor.getTrackFormat(trackIndex);
            mimeType = format.getString(MediaFormat.KEY_MIME);
            if (mimeType.startsWith("audio/")) {
                haveAudioTrack = true;
                soundFormat = format;
                soundExtractor.selectTrack(trackIndex);
                DebugLog.trace();
                break;
            }
        }
        if (!haveAudioTrack) {
            throw new DecodingException(soundFile, "No audio track found in " + soundFile.file);
        }
        soundFile.channelCount = soundFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        soundFile.sampleRate = soundFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        // Duration in microseconds converted to frames and rounded: 2,500,000 µs at 44100 Hz gives
        // 110250.
        final int expectedNumSamples =
                (int) ((soundFormat.getLong(MediaFormat.KEY_DURATION) / 1000000.f) *
                        soundFile.sampleRate + 0.5f);

        MediaCodec codec = MediaCodec.createDecoderByType(
                soundFormat.getString(MediaFormat.KEY_MIME));
        DebugLog.trace();
        codec.configure(soundFormat, null, null, 0);
        codec.start();

        ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
        ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        DebugLog.trace();

        int totalBytes = 0;
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        // Make sure that the first frame is not AAC configration header
        boolean firstFrame = true;
        // Starts at 1 MiB and is grown on demand inside the loop.
        int capacity = 1024 * 1024;
        soundFile.pcmBuffer = ByteBuffer.allocate(capacity);

        byte[] decodedBytes = null;
        int decodedSamplesSize = 0;  // size of the output buffer containing decoded samples.

        while (!sawOutputEOS) {
            DebugLog.trace();
            // Read data from the file into the codec.
            int inputBufIndex = codec.dequeueInputBuffer(100);
            if (!sawInputEOS && inputBufIndex >= 0) {
                ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                int sampleSize =
                        soundExtractor.readSampleData(dstBuf, 0);
                // The two skipped bytes still count toward totalBytes so progress reaches the file
                // size.
                if (firstFrame && soundFormat.getString(MediaFormat.KEY_MIME)
                        .equals("audio/mp4a-latm") && sampleSize == 2) {
                    // For some reasons, the first data packet contains only two bytes for aac,
                    // this two bytes is only aac header. Skip them.
                    firstFrame = false;
                    soundExtractor.advance();
                    totalBytes += sampleSize;
                } else if (sampleSize < 0) {
                    DebugLog.trace();
                    // A negative sample size means the extractor is exhausted, so an empty buffer
                    // carrying the end-of-stream flag is queued once.
                    codec.queueInputBuffer(inputBufIndex, 0, 0, -1,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    sawInputEOS = true;
                    DebugLog.trace();
                } else {
                    long presentationTimeUs = soundExtractor.getSampleTime();

                    codec.queueInputBuffer(inputBufIndex, 0, sampleSize,
                            presentationTimeUs, 0 /* flags */);
                    soundExtractor.advance();
                    totalBytes += sampleSize;
                    if (fragment != null) {
                        // Fraction of compressed bytes fed so far: 250,000 of 1,000,000 gives
                        // 0.25.
                        double loadProgress = (float) totalBytes / soundFile.fileSize;
                        if (AppUtils.isAlive(fragment.activity) && fragment.isAdded()) {
                            long now = System.nanoTime() / 1000000L;
                            // Update the progress UI at most every 100 ms.
                            if (now - fragment.lastProgressUpdateTime > 100L) {
                                int progress = (int) (fragment.progressBar.getMax() * loadProgress);
                                int pleaseWaitRes = R.string.obaudiopicker_please_wait;
                                String message = fragment.getString(pleaseWaitRes);
                                // Up to 50 the message stays "please wait"; with a bar maximum of
                                // 100 and 0.6 loaded, progress 60 selects "We are processing your
                                // file".
                                if (progress <= 20) {
                                    message = fragment.getString(pleaseWaitRes);
                                } else if (progress > 50) {
                                    message = progress <= 70 ? "We are processing your file"
                                            : progress <= 99 ? "Near to complete" : "Processing done";
                                }
                                if (fragment.activity != null && fragment.isAdded()) {
                                    fragment.activity.runOnUiThread(new UiStatusRunnable(fragment, progress, message, 7));
                                }
                                // The bar itself is updated through a post on its view, separately
                                // from the status runnable.
                                fragment.progressBar.post(new ProgressRunnable(fragment, progress, 0));
                                fragment.lastProgressUpdateTime = now;
                            }
                        }
                        // When the fragment stops loading, codec and extractor are released and
                        // the partly filled object returns; frameCount, shortBuffer, bitrate and
                        // the block arrays stay unset.
                        if (!fragment.isLoading) {
                            soundExtractor.release();
                            codec.stop();
                            codec.release();
                            return soundFile;
                        }
                    }
                }
                firstFrame = false;
            }

            // Get decoded stream from the decoder output buffers
            int outputBufIndex = codec.dequeueOutputBuffer(info, 100 /* timeoutUs */);

            if (outputBufIndex >= 0 && info.size > 0) {
                // The copy array only grows, to the largest output size seen, and is reused
                // otherwise.
                if (decodedSamplesSize < info.size) {
                    decodedSamplesSize = info.size;
                    decodedBytes = new byte[decodedSamplesSize];
                }

                ByteBuffer outBuf = codecOutputBuffers[outputBufIndex];
                outBuf.get(decodedBytes, 0, info.size);
                outBuf.clear();
                if (soundFile.pcmBuffer.remaining() < info.size) {

                    int position = soundFile.pcmBuffer.position();
                    // Extrapolates the final size from the share of input consumed, plus 20%:
                    // fileSize 4,000,000, totalBytes 1,000,000 and position 10,000,000 give
                    // 48,000,000.
                    int newcapacity = (int) ((double) (soundFile.fileSize) / (double) (totalBytes) * (double) (position) * 1.2);
                    DebugLog.trace();
                    // Guarantees room for the current packet plus 5 MiB beyond the data already
                    // written.
                    if ((newcapacity - position) < (info.size + (1024 * 1024 * 5))) {
                        // if new size does nto have 5 mb room to load next packet then increse new capcity acc. to packet size
                        newcapacity = position + info.size + (1024 * 1024 * 5);
                    }
                    // Retry the allocation up to 10 times on OutOfMemoryError.
                    int attempts = 10;
                    for (; attempts > 0; attempts--) {
                        try {
                            ByteBuffer temp = ByteBuffer.allocate(newcapacity);
                            // Rewinding lets put copy from the start; restoring the position makes
                            // later puts append after the existing data.
                            soundFile.pcmBuffer.rewind();
                            temp.put(soundFile.pcmBuffer);
                            soundFile.pcmBuffer = temp;
                            soundFile.pcmBuffer.position(position);
                            break;
                        } catch (OutOfMemoryError e) {
                            continue;
                        }
                    }
                    // When all ten allocations fail, this break leaves the decode loop and the
                    // data decoded so far is finalized without the current packet.
                    if (attempts == 0) {
                        break;
                    }

                }

                soundFile.pcmBuffer.put(decodedBytes, 0, info.size);

                // Returned only after its bytes are copied out, so the codec can reuse it.
                codec.releaseOutputBuffer(outputBufIndex, false);
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The output buffer array must be refetched after this signal, or indices would
                // refer to stale buffers.
                codecOutputBuffers = codec.getOutputBuffers();
            }

            // Stop once the expected number of samples has been decoded,
            // even if the end of the stream has not been reached.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                sawOutputEOS = true;
            }
            // Bytes divided by 2 * channelCount is the number of frames decoded so far.
            if (soundFile.pcmBuffer.position() / (2 * soundFile.channelCount) >=
                    expectedNumSamples) {
                sawOutputEOS = true;
            }

        }
        // 441,000 bytes of stereo PCM give 110250 frames.
        soundFile.frameCount = soundFile.pcmBuffer.position() / (2 * soundFile.channelCount);
        soundFile.pcmBuffer.rewind();
        // Byte order is set before creating the view, because the short view takes the order in
        // effect when it is made.
        soundFile.pcmBuffer.order(ByteOrder.LITTLE_ENDIAN);
        soundFile.shortBuffer = soundFile.pcmBuffer.asShortBuffer();

        // fileSize 1,000,000, sampleRate 44100 and frameCount 441,000 give 8,000,000 × 0.1 / 1000
        // = 800 kbit/s.
        int avgBitRate = (int) ((soundFile.fileSize * 8) * ((float) soundFile.sampleRate / soundFile.frameCount) / 1000);
        soundFile.bitrate = avgBitRate;

        soundExtractor.release();
        codec.stop();
        codec.release();

        // Ceiling division: 2500 frames give 3 blocks.
        soundFile.blockCount = soundFile.frameCount / 1024;
        if ((soundFile.frameCount % 1024) != 0) {
            soundFile.blockCount++;
        }
        soundFile.peaks = new int[soundFile.blockCount];
        soundFile.blockSizes = new int[soundFile.blockCount];
        soundFile.blockOffsets = new int[soundFile.blockCount];

        // Each frame's absolute samples are averaged over channels, the block's maximum average is
        // kept, and its square root is stored: a maximum of 10000 gives 100. Past the end of the
        // data, missing samples add nothing to the sum.
        for (int block = 0; block < soundFile.blockCount; block++) {
            int value = -1;
            for (int sample = 0; sample < 1024; sample++) {
                int sum = 0;
                for (int ch = 0; ch < soundFile.channelCount; ch++) {
                    if (soundFile.shortBuffer.remaining() > 0) {
                        sum += Math.abs(soundFile.shortBuffer.get());
                    }
                }
                int v = sum / soundFile.channelCount;
                if (value < v) {
                    value = v;
                }
            }
            soundFile.peaks[block] = (int) Math.sqrt(value);
            // Compressed bytes per block at the average bitrate: 1024 / 44100 × (128 × 1000 / 8) ≈
            // 371; the offset is the same amount times the block index.
            soundFile.blockSizes[block] = (int) (1024f / soundFile.sampleRate * ((soundFile.bitrate * 1000) / 8));
            soundFile.blockOffsets[block] = (int) (1024f / soundFile.sampleRate * ((soundFile.bitrate * 1000) / 8 * block));
        }
        // Rewound so later readers start at the first sample.
        soundFile.shortBuffer.rewind();

        return soundFile;
    }

    /**
     * cropStart is the first block and cropEnd the number of blocks, both in 1024-frame units:
     * cropStart 10 and cropEnd 20 at 44100 Hz span about 0.232 s to 0.697 s.
     */
    public final void exportTrimmed(File f, int cropStart, int cropEnd) {

        int samplesPerFrame = 1024;
        float startTime = (float) (cropStart * samplesPerFrame) / sampleRate;
        float endTime = (float) ((cropStart + cropEnd) * samplesPerFrame) / sampleRate;

        ByteBuffer[] codecInputBuffers = new ByteBuffer[]{};
        ByteBuffer[] codecOutputBuffers = new ByteBuffer[]{};

        byte[] inputBytes = new byte[]{};
        int[] outputFrameSizes = new int[]{};
        byte[] outputBytes = {};

        // Byte position of the first frame: 10240 frames of stereo give 10240 × 2 × 2 = 40960.
        int startOffset = (int) (startTime * sampleRate) * 2 * channelCount;

        int numFrames = (int) ((endTime - startTime) * sampleRate);
        int chan = channelCount;
        // The encoder always gets at least two channels; mono input is widened to stereo below, so
        // bitRate is at least 128000.
        if (chan == 1) {
            chan = 2;
        }
        final int bitRate = 64000 * chan;
        final String codecName = "audio/mp4a-latm";
        MediaCodec codec = null;
        MediaFormat format;
        MediaCodec.BufferInfo info = null;
        ByteBuffer bytesOut = null;
        int byteBufferSize = 0;
        int numSamplesLeft = 0;

        try {

            codec = MediaCodec.createEncoderByType(codecName);
            format = MediaFormat.createAudioFormat(codecName, sampleRate, chan);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            // 10% more than the expected encoded size
            byteBufferSize = (int) ((endTime - startTime) * (bitRate / 8) * 1.1);
            bytesOut = ByteBuffer.allocate(byteBufferSize);
            codecInputBuffers = codec.getInputBuffers();
            codecOutputBuffers = codec.getOutputBuffers();
            info = new MediaCodec.BufferInfo();
            inputBytes = new byte[samplesPerFrame * 2 * chan];
            pcmBuffer.position(startOffset);
            // Two extra 1024-frame chunks are fed beyond the range; after pcmBuffer runs out the
            // missing bytes are zero. 20480 frames give 22528, so outputFrameSizes gets 22 + 1 =
            // 23 slots.
            numSamplesLeft = numFrames + 2 * samplesPerFrame;
            outputFrameSizes = new int[((numSamplesLeft / samplesPerFrame) + ((numSamplesLeft % samplesPerFrame) != 0 ? 2 : 1))];

        } catch (Throwable e) {
            e.getLocalizedMessage();
            DebugLog.trace();
            e.printStackTrace();
            numSamplesLeft = 0;
            if (codec != null) {
                codec.release();
            }
            throw new IllegalStateException(e);
        }

        int bufferCount = 0;
        boolean sawInputEOS = false;
        boolean done = false;
        int numFramesOut = 0;
        int outputCapacity = 0;
        while (!done) {

            // Read data from the file into the codec.
            int inputBufIndex = codec.dequeueInputBuffer(100);
            if (!sawInputEOS && inputBufIndex >= 0) {
                if (numSamplesLeft > 0) {
                    ByteBuffer dstBuf = null;
                    try {
                        dstBuf = codecInputBuffers[inputBufIndex];
                        dstBuf.clear();

                        if (inputBytes.length > dstBuf.remaining()) {
                            continue;
                        }
                        int numBytesToCopy;
                        // inputBytes is sized for stereo, so mono reads half of it: 1024 frames
                        // read 2048 bytes into a 4096-byte array.
                        if (channelCount == 1) {
                            numBytesToCopy = inputBytes.length / 2;
                        } else {
                            numBytesToCopy = inputBytes.length;
                        }
                        // Bytes beyond the end of pcmBuffer are zeroed before the remaining bytes
                        // are read.
                        if (pcmBuffer.remaining() < numBytesToCopy) {
                            for (int i = pcmBuffer.remaining(); i < numBytesToCopy; i++) {
                                inputBytes[i] = 0;
                            }
                            pcmBuffer.get(inputBytes, 0, pcmBuffer.remaining());
                        } else {
                            pcmBuffer.get(inputBytes, 0, numBytesToCopy);
                        }
                        if (channelCount == 1) {
                            // Duplicate each mono sample into both stereo channels, from the end backwards.
                            for (int i = numBytesToCopy - 1; i >= 1; i -= 2) {
                                inputBytes[2 * i + 1] = inputBytes[i];
                                inputBytes[2 * i] = inputBytes[i - 1];
                                inputBytes[2 * i - 1] = inputBytes[2 * i + 1];
                                inputBytes[2 * i - 2] = inputBytes[2 * i];
                            }
                        }
                        numSamplesLeft -= samplesPerFrame;
                        if (numSamplesLeft > 0) {
                            if (fragment != null) {
                                // The reported value is fileSize divided by the frames still to
                                // feed.
                                float saveProgress = (float) (this.fileSize) / numSamplesLeft;
                                fragment.onPositionUpdate(saveProgress);
                            }
                        }

                        dstBuf.put(inputBytes);

                        long presentationTimeUs;
                        // Timestamps come from the chunk count: chunk 3 at 44100 Hz starts at 3 ×
                        // 1024 × 1e6 / 44100 ≈ 69659 µs.
                        presentationTimeUs = (long) ((bufferCount * samplesPerFrame * 1000000.0) / sampleRate);
                        bufferCount++;
                        codec.queueInputBuffer(inputBufIndex, 0, inputBytes.length, presentationTimeUs, 0 /* flags */);
                    } catch (MediaCodec.CryptoException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Once every chunk is fed, the next free input buffer carries the
                    // end-of-stream flag.
                    try {
                        codec.queueInputBuffer(inputBufIndex, 0, 0, -1,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } catch (MediaCodec.CryptoException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

            // Get encoded stream from the encoder output buffers
            int outputBufIndex = codec.dequeueOutputBuffer(info, 100 /* timeoutUs */);

            // Only non-empty outputs with non-negative timestamps are kept; each size is recorded
            // for the header while slots remain.
            if (outputBufIndex >= 0 && info.size > 0 && info.presentationTimeUs >= 0) {

                if (numFramesOut < outputFrameSizes.length) {
                    outputFrameSizes[numFramesOut++] = info.size;
                }

                if (outputCapacity < info.size) {
                    outputCapacity = info.size;
                    outputBytes = new byte[outputCapacity];
                }
                ByteBuffer outBuf = codecOutputBuffers[outputBufIndex];
                outBuf.get(outputBytes, 0, info.size);
                outBuf.clear();
                codec.releaseOutputBuffer(outputBufIndex, false);
                ByteBuffer longerThanBytes = bytesOut;
                // Grows by 20% when the next frame does not fit, e.g. 100,000 to 120,000 bytes,
                // copying the old contents and keeping the write position.
                if (bytesOut.remaining() < info.size) {
                    byteBufferSize *= 1.2;
                    longerThanBytes = ByteBuffer.allocate(byteBufferSize);
                    int pos = bytesOut.position();
                    bytesOut.rewind();
                    longerThanBytes.put(bytesOut);
                    longerThanBytes.position(pos);
                }
                longerThanBytes.put(outputBytes, 0, info.size);
                bytesOut = longerThanBytes;
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                codecOutputBuffers = codec.getOutputBuffers();
            }

            // On encoder end of stream the codec is stopped, then the header and the encoded bytes
            // up to finalSize are written.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                done = true;
                // The size is just what we needed rather than the full primary
                // allocation.
                int finalSize = bytesOut.position();
                bytesOut.rewind();

                codec.stop();
                codec.release();

                final byte[] buffer = new byte[4 * 1024];
                try {
                    final FileOutputStream fos = new FileOutputStream(f);
                    byte[] header = AacHeaderBuilder.build(outputFrameSizes, sampleRate, chan, bitRate);
                    fos.write(header);
                    // Copies in 4 KiB chunks while more than 4096 bytes remain: 10,000 bytes go
                    // out as 4096, 4096, then 1808.
                    while (((finalSize - bytesOut.position())) > buffer.length) {
                        bytesOut.get(buffer);
                        fos.write(buffer);
                    }
                    int remainingToWrite = (finalSize - bytesOut.position());
                    if (remainingToWrite > 0) {
                        bytesOut.get(buffer, 0, remainingToWrite);
                        fos.write(buffer, 0, remainingToWrite);
                    }
                    fos.close();
                } catch (IOException e) {
                    DebugLog.trace();
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    e.printStackTrace(printWriter);
                    writer.toString();
                    DebugLog.trace();
                }
            }
        }
    }

}
