/*
 * Binds a layout that has no required children: inflate inflates it and bind only checks the root
 * for null and casts it to FrameLayout, so the root view is all a caller gets.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.garrorel.home.R;

public final class FragmentEshopDummyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEshopDummyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEshopDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEshopDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eshop_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEshopDummyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FragmentEshopDummyBinding((FrameLayout) rootView);
  }
}
