/*
 * Stand-in for the phone's media store (a host service, not the app's): a ContentProvider for the
 * "media" authority that lists the audio files of the public Music folder with MediaStore.Audio's
 * columns. The duration is read from the file by Debian's ffprobe. The start class and the tests
 * register it with Robolectric.setupContentProvider, as the phone would have it.
 */
package host.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE};
    private static final String[] EXTENSIONS = {"mp3", "wav", "flac", "aac", "m4a", "ogg", "amr"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files);
        long id = 0;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (!file.isFile() || !Arrays.asList(EXTENSIONS).contains(extension)) {
                continue;
            }
            id++;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], id, file, dot < 0 ? name : name.substring(0, dot), extension);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, long id, File file, String title, String extension) {
        switch (column) {
            case MediaStore.Audio.Media._ID:
                return id;
            case MediaStore.Audio.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Audio.Media.TITLE:
                return title;
            case MediaStore.Audio.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Audio.Media.SIZE:
                return file.length();
            case MediaStore.Audio.Media.DATE_ADDED:
                return file.lastModified() / 1000;
            case MediaStore.Audio.Media.DURATION:
                return durationMs(file);
            case MediaStore.Audio.Media.MIME_TYPE:
                return "audio/" + (extension.equals("mp3") ? "mpeg" : extension);
            default:
                return null;
        }
    }

    /** The file's duration in ms as ffprobe reads it, or 0 when it can't be read. */
    private static long durationMs(File file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return Math.round(Double.parseDouble(out) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
