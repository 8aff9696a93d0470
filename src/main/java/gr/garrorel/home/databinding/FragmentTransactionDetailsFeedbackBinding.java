/*
 * Wraps the fragment_transaction_details_feedback layout in an object that holds typed references
 * to its root ConstraintLayout and eighteen child views, five of them FeedbackTransactionFieldView
 * instances. Callers either inflate, which creates the tree and then hands it to bind, or call
 * bind on a tree they already have. bind checks the children one by one in the order the fields
 * are declared and builds the object only when every one was found, so the public fields are never
 * null. The first absent ID ends the search with a NullPointerException naming it.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;
import gr.garrorel.home.presentation.feedback.view.FeedbackTransactionFieldView;

public final class FragmentTransactionDetailsFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than the plain
   * View of the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctaLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionBottom;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * bind requires the view under R.id.loyaltyCardField to be a FeedbackTransactionFieldView; the
   * same holds for the other four fields of this type.
   */
  @NonNull
  public final FeedbackTransactionFieldView loyaltyCardField;

  @NonNull
  public final TextView product;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FeedbackTransactionFieldView receiptCodeField;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind; separator2 is the same.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final FeedbackTransactionFieldView siteIdField;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final FeedbackTransactionFieldView transactionDateField;

  @NonNull
  public final TextView transactionInfo;

  @NonNull
  public final FeedbackTransactionFieldView transactionTimeField;

  /**
   * Private: bind is the only caller, and it passes nineteen arguments in field order, root first.
   */
  private FragmentTransactionDetailsFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctaLayout, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView descriptionBottom, @NonNull ConstraintLayout headerLayout,
      @NonNull FeedbackTransactionFieldView loyaltyCardField, @NonNull TextView product,
      @NonNull ProgressBar progressBar, @NonNull FeedbackTransactionFieldView receiptCodeField,
      @NonNull View separator1, @NonNull View separator2,
      @NonNull FeedbackTransactionFieldView siteIdField, @NonNull AppCompatButton startButton,
      @NonNull TextView terms, @NonNull TextView thankYouText,
      @NonNull FeedbackTransactionFieldView transactionDateField,
      @NonNull TextView transactionInfo,
      @NonNull FeedbackTransactionFieldView transactionTimeField) {
    this.rootView = rootView;
    this.ctaLayout = ctaLayout;
    this.date = date;
    this.description = description;
    this.descriptionBottom = descriptionBottom;
    this.headerLayout = headerLayout;
    this.loyaltyCardField = loyaltyCardField;
    this.product = product;
    this.progressBar = progressBar;
    this.receiptCodeField = receiptCodeField;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.siteIdField = siteIdField;
    this.startButton = startButton;
    this.terms = terms;
    this.thankYouText = thankYouText;
    this.transactionDateField = transactionDateField;
    this.transactionInfo = transactionInfo;
    this.transactionTimeField = transactionTimeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout params for the root cannot be derived, so the inflater ignores its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent is used only to derive layout
    // params, and the view is added to it afterwards if requested, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_details_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id ahead of each lookup is what lets the code after the block name the failing
      // view; reordering these steps changes which ID is reported when several are absent.
      id = R.id.ctaLayout;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when the root is not a ViewGroup. Its result is cast to the declared type here, so a
      // view of another class under the ID throws ClassCastException rather than
      // NullPointerException.
      ConstraintLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBottom;
      TextView descriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottom == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCardField;
      FeedbackTransactionFieldView loyaltyCardField = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardField == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptCodeField;
      FeedbackTransactionFieldView receiptCodeField = ViewBindings.findChildViewById(rootView, id);
      if (receiptCodeField == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.siteIdField;
      FeedbackTransactionFieldView siteIdField = ViewBindings.findChildViewById(rootView, id);
      if (siteIdField == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.thankYouText;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      id = R.id.transactionDateField;
      FeedbackTransactionFieldView transactionDateField = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateField == null) {
        break missingId;
      }

      id = R.id.transactionInfo;
      TextView transactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfo == null) {
        break missingId;
      }

      id = R.id.transactionTimeField;
      FeedbackTransactionFieldView transactionTimeField = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeField == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentTransactionDetailsFeedbackBinding((ConstraintLayout) rootView, ctaLayout,
          date, description, descriptionBottom, headerLayout, loyaltyCardField, product, progressBar,
          receiptCodeField, separator1, separator2, siteIdField, startButton, terms, thankYouText,
          transactionDateField, transactionInfo, transactionTimeField);
    }
    // For example, if date and terms are both absent, the search stops at date, the second check,
    // so only date's name appears in the message and the terms check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
