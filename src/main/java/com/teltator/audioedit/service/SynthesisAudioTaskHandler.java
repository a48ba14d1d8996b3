/*
 * Mixes two audio files on the calling thread. The first file's format comes from the audio editor
 * SDK, and SynthesisDecodeEngine decodes both files to interleaved 16-bit samples in that format.
 * The samples are then scaled, added with clipping, and written as a WAV into the app cache
 * directory. Success is reported only by posting a SynthesisAudioMsg on the default EventBus. Any
 * exception is logged and nothing is posted, so listeners hear nothing on failure.
 */
package com.teltator.audioedit.service;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.HAEAudioFormat;
import com.teltator.audioedit.SynthesisApp;
import com.teltator.audioedit.bean.SynthesisAudioMsg;
import com.teltator.audioedit.util.SynthesisDecodeEngine;
import com.teltator.audioedit.util.SynthesisLogUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 音频合成任务
 */
public class SynthesisAudioTaskHandler {

    /**
     * 把两段音频按音量（0..1）混合成一个 16 位 PCM WAV，写到缓存目录，
     * 完成后发送 "audio_action_mix_hide" 消息。两段都按第一段的采样率和声道数解码，输出也采用它们。
     * 在后台线程调用。
     */
    public static void mixAudio(String one, String two, float volume1, float volume2) {
        try {
            // Only the first file's format is looked up; its rate and channel count become the
            // target for both decodes and for the output header.
            HAEAudioFormat format = HAEAudioExpansion.getInstance().getAudioFormat(one);
            SynthesisDecodeEngine.Result a = SynthesisDecodeEngine.decode(one, format.getSampleRate(), format.getChannels());
            // Decoding the second file at the first's actual rate and channels, read from a's
            // result, makes both arrays interleave alike, so index i is the same channel and time
            // slot in each.
            SynthesisDecodeEngine.Result b = SynthesisDecodeEngine.decode(two, a.sampleRate, a.channels);
            // The output is as long as the longer input; e.g. 16000 and 9600 samples give 16000,
            // and the last 6400 hold only the first file's scaled samples.
            int length = Math.max(a.samples.length, b.samples.length);
            short[] mixed = new short[length];
            for (int i = 0; i < length; i++) {
                // out = clip(round(s1 * v1) + round(s2 * v2)); a missing sample counts as 0
                int s1 = i < a.samples.length ? Math.round(a.samples[i] * volume1) : 0;
                int s2 = i < b.samples.length ? Math.round(b.samples[i] * volume2) : 0;
                int sum = s1 + s2;
                // Clamp to the 16-bit range: 29490 + 29490 = 58980 is stored as 32767 instead of
                // wrapping to a negative value.
                if (sum > Short.MAX_VALUE) {
                    sum = Short.MAX_VALUE;
                } else if (sum < Short.MIN_VALUE) {
                    sum = Short.MIN_VALUE;
                }
                mixed[i] = (short) sum;
            }
            // The millisecond timestamp in the name makes each run write a new file rather than
            // reuse one.
            File out = new File(SynthesisApp.getInstance().mContext.getCacheDir(),
                    "mix_" + System.currentTimeMillis() + ".wav");
            SynthesisDecodeEngine.writeWav(out, mixed, a.sampleRate, a.channels);
            SynthesisLogUtil.i("mix done: " + out.getAbsolutePath());
            // Listeners get the absolute output path; the post happens on this worker thread, so
            // EventBus delivers according to each subscriber's thread mode.
            EventBus.getDefault().post(new SynthesisAudioMsg("audio_action_mix_hide", out.getAbsolutePath()));
        } catch (Exception e) {
            // Every failure ends here, whether in the format lookup, either decode or the write;
            // it is logged with both input paths.
            SynthesisLogUtil.e("mix failed: " + one + " + " + two, e);
        }
    }
}
