/*
 * Wraps the fragment_bind_card layout, whose ConstraintLayout root holds a nested fragment
 * container, a logo, a title, and a progress area made of a layout, a progress bar and a text. The
 * inflate methods produce the root and pass it to bind, which finds all six children in order and
 * builds the object only if none is missing. The first child that cannot be found ends bind with a
 * NullPointerException that names its id.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentBindCardBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bindCardFragmentContainerView;

  @NonNull
  public final RemoteStringTextView loadingProgressTextView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RemoteStringTextView titleTextView;

  /**
   * Private; instances are made only in bind once every lookup has passed.
   */
  private FragmentBindCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bindCardFragmentContainerView,
      @NonNull RemoteStringTextView loadingProgressTextView,
      @NonNull AppCompatImageView logoImage,
      @NonNull RelativeLayout networkingProgressRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull RemoteStringTextView titleTextView) {
    this.rootView = rootView;
    this.bindCardFragmentContainerView = bindCardFragmentContainerView;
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
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the other inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root for bind; the parent only
    // serves to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bind_card, parent, false);
    // With a null parent this branch throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several children are missing the error names the
    // earliest, which is bindCardFragmentContainerView's id if it is among them.
    missingId: {
      id = R.id.bindCardFragmentContainerView;
      FragmentContainerView bindCardFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bindCardFragmentContainerView == null) {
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RemoteStringTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentBindCardBinding((ConstraintLayout) rootView,
          bindCardFragmentContainerView, loadingProgressTextView, logoImage,
          networkingProgressRelativeLayout, progressBar, titleTextView);
    }
    // Example: if the progress bar alone is missing, four lookups pass and the fifth breaks with
    // id equal to R.id.progressBar, so its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
