/*
 * inflate inflates R.layout.fragment_main_mine and passes the root to bind. bind looks up seven
 * views by id in order, the TitleBar last, inside a labelled block. The first missing view leaves
 * the block, and a NullPointerException naming its resource is thrown. Only when all seven are
 * found is the root cast to LinearLayout and the binding built.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evraria.module_main.R;
import com.hjq.bar.TitleBar;

/**
 * Views of R.layout.fragment_main_mine, each looked up once in bind.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final TextView stAboutUs;

  @NonNull
  public final TextView stAllAgreement;

  @NonNull
  public final TextView stClearCache;

  @NonNull
  public final TextView stContactServer;

  @NonNull
  public final TextView stUserFeedBack;

  /**
   * The bar comes from the TitleBar library, so the layout must use that class under this id.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private FragmentMainMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBannerAd, @NonNull TextView stAboutUs, @NonNull TextView stAllAgreement, @NonNull TextView stClearCache, @NonNull TextView stContactServer, @NonNull TextView stUserFeedBack, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stUserFeedBack = stUserFeedBack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // With attach true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.flBannerAd;
      FrameLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      TextView stAboutUs = rootView.findViewById(id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      TextView stAllAgreement = rootView.findViewById(id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      TextView stClearCache = rootView.findViewById(id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      TextView stContactServer = rootView.findViewById(id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      TextView stUserFeedBack = rootView.findViewById(id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A view with this id that is not a TitleBar fails in this assignment with
      // ClassCastException rather than giving null.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new FragmentMainMineBinding((LinearLayout) rootView, flBannerAd, stAboutUs, stAllAgreement, stClearCache, stContactServer, stUserFeedBack, titleBar);
    }
    // The message gives the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
