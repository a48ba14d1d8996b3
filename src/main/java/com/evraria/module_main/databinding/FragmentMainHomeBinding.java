/*
 * inflate inflates R.layout.fragment_main_home and then calls bind. bind looks up eight views by
 * id in a fixed order inside a labelled block. The first one not found breaks out of the block,
 * and a NullPointerException naming that id's resource is thrown. When all eight are found, the
 * root is cast to LinearLayout, so the layout's root has to be one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evraria.module_main.R;

/**
 * Views of R.layout.fragment_main_home, each looked up once in bind.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAudioExtraction;

  @NonNull
  public final ImageView ivAudioSynthesis;

  @NonNull
  public final ImageView ivFormatConversion;

  @NonNull
  public final ImageView ivHomeBanner;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentMainHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd, @NonNull ImageView ivAudioExtraction, @NonNull ImageView ivAudioSynthesis, @NonNull ImageView ivFormatConversion, @NonNull ImageView ivHomeBanner, @NonNull ImageView ivSet, @NonNull RecyclerView rvHistory, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivAudioExtraction = ivAudioExtraction;
    this.ivAudioSynthesis = ivAudioSynthesis;
    this.ivFormatConversion = ivFormatConversion;
    this.ivHomeBanner = ivHomeBanner;
    this.ivSet = ivSet;
    this.rvHistory = rvHistory;
    this.tvMore = tvMore;
  }

  /**
   * Returns the narrowed LinearLayout type in place of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // sees the right tree.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id that failed is still known after the break.
    int id;
    // A break jumps past the return to the error code below; falling through to the end of the
    // block cannot happen, because it ends in a return.
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivAudioExtraction;
      ImageView ivAudioExtraction = rootView.findViewById(id);
      if (ivAudioExtraction == null) {
        break missingId;
      }

      id = R.id.ivAudioSynthesis;
      ImageView ivAudioSynthesis = rootView.findViewById(id);
      if (ivAudioSynthesis == null) {
        break missingId;
      }

      id = R.id.ivFormatConversion;
      ImageView ivFormatConversion = rootView.findViewById(id);
      if (ivFormatConversion == null) {
        break missingId;
      }

      id = R.id.ivHomeBanner;
      ImageView ivHomeBanner = rootView.findViewById(id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMainHomeBinding((LinearLayout) rootView, flAd, ivAudioExtraction, ivAudioSynthesis, ivFormatConversion, ivHomeBanner, ivSet, rvHistory, tvMore);
    }
    // getResourceName gives the full name, such as package:id/tvMore, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
