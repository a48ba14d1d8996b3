/*
 * Binds the dialog_voice_rename layout: a LinearLayout root, the EditText etName and two text
 * views, tvDismiss and tvSure. Either inflate overload builds the views and passes the root to
 * bind. bind looks up the three IDs in order and throws naming the first that is absent.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class DialogVoiceRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.etName, typed as EditText. If the layout has a different view type under
   * this ID, bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSure;

  private DialogVoiceRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView tvDismiss, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvDismiss = tvDismiss;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to the parent only after inflation, so bind is given the root itself. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks decides which ID is reported: etName, then tvDismiss, then tvSure.
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Cast needs a LinearLayout root.
      return new DialogVoiceRenameBinding((LinearLayout) rootView, etName, tvDismiss, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
