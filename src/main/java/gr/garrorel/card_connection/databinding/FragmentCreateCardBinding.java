/*
 * Wraps the create-card layout in a holder of typed view references: a ConstraintLayout with a
 * fragment container, a title, a logo and a networking progress overlay. inflate builds the view
 * tree from R.layout.fragment_create_card and hands it to bind. bind fetches six required
 * descendants in sequence and throws, naming the first one it cannot find. Instances come only
 * from bind, so every public field is non-null once a caller holds one.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentCreateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the container view; this holder neither adds nor replaces fragments in it.
   */
  @NonNull
  public final FragmentContainerView createCardFragmentContainerView;

  @NonNull
  public final RemoteStringTextView loadingProgressTextView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private FragmentCreateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView createCardFragmentContainerView,
      @NonNull RemoteStringTextView loadingProgressTextView,
      @NonNull AppCompatImageView logoImage,
      @NonNull RelativeLayout networkingProgressRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.createCardFragmentContainerView = createCardFragmentContainerView;
    this.loadingProgressTextView = loadingProgressTextView;
    this.logoImage = logoImage;
    this.networkingProgressRelativeLayout = networkingProgressRelativeLayout;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so the root's layout params are not resolved against a container and
    // the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_card, parent, false);
    // Adding the view by hand after a detached inflate keeps root as the layout's own
    // ConstraintLayout. If the inflater attached it, the call would return parent, and the cast in
    // bind would then fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.createCardFragmentContainerView;
      FragmentContainerView createCardFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (createCardFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.loadingProgressTextView;
      RemoteStringTextView loadingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressTextView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.networkingProgressRelativeLayout;
      RelativeLayout networkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A missing progressBar is reported only if the four earlier lookups succeeded, because the
      // labelled block exits on the first null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCreateCardBinding((ConstraintLayout) rootView,
          createCardFragmentContainerView, loadingProgressTextView, logoImage,
          networkingProgressRelativeLayout, progressBar, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
