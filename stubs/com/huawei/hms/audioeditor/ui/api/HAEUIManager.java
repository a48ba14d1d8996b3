/*
 * Stand-in for the audio editor UI's manager. The draft store is real: each draft is a small JSON
 * file in the app's files folder, listed newest first, renamed, copied and deleted here; an unknown
 * draft id goes to the caller's callback as a FailContent. The editor screen itself is a plain
 * stand-in (AudioEditorActivity): launching it saves a new draft, launching it on a draft marks that
 * draft updated.
 */
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.FailContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class HAEUIManager {
    private static final HAEUIManager INSTANCE = new HAEUIManager();
    private File draftDir;

    /** Called with each failure report; the app casts the argument to FailContent. */
    public interface FailCallback {
        void onFail(Object failContent);
    }

    public static HAEUIManager getInstance() {
        return INSTANCE;
    }

    /** Gives the store its folder: the app's files folder. */
    public synchronized void init(Context context) {
        draftDir = new File(context.getApplicationContext().getFilesDir(), "hae_drafts");
        draftDir.mkdirs();
    }

    public synchronized void release() {
        draftDir = null;
    }

    public void launchEditorActivity(Context context) {
        String name = "草稿" + (getDraftList().size() + 1);
        save(UUID.randomUUID().toString(), name, 0);
        openEditor(context, name);
    }

    public void launchEditorActivity(Context context, AudioEditorLaunchOption option) {
        JSONObject draft = read(option.getDraftId());
        if (draft == null) {
            Log.e("HAEUIManager", "no draft " + option.getDraftId());
            return;
        }
        save(option.getDraftId(), draft.optString("name"), draft.optLong("duration"));
        openEditor(context, draft.optString("name"));
    }

    public synchronized List<DraftInfo> getDraftList() {
        List<DraftInfo> drafts = new ArrayList<>();
        File[] files = draftDir == null ? null : draftDir.listFiles();
        if (files != null) {
            for (File file : files) {
                String id = file.getName().replace(".json", "");
                JSONObject draft = read(id);
                if (draft != null) {
                    drafts.add(new DraftInfo(id, draft.optString("name"), file.length(),
                            draft.optLong("updateTime"), draft.optLong("duration")));
                }
            }
        }
        drafts.sort(Comparator.comparingLong(DraftInfo::getDraftUpdateTime).reversed());
        return drafts;
    }

    public void updateProjectName(String draftId, String name, FailCallback callback) {
        JSONObject draft = read(draftId);
        if (draft == null) {
            fail(callback, draftId);
            return;
        }
        save(draftId, name, draft.optLong("duration"));
    }

    /** Returns the copy's id, or null when the draft is unknown. An empty name keeps the source's. */
    public String copyProjectById(String draftId, String name, FailCallback callback) {
        JSONObject draft = read(draftId);
        if (draft == null) {
            fail(callback, draftId);
            return null;
        }
        String copyId = UUID.randomUUID().toString();
        save(copyId, name == null || name.isEmpty() ? draft.optString("name") + "副本" : name,
                draft.optLong("duration"));
        return copyId;
    }

    /** Returns how many drafts went; the unknown ones go to the callback in one FailContent. */
    public synchronized int deleteDrafts(List<String> draftIds, FailCallback callback) {
        int count = 0;
        FailContent failContent = new FailContent();
        for (String draftId : draftIds) {
            if (draftDir != null && new File(draftDir, draftId + ".json").delete()) {
                count++;
            } else {
                failContent.getErrList().add(new FailContent.FailItem(draftId, "草稿不存在：" + draftId));
            }
        }
        if (!failContent.getErrList().isEmpty()) {
            callback.onFail(failContent);
        }
        return count;
    }

    private void fail(FailCallback callback, String draftId) {
        FailContent failContent = new FailContent();
        failContent.getErrList().add(new FailContent.FailItem(draftId, "草稿不存在：" + draftId));
        callback.onFail(failContent);
    }

    private void openEditor(Context context, String name) {
        Intent intent = new Intent(context, AudioEditorActivity.class)
                .putExtra(AudioEditorActivity.EXTRA_DRAFT_NAME, name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private synchronized JSONObject read(String draftId) {
        File file = draftDir == null || draftId == null ? null : new File(draftDir, draftId + ".json");
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("HAEUIManager", "unreadable draft " + draftId, e);
            return null;
        }
    }

    private synchronized void save(String draftId, String name, long duration) {
        if (draftDir == null) {
            throw new IllegalStateException("HAEUIManager.init was not called");
        }
        try {
            JSONObject draft = new JSONObject().put("name", name)
                    .put("updateTime", System.currentTimeMillis()).put("duration", duration);
            Files.write(new File(draftDir, draftId + ".json").toPath(), draft.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("HAEUIManager", "could not save draft " + draftId, e);
        }
    }
}
