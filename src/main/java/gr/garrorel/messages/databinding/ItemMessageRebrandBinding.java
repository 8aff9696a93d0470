/*
 * Binds one message row layout, item_message_rebrand, by resolving seven required child views by
 * id into final fields beside its ConstraintLayout root. The three-argument inflate with
 * attachToParent false gives the row layout params from parent without adding it there. Both
 * inflate overloads end in bind, which throws NullPointerException naming the first view it cannot
 * find.
 */
package gr.garrorel.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.messages.R;

public final class ItemMessageRebrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * A nested ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final CardView messageContent;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all seven views are non-null.
   */
  private ItemMessageRebrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout cardLayout, @NonNull TextView date,
      @NonNull ImageView deleteImage, @NonNull CardView messageContent,
      @NonNull AppCompatImageView messageImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardLayout = cardLayout;
    this.date = date;
    this.deleteImage = deleteImage;
    this.messageContent = messageContent;
    this.messageImage = messageImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root because attachToRoot is false; passing parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_message_rebrand, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRebrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // Any null lookup breaks here; lookups run in the listed order, so the reported view is the
    // earliest missing one.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.messageContent;
      CardView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageImage;
      AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemMessageRebrandBinding((ConstraintLayout) rootView, arrow, cardLayout, date,
          deleteImage, messageContent, messageImage, title);
    }
    // For example, if deleteImage is absent, id is R.id.deleteImage and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
