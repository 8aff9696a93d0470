/*
 * Binds the fragment_coupons layout using the R class imported above. inflate creates the tree and
 * hands it to bind. bind looks up six child ids in order and builds the binding only if every one
 * is present. Otherwise it throws with the first missing id's name.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.shellsmart.coupons.R;

/**
 * Built only by bind, so every exposed view is non-null.
 */
public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView couponsAccountCardImageView;

  @NonNull
  public final RemoteStringTextView couponsAccountNotLoggedInTextView;

  /**
   * The field's casing matches its id, not the neighbouring TextView's.
   */
  @NonNull
  public final ConstraintLayout couponsAccountNotLoggedinLayout;

  @NonNull
  public final ImageView couponsEmptyImageView;

  @NonNull
  public final RemoteStringTextView couponsEmptyTextView;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  /**
   * Stores references only; bind has already checked them.
   */
  private FragmentCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView couponsAccountCardImageView,
      @NonNull RemoteStringTextView couponsAccountNotLoggedInTextView,
      @NonNull ConstraintLayout couponsAccountNotLoggedinLayout,
      @NonNull ImageView couponsEmptyImageView,
      @NonNull RemoteStringTextView couponsEmptyTextView,
      @NonNull RecyclerView couponsRecyclerView) {
    this.rootView = rootView;
    this.couponsAccountCardImageView = couponsAccountCardImageView;
    this.couponsAccountNotLoggedInTextView = couponsAccountNotLoggedInTextView;
    this.couponsAccountNotLoggedinLayout = couponsAccountNotLoggedinLayout;
    this.couponsEmptyImageView = couponsEmptyImageView;
    this.couponsEmptyTextView = couponsEmptyTextView;
    this.couponsRecyclerView = couponsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not parent, is returned and bound. parent, when present,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // A miss breaks out with id on the view just searched. Example: if couponsEmptyImageView is
    // absent, couponsEmptyTextView and couponsRecyclerView are never checked.
    missingId: {
      id = R.id.couponsAccountCardImageView;
      // The result is cast to the field's type at assignment, so a mismatched class throws
      // ClassCastException.
      AppCompatImageView couponsAccountCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponsAccountCardImageView == null) {
        break missingId;
      }

      id = R.id.couponsAccountNotLoggedInTextView;
      RemoteStringTextView couponsAccountNotLoggedInTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsAccountNotLoggedInTextView == null) {
        break missingId;
      }

      id = R.id.couponsAccountNotLoggedinLayout;
      ConstraintLayout couponsAccountNotLoggedinLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsAccountNotLoggedinLayout == null) {
        break missingId;
      }

      id = R.id.couponsEmptyImageView;
      ImageView couponsEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponsEmptyImageView == null) {
        break missingId;
      }

      id = R.id.couponsEmptyTextView;
      RemoteStringTextView couponsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.couponsRecyclerView;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded.
      return new FragmentCouponsBinding((ConstraintLayout) rootView, couponsAccountCardImageView,
          couponsAccountNotLoggedInTextView, couponsAccountNotLoggedinLayout, couponsEmptyImageView,
          couponsEmptyTextView, couponsRecyclerView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
