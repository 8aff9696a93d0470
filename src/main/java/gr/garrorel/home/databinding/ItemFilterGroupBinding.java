/*
 * Binds the single title text view of the item_filter_group layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind either returns the binding or throws
 * a NullPointerException naming the missing view.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView groupTitleTextView;

  private ItemFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView groupTitleTextView) {
    this.rootView = rootView;
    this.groupTitleTextView = groupTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed: the missing-view message is built
    // straight from this id.
    int id = R.id.groupTitleTextView;
    AppCompatTextView groupTitleTextView =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (groupTitleTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The layout root must be a LinearLayout for this cast.
    return new ItemFilterGroupBinding((LinearLayout) rootView, groupTitleTextView);
  }
}
