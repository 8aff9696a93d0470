/*
 * Gives typed access to the twenty child views of the fragment_account layout and to its
 * ConstraintLayout root. inflate builds the view tree from the layout and hands the root to bind.
 * bind looks up each child by its resource id and, only when every one is found, passes them all
 * to the private constructor. Callers then read views from the final fields instead of searching
 * the tree again. A child absent from the tree makes bind throw a NullPointerException naming that
 * id, so a binding object never exists with a null field.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object bind received, cast to
   * ConstraintLayout, and it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountCardImageView;

  @NonNull
  public final CollapsingToolbarLayout accountCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout accountCoordinatorLayout;

  @NonNull
  public final ImageView accountEditImageView;

  @NonNull
  public final RelativeLayout accountEmptyViewRelativeLayout;

  @NonNull
  public final TextView accountFullnameTextView;

  @NonNull
  public final ImageView accountLoyaltyBarcodeLogoImageView;

  @NonNull
  public final RemoteStringTextView accountLoyaltyBarcodeTextView;

  @NonNull
  public final ImageView accountLoyaltyCardCopyIcon;

  @NonNull
  public final RemoteStringTextView accountLoyaltyCardLabelTextView;

  @NonNull
  public final TextView accountLoyaltyCardValueTextView;

  @NonNull
  public final TextView accountPointsValueTextView;

  @NonNull
  public final ViewPager accountViewPager;

  @NonNull
  public final CardView clipboardCardView;

  @NonNull
  public final LinearLayout copyDialogTopRow;

  @NonNull
  public final ImageView dialogCopyCloseImageView;

  @NonNull
  public final TextView dialogCopyMessageTextView;

  @NonNull
  public final RemoteStringTextView dialogCopyOkButton;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView randomText;

  /**
   * Private, so bind is the only way to create an instance. It just stores the references it is
   * given and checks nothing itself.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountCardImageView,
      @NonNull CollapsingToolbarLayout accountCollapsingToolbar,
      @NonNull CoordinatorLayout accountCoordinatorLayout, @NonNull ImageView accountEditImageView,
      @NonNull RelativeLayout accountEmptyViewRelativeLayout,
      @NonNull TextView accountFullnameTextView,
      @NonNull ImageView accountLoyaltyBarcodeLogoImageView,
      @NonNull RemoteStringTextView accountLoyaltyBarcodeTextView,
      @NonNull ImageView accountLoyaltyCardCopyIcon,
      @NonNull RemoteStringTextView accountLoyaltyCardLabelTextView,
      @NonNull TextView accountLoyaltyCardValueTextView, @NonNull TextView accountPointsValueTextView,
      @NonNull ViewPager accountViewPager, @NonNull CardView clipboardCardView,
      @NonNull LinearLayout copyDialogTopRow, @NonNull ImageView dialogCopyCloseImageView,
      @NonNull TextView dialogCopyMessageTextView, @NonNull RemoteStringTextView dialogCopyOkButton,
      @NonNull FrameLayout overlayContainer, @NonNull TextView randomText) {
    this.rootView = rootView;
    this.accountCardImageView = accountCardImageView;
    this.accountCollapsingToolbar = accountCollapsingToolbar;
    this.accountCoordinatorLayout = accountCoordinatorLayout;
    this.accountEditImageView = accountEditImageView;
    this.accountEmptyViewRelativeLayout = accountEmptyViewRelativeLayout;
    this.accountFullnameTextView = accountFullnameTextView;
    this.accountLoyaltyBarcodeLogoImageView = accountLoyaltyBarcodeLogoImageView;
    this.accountLoyaltyBarcodeTextView = accountLoyaltyBarcodeTextView;
    this.accountLoyaltyCardCopyIcon = accountLoyaltyCardCopyIcon;
    this.accountLoyaltyCardLabelTextView = accountLoyaltyCardLabelTextView;
    this.accountLoyaltyCardValueTextView = accountLoyaltyCardValueTextView;
    this.accountPointsValueTextView = accountPointsValueTextView;
    this.accountViewPager = accountViewPager;
    this.clipboardCardView = clipboardCardView;
    this.copyDialogTopRow = copyDialogTopRow;
    this.dialogCopyCloseImageView = dialogCopyCloseImageView;
    this.dialogCopyMessageTextView = dialogCopyMessageTextView;
    this.dialogCopyOkButton = dialogCopyOkButton;
    this.overlayContainer = overlayContainer;
    this.randomText = randomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because with attachToRoot true
   * LayoutInflater.inflate returns the parent rather than the layout root, and bind needs the
   * root. A non-null parent still lets the root take layout params from that container. Attaching
   * is then done by hand with addView, so a caller passing true must also pass a non-null parent.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from fragment_account and resolves the children in the order
   * written below. The first one not found ends the search: if both accountEditImageView and
   * randomText were absent, only accountEditImageView would be named.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup uses break to leave this block. Only falling through all twenty checks
    // reaches the return, so the code after the block runs solely on failure.
    missingId: {
      id = R.id.accountCardImageView;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. Its generic result is cast to the variable's type here, so a view with
      // this id but a different class fails with a ClassCastException rather than the missing-id
      // message.
      AppCompatImageView accountCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountCardImageView == null) {
        break missingId;
      }

      id = R.id.accountCollapsingToolbar;
      CollapsingToolbarLayout accountCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.accountCoordinatorLayout;
      CoordinatorLayout accountCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.accountEditImageView;
      ImageView accountEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditImageView == null) {
        break missingId;
      }

      id = R.id.accountEmptyViewRelativeLayout;
      RelativeLayout accountEmptyViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountEmptyViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.accountFullnameTextView;
      TextView accountFullnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountFullnameTextView == null) {
        break missingId;
      }

      id = R.id.accountLoyaltyBarcodeLogoImageView;
      ImageView accountLoyaltyBarcodeLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyaltyBarcodeLogoImageView == null) {
        break missingId;
      }

      id = R.id.accountLoyaltyBarcodeTextView;
      RemoteStringTextView accountLoyaltyBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyaltyBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.accountLoyaltyCardCopyIcon;
      ImageView accountLoyaltyCardCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyaltyCardCopyIcon == null) {
        break missingId;
      }

      id = R.id.accountLoyaltyCardLabelTextView;
      RemoteStringTextView accountLoyaltyCardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyaltyCardLabelTextView == null) {
        break missingId;
      }

      id = R.id.accountLoyaltyCardValueTextView;
      TextView accountLoyaltyCardValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyaltyCardValueTextView == null) {
        break missingId;
      }

      id = R.id.accountPointsValueTextView;
      TextView accountPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.accountViewPager;
      ViewPager accountViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accountViewPager == null) {
        break missingId;
      }

      id = R.id.clipboardCardView;
      CardView clipboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCardView == null) {
        break missingId;
      }

      id = R.id.copyDialogTopRow;
      LinearLayout copyDialogTopRow = ViewBindings.findChildViewById(rootView, id);
      if (copyDialogTopRow == null) {
        break missingId;
      }

      id = R.id.dialogCopyCloseImageView;
      ImageView dialogCopyCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogCopyMessageTextView;
      TextView dialogCopyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogCopyOkButton;
      RemoteStringTextView dialogCopyOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyOkButton == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.randomText;
      TextView randomText = ViewBindings.findChildViewById(rootView, id);
      if (randomText == null) {
        break missingId;
      }

      // The root is cast only now, after all children were found. A root that is not a
      // ConstraintLayout therefore surfaces as a ClassCastException, never as a missing id.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accountCardImageView,
          accountCollapsingToolbar, accountCoordinatorLayout, accountEditImageView,
          accountEmptyViewRelativeLayout, accountFullnameTextView, accountLoyaltyBarcodeLogoImageView,
          accountLoyaltyBarcodeTextView, accountLoyaltyCardCopyIcon, accountLoyaltyCardLabelTextView,
          accountLoyaltyCardValueTextView, accountPointsValueTextView, accountViewPager,
          clipboardCardView, copyDialogTopRow, dialogCopyCloseImageView, dialogCopyMessageTextView,
          dialogCopyOkButton, overlayContainer, randomText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // missing layout view as a crash at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
