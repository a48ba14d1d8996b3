/*
 * Binds the root of adapter_voice_format_conversion and five of its child views to non-null
 * fields. Either inflate overload builds the layout and passes the root to bind. bind finds each
 * child by ID in field order and throws with the first absent ID. The root is cast to
 * ConstraintLayout, so the layout must use that type as its root.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class AdapterVoiceFormatConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  /**
   * Looked up as a TextView. findViewById returns its generic type through an inserted cast, so
   * the view under this ID must be a TextView or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivSetMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdapterVoiceFormatConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull TextView ivSetMore, @NonNull LinearLayout llName,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivSetMore = ivSetMore;
    this.llName = llName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself. The parent, if
    // any, only supplies layout params. Attaching then needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.adapter_voice_format_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceFormatConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several IDs are absent, only the first in this order, starting with ivAlbum, is
      // reported, because the first failed check leaves the block.
      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivSetMore;
      TextView ivSetMore = rootView.findViewById(id);
      if (ivSetMore == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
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

      return new AdapterVoiceFormatConversionBinding((ConstraintLayout) rootView, ivAlbum,
          ivSetMore, llName, tvName, tvTime);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
