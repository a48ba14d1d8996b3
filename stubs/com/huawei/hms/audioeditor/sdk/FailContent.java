/*
 * Stand-in for the audio editor SDK's failure report: the list of drafts an action failed on, each
 * with its message. The draft store stand-in (HAEUIManager) hands it to the caller's callback.
 */
package com.huawei.hms.audioeditor.sdk;

import java.util.ArrayList;
import java.util.List;

public class FailContent {
    private final List<FailItem> errList = new ArrayList<>();

    public List<FailItem> getErrList() {
        return errList;
    }

    public static class FailItem {
        private final String draftId;
        private final String errMsg;

        public FailItem(String draftId, String errMsg) {
            this.draftId = draftId;
            this.errMsg = errMsg;
        }

        public String getDraftId() {
            return draftId;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
