// Stand-in for the audio editor SDK; the conversion work is handed to ffmpeg/ffprobe.
package com.huawei.hms.audioeditor.sdk;

/** Callback for {@link HAEAudioExpansion#transformAudio}. */
public interface OnTransformCallBack {
    void onProgress(int progress);

    void onFail(int errorCode, String errorMsg);

    void onSuccess(String outPutPath);

    void onCancel();
}
