// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served here): jni.FFmpegCommand. It runs Debian's
// ffmpeg binary with the command the app builds (first element "ffmpeg") through ProcessBuilder.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs FFmpeg commands one at a time on the calling thread. */
public final class FFmpegCommand {
    public static final FFmpegCommand INSTANCE = new FFmpegCommand();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile Process process;
    private volatile boolean cancelled;
    private boolean debug;

    private FFmpegCommand() {
    }

    /** When on, FFmpeg's output is echoed to standard error. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Runs the command and blocks until FFmpeg ends. Progress is the time reached as a percent of
     * the first input's duration. Returns FFmpeg's exit code (0 on success).
     */
    public synchronized int runCmd(String[] cmd, IFFmpegCallBack callBack) {
        List<String> command = new ArrayList<>(Arrays.asList(cmd));
        if (command.isEmpty() || !"ffmpeg".equals(command.get(0))) {
            command.add(0, "ffmpeg");
        }
        cancelled = false;
        if (callBack != null) {
            callBack.onStart();
        }
        int code;
        String lastLine = "";
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long durationMs = 0;
            int lastPercent = -1;
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = reader.read()) != -1) {
                if (ch != '\r' && ch != '\n') {
                    line.append((char) ch);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLine = text;
                if (debug) {
                    System.err.println(text);
                }
                Matcher duration = DURATION.matcher(text);
                if (durationMs == 0 && duration.find()) {
                    durationMs = millis(duration);
                }
                Matcher time = TIME.matcher(text);
                if (time.find() && callBack != null) {
                    long reached = millis(time);
                    int percent = durationMs > 0 ? (int) Math.min(100, reached * 100 / durationMs) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callBack.onProgress(percent, reached);
                    }
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            code = 1;
            lastLine = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            code = 255;
            cancelled = true;
        } finally {
            process = null;
        }
        if (callBack != null) {
            if (cancelled) {
                callBack.onCancel();
            } else if (code == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(code, lastLine);
            }
        }
        return code;
    }

    /** Stops the running command, if any; its callback then hears onCancel. */
    public void cancel() {
        Process running = process;
        if (running != null) {
            cancelled = true;
            running.destroy();
        }
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1000);
    }
}
