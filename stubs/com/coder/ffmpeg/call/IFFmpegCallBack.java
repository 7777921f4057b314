// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served here): call.IFFmpegCallBack.
package com.coder.ffmpeg.call;

/** Told how an FFmpeg run goes: start, progress (percent, and time reached in ms), end. */
public interface IFFmpegCallBack {
    void onStart();

    void onProgress(int progress, long pts);

    void onCancel();

    void onComplete();

    void onError(int errorCode, String errorMsg);
}
