/*
 * Binds four views of the item_filter layout, whose root is a LinearLayout: two image views, a
 * nested LinearLayout and a text view. inflate creates the layout and passes its root to bind.
 * bind finds the children by ID in a fixed order and returns a binding holding them, or throws a
 * NullPointerException naming the first missing ID.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkboxIconImageView;

  @NonNull
  public final AppCompatImageView checkboxImageView;

  /**
   * A LinearLayout found among the root's descendants, separate from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final AppCompatTextView checkboxTextView;

  private ItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkboxIconImageView,
      @NonNull AppCompatImageView checkboxImageView, @NonNull LinearLayout checkboxLinearLayout,
      @NonNull AppCompatTextView checkboxTextView) {
    this.rootView = rootView;
    this.checkboxIconImageView = checkboxIconImageView;
    this.checkboxImageView = checkboxImageView;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxTextView = checkboxTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Order is checkboxIconImageView, checkboxImageView, checkboxLinearLayout, checkboxTextView.
    // If checkboxImageView is absent, the break leaves id at R.id.checkboxImageView and the last
    // two are not searched.
    missingId: {
      id = R.id.checkboxIconImageView;
      AppCompatImageView checkboxIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIconImageView == null) {
        break missingId;
      }

      id = R.id.checkboxImageView;
      AppCompatImageView checkboxImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageView == null) {
        break missingId;
      }

      id = R.id.checkboxLinearLayout;
      LinearLayout checkboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkboxTextView;
      AppCompatTextView checkboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ItemFilterBinding((LinearLayout) rootView, checkboxIconImageView, checkboxImageView,
          checkboxLinearLayout, checkboxTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
