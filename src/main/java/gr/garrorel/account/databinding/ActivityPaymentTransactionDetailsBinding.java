/*
 * Wraps the payment transaction details layout, whose root is a NestedScrollView, so that each
 * child view it lists can be reached through a typed final field instead of repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up every child by id in a
 * fixed order and builds the object only when all of them are found. The first absent id stops the
 * whole binding with a NullPointerException that names it. Once built, the instance only holds
 * references and keeps no other state.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

/**
 * Instances are created only through bind, so every public field below is set once and is non-null
 * for the life of the object. The fields refer to views in the inflated tree; they do not snapshot
 * those views' state.
 */
public final class ActivityPaymentTransactionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RemoteStringTextView MIDTextView;

  @NonNull
  public final RemoteStringTextView POSIDTextView;

  @NonNull
  public final RemoteStringTextView infoTransactionDetailsTextView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View infoTransactionLine;

  @NonNull
  public final TextView paymentDetailsCalendarDateTextView;

  @NonNull
  public final ImageView paymentDetailsCalendarImageView;

  @NonNull
  public final TextView paymentDetailsCardDigitsTextView;

  @NonNull
  public final ImageView paymentDetailsCardLogoImageView;

  @NonNull
  public final ImageView paymentDetailsClockImageView;

  @NonNull
  public final TextView paymentDetailsClockTimeTextView;

  @NonNull
  public final TextView paymentDetailsCostTextView;

  @NonNull
  public final RemoteStringTextView paymentDetailsLitersTextView;

  @NonNull
  public final TextView paymentDetailsLitersValueTextView;

  @NonNull
  public final ImageView paymentDetailsLocationPinImageView;

  @NonNull
  public final TextView paymentDetailsProductDescriptionTextView;

  @NonNull
  public final TextView paymentDetailsServiceLocationTextView;

  /**
   * Declared as the AppCompat subtype, so the view found under this id must be an
   * AppCompatTextView or a subclass of it. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView paymentDetailsTitleTextView;

  @NonNull
  public final Toolbar paymentDetailsToolbar;

  @NonNull
  public final RemoteStringTextView paymentDetailsWithTextView;

  @NonNull
  public final AppCompatImageView paymentToolbarLogoImageView;

  @NonNull
  public final RemoteStringTextView supportIDTextView;

  @NonNull
  public final RemoteStringTextView transactionIDTextView;

  /**
   * Private so the null checks in bind cannot be bypassed; it only stores its arguments, which
   * follow the order of the field declarations.
   */
  private ActivityPaymentTransactionDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RemoteStringTextView MIDTextView, @NonNull RemoteStringTextView POSIDTextView,
      @NonNull RemoteStringTextView infoTransactionDetailsTextView, @NonNull View infoTransactionLine,
      @NonNull TextView paymentDetailsCalendarDateTextView,
      @NonNull ImageView paymentDetailsCalendarImageView,
      @NonNull TextView paymentDetailsCardDigitsTextView,
      @NonNull ImageView paymentDetailsCardLogoImageView,
      @NonNull ImageView paymentDetailsClockImageView,
      @NonNull TextView paymentDetailsClockTimeTextView, @NonNull TextView paymentDetailsCostTextView,
      @NonNull RemoteStringTextView paymentDetailsLitersTextView,
      @NonNull TextView paymentDetailsLitersValueTextView,
      @NonNull ImageView paymentDetailsLocationPinImageView,
      @NonNull TextView paymentDetailsProductDescriptionTextView,
      @NonNull TextView paymentDetailsServiceLocationTextView,
      @NonNull AppCompatTextView paymentDetailsTitleTextView,
      @NonNull Toolbar paymentDetailsToolbar,
      @NonNull RemoteStringTextView paymentDetailsWithTextView,
      @NonNull AppCompatImageView paymentToolbarLogoImageView,
      @NonNull RemoteStringTextView supportIDTextView,
      @NonNull RemoteStringTextView transactionIDTextView) {
    this.rootView = rootView;
    this.MIDTextView = MIDTextView;
    this.POSIDTextView = POSIDTextView;
    this.infoTransactionDetailsTextView = infoTransactionDetailsTextView;
    this.infoTransactionLine = infoTransactionLine;
    this.paymentDetailsCalendarDateTextView = paymentDetailsCalendarDateTextView;
    this.paymentDetailsCalendarImageView = paymentDetailsCalendarImageView;
    this.paymentDetailsCardDigitsTextView = paymentDetailsCardDigitsTextView;
    this.paymentDetailsCardLogoImageView = paymentDetailsCardLogoImageView;
    this.paymentDetailsClockImageView = paymentDetailsClockImageView;
    this.paymentDetailsClockTimeTextView = paymentDetailsClockTimeTextView;
    this.paymentDetailsCostTextView = paymentDetailsCostTextView;
    this.paymentDetailsLitersTextView = paymentDetailsLitersTextView;
    this.paymentDetailsLitersValueTextView = paymentDetailsLitersValueTextView;
    this.paymentDetailsLocationPinImageView = paymentDetailsLocationPinImageView;
    this.paymentDetailsProductDescriptionTextView = paymentDetailsProductDescriptionTextView;
    this.paymentDetailsServiceLocationTextView = paymentDetailsServiceLocationTextView;
    this.paymentDetailsTitleTextView = paymentDetailsTitleTextView;
    this.paymentDetailsToolbar = paymentDetailsToolbar;
    this.paymentDetailsWithTextView = paymentDetailsWithTextView;
    this.paymentToolbarLogoImageView = paymentToolbarLogoImageView;
    this.supportIDTextView = supportIDTextView;
    this.transactionIDTextView = transactionIDTextView;
  }

  /**
   * Returns the view that bind received, already cast to NestedScrollView, so the whole inflated
   * tree can be attached or shown through it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and the root stays detached;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. The parent is still passed so that the root gets layout params suited to
    // that container type.
    View root = inflater.inflate(R.layout.activity_payment_transaction_details, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout's top view. With
    // attachToParent true, the parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup then fails, the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, wherever it was inflated. The view must be a
   * NestedScrollView, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPaymentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the error path,
    // with id still holding the id that failed. Control can never fall out of the block normally,
    // because the block ends in a return.
    missingId: {
      id = R.id.MIDTextView;
      // findChildViewById searches the views inside rootView and never matches rootView itself. A
      // null result means no such view carries this id.
      RemoteStringTextView MIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (MIDTextView == null) {
        break missingId;
      }

      // Checks run strictly in this order. For example, if MIDTextView is present but
      // POSIDTextView is absent, id is R.id.POSIDTextView at the break and the error names that
      // id. No later view is checked, even if others are also absent.
      id = R.id.POSIDTextView;
      RemoteStringTextView POSIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (POSIDTextView == null) {
        break missingId;
      }

      id = R.id.infoTransactionDetailsTextView;
      RemoteStringTextView infoTransactionDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTransactionDetailsTextView == null) {
        break missingId;
      }

      id = R.id.infoTransactionLine;
      View infoTransactionLine = ViewBindings.findChildViewById(rootView, id);
      if (infoTransactionLine == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCalendarDateTextView;
      TextView paymentDetailsCalendarDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCalendarDateTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCalendarImageView;
      ImageView paymentDetailsCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCalendarImageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCardDigitsTextView;
      TextView paymentDetailsCardDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardDigitsTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCardLogoImageView;
      ImageView paymentDetailsCardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardLogoImageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsClockImageView;
      ImageView paymentDetailsClockImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsClockImageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsClockTimeTextView;
      TextView paymentDetailsClockTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsClockTimeTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCostTextView;
      TextView paymentDetailsCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCostTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLitersTextView;
      RemoteStringTextView paymentDetailsLitersTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLitersTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLitersValueTextView;
      TextView paymentDetailsLitersValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLitersValueTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLocationPinImageView;
      ImageView paymentDetailsLocationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLocationPinImageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsProductDescriptionTextView;
      TextView paymentDetailsProductDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsProductDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsServiceLocationTextView;
      TextView paymentDetailsServiceLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsServiceLocationTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsTitleTextView;
      AppCompatTextView paymentDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsToolbar;
      Toolbar paymentDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.paymentDetailsWithTextView;
      RemoteStringTextView paymentDetailsWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsWithTextView == null) {
        break missingId;
      }

      id = R.id.paymentToolbarLogoImageView;
      AppCompatImageView paymentToolbarLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbarLogoImageView == null) {
        break missingId;
      }

      id = R.id.supportIDTextView;
      RemoteStringTextView supportIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportIDTextView == null) {
        break missingId;
      }

      id = R.id.transactionIDTextView;
      RemoteStringTextView transactionIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionIDTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the layout's
      // top-level element is a NestedScrollView.
      return new ActivityPaymentTransactionDetailsBinding((NestedScrollView) rootView, MIDTextView,
          POSIDTextView, infoTransactionDetailsTextView, infoTransactionLine,
          paymentDetailsCalendarDateTextView, paymentDetailsCalendarImageView,
          paymentDetailsCardDigitsTextView, paymentDetailsCardLogoImageView,
          paymentDetailsClockImageView, paymentDetailsClockTimeTextView,
          paymentDetailsCostTextView, paymentDetailsLitersTextView, paymentDetailsLitersValueTextView,
          paymentDetailsLocationPinImageView, paymentDetailsProductDescriptionTextView,
          paymentDetailsServiceLocationTextView, paymentDetailsTitleTextView,
          paymentDetailsToolbar, paymentDetailsWithTextView, paymentToolbarLogoImageView,
          supportIDTextView, transactionIDTextView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; a layout and
    // binding that disagree fail the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
