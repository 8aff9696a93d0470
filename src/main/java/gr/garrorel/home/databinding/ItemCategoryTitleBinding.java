/*
 * Binds the separator view and title text view of the item_category_title layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind finds both children
 * by ID and returns a binding, or throws a NullPointerException naming the first ID missing.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View categorySeparatorView;

  @NonNull
  public final AppCompatTextView categoryTitleTextView;

  private ItemCategoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View categorySeparatorView, @NonNull AppCompatTextView categoryTitleTextView) {
    this.rootView = rootView;
    this.categorySeparatorView = categorySeparatorView;
    this.categoryTitleTextView = categoryTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run separator first, then title, and id is updated before each one. If the separator
    // is missing, the message names categorySeparatorView and the title is not searched.
    missingId: {
      id = R.id.categorySeparatorView;
      View categorySeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparatorView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      AppCompatTextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCategoryTitleBinding((RelativeLayout) rootView, categorySeparatorView,
          categoryTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
