/*
 * Binds the loyalty card layout, rooted at a ConstraintLayout, to twenty typed child references.
 * They include image and text views, nested ConstraintLayouts, two ConstraintLayout Group helpers,
 * a progress bar and one plain View. inflate inflates the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks each child up by ID in a fixed order, breaks out
 * at the first one that is absent and throws with that ID's name. It calls the private constructor
 * only when all twenty are found, so every public field is non-null.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class FragmentLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeImageView;

  @NonNull
  public final RelativeLayout barcodeProgressRelativeLayout;

  /**
   * Its type is ConstraintLayout, and bind looks it up with that same type, so the view carrying
   * this ID in the layout must be a ConstraintLayout or a subclass. The name does not reflect the
   * type.
   */
  @NonNull
  public final ConstraintLayout barcodeRelativeLayout;

  @NonNull
  public final RemoteStringTextView cardDescTextView2;

  @NonNull
  public final ImageView cardGloss;

  /**
   * Typed as a plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View cardInfoBackground;

  @NonNull
  public final TextView homeCardDescTextView;

  @NonNull
  public final ImageView homeCardImageView;

  /**
   * A ConstraintLayout Group helper, found by ID like any view. Changing its visibility applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group homePointsAndNameGroup;

  @NonNull
  public final TextView homeUserPointsTextView;

  @NonNull
  public final TextView homeUsernameTextView;

  @NonNull
  public final ImageView isbnCopyIcon;

  @NonNull
  public final TextView isbnTextView;

  @NonNull
  public final ConstraintLayout loyaltyBarcodeContainer;

  @NonNull
  public final ConstraintLayout loyaltyCardContainerLayout;

  @NonNull
  public final Group loyaltyCardGroup;

  @NonNull
  public final ImageView shellGoLogo;

  @NonNull
  public final ImageView shellLogo;

  @NonNull
  public final ImageView shellVPowerLogo;

  @NonNull
  public final ProgressBar stationFiltersProgressBar;

  /**
   * Private so that bind, which checks all twenty children first, is the only place an instance is
   * made.
   */
  private FragmentLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barcodeImageView,
      @NonNull RelativeLayout barcodeProgressRelativeLayout,
      @NonNull ConstraintLayout barcodeRelativeLayout,
      @NonNull RemoteStringTextView cardDescTextView2, @NonNull ImageView cardGloss,
      @NonNull View cardInfoBackground, @NonNull TextView homeCardDescTextView,
      @NonNull ImageView homeCardImageView, @NonNull Group homePointsAndNameGroup,
      @NonNull TextView homeUserPointsTextView, @NonNull TextView homeUsernameTextView,
      @NonNull ImageView isbnCopyIcon, @NonNull TextView isbnTextView,
      @NonNull ConstraintLayout loyaltyBarcodeContainer,
      @NonNull ConstraintLayout loyaltyCardContainerLayout, @NonNull Group loyaltyCardGroup,
      @NonNull ImageView shellGoLogo, @NonNull ImageView shellLogo,
      @NonNull ImageView shellVPowerLogo, @NonNull ProgressBar stationFiltersProgressBar) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeProgressRelativeLayout = barcodeProgressRelativeLayout;
    this.barcodeRelativeLayout = barcodeRelativeLayout;
    this.cardDescTextView2 = cardDescTextView2;
    this.cardGloss = cardGloss;
    this.cardInfoBackground = cardInfoBackground;
    this.homeCardDescTextView = homeCardDescTextView;
    this.homeCardImageView = homeCardImageView;
    this.homePointsAndNameGroup = homePointsAndNameGroup;
    this.homeUserPointsTextView = homeUserPointsTextView;
    this.homeUsernameTextView = homeUsernameTextView;
    this.isbnCopyIcon = isbnCopyIcon;
    this.isbnTextView = isbnTextView;
    this.loyaltyBarcodeContainer = loyaltyBarcodeContainer;
    this.loyaltyCardContainerLayout = loyaltyCardContainerLayout;
    this.loyaltyCardGroup = loyaltyCardGroup;
    this.shellGoLogo = shellGoLogo;
    this.shellLogo = shellLogo;
    this.shellVPowerLogo = shellVPowerLogo;
    this.stationFiltersProgressBar = stationFiltersProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that bind receives the inflated root and not the parent. The parent still
    // supplies layout params, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barcodeImageView;
      // The lookup returns whatever type the assignment asks for. If the view with this ID is of
      // another class, the implicit cast throws ClassCastException instead of taking the
      // missing-ID path, and the same holds for every lookup below.
      AppCompatImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.barcodeProgressRelativeLayout;
      RelativeLayout barcodeProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.barcodeRelativeLayout;
      ConstraintLayout barcodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.cardDescTextView2;
      RemoteStringTextView cardDescTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardDescTextView2 == null) {
        break missingId;
      }

      id = R.id.cardGloss;
      ImageView cardGloss = ViewBindings.findChildViewById(rootView, id);
      if (cardGloss == null) {
        break missingId;
      }

      id = R.id.cardInfoBackground;
      // Because this is assigned to a plain View, any view found under this ID is accepted. Only
      // its absence can fail this step.
      View cardInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoBackground == null) {
        break missingId;
      }

      id = R.id.homeCardDescTextView;
      TextView homeCardDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardDescTextView == null) {
        break missingId;
      }

      id = R.id.homeCardImageView;
      ImageView homeCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardImageView == null) {
        break missingId;
      }

      id = R.id.homePointsAndNameGroup;
      // Groups are looked up like ordinary children, so a layout without this helper fails bind
      // here just as a missing view would.
      Group homePointsAndNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (homePointsAndNameGroup == null) {
        break missingId;
      }

      id = R.id.homeUserPointsTextView;
      TextView homeUserPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeUserPointsTextView == null) {
        break missingId;
      }

      id = R.id.homeUsernameTextView;
      TextView homeUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeUsernameTextView == null) {
        break missingId;
      }

      id = R.id.isbnCopyIcon;
      ImageView isbnCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (isbnCopyIcon == null) {
        break missingId;
      }

      id = R.id.isbnTextView;
      TextView isbnTextView = ViewBindings.findChildViewById(rootView, id);
      if (isbnTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyBarcodeContainer;
      ConstraintLayout loyaltyBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyCardContainerLayout;
      ConstraintLayout loyaltyCardContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardContainerLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardGroup;
      Group loyaltyCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardGroup == null) {
        break missingId;
      }

      id = R.id.shellGoLogo;
      ImageView shellGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (shellGoLogo == null) {
        break missingId;
      }

      id = R.id.shellLogo;
      ImageView shellLogo = ViewBindings.findChildViewById(rootView, id);
      if (shellLogo == null) {
        break missingId;
      }

      id = R.id.shellVPowerLogo;
      ImageView shellVPowerLogo = ViewBindings.findChildViewById(rootView, id);
      if (shellVPowerLogo == null) {
        break missingId;
      }

      id = R.id.stationFiltersProgressBar;
      ProgressBar stationFiltersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Reaching this line means all
      // twenty lookups succeeded.
      return new FragmentLoyaltyCardBinding((ConstraintLayout) rootView, barcodeImageView,
          barcodeProgressRelativeLayout, barcodeRelativeLayout, cardDescTextView2, cardGloss,
          cardInfoBackground, homeCardDescTextView, homeCardImageView, homePointsAndNameGroup,
          homeUserPointsTextView, homeUsernameTextView, isbnCopyIcon, isbnTextView,
          loyaltyBarcodeContainer, loyaltyCardContainerLayout, loyaltyCardGroup, shellGoLogo,
          shellLogo, shellVPowerLogo, stationFiltersProgressBar);
    }
    // Reached only through a break, so id holds the failing ID. For example, if only
    // stationFiltersProgressBar is missing, the nineteen earlier lookups succeed and that ID's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
