// Stand-in for the audio editor SDK's audio conversion/extraction entry point; the real work is
// handed to Debian's ffmpeg/ffprobe (see FfmpegRunner).
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HAEAudioExpansion {
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    private HAEAudioExpansion() {
    }

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    /** Format of the file's first audio stream; isValidAudio() is false if there is none. */
    public HAEAudioFormat getAudioFormat(String path) {
        if (path == null || !new File(path).isFile()) {
            return new HAEAudioFormat(0, 0, 0, false);
        }
        Map<String, String> probe = FfmpegRunner.probe(path);
        if (!FfmpegRunner.hasAudio(probe)) {
            return new HAEAudioFormat(0, 0, 0, false);
        }
        long bitRate = (long) FfmpegRunner.number(probe, "streams.stream.0.bit_rate");
        if (bitRate <= 0) {
            bitRate = (long) FfmpegRunner.number(probe, "format.bit_rate");
        }
        return new HAEAudioFormat((int) FfmpegRunner.number(probe, "streams.stream.0.sample_rate"),
                bitRate, (int) FfmpegRunner.number(probe, "streams.stream.0.channels"), true);
    }

    /** Converts inPath to outPath (mp3/wav/flac, by extension) on a worker thread. */
    public void transformAudio(String inPath, String outPath, HAEAudioTransformConfig config,
                               OnTransformCallBack callBack) {
        new Thread(() -> {
            if (inPath == null || !new File(inPath).isFile()) {
                callBack.onFail(2003, "source file does not exist");
                return;
            }
            File out = new File(outPath);
            if (out.exists()) {
                callBack.onFail(1006, "output file already exists");
                return;
            }
            String name = out.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String codec;
            switch (ext) {
                case "mp3": codec = "libmp3lame"; break;
                case "wav": codec = "pcm_s16le"; break;
                case "flac": codec = "flac"; break;
                default:
                    callBack.onFail(2006, "unsupported output format: " + ext);
                    return;
            }
            List<String> options = new ArrayList<>(List.of("-vn", "-c:a", codec));
            if (config != null) {
                if (config.getSampleRate() > 0) {
                    options.add("-ar");
                    options.add(String.valueOf(config.getSampleRate()));
                }
                if (config.getChannels() > 0) {
                    options.add("-ac");
                    options.add(String.valueOf(config.getChannels()));
                }
                if (ext.equals("mp3") && config.getBitRate() > 0) {
                    options.add("-b:a");
                    options.add(String.valueOf(config.getBitRate()));
                }
            }
            double duration = FfmpegRunner.number(FfmpegRunner.probe(inPath), "format.duration");
            String error = FfmpegRunner.runToFile(inPath, options, out, ext, duration,
                    callBack::onProgress);
            if (error != null) {
                callBack.onFail(2008, error);
                return;
            }
            callBack.onProgress(100);
            callBack.onSuccess(outPath);
        }, "HAEAudioTransform").start();
    }

    /** Writes the video's sound track as outDir/name.mp3 on a worker thread. */
    public void extractAudio(Context context, String videoPath, String outDir, String name,
                             AudioExtractCallBack callBack) {
        new Thread(() -> {
            if (videoPath == null || !new File(videoPath).isFile()) {
                callBack.onFail(3002);
                return;
            }
            Map<String, String> probe = FfmpegRunner.probe(videoPath);
            if (!FfmpegRunner.hasAudio(probe)) {
                callBack.onFail(3004);
                return;
            }
            File out = new File(outDir, name + ".mp3");
            String error = FfmpegRunner.runToFile(videoPath, List.of("-vn", "-c:a", "libmp3lame"),
                    out, "mp3", FfmpegRunner.number(probe, "format.duration"),
                    callBack::onProgress);
            if (error != null) {
                callBack.onFail(3006);
                return;
            }
            callBack.onProgress(100);
            callBack.onSuccess(out.getPath());
        }, "HAEAudioExtract").start();
    }
}
