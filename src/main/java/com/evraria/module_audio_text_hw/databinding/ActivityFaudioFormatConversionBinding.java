/*
 * Inflates the activity_faudio_format_conversion layout and holds typed references to its
 * ConstraintLayout root plus flAd, rvAudio and titleBar. Every path to an instance goes through
 * bind, which looks up each child by id and builds the binding only after all three are found, so
 * the public fields are never null. A missing id ends in a NullPointerException naming that
 * resource.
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

public final class ActivityFaudioFormatConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFaudioFormatConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull RecyclerView rvAudio, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.rvAudio = rvAudio;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaudioFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaudioFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Parent only supplies layout parameters, and
    // the addView below does the attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_faudio_format_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaudioFormatConversionBinding bind(@NonNull View rootView) {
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException before a binding is made.
      return new ActivityFaudioFormatConversionBinding((ConstraintLayout) rootView, flAd, rvAudio,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
