/*
 * Wraps the activity_welcome layout, a FrameLayout root holding a FragmentContainerView, in an
 * object exposing both. The inflate methods pass the inflated root to bind, which fails fast when
 * the container is not found.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView cardConnectionFragmentContainer;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView cardConnectionFragmentContainer) {
    this.rootView = rootView;
    this.cardConnectionFragmentContainer = cardConnectionFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when asked,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failure here always reports the container's id.
      id = R.id.cardConnectionFragmentContainer;
      FragmentContainerView cardConnectionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardConnectionFragmentContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, cardConnectionFragmentContainer);
    }
    // Converts the missing id to its full resource name so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
