// Stand-in for the audio editor SDK; the extraction work is handed to ffmpeg/ffprobe.
package com.huawei.hms.audioeditor.sdk;

/** Callback for {@link HAEAudioExpansion#extractAudio}. */
public interface AudioExtractCallBack {
    void onSuccess(String audioPath);

    void onProgress(int progress);

    void onFail(int errCode);

    void onCancel();
}
