/*
 * Stand-in for the audio editor UI's draft summary, as the draft store stand-in (HAEUIManager) lists it.
 * Times are in milliseconds, the size in bytes.
 */
package com.huawei.hms.audioeditor.ui.api;

public class DraftInfo {
    private final String draftId;
    private final String draftName;
    private final long draftSize;
    private final long draftUpdateTime;
    private final long draftDuration;

    public DraftInfo(String draftId, String draftName, long draftSize, long draftUpdateTime, long draftDuration) {
        this.draftId = draftId;
        this.draftName = draftName;
        this.draftSize = draftSize;
        this.draftUpdateTime = draftUpdateTime;
        this.draftDuration = draftDuration;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public long getDraftSize() {
        return draftSize;
    }

    public long getDraftUpdateTime() {
        return draftUpdateTime;
    }

    public long getDraftDuration() {
        return draftDuration;
    }
}
