/*
 * Wraps the item_gift layout, a CardView root holding three TextViews and one ImageView that the
 * code requires. inflate inflates R.layout.item_gift and passes the root to bind. bind looks up
 * the four ids in order and throws a NullPointerException naming the first one missing. Otherwise
 * it casts the root to CardView and builds the binding.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.wheel_of_fortune.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView giftDateTextView;

  @NonNull
  public final TextView giftDescriptionTextView;

  @NonNull
  public final TextView giftTitleTextView;

  @NonNull
  public final ImageView giftTypeImageView;

  /**
   * Private, so bind, which has checked all four views for null, is the only way to create an
   * instance. The three TextView parameters share one type, so their order in bind's call must
   * match this list.
   */
  private ItemGiftBinding(@NonNull CardView rootView, @NonNull TextView giftDateTextView,
      @NonNull TextView giftDescriptionTextView, @NonNull TextView giftTitleTextView,
      @NonNull ImageView giftTypeImageView) {
    this.rootView = rootView;
    this.giftDateTextView = giftDateTextView;
    this.giftDescriptionTextView = giftDescriptionTextView;
    this.giftTitleTextView = giftTitleTextView;
    this.giftTypeImageView = giftTypeImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout attributes have nothing to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root here, because attach is false. When a parent is given,
    // it only supplies layout params.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks stop at the first miss. If the date and title views are both absent, only
      // R.id.giftDateTextView is named, because it is checked first.
      id = R.id.giftDateTextView;
      TextView giftDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftDateTextView == null) {
        break missingId;
      }

      id = R.id.giftDescriptionTextView;
      TextView giftDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.giftTitleTextView;
      TextView giftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleTextView == null) {
        break missingId;
      }

      id = R.id.giftTypeImageView;
      ImageView giftTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeImageView == null) {
        break missingId;
      }

      // The item_gift root must be a CardView. Any other class makes this cast throw
      // ClassCastException.
      return new ItemGiftBinding((CardView) rootView, giftDateTextView, giftDescriptionTextView,
          giftTitleTextView, giftTypeImageView);
    }
    // id holds the first id not found. getResourceName turns it into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
