/*
 * Binds the dialog_voice_delete layout: a LinearLayout root and two text views, tvDismiss and
 * tvSure. inflate builds the views and bind looks both up by ID, returning a binding or throwing
 * for the missing one.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class DialogVoiceDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSure;

  private DialogVoiceDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDismiss,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done manually so that bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.dialog_voice_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvDismiss is checked first, so if both views are absent, the exception names tvDismiss.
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

      // The root must be a LinearLayout, or this cast throws.
      return new DialogVoiceDeleteBinding((LinearLayout) rootView, tvDismiss, tvSure);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
