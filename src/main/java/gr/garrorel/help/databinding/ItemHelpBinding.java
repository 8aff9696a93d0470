/*
 * Gives typed access to the item_help views. inflate builds the row and passes its root to bind,
 * which looks up five child views in field order. bind returns a binding only when every one is
 * found, and otherwise throws a NullPointerException naming the first absent id. The root and
 * cardLayout are both ConstraintLayouts but separate views: the root is the view passed to bind,
 * and cardLayout is found under it by id.
 */
package gr.garrorel.help.databinding;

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

import gr.garrorel.help.R;

/**
 * Binding for item_help, one row of the help menu: icon, name and arrow inside a card.
 */
public final class ItemHelpBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView helpCategoryNameTextView;

  @NonNull
  public final ImageView logoHelpImageView;

  @NonNull
  public final CardView newsContent;

  /**
   * Private; bind is its only caller, after all five lookups succeed.
   */
  private ItemHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView,
      @NonNull ConstraintLayout cardLayout,
      @NonNull TextView helpCategoryNameTextView,
      @NonNull ImageView logoHelpImageView,
      @NonNull CardView newsContent) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardLayout = cardLayout;
    this.helpCategoryNameTextView = helpCategoryNameTextView;
    this.logoHelpImageView = logoHelpImageView;
    this.newsContent = newsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Checks run from arrowImageView first to newsContent last. With cardLayout and
    // logoHelpImageView both missing, the error names cardLayout.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.helpCategoryNameTextView;
      TextView helpCategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpCategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.logoHelpImageView;
      ImageView logoHelpImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoHelpImageView == null) {
        break missingId;
      }

      id = R.id.newsContent;
      CardView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      return new ItemHelpBinding((ConstraintLayout) rootView, arrowImageView, cardLayout, helpCategoryNameTextView, logoHelpImageView, newsContent);
    }
    // The message ends with the resource name of the id that failed, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
