/*
 * Binds six views of the item_category layout, whose root is a RelativeLayout, into one object
 * that a caller keeps instead of repeating view lookups. inflate creates the layout and hands its
 * root to bind. bind searches for the children in a fixed order: badge, logo, name, separator,
 * extraSpaceAbove, highlight. The first one missing aborts with a NullPointerException carrying
 * that view's resource name; otherwise the binding is built and getRoot returns the
 * RelativeLayout.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView categoryBadgeTextView;

  @NonNull
  public final AppCompatImageView categoryLogoImageView;

  @NonNull
  public final AppCompatTextView categoryNameTextView;

  /**
   * Typed only as View, so the layout may use any view class here and callers get only View
   * methods without a cast; the same holds for extraSpaceAbove and highlight.
   */
  @NonNull
  public final View categorySeparatorView;

  @NonNull
  public final View extraSpaceAbove;

  @NonNull
  public final View highlight;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView categoryBadgeTextView,
      @NonNull AppCompatImageView categoryLogoImageView,
      @NonNull AppCompatTextView categoryNameTextView, @NonNull View categorySeparatorView,
      @NonNull View extraSpaceAbove, @NonNull View highlight) {
    this.rootView = rootView;
    this.categoryBadgeTextView = categoryBadgeTextView;
    this.categoryLogoImageView = categoryLogoImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.categorySeparatorView = categorySeparatorView;
    this.extraSpaceAbove = extraSpaceAbove;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root, and the addView below attaches it
    // when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If categoryNameTextView is absent, id still holds R.id.categoryNameTextView when the break
    // exits, so the message names it even though badge and logo were found; separator,
    // extraSpaceAbove and highlight are then never searched.
    missingId: {
      id = R.id.categoryBadgeTextView;
      AppCompatTextView categoryBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBadgeTextView == null) {
        break missingId;
      }

      id = R.id.categoryLogoImageView;
      AppCompatImageView categoryLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLogoImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      AppCompatTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.categorySeparatorView;
      View categorySeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparatorView == null) {
        break missingId;
      }

      id = R.id.extraSpaceAbove;
      View extraSpaceAbove = ViewBindings.findChildViewById(rootView, id);
      if (extraSpaceAbove == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another class throws
      // ClassCastException here, only after all six lookups have succeeded.
      return new ItemCategoryBinding((RelativeLayout) rootView, categoryBadgeTextView,
          categoryLogoImageView, categoryNameTextView, categorySeparatorView, extraSpaceAbove,
          highlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
