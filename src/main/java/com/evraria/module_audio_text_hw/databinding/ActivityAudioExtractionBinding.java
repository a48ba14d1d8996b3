/*
 * Inflates the activity_audio_extraction layout and keeps typed references to its ConstraintLayout
 * root and four child views: clAddVideo, flAd, titleBar and tv1. The inflate overloads delegate to
 * bind, which is the only caller of the private constructor, so a binding exists only once every
 * view has been found. clAddVideo is itself a ConstraintLayout but is a separate view from the
 * root.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.evraria.module_audio_text_hw.R;

public final class ActivityAudioExtractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddVideo;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  private ActivityAudioExtractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddVideo, @NonNull FrameLayout flAd, @NonNull TitleBar titleBar,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.clAddVideo = clAddVideo;
    this.flAd = flAd;
    this.titleBar = titleBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as the ConstraintLayout root rather than as
    // clAddVideo.
    return rootView;
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Parent is passed so the root gets its layout
    // parameters, and the root is added below only when asked. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_audio_extraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioExtractionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run clAddVideo, flAd, titleBar, then tv1, and that order decides which id is
      // reported when several are missing.
      id = R.id.clAddVideo;
      ConstraintLayout clAddVideo = rootView.findViewById(id);
      if (clAddVideo == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityAudioExtractionBinding((ConstraintLayout) rootView, clAddVideo, flAd,
          titleBar, tv1);
    }
    // For example, with flAd and tv1 both absent, id holds R.id.flAd here, so only flAd is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
