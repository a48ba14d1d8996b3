// Stand-in for the audio editor SDK's file helper (the SDK's audio work is handed to ffmpeg/ffprobe).
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    private FileUtil() {
    }

    /**
     * An existing folder of the app's for extracted/converted audio, as an absolute path ending
     * in File.separator.
     */
    public static String getAudioExtractStorageDirectory(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "audioExtract");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
