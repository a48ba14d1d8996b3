/*
 * Binds the dialog_format_conversion layout: a close icon, three radio buttons, the radio group
 * rgFormat, two text views and a plain view, each as a non-null field. Each inflate overload
 * inflates the layout, then calls bind. bind checks eight IDs in a fixed order and returns a
 * binding only when all are found, otherwise throwing for the first missing one. bind records no
 * link between the buttons and rgFormat; each field is just the view found under its own ID.
 */
package com.evraria.module_audio_text_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_audio_text_hw.R;

public final class DialogFormatConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton radioButton1FragmentAudioFormat;

  @NonNull
  public final RadioButton radioButton2FragmentAudioFormat;

  @NonNull
  public final RadioButton radioButton3FragmentAudioFormat;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFormatConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RadioButton radioButton1FragmentAudioFormat,
      @NonNull RadioButton radioButton2FragmentAudioFormat,
      @NonNull RadioButton radioButton3FragmentAudioFormat, @NonNull RadioGroup rgFormat,
      @NonNull TextView tv1, @NonNull TextView tvStart, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.radioButton1FragmentAudioFormat = radioButton1FragmentAudioFormat;
    this.radioButton2FragmentAudioFormat = radioButton2FragmentAudioFormat;
    this.radioButton3FragmentAudioFormat = radioButton3FragmentAudioFormat;
    this.rgFormat = rgFormat;
    this.tv1 = tv1;
    this.tvStart = tvStart;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root therefore gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormatConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding to it happens after inflation, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_format_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormatConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The field names are camel-case forms of these underscored IDs, but only the resource ID
      // matters to the lookup.
      id = R.id.radio_button_1_fragment_audio_format;
      RadioButton radioButton1FragmentAudioFormat = rootView.findViewById(id);
      if (radioButton1FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_2_fragment_audio_format;
      RadioButton radioButton2FragmentAudioFormat = rootView.findViewById(id);
      if (radioButton2FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_3_fragment_audio_format;
      RadioButton radioButton3FragmentAudioFormat = rootView.findViewById(id);
      if (radioButton3FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = rootView.findViewById(id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout. Otherwise this cast throws
      // ClassCastException, even though all eight lookups succeeded.
      return new DialogFormatConversionBinding((ConstraintLayout) rootView, ivClose,
          radioButton1FragmentAudioFormat, radioButton2FragmentAudioFormat,
          radioButton3FragmentAudioFormat, rgFormat, tv1, tvStart, view2);
    }
    // Only a break reaches here. id still holds the last ID tried, so the message names the first
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
