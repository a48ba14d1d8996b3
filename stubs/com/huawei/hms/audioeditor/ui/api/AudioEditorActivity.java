/*
 * Stand-in for the audio editor's screen: an editor is not rebuilt here. It only names the draft it
 * was opened on; the draft store (HAEUIManager) saved or updated that draft before opening it.
 */
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AudioEditorActivity extends Activity {
    static final String EXTRA_DRAFT_NAME = "draftName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("音频编辑器（替身）\n" + getIntent().getStringExtra(EXTRA_DRAFT_NAME));
        setContentView(text);
    }
}
