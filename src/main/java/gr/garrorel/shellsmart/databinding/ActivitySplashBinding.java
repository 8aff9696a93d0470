/*
 * Binds the splash activity layout, whose root view is itself the navigation host container, so no
 * child lookup is needed. inflate builds the tree detached, attaches it when asked, and hands the
 * root to bind. bind casts the root to FragmentContainerView for both fields.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import gr.garrorel.shellsmart.R;

/**
 * Binding for activity_splash. Its root is the FragmentContainerView that hosts graph_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView splashNavHostFragment;

  private ActivitySplashBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView splashNavHostFragment) {
    this.rootView = rootView;
    this.splashNavHostFragment = splashNavHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A null root fails at once with the parameter name, rather than later during the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries the ID splashNavHostFragment.
    FragmentContainerView splashNavHostFragment = (FragmentContainerView) rootView;

    // Both fields hold the same object. A root of another type makes the cast throw
    // ClassCastException.
    return new ActivitySplashBinding((FragmentContainerView) rootView, splashNavHostFragment);
  }
}
