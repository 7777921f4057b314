// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): Config. Executions run Debian's
// ffmpeg binary with the app's arguments through ProcessBuilder; its output lines go to the log
// callback and its progress lines to the statistics callback.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Global FFmpeg settings and the execution entry points. */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):([\\d.]+)");
    private static final Map<Long, Process> RUNNING = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> CANCELLED = new ConcurrentHashMap<>();
    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;

    /** Sets the callback that receives FFmpeg's output lines; null stops delivery. */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** Sets the callback that receives FFmpeg's progress; null stops delivery. */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /**
     * Runs FFmpeg with the arguments and blocks until it ends. Returns 0 on success,
     * RETURN_CODE_CANCEL when cancelled, otherwise FFmpeg's exit code.
     */
    public static int ffmpegExecute(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        int code;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            RUNNING.put(executionId, process);
            process.getOutputStream().close();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = reader.read()) != -1) {
                if (ch != '\r' && ch != '\n') {
                    line.append((char) ch);
                } else if (line.length() > 0) {
                    report(executionId, line.toString());
                    line.setLength(0);
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            report(executionId, String.valueOf(e.getMessage()));
            code = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            CANCELLED.put(executionId, true);
            code = RETURN_CODE_CANCEL;
        } finally {
            RUNNING.remove(executionId);
        }
        return CANCELLED.remove(executionId) != null ? RETURN_CODE_CANCEL : code;
    }

    /** Stops the execution with this id; id 0 stops every running execution. */
    public static void nativeFFmpegCancel(long executionId) {
        for (Map.Entry<Long, Process> entry : RUNNING.entrySet()) {
            if (executionId == 0 || entry.getKey() == executionId) {
                CANCELLED.put(entry.getKey(), true);
                entry.getValue().destroy();
            }
        }
    }

    private static void report(long executionId, String text) {
        LogCallback log = logCallback;
        if (log != null) {
            // The LogMessage here is empty for every line, while mobile-ffmpeg's carries the
            // line's level and text.
            log.apply(new LogMessage());
        }
        StatisticsCallback stats = statisticsCallback;
        if (stats == null || !text.contains("time=")) {
            return;
        }
        // "time=N/A" and the like leave the time at 0.
        int time = 0;
        Matcher m = TIME.matcher(text);
        if (m.find()) {
            time = (int) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1000);
        }
        stats.apply(new Statistics(time));
    }
}
