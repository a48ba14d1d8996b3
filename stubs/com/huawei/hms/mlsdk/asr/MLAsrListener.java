// Stand-in for the cloud speech recognizer's listener interface: the callbacks the app's
// activity implements. Written from the app's callers only.
package com.huawei.hms.mlsdk.asr;

import android.os.Bundle;

public interface MLAsrListener {
    void onResults(Bundle results);

    void onRecognizingResults(Bundle partialResults);

    void onError(int error, String errorMessage);

    void onStartListening();

    void onStartingOfSpeech();

    void onVoiceDataReceived(byte[] data, float energy, Bundle bundle);

    void onState(int state, Bundle params);
}
