/*
 * Binds the fragment_help layout to its single required view, a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree, and bind finds the list by id and returns the
 * binding, or throws a NullPointerException naming the id when it is absent.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.help.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView helpMenuRecyclerView;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView helpMenuRecyclerView) {
    this.rootView = rootView;
    this.helpMenuRecyclerView = helpMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not set from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.helpMenuRecyclerView;
      RecyclerView helpMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a ConstraintLayout for the cast.
      return new FragmentHelpBinding((ConstraintLayout) rootView, helpMenuRecyclerView);
    }
    // With only one lookup, id here is always R.id.helpMenuRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
