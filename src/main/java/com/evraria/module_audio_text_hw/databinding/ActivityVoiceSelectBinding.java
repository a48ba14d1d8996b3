/*
 * Inflates the activity_voice_select layout and keeps typed references to its LinearLayout root
 * and the flAd and rvAudio views. With two required children and no TitleBar, it is the smallest
 * binding in this package. bind checks both ids before the private constructor runs, so the fields
 * are never null.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class ActivityVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView rvAudio;

  private ActivityVoiceSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull RecyclerView rvAudio) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.rvAudio = rvAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. Attaching happens through addView below, which
    // throws when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.activity_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      return new ActivityVoiceSelectBinding((LinearLayout) rootView, flAd, rvAudio);
    }
    // If flAd is absent, id is R.id.flAd and rvAudio is never looked up; the message names the
    // missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
