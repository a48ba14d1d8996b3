/*
 * Inflates the activity_voice_text layout and holds typed references to its ConstraintLayout root
 * and five children: btnRecording, flAd, ivPrompt, titleBar and tvText. The inflate overloads
 * build the view tree and pass it to bind, which resolves the five ids in that order and only then
 * calls the private constructor. A binding therefore never exists with a null field, and a layout
 * lacking one of the ids raises a NullPointerException naming it.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.evraria.module_audio_text_hw.R;

public final class ActivityVoiceTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView. The assignment in bind throws ClassCastException if the view with this id
   * is of an unrelated class.
   */
  @NonNull
  public final ImageView btnRecording;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvText;

  private ActivityVoiceTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRecording, @NonNull FrameLayout flAd, @NonNull ImageView ivPrompt,
      @NonNull TitleBar titleBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
    this.flAd = flAd;
    this.ivPrompt = ivPrompt;
    this.titleBar = titleBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Parent provides layout parameters, and addView below attaches
    // only on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.activity_voice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btnRecording;
      ImageView btnRecording = rootView.findViewById(id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      ImageView ivPrompt = rootView.findViewById(id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityVoiceTextBinding((ConstraintLayout) rootView, btnRecording, flAd,
          ivPrompt, titleBar, tvText);
    }
    // id is left at the first id that failed. With ivPrompt and tvText both absent, only ivPrompt
    // is named, since tvText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
