/*
 * Binds the home_popup_window layout: a LinearLayout root holding three text views found under
 * copy_home_popup_window, delete_home_popup_window and rename_home_popup_window. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each ID in that order
 * and either returns a binding or throws naming the first missing one.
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

public final class HomePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyHomePopupWindow;

  @NonNull
  public final TextView deleteHomePopupWindow;

  @NonNull
  public final TextView renameHomePopupWindow;

  private HomePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyHomePopupWindow, @NonNull TextView deleteHomePopupWindow,
      @NonNull TextView renameHomePopupWindow) {
    this.rootView = rootView;
    this.copyHomePopupWindow = copyHomePopupWindow;
    this.deleteHomePopupWindow = deleteHomePopupWindow;
    this.renameHomePopupWindow = renameHomePopupWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done below, so bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.home_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If more than one of the three views is missing, only the first in this order is reported,
      // because the first failed check leaves the block.
      id = R.id.copy_home_popup_window;
      TextView copyHomePopupWindow = rootView.findViewById(id);
      if (copyHomePopupWindow == null) {
        break missingId;
      }

      id = R.id.delete_home_popup_window;
      TextView deleteHomePopupWindow = rootView.findViewById(id);
      if (deleteHomePopupWindow == null) {
        break missingId;
      }

      id = R.id.rename_home_popup_window;
      TextView renameHomePopupWindow = rootView.findViewById(id);
      if (renameHomePopupWindow == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new HomePopupWindowBinding((LinearLayout) rootView, copyHomePopupWindow,
          deleteHomePopupWindow, renameHomePopupWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
