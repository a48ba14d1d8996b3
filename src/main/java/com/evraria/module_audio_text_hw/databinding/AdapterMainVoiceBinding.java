/*
 * Binds the adapter_main_voice layout to typed, non-null fields so callers can reach its views
 * without their own lookups. Each inflate overload builds the layout and passes its root to bind.
 * bind looks up seven child views by ID in a fixed order. It returns a binding only when all seven
 * are found, and otherwise throws for the first one that is absent. The root must be a
 * ConstraintLayout, because bind casts it to that type.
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

public final class AdapterMainVoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the plain
   * View required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivSetMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private AdapterMainVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAlbum, @NonNull ImageView ivSetMore,
      @NonNull LinearLayout llName, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAlbum = ivAlbum;
    this.ivSetMore = ivSetMore;
    this.llName = llName;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens separately below
    // so that bind gets the inflated root, not the parent that an attaching inflate would return.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_main_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break, id still names the view that
    // was missing. For example, if clRoot, ivAlbum, ivSetMore and llName are found but tvName is
    // absent, the exception reports tvName.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivSetMore;
      ImageView ivSetMore = rootView.findViewById(id);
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

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterMainVoiceBinding((ConstraintLayout) rootView, clRoot, ivAlbum, ivSetMore,
          llName, tvName, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
