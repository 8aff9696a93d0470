/*
 * Binds the welcome layout to typed fields. inflate builds the view tree, and bind finds the
 * included welcome section, the progress container, the progress bar and the skip button by id.
 * LayoutWelcomeStepZeroBinding.bind wraps the included section into a nested binding before the
 * remaining lookups run. The binding is constructed only when all four are found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included section, not the included view.
   */
  @NonNull
  public final LayoutWelcomeStepZeroBinding includedWelcomeLayout;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RemoteStringTextView skipButton;

  private FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWelcomeStepZeroBinding includedWelcomeLayout,
      @NonNull RelativeLayout networkingProgressRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull RemoteStringTextView skipButton) {
    this.rootView = rootView;
    this.includedWelcomeLayout = includedWelcomeLayout;
    this.networkingProgressRelativeLayout = networkingProgressRelativeLayout;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false, so the layout's own root
    // reaches bind; attaching is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are checked in this order, so the included section is bound before the progress
    // views are looked up. If it is missing, id stays R.id.includedWelcomeLayout and the other
    // three are never searched.
    missingId: {
      id = R.id.includedWelcomeLayout;
      View includedWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedWelcomeLayout == null) {
        break missingId;
      }
      // Runs only for a non-null view, so LayoutWelcomeStepZeroBinding.bind always receives the
      // found include root.
      LayoutWelcomeStepZeroBinding binding_includedWelcomeLayout = LayoutWelcomeStepZeroBinding.bind(includedWelcomeLayout);

      id = R.id.networkingProgressRelativeLayout;
      RelativeLayout networkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      RemoteStringTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new FragmentWelcomeBinding((RelativeLayout) rootView, binding_includedWelcomeLayout,
          networkingProgressRelativeLayout, progressBar, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
