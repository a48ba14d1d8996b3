// Stand-in helper for the audio editor SDK: runs Debian's ffprobe/ffmpeg for HAEAudioExpansion.
package com.huawei.hms.audioeditor.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.regex.Pattern;

/** Shared "run ffprobe / run ffmpeg with progress" logic. */
final class FfmpegRunner {
    private static final Pattern PROGRESS_LINE = Pattern.compile("^[a-z0-9_]+=.*");

    private FfmpegRunner() {
    }

    /**
     * Probes the file's first audio stream and its container. Keys look like
     * "streams.stream.0.sample_rate" and "format.duration". Returns null if ffprobe fails.
     */
    static Map<String, String> probe(String path) {
        List<String> cmd = List.of("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=sample_rate,channels,bit_rate:format=bit_rate,duration",
                "-of", "flat", path);
        Map<String, String> values = new HashMap<>();
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getOutputStream().close();
            try (BufferedReader r = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        String v = line.substring(eq + 1).trim();
                        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                            v = v.substring(1, v.length() - 1);
                        }
                        values.put(line.substring(0, eq).trim(), v);
                    }
                }
            }
            return p.waitFor() == 0 ? values : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    static boolean hasAudio(Map<String, String> probe) {
        return probe != null && probe.keySet().stream().anyMatch(k -> k.startsWith("streams.stream.0."));
    }

    /** Parses a probed number; returns 0 when absent or "N/A". */
    static double number(Map<String, String> probe, String key) {
        String v = probe == null ? null : probe.get(key);
        if (v == null) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Runs ffmpeg on {@code input} with {@code options}, writing {@code output} (whose extension
     * picks the container). Progress (0..99) is computed against {@code durationSec}.
     * Returns null on success, otherwise an error message.
     */
    static String run(String input, List<String> options, File output, double durationSec,
                      IntConsumer onProgress) {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-hide_banner",
                "-loglevel", "error", "-progress", "pipe:1", "-nostats", "-y", "-i", input));
        cmd.addAll(options);
        cmd.add(output.getPath());
        StringBuilder errors = new StringBuilder();
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getOutputStream().close();
            int last = -1;
            try (BufferedReader r = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    // Both keys carry microseconds.
                    if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                        long us;
                        try {
                            us = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (durationSec > 0) {
                            int pct = (int) Math.max(0, Math.min(99, us / (durationSec * 10_000)));
                            if (pct > last) {
                                last = pct;
                                onProgress.accept(pct);
                            }
                        }
                    } else if (!PROGRESS_LINE.matcher(line).matches()) {
                        errors.append(line).append('\n');
                    }
                }
            }
            int rc = p.waitFor();
            if (rc == 0) {
                return null;
            }
            String msg = errors.toString().trim();
            return msg.isEmpty() ? "ffmpeg exited with code " + rc : msg;
        } catch (IOException e) {
            return "could not run ffmpeg: " + e.getMessage();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "interrupted";
        }
    }

    /**
     * Runs ffmpeg into a temp file beside {@code output} (same extension) and renames it to
     * {@code output} on success; the temp file is deleted on failure. Returns null on success,
     * otherwise an error message.
     */
    static String runToFile(String input, List<String> options, File output, String ext,
                            double durationSec, IntConsumer onProgress) {
        File tmp;
        try {
            File dir = output.getAbsoluteFile().getParentFile();
            tmp = File.createTempFile(".hae", "." + ext, dir);
        } catch (IOException e) {
            return "could not create output file: " + e.getMessage();
        }
        String error = run(input, options, tmp, durationSec, onProgress);
        if (error == null && !tmp.renameTo(output)) {
            error = "could not rename output to " + output;
        }
        if (error != null) {
            tmp.delete();
        }
        return error;
    }
}
