/*
 * Stand-in for the audio editor UI's launch options: which draft the editor opens, and how.
 */
package com.huawei.hms.audioeditor.ui.api;

public class AudioEditorLaunchOption {
    public enum DraftMode { SAVE_DRAFT }

    private final String draftId;
    private final DraftMode draftMode;

    private AudioEditorLaunchOption(Builder builder) {
        draftId = builder.draftId;
        draftMode = builder.draftMode;
    }

    public String getDraftId() {
        return draftId;
    }

    public DraftMode getDraftMode() {
        return draftMode;
    }

    public static class Builder {
        private String draftId;
        private DraftMode draftMode = DraftMode.SAVE_DRAFT;

        public Builder setDraftId(String draftId) {
            this.draftId = draftId;
            return this;
        }

        public Builder setDraftMode(DraftMode draftMode) {
            this.draftMode = draftMode;
            return this;
        }

        public AudioEditorLaunchOption build() {
            return new AudioEditorLaunchOption(this);
        }
    }
}
