/*
 * Gives typed access to the item_faq views. inflate builds the row and passes its root to bind,
 * which looks up six child views in field order. bind returns a binding only when all six are
 * found; otherwise it throws a NullPointerException naming the first id that is absent. The
 * constructor is private and called only from bind, so each instance holds non-null views.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.help.R;

/**
 * Binding for item_faq: the question row, and the answer below it that expands and collapses.
 */
public final class ItemFaqBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView questionExpandedImageView;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final TextView questionTextView;

  /**
   * Kept as a plain View, so the code assumes no subtype for it.
   */
  @NonNull
  public final View questionView;

  /**
   * Private; only bind calls it, after all six lookups have returned views.
   */
  private ItemFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout,
      @NonNull TextView answerTextView,
      @NonNull ImageView questionExpandedImageView,
      @NonNull ConstraintLayout questionLayout,
      @NonNull TextView questionTextView,
      @NonNull View questionView) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerTextView = answerTextView;
    this.questionExpandedImageView = questionExpandedImageView;
    this.questionLayout = questionLayout;
    this.questionTextView = questionTextView;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the root's XML layout params then go
   * unused.
   */
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only as a source of layout params. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in field order and the first null leaves the block. For example, if both
    // answerLayout and questionView are missing, the error names answerLayout.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.questionExpandedImageView;
      ImageView questionExpandedImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionExpandedImageView == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.questionView;
      View questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      return new ItemFaqBinding((LinearLayout) rootView, answerLayout, answerTextView, questionExpandedImageView, questionLayout, questionTextView, questionView);
    }
    // getResourceName gives the full name of the last id tried, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
