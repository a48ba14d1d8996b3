/*
 * inflate inflates R.layout.activity_splace_main, adds it to the parent only when asked, and hands
 * the root to bind. bind needs one view, the FragmentContainerView with id
 * nav_host_fragment_activity_main. If that view is missing, bind throws a NullPointerException
 * naming the id. Otherwise it casts the root to FrameLayout, so the layout's root has to be one.
 */
package com.evraria.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.evraria.module_splash.R;

/**
 * Views of R.layout.activity_splace_main, each looked up once in bind.
 */
public final class ActivitySplaceMainBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySplaceMainBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostFragmentActivityMain) {
    this.rootView = rootView;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_splace_main, parent, false);
    // With attach true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplaceMainBinding bind(@NonNull View rootView) {
    int id;
    // The block holds the lookup, and a break skips the return to reach the error below.
    missingId: {
      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = rootView.findViewById(id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivitySplaceMainBinding((FrameLayout) rootView, navHostFragmentActivityMain);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
