/*
 * Re-encodes one video track through a GL pass. The decoder renders into a SurfaceTexture, and
 * each frame is drawn with a rotation, scale and flip transform into the encoder's EGL input
 * surface. Encoded samples then go to a shared MuxerWrapper. configure must run once before drain,
 * which is then called repeatedly; each call moves encoder output, at most one decoded frame, and
 * extractor input, and reports whether anything moved. The first encoder format change starts the
 * muxer and flushes the samples queued before it. release tears down both EGL setups and both
 * codecs.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class VideoTranscoder2 {

    /**
     * A zero timeout makes every dequeue return at once, so drain blocks only while it waits for a
     * rendered frame.
     */
    private static final int TIMEOUT_USEC = 0;

    public MediaCodec decoder;

    public MediaCodec encoder;

    /**
     * Legacy buffer arrays, indexed by the buffer index a dequeue returns; the output array is
     * fetched again on INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] decoderInputBuffers;

    public ByteBuffer[] encoderOutputBuffers;

    /**
     * Set on the first encoder format change. A second change throws, and so does a data buffer
     * that arrives before it.
     */
    public MediaFormat encoderOutputFormat;

    public OutputSurface outputSurface;

    public EglHelper encoderEgl;

    /**
     * True once the extractor ran out and an empty EOS buffer was queued to the decoder; it ends
     * the input stage of drain.
     */
    public boolean inputEndOfStream;

    /**
     * True once the decoder emitted EOS and the encoder was told; it ends the decoder-output
     * stage.
     */
    public boolean inputEosSignaled;

    /**
     * True once the encoder emitted EOS; it ends the encoder-output stage and marks the transcode
     * as finished.
     */
    public boolean outputEndOfStream;

    /**
     * These two flags let release call stop only on a codec that was actually started.
     */
    public boolean decoderStarted;

    public boolean encoderStarted;

    /**
     * Presentation time of the last sample written to the muxer.
     */
    public long lastPresentationTimeUs;

    /**
     * One BufferInfo is shared by the encoder and decoder dequeues; each loop reads it right after
     * its own dequeue, so the reuse is sequential.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public final MediaExtractor extractor;

    public final int trackIndex;

    public final MediaFormat targetFormat;

    public final MuxerWrapper muxerWrapper;

    /**
     * Extractor sample times are divided by this before they go to the decoder. For example,
     * timeScale 2 turns 1,000,000 µs into 500,000 µs, and 0 throws ArithmeticException.
     */
    public final int timeScale;

    public VideoTranscoder2(MediaExtractor extractor, int trackIndex, MediaFormat targetFormat, MuxerWrapper muxerWrapper,
                            int timeScale) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.targetFormat = targetFormat;
        this.muxerWrapper = muxerWrapper;
        this.timeScale = timeScale;
    }

    /**
     * Tears down in a fixed order: GL output surface, encoder EGL, decoder, encoder. Each part is
     * nulled afterwards, so a second call does nothing. The null checks also let it run after
     * configure failed partway.
     */
    public final void release() {
        OutputSurface outputSurface = this.outputSurface;
        if (outputSurface != null) {
            EGLDisplay eglDisplay = outputSurface.eglDisplay;
            if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglDestroySurface(eglDisplay, outputSurface.eglSurface);
                EGL14.eglDestroyContext(outputSurface.eglDisplay, outputSurface.eglContext);
                // The thread's current EGL binding is released before the display is terminated.
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(outputSurface.eglDisplay);
            }
            outputSurface.surface.release();
            outputSurface.eglDisplay = EGL14.EGL_NO_DISPLAY;
            outputSurface.eglContext = EGL14.EGL_NO_CONTEXT;
            outputSurface.eglSurface = EGL14.EGL_NO_SURFACE;
            outputSurface.filter = null;
            outputSurface.surface = null;
            outputSurface.surfaceTexture = null;
            this.outputSurface = null;
        }
        EglHelper encoderEgl = this.encoderEgl;
        if (encoderEgl != null) {
            EGLDisplay eglDisplay = encoderEgl.eglDisplay;
            if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglDestroySurface(eglDisplay, encoderEgl.eglSurface);
                EGL14.eglDestroyContext(encoderEgl.eglDisplay, encoderEgl.eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(encoderEgl.eglDisplay);
            }
            encoderEgl.surface.release();
            encoderEgl.eglDisplay = EGL14.EGL_NO_DISPLAY;
            encoderEgl.eglContext = EGL14.EGL_NO_CONTEXT;
            encoderEgl.eglSurface = EGL14.EGL_NO_SURFACE;
            encoderEgl.surface = null;
            this.encoderEgl = null;
        }
        if (decoder != null) {
            if (decoderStarted) decoder.stop();
            decoder.release();
            decoder = null;
        }
        if (encoder != null) {
            if (encoderStarted) encoder.stop();
            encoder.release();
            encoder = null;
        }
    }

    /**
     * Builds the encoder and its EGL window surface first, then the filter and SurfaceTexture,
     * then the decoder that renders into that texture. rotation, sizes, scaleType and flips are
     * stored on the OutputSurface, and drain reads them for every frame.
     */
    public final void configure(SourceSpec sourceSpec, Priority2 rotation, PlaceholderHolder viewSize,
                                PlaceholderHolder videoSize, ScaleType scaleType, boolean flipVertical, boolean flipHorizontal) {
        MediaFormat targetFormat = this.targetFormat;

        // Selecting the track makes the extractor return this track's samples; drain still checks
        // each sample's track index.
        extractor.selectTrack(trackIndex);

        try {
            // The encoder type comes from the target format's MIME type; an IOException from codec
            // creation is rethrown unchecked.
            encoder = MediaCodec.createEncoderByType(targetFormat.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // createInputSurface must come after configure and before start, so this order is fixed.
        encoder.configure(targetFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface encoderInput = encoder.createInputSurface();

        // EGL window surface on the encoder's input surface
        EglHelper eglHelper = new EglHelper();
        eglHelper.eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglHelper.eglContext = EGL14.EGL_NO_CONTEXT;
        eglHelper.eglSurface = EGL14.EGL_NO_SURFACE;
        if (encoderInput == null) {
            throw new NullPointerException();
        }
        eglHelper.surface = encoderInput;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        eglHelper.eglDisplay = display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // The major and minor version go into the same array, at indices 0 and 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            eglHelper.eglDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        // EGL_RECORDABLE_ANDROID requests a config whose surfaces can feed a video encoder.
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only one config is requested and configs[0] is used. A call that succeeds but matches
        // nothing leaves numConfigs[0] at 0.
        if (!EGL14.eglChooseConfig(eglHelper.eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0)) {
            throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglHelper.eglContext = EGL14.eglCreateContext(eglHelper.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                contextAttribs, 0);
        EglHelper.checkEglError("eglCreateContext");
        if (eglHelper.eglContext == null) {
            throw new RuntimeException("null context");
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        eglHelper.eglSurface = EGL14.eglCreateWindowSurface(eglHelper.eglDisplay, configs[0], eglHelper.surface,
                surfaceAttribs, 0);
        EglHelper.checkEglError("eglCreateWindowSurface");
        EGLSurface eglSurface = eglHelper.eglSurface;
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        // Stored before eglMakeCurrent, so that release can tear it down even if that call throws.
        encoderEgl = eglHelper;
        // Making this context current before sourceSpec.setup means all later GL calls on this
        // thread, including setup's, target the encoder's surface.
        if (!EGL14.eglMakeCurrent(eglHelper.eglDisplay, eglSurface, eglSurface, eglHelper.eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }

        // encoderStarted is set right after start so that release knows to stop the encoder.
        encoder.start();
        encoderStarted = true;

        encoderOutputBuffers = encoder.getOutputBuffers();

        MediaFormat sourceFormat = extractor.getTrackFormat(trackIndex);
        // The rotation key is zeroed so the decoder does not rotate frames itself; drain applies
        // the rotation argument through the MVP matrix instead.
        if (sourceFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            sourceFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
        }

        // Decoder output goes to a SurfaceTexture backed by the filter's texture
        OutputSurface outputSurface = new OutputSurface();
        outputSurface.eglDisplay = EGL14.EGL_NO_DISPLAY;
        outputSurface.eglContext = EGL14.EGL_NO_CONTEXT;
        outputSurface.eglSurface = EGL14.EGL_NO_SURFACE;
        outputSurface.frameSyncObject = new Object();
        outputSurface.mvpMatrix = new float[16];
        float[] stMatrix = outputSurface.stMatrix = new float[16];
        // These defaults are overwritten below by the caller's arguments once the surface exists.
        outputSurface.rotation = Priority2.NORMAL;
        outputSurface.scaleType = ScaleType.PRESERVE_ASPECT_FIT;
        outputSurface.flipVertical = false;
        outputSurface.flipHorizontal = false;
        outputSurface.filter = sourceSpec;
        sourceSpec.setup();
        int textureId = outputSurface.filter.textureId;
        (outputSurface.surfaceTexture = new SurfaceTexture(textureId)).setOnFrameAvailableListener(outputSurface);
        SurfaceTexture surfaceTexture = outputSurface.surfaceTexture;
        outputSurface.surface = new Surface(surfaceTexture);
        // stMatrix starts as identity; drain overwrites it with the SurfaceTexture transform for
        // each frame.
        Matrix.setIdentityM(stMatrix, 0);
        this.outputSurface = outputSurface;
        outputSurface.rotation = rotation;
        outputSurface.viewSize = viewSize;
        outputSurface.videoSize = videoSize;
        outputSurface.scaleType = scaleType;
        outputSurface.flipHorizontal = flipHorizontal;
        outputSurface.flipVertical = flipVertical;

        try {
            decoder = MediaCodec.createDecoderByType(sourceFormat.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The decoder renders straight into the SurfaceTexture-backed surface, so its output
        // buffers carry no readable bytes.
        decoder.configure(sourceFormat, this.outputSurface.surface, null, 0);
        decoder.start();
        decoderStarted = true;

        decoderInputBuffers = decoder.getInputBuffers();
    }

    /**
     * Runs three non-blocking stages in turn: encoder output to the muxer, at most one decoder
     * output frame rendered through GL into the encoder, then extractor samples into the decoder.
     * Returns true if any stage made progress and false if none could move. Encoding is complete
     * once outputEndOfStream is true.
     */
    public final boolean drain() {
        boolean busy = false;

        while (!outputEndOfStream) {
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            // Any status other than try-again counts as progress, including buffer and format
            // changes.
            if (encoderStatus != MediaCodec.INFO_TRY_AGAIN_LATER) busy = true;
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (encoderOutputFormat != null) {
                    throw new RuntimeException("Video output format changed twice.");
                }
                encoderOutputFormat = encoder.getOutputFormat();
                muxerWrapper.setFormat(MediaType.VIDEO, encoderOutputFormat);

                // Add the tracks, start the muxer and write the samples queued before it started
                MediaFormat videoFormat = muxerWrapper.videoFormat;
                MediaMuxer muxer = muxerWrapper.muxer;
                // Tracks are added only when the video format is set; with both formats present,
                // video is added before audio.
                if (videoFormat != null && muxerWrapper.audioFormat != null) {
                    muxerWrapper.videoTrackIndex = muxer.addTrack(videoFormat);
                    muxerWrapper.videoFormat.getString(MediaFormat.KEY_MIME);
                    muxerWrapper.audioTrackIndex = muxer.addTrack(muxerWrapper.audioFormat);
                    muxerWrapper.audioFormat.getString(MediaFormat.KEY_MIME);
                } else if (videoFormat != null) {
                    muxerWrapper.videoTrackIndex = muxer.addTrack(videoFormat);
                    muxerWrapper.videoFormat.getString(MediaFormat.KEY_MIME);
                }
                // MediaMuxer takes no tracks after start, so every addTrack call comes before
                // this.
                muxer.start();
                muxerWrapper.started = true;
                // An empty buffer stands in when nothing was queued. The flip below turns the
                // buffer from writing to reading, so the range from 0 to its limit covers every
                // sample queued before start.
                if (muxerWrapper.byteBuffer == null) {
                    muxerWrapper.byteBuffer = ByteBuffer.allocate(0);
                }
                ((Buffer) muxerWrapper.byteBuffer).flip();
                ArrayList<SampleInfo> sampleInfoList = muxerWrapper.sampleInfoList;
                muxerWrapper.byteBuffer.limit();
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Queued samples lie back to back in one buffer, so each offset is the sum of the
                // earlier sizes. For example, sizes 100 and 40 give offsets 0 and 100.
                int offset = 0;
                for (SampleInfo sampleInfo : sampleInfoList) {
                    info.set(offset, sampleInfo.size, sampleInfo.presentationTimeUs, sampleInfo.flags);
                    int sampleTrackIndex;
                    switch (sampleInfo.sampleType) {
                        case VIDEO:
                            sampleTrackIndex = muxerWrapper.videoTrackIndex;
                            break;
                        case AUDIO:
                            sampleTrackIndex = muxerWrapper.audioTrackIndex;
                            break;
                        default:
                            // A sample type other than VIDEO or AUDIO is rejected.
                            throw new AssertionError();
                    }
                    muxer.writeSampleData(sampleTrackIndex, muxerWrapper.byteBuffer, info);
                    offset += sampleInfo.size;
                }
                // Clearing the list and dropping the buffer keeps queued samples from being
                // written twice.
                sampleInfoList.clear();
                muxerWrapper.byteBuffer = null;
            } else {
                // A data buffer before any format change would reach a muxer that was never
                // started, so it is treated as an error.
                if (encoderOutputFormat == null) {
                    throw new RuntimeException("Could not determine actual output format.");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputEndOfStream = true;
                    // The EOS buffer is written with zero offset, size and time, but keeps its
                    // flags.
                    bufferInfo.set(0, 0, 0, bufferInfo.flags);
                }

                // Codec config buffers are not written as samples; the muxer received the format
                // at the format change.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    encoder.releaseOutputBuffer(encoderStatus, false);
                } else {
                    muxerWrapper.writeSample(MediaType.VIDEO, encoderOutputBuffers[encoderStatus],
                            bufferInfo);
                    lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                    encoder.releaseOutputBuffer(encoderStatus, false);
                }
            }
        }

        // Handles at most one real decoder output buffer per call: the break at the end leaves the
        // loop after any buffer is released.
        while (!inputEosSignaled) {
            int decoderStatus = decoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED ||
                    decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Output goes to a surface, so buffer and format changes need no action here, but
                // they still count as progress.
                busy = true;
                continue;
            }

            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                // Send the EOS to the encoder.
                encoder.signalEndOfInputStream();
                inputEosSignaled = true;
                // Nothing left to render for this buffer.
                bufferInfo.size = 0;
            }
            boolean doRender = bufferInfo.size > 0;
            // Release the decoded frame to the output surface (rendered only if it has data).
            decoder.releaseOutputBuffer(decoderStatus, doRender);
            if (doRender) {
                OutputSurface outputSurface = this.outputSurface;
                // Wait for the frame to arrive on the SurfaceTexture
                synchronized (outputSurface.frameSyncObject) {
                    // updateTexImage must not run before the frame reaches the SurfaceTexture. A
                    // 10-second wait that ends without the flag set throws.
                    while (!outputSurface.frameAvailable) {
                        try {
                            outputSurface.frameSyncObject.wait(10000L);
                            if (!outputSurface.frameAvailable) {
                                throw new RuntimeException("Surface frame wait timed out");
                            }
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // Reset under the lock so the next frame waits for its own callback.
                    outputSurface.frameAvailable = false;
                }
                GlHelper.checkError("before updateTexImage");
                outputSurface.surfaceTexture.updateTexImage();

                OutputSurface surface = this.outputSurface;
                float[] mvpMatrix = surface.mvpMatrix;
                Matrix.setIdentityM(mvpMatrix, 0);
                // Flips are negative scale factors multiplied into the aspect scale. For example,
                // flipHorizontal with a fit scale of (0.5, 1) gives (-0.5, 1).
                float scaleX = surface.flipHorizontal ? -1.0F : 1.0F;
                float scaleY = surface.flipVertical ? -1.0F : 1.0F;
                switch (surface.scaleType) {
                    case PRESERVE_ASPECT_FIT: {
                        int rotationDegrees = surface.rotation.getRotation();
                        PlaceholderHolder videoSize = surface.videoSize;
                        PlaceholderHolder viewSize = surface.viewSize;
                        float[] scaleAspectFit = ScaleType.getScaleAspectFit(rotationDegrees, videoSize.width,
                                videoSize.height, viewSize.width, viewSize.height);
                        Matrix.scaleM(mvpMatrix, 0, scaleAspectFit[0] * scaleX, scaleAspectFit[1] * scaleY, 1.0F);
                        Priority2 rotation = surface.rotation;
                        // rotateM post-multiplies, so vertices are rotated by minus the rotation
                        // angle before the scale applies.
                        if (rotation != Priority2.NORMAL) {
                            float angle = -rotation.getRotation();
                            Matrix.rotateM(surface.mvpMatrix, 0, angle, 0.0F, 0.0F, 1.0F);
                        }
                        break;
                    }
                    case PRESERVE_ASPECT_CROP: {
                        int rotationDegrees = surface.rotation.getRotation();
                        PlaceholderHolder videoSize = surface.videoSize;
                        PlaceholderHolder viewSize = surface.viewSize;
                        float[] scaleAspectCrop = ScaleType.getScaleAspectCrop(rotationDegrees, videoSize.width,
                                videoSize.height, viewSize.width, viewSize.height);
                        Matrix.scaleM(mvpMatrix, 0, scaleAspectCrop[0] * scaleX, scaleAspectCrop[1] * scaleY, 1.0F);
                        Priority2 rotation = surface.rotation;
                        if (rotation != Priority2.NORMAL) {
                            float angle = -rotation.getRotation();
                            Matrix.rotateM(surface.mvpMatrix, 0, angle, 0.0F, 0.0F, 1.0F);
                        }
                        break;
                    }
                    // CUSTOM leaves the identity matrix, so the flips are not applied either.
                    case CUSTOM:
                        break;
                    default:
                        break;
                }

                // Draw the external texture through the filter
                SourceSpec filter = surface.filter;
                SurfaceTexture surfaceTexture = surface.surfaceTexture;
                GlHelper.checkError("onDrawFrame start");
                float[] clearColor = filter.clearColor;
                GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                GLES20.glUseProgram(filter.program);
                GlHelper.checkError("glUseProgram");
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, filter.textureId);
                // Vertices are interleaved as 3 position floats and then 2 texture floats, 20
                // bytes each; positions 0 and 3 point each attribute at its first float.
                FloatBuffer vertexBuffer = filter.vertexBuffer;
                ((Buffer) vertexBuffer).position(0);
                GLES20.glVertexAttribPointer(filter.getHandle("aPosition"), 3, GLES20.GL_FLOAT, false, 20,
                        filter.vertexBuffer);
                GLES20.glEnableVertexAttribArray(filter.getHandle("aPosition"));
                ((Buffer) vertexBuffer).position(3);
                GLES20.glVertexAttribPointer(filter.getHandle("aTextureCoord"), 2, GLES20.GL_FLOAT, false, 20,
                        filter.vertexBuffer);
                GlHelper.checkError("glVertexAttribPointer aTextureHandle");
                GLES20.glEnableVertexAttribArray(filter.getHandle("aTextureCoord"));
                GlHelper.checkError("glEnableVertexAttribArray aTextureHandle");
                float[] stMatrix = surface.stMatrix;
                // The transform is read after updateTexImage, so it matches the frame just
                // latched.
                surfaceTexture.getTransformMatrix(stMatrix);
                GLES20.glUniformMatrix4fv(filter.getHandle("uMVPMatrix"), 1, false, mvpMatrix, 0);
                GLES20.glUniformMatrix4fv(filter.getHandle("uSTMatrix"), 1, false, stMatrix, 0);
                filter.onDraw();
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GlHelper.checkError("glDrawArrays");
                // glFinish completes the draw before the timestamp and swap hand the frame to the
                // encoder.
                GLES20.glFinish();

                EglHelper encoderEgl = this.encoderEgl;
                // Decoder times are in microseconds and EGL takes nanoseconds; 33,366 µs becomes
                // 33,366,000 ns, and this becomes the encoded frame's time.
                long presentationTimeNs = bufferInfo.presentationTimeUs * 1000L;
                EGLExt.eglPresentationTimeANDROID(encoderEgl.eglDisplay, encoderEgl.eglSurface, presentationTimeNs);
                EglHelper swapEgl = this.encoderEgl;
                EGL14.eglSwapBuffers(swapEgl.eglDisplay, swapEgl.eglSurface);
            }
            busy = true;
            break;
        }

        // Feeds the decoder until the extractor runs out or no input buffer is free.
        while (!inputEndOfStream) {
            int trackIndex = extractor.getSampleTrackIndex();
            // A sample from another track ends this stage without advancing past it.
            if (trackIndex >= 0 && trackIndex != this.trackIndex) break;

            int decoderInputBufferIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
            if (decoderInputBufferIndex < 0) {
                break;
            } else if (trackIndex < 0) {
                // A negative track index means the extractor has no samples left, so an empty EOS
                // buffer is queued once.
                inputEndOfStream = true;
                decoder.queueInputBuffer(decoderInputBufferIndex, 0, 0, 0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                break;
            } else {
                ByteBuffer inputBuffer = decoderInputBuffers[decoderInputBufferIndex];
                int chunkSize = extractor.readSampleData(inputBuffer, 0);
                int sampleFlags = extractor.getSampleFlags();
                long sampleTime = extractor.getSampleTime();
                // Only the sync flag carries over, as a key-frame flag; the sample time is divided
                // by timeScale.
                decoder.queueInputBuffer(decoderInputBufferIndex, 0, chunkSize,
                        sampleTime / timeScale,
                        (sampleFlags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                extractor.advance();
            }
            busy = true;
        }

        return busy;
    }
}
