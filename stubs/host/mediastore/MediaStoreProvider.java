/*
 * Stand-in for the phone's media store (a host service, not the app's): a ContentProvider for the
 * "media" authority. The audio URI lists the audio files of the public Music folder with
 * MediaStore.Audio's columns; the files URI (which the video picker queries) lists the video files of
 * the public Movies folder, newest id first, a page at a time; any other URI gets an empty cursor.
 * Durations and video sizes are read from the files by Debian's ffprobe. The start class and the
 * tests register it with Robolectric.setupContentProvider, as the phone would have it.
 */
package host.mediastore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE};
    private static final String[] EXTENSIONS = {"mp3", "wav", "flac", "aac", "m4a", "ogg", "amr"};
    private static final Uri FILES = MediaStore.Files.getContentUri("external");
    private static final Map<String, String> VIDEO_TYPES = Map.of("mp4", "video/mp4", "3gp", "video/3gpp",
            "webm", "video/webm", "mkv", "video/x-matroska", "mov", "video/quicktime", "avi", "video/x-msvideo");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The selection, its arguments and the sort order are dropped here, so rows come back in
        // this stub's own order and unfiltered, where the phone's media store filters and sorts by
        // them.
        return query(uri, projection, null, null);
    }

    /** Both query forms end here; the picker pages with the Bundle form's SQL limit "N offset M". */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            return audio(projection);
        }
        if (!FILES.equals(uri)) {
            return new MatrixCursor(projection == null ? new String[0] : projection);
        }
        String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        // Only the SQL limit is read from the Bundle; any other query argument is ignored. A limit
        // of "20 offset 40" splits into 20 and 40, giving up to 20 videos after skipping the
        // newest 40; with no limit all of them are listed.
        String[] page = limit == null ? new String[0] : limit.trim().split("\\s+offset\\s+");
        return videos(projection, page.length > 1 ? Integer.parseInt(page[1]) : 0,
                page.length > 0 ? Integer.parseInt(page[0]) : Integer.MAX_VALUE);
    }

    /** The video files of the public Movies folder: ids in date order, listed newest id first. */
    private static Cursor videos(String[] columns, int offset, int limit) {
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .listFiles(file -> file.isFile() && VIDEO_TYPES.containsKey(extension(file.getName())));
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        // Ids are positions in the date-sorted list, not stored row ids as on the phone, so they
        // shift when a file is added; with 5 files, offset 0 and limit 2 give ids 5 and 4.
        for (int id = files.length - offset; id > 0 && id > files.length - offset - limit; id--) {
            File file = files[id - 1];
            String[] size = probe(file, "-select_streams", "v:0", "-show_entries", "stream=width,height").split("\n");
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = videoValue(columns[i], id, file, size);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object videoValue(String column, long id, File file, String[] size) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.MIME_TYPE:
                return VIDEO_TYPES.get(extension(file.getName()));
            case MediaStore.MediaColumns.WIDTH:
                return size.length == 2 ? Integer.parseInt(size[0]) : null;
            case MediaStore.MediaColumns.HEIGHT:
                return size.length == 2 ? Integer.parseInt(size[1]) : null;
            case MediaStore.MediaColumns.DURATION:
                return durationMs(file);
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.BUCKET_ID:
                // as the phone computes it: from the folder's lower-case path
                return file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return file.getName();
            case MediaStore.MediaColumns.DATE_ADDED:
                return file.lastModified() / 1000;
            default:
                return null;
        }
    }

    private static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static Cursor audio(String[] projection) {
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
            return Math.round(Double.parseDouble(probe(file, "-show_entries", "format=duration")) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** ffprobe's values (one a line, without keys) for the given options, or "" when it can't run. */
    private static String probe(File file, String... options) {
        List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.addAll(List.of("-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()));
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return out;
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Nothing is written: insert gives null, and delete and update report no rows, where the
     * phone's media store adds, removes and changes its rows.
     */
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
