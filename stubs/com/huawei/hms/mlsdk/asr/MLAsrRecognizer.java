// Stand-in for the cloud speech recognizer. Recognition runs locally: the "microphone" is an
// audio file named by the system property "asr.microphone.file", converted to 16 kHz mono
// 16-bit WAV by ffmpeg and recognized by pocketsphinx_continuous (en-US model only).
package com.huawei.hms.mlsdk.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MLAsrRecognizer {

    /** The microphone file is not set or does not exist. */
    public static final int ERR_NO_AUDIO_INPUT = 1;
    /** The requested language is not available (only en-US is). */
    public static final int ERR_LANGUAGE_NOT_SUPPORTED = 2;
    /** The audio could not be converted (ffmpeg failed). */
    public static final int ERR_AUDIO_CONVERSION = 3;
    /** The recognizer failed (pocketsphinx failed). */
    public static final int ERR_RECOGNITION = 4;

    private static final String MICROPHONE_PROPERTY = "asr.microphone.file";
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final String POCKETSPHINX = "/usr/bin/pocketsphinx_continuous";
    private static final String MODEL_DIR = "/usr/share/pocketsphinx/model/en-us/";

    private final Context context;
    private volatile MLAsrListener listener;
    private Run current;
    private boolean destroyed;

    private MLAsrRecognizer(Context context) {
        this.context = context;
    }

    /** Only stores the context; it may not be usable yet (called from a field initializer). */
    public static MLAsrRecognizer createAsrRecognizer(Context context) {
        return new MLAsrRecognizer(context);
    }

    public void setAsrListener(MLAsrListener listener) {
        this.listener = listener;
    }

    /** Does nothing once the recognizer is destroyed. */
    public synchronized void startRecognizing(Intent intent) {
        if (destroyed) {
            return;
        }
        stopCurrent();
        String language = intent == null ? null : intent.getStringExtra("LANGUAGE");
        Run run = new Run(language);
        current = run;
        Thread thread = new Thread(run::execute, "asr-recognizer");
        thread.setDaemon(true);
        run.thread = thread;
        thread.start();
    }

    /** Stops a running recognition and releases the recognizer; it can't be started again. */
    public synchronized void destroy() {
        destroyed = true;
        stopCurrent();
    }

    private void stopCurrent() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /** Listener for callbacks, or null once the run was cancelled or no listener is set. */
    private MLAsrListener target(Run run) {
        return run.cancelled ? null : listener;
    }

    /** One recognition: the worker thread, its child process, and its cancelled flag. */
    private final class Run {
        final String language;
        volatile boolean cancelled;
        volatile Process process;
        Thread thread;

        Run(String language) {
            this.language = language;
        }

        void cancel() {
            cancelled = true;
            Process p = process;
            if (p != null) {
                p.destroyForcibly();
            }
            if (thread != null) {
                thread.interrupt();
            }
        }

        void execute() {
            if (language != null && !language.replace('_', '-').equalsIgnoreCase("en-US")) {
                error(ERR_LANGUAGE_NOT_SUPPORTED, "Language not supported: " + language);
                return;
            }
            String path = System.getProperty(MICROPHONE_PROPERTY);
            if (path == null || path.isEmpty() || !new File(path).isFile()) {
                error(ERR_NO_AUDIO_INPUT, "No audio input: system property " + MICROPHONE_PROPERTY
                        + (path == null ? " is not set" : " names no existing file: " + path));
                return;
            }
            // The microphone opens only when the language and the input are there.
            MLAsrListener l = target(this);
            if (l != null) {
                l.onStartListening();
            }
            File wav = null;
            try {
                wav = File.createTempFile("asr-", ".wav");
                String convertError = convert(new File(path), wav);
                if (convertError != null) {
                    error(ERR_AUDIO_CONVERSION, convertError);
                    return;
                }
                List<String> lines = new ArrayList<>();
                String recognizeError = recognize(wav, line -> {
                    lines.add(line);
                    MLAsrListener cb = target(this);
                    if (cb == null) {
                        return;
                    }
                    if (lines.size() == 1) {
                        cb.onStartingOfSpeech();
                    }
                    Bundle partial = new Bundle();
                    partial.putString("results_recognizing", String.join(" ", lines));
                    cb.onRecognizingResults(partial);
                });
                if (recognizeError != null) {
                    error(ERR_RECOGNITION, recognizeError);
                    return;
                }
                MLAsrListener cb = target(this);
                if (cb != null) {
                    Bundle results = new Bundle();
                    results.putString("results_recognized", String.join(" ", lines));
                    cb.onResults(results);
                }
            } catch (IOException e) {
                error(ERR_RECOGNITION, "Recognition failed: " + e.getMessage());
            } finally {
                if (wav != null) {
                    wav.delete();
                }
            }
        }

        private void error(int code, String message) {
            MLAsrListener l = target(this);
            if (l != null) {
                l.onError(code, message);
            }
        }

        /** Converts any audio file to 16 kHz mono 16-bit WAV; returns an error message or null. */
        String convert(File in, File out) throws IOException {
            ProcessBuilder pb = new ProcessBuilder(FFMPEG, "-nostdin", "-loglevel", "error", "-y",
                    "-i", in.getPath(), "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", "-f", "wav",
                    out.getPath());
            pb.redirectErrorStream(true);
            pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            StringBuilder log = new StringBuilder();
            int rc = runProcess(pb, line -> log.append(line).append('\n'));
            if (cancelled) {
                return null;
            }
            return rc == 0 ? null : "Audio conversion failed (ffmpeg exit " + rc + "): " + log.toString().trim();
        }

        /** Runs pocketsphinx on the WAV, passing each non-empty utterance; returns an error or null. */
        String recognize(File wav, java.util.function.Consumer<String> onLine) throws IOException {
            ProcessBuilder pb = new ProcessBuilder(POCKETSPHINX, "-infile", wav.getPath(),
                    "-hmm", MODEL_DIR + "en-us",
                    "-lm", MODEL_DIR + "en-us.lm.bin",
                    "-dict", MODEL_DIR + "cmudict-en-us.dict");
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            int rc = runProcess(pb, line -> {
                String text = line.trim();
                if (!text.isEmpty()) {
                    onLine.accept(text);
                }
            });
            if (cancelled) {
                return null;
            }
            return rc == 0 ? null : "Recognition failed (pocketsphinx exit " + rc + ")";
        }

        /** Starts the process, feeds its stdout lines to the consumer, and returns the exit code. */
        private int runProcess(ProcessBuilder pb, java.util.function.Consumer<String> onLine)
                throws IOException {
            if (cancelled) {
                return -1;
            }
            Process p = pb.start();
            process = p;
            if (cancelled) {
                p.destroyForcibly();
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    onLine.accept(line);
                }
            } catch (IOException e) {
                if (!cancelled) {
                    throw e;
                }
            }
            try {
                return p.waitFor();
            } catch (InterruptedException e) {
                p.destroyForcibly();
                return -1;
            } finally {
                process = null;
            }
        }
    }
}
