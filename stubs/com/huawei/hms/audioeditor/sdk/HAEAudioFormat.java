// Stand-in for the audio editor SDK; the values are read by ffprobe (see HAEAudioExpansion).
package com.huawei.hms.audioeditor.sdk;

/** Format of an audio file's first audio stream, as returned by HAEAudioExpansion.getAudioFormat. */
public class HAEAudioFormat {
    private final int sampleRate;
    private final long bitRate;
    private final int channels;
    private final boolean validAudio;

    HAEAudioFormat(int sampleRate, long bitRate, int channels, boolean validAudio) {
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
        this.channels = channels;
        this.validAudio = validAudio;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** Bit rate in bits per second. */
    public long getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public boolean isValidAudio() {
        return validAudio;
    }
}
