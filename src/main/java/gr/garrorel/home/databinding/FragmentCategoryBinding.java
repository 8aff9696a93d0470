/*
 * Binds the category layout, whose only required child is a RecyclerView, to a typed field.
 * inflate inflates the layout and passes its root to bind. bind looks the list up by ID and throws
 * with that ID's name if it is absent; otherwise it wraps the root, which must be a FrameLayout.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRecyclerView) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the inflated root and not the
    // parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.categoryRecyclerView;
      // findChildViewById searches only beneath rootView and returns null for a root that is not a
      // ViewGroup. Either case takes the missing-ID path.
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentCategoryBinding((FrameLayout) rootView, categoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
