/*
 * Inflates the activity_text_audio_synthesis layout and holds typed references to its LinearLayout
 * root and 21 child views, many of them named in pairs such as clAudioOne and clAudioTwo. inflate
 * creates the view tree and passes it to bind, which resolves the ids one by one in a fixed order
 * and calls the private constructor only after all 21 are found. The fields are final and set
 * once, so they keep pointing at the views of the tree that was bound. A layout missing any of the
 * ids yields a NullPointerException instead of a binding.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.evraria.module_audio_text_hw.R;

public final class ActivityTextAudioSynthesisBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is a LinearLayout here, unlike the ConstraintLayout roots of most
   * other bindings in this package.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clAudioOne and clAudioTwo are nested ConstraintLayouts, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout clAudioOne;

  @NonNull
  public final ConstraintLayout clAudioTwo;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivTwoAlbum;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNameTwo;

  @NonNull
  public final RelativeLayout rlAddOne;

  @NonNull
  public final RelativeLayout rlTwoAdd;

  /**
   * sbAudio1 and sbAudio2 map to the ids sb_audio_1 and sb_audio_2, not to ids spelled like the
   * fields, so a missing-view message shows the underscore names.
   */
  @NonNull
  public final SeekBar sbAudio1;

  @NonNull
  public final SeekBar sbAudio2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddOneAudio;

  @NonNull
  public final TextView tvAddTwoAudio;

  @NonNull
  public final TextView tvAudioStart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwoName;

  @NonNull
  public final TextView tvTwoTime;

  /**
   * Takes the root first and then the 21 views in the same order that bind looks them up. Being
   * private, it is reachable only through bind, which passes only non-null views.
   */
  private ActivityTextAudioSynthesisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAudioOne, @NonNull ConstraintLayout clAudioTwo,
      @NonNull FrameLayout flAd, @NonNull ImageView ivAlbum, @NonNull ImageView ivTwoAlbum,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNameTwo,
      @NonNull RelativeLayout rlAddOne, @NonNull RelativeLayout rlTwoAdd, @NonNull SeekBar sbAudio1,
      @NonNull SeekBar sbAudio2, @NonNull TitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAddOneAudio, @NonNull TextView tvAddTwoAudio,
      @NonNull TextView tvAudioStart, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTwoName, @NonNull TextView tvTwoTime) {
    this.rootView = rootView;
    this.clAudioOne = clAudioOne;
    this.clAudioTwo = clAudioTwo;
    this.flAd = flAd;
    this.ivAlbum = ivAlbum;
    this.ivTwoAlbum = ivTwoAlbum;
    this.llName = llName;
    this.llNameTwo = llNameTwo;
    this.rlAddOne = rlAddOne;
    this.rlTwoAdd = rlTwoAdd;
    this.sbAudio1 = sbAudio1;
    this.sbAudio2 = sbAudio2;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddOneAudio = tvAddOneAudio;
    this.tvAddTwoAudio = tvAddTwoAudio;
    this.tvAudioStart = tvAudioStart;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTwoName = tvTwoName;
    this.tvTwoTime = tvTwoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTextAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent and no attach, so the addView call is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent, when given, only supplies layout
    // parameters for the root, and the separate addView attaches it. Calling with a null parent
    // and attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_text_audio_synthesis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextAudioSynthesisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run from clAudioOne first to tvTwoTime last. The first id that fails is the one
      // reported, and no later ids are searched.
      id = R.id.clAudioOne;
      // findViewById searches rootView and its descendants, so each of these ids must exist
      // somewhere in the inflated tree, not only among the direct children.
      ConstraintLayout clAudioOne = rootView.findViewById(id);
      if (clAudioOne == null) {
        break missingId;
      }

      id = R.id.clAudioTwo;
      ConstraintLayout clAudioTwo = rootView.findViewById(id);
      if (clAudioTwo == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivTwoAlbum;
      ImageView ivTwoAlbum = rootView.findViewById(id);
      if (ivTwoAlbum == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNameTwo;
      LinearLayout llNameTwo = rootView.findViewById(id);
      if (llNameTwo == null) {
        break missingId;
      }

      id = R.id.rlAddOne;
      RelativeLayout rlAddOne = rootView.findViewById(id);
      if (rlAddOne == null) {
        break missingId;
      }

      id = R.id.rlTwoAdd;
      RelativeLayout rlTwoAdd = rootView.findViewById(id);
      if (rlTwoAdd == null) {
        break missingId;
      }

      id = R.id.sb_audio_1;
      SeekBar sbAudio1 = rootView.findViewById(id);
      if (sbAudio1 == null) {
        break missingId;
      }

      id = R.id.sb_audio_2;
      SeekBar sbAudio2 = rootView.findViewById(id);
      if (sbAudio2 == null) {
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

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAddOneAudio;
      TextView tvAddOneAudio = rootView.findViewById(id);
      if (tvAddOneAudio == null) {
        break missingId;
      }

      id = R.id.tvAddTwoAudio;
      TextView tvAddTwoAudio = rootView.findViewById(id);
      if (tvAddTwoAudio == null) {
        break missingId;
      }

      id = R.id.tvAudioStart;
      TextView tvAudioStart = rootView.findViewById(id);
      if (tvAudioStart == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTwoName;
      TextView tvTwoName = rootView.findViewById(id);
      if (tvTwoName == null) {
        break missingId;
      }

      id = R.id.tvTwoTime;
      TextView tvTwoTime = rootView.findViewById(id);
      if (tvTwoTime == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast needs a LinearLayout root and throws
      // ClassCastException for any other root type.
      return new ActivityTextAudioSynthesisBinding((LinearLayout) rootView, clAudioOne, clAudioTwo,
          flAd, ivAlbum, ivTwoAlbum, llName, llNameTwo, rlAddOne, rlTwoAdd, sbAudio1, sbAudio2,
          titleBar, tv1, tv2, tvAddOneAudio, tvAddTwoAudio, tvAudioStart, tvName, tvTime, tvTwoName,
          tvTwoTime);
    }
    // Worked case: if tvAddOneAudio is absent, the block breaks at the fifteenth lookup with id
    // set to R.id.tvAddOneAudio. The six views after it are never searched, and the message names
    // that one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
