// Stand-in for the audio editor SDK; these settings become ffmpeg options (see HAEAudioExpansion).
package com.huawei.hms.audioeditor.sdk.bean;

/** Target settings for a conversion. A value of -1 or 0 keeps the source's own value. */
public class HAEAudioTransformConfig {
    private long bitRate = -1;
    private int channels = -1;
    private int sampleRate = -1;

    public HAEAudioTransformConfig() {
    }

    /** Bit rate in bits per second (used for mp3 output only). */
    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public long getBitRate() {
        return bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getChannels() {
        return channels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
