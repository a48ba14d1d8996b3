/*
 * Inflates the activity_import_phone_voice layout and wraps its ConstraintLayout root together
 * with flAd, rvVoice and titleBar as typed fields. The inflate overloads only create the view tree
 * and hand it to bind, which checks that each of the three ids resolves before calling the private
 * constructor. Because of that order, a caller gets either a binding with every field set or a
 * NullPointerException.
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

public final class ActivityImportPhoneVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TitleBar titleBar;

  private ActivityImportPhoneVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull RecyclerView rvVoice, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.rvVoice = rvVoice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast once there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityImportPhoneVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportPhoneVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Parent lends layout parameters, and addView below
    // attaches on request, failing if parent is null.
    View root = inflater.inflate(R.layout.activity_import_phone_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportPhoneVoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.rvVoice;
      RecyclerView rvVoice = rootView.findViewById(id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityImportPhoneVoiceBinding((ConstraintLayout) rootView, flAd, rvVoice,
          titleBar);
    }
    // id holds the last id tried, which is the missing one. With rvVoice absent, the message names
    // rvVoice and titleBar is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
