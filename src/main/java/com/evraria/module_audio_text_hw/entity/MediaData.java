package com.evraria.module_audio_text_hw.entity;

/**
 * A media item as the rename dialog shows it.
 */
public class MediaData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
