/*
 * Binds the dialog_voice_bottom layout: a LinearLayout root holding llTool and three text views,
 * each kept as a non-null field. Each inflate overload creates the views and hands the root to
 * bind. bind resolves the four IDs in order and throws for the first one it cannot find.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class DialogVoiceBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final TextView tvCannot;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  /**
   * Only bind calls this, after each of the four views has been found.
   */
  private DialogVoiceBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTool,
      @NonNull TextView tvCannot, @NonNull TextView tvDelete, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.llTool = llTool;
    this.tvCannot = tvCannot;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflated root, not the parent, reaches
    // bind. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_voice_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if only tvDelete is absent, llTool and tvCannot pass, and the message reports tvDelete.
    missingId: {
      id = R.id.llTool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tvCannot;
      TextView tvCannot = rootView.findViewById(id);
      if (tvCannot == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new DialogVoiceBottomBinding((LinearLayout) rootView, llTool, tvCannot, tvDelete,
          tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
