/*
 * Binds eight views of the item_feedback_transaction layout, whose root is a ConstraintLayout: two
 * images, three text views, a nested ConstraintLayout and a CardView. inflate builds the layout
 * and passes its root to bind. bind looks each child up in turn and, once all are found, stores
 * them as public final fields that stay fixed for the binding's life. A missing child ends bind
 * with a NullPointerException naming that child's resource.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemFeedbackTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found among the root's descendants, so it is a different view from the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView messageContent;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView product;

  private ItemFeedbackTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout cardLayout, @NonNull TextView date,
      @NonNull ImageView image, @NonNull CardView messageContent, @NonNull TextView pointsLabel,
      @NonNull TextView pointsValue, @NonNull TextView product) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardLayout = cardLayout;
    this.date = date;
    this.image = image;
    this.messageContent = messageContent;
    this.pointsLabel = pointsLabel;
    this.pointsValue = pointsValue;
    this.product = product;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the root is attached below if requested; true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go arrow, cardLayout, date, image, messageContent, pointsLabel, pointsValue,
    // product, with id set before each. For example, if only messageContent is missing, arrow
    // through image are found first, the break leaves id at R.id.messageContent, and the last
    // three are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageContent;
      CardView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast then requires the layout root to be a
      // ConstraintLayout.
      return new ItemFeedbackTransactionBinding((ConstraintLayout) rootView, arrow, cardLayout,
          date, image, messageContent, pointsLabel, pointsValue, product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
