/*
 * Inflates the activity_audio_draft_more layout and keeps typed references to its ConstraintLayout
 * root and to the flAd, rvMore and titleBar views inside it. Both inflate overloads finish in
 * bind, and bind is the only caller of the private constructor, so every returned binding holds
 * all three views non-null. If the layout lacks one of the ids, bind throws instead of returning a
 * partial binding.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.evraria.module_audio_text_hw.R;

public final class ActivityAudioDraftMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAudioDraftMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull RecyclerView rvMore, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.rvMore = rvMore;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact view that bind was given, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAudioDraftMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDraftMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent only supplies layout parameters here, and
    // the attach happens separately below. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_draft_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDraftMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.rvMore;
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAudioDraftMoreBinding((ConstraintLayout) rootView, flAd, rvMore, titleBar);
    }
    // id is still the one whose lookup failed. If rvMore is absent, the message names its resource
    // and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
