/*
 * Holds an action string and an audio file path as one immutable event; the mix task posts it
 * through EventBus after writing its output.
 */
package com.teltator.audioedit.bean;

/**
 * 音频事件消息：type 为动作，path 为相关音频文件路径
 */
public class SynthesisAudioMsg {
    private final String type;
    private final String path;

    public SynthesisAudioMsg(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
