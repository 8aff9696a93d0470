/*
 * Binds the item_extra_details layout: a ConstraintLayout root with a RecyclerView and a separator
 * view. inflate creates the tree and defers to bind. bind finds both children by id and builds the
 * binding only if both are present; otherwise it throws, naming the absent one.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

public final class ItemExtraDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView extraDetailsRecyclerView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View extraDetailsSeparatorView;

  private ItemExtraDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView extraDetailsRecyclerView, @NonNull View extraDetailsSeparatorView) {
    this.rootView = rootView;
    this.extraDetailsRecyclerView = extraDetailsRecyclerView;
    this.extraDetailsSeparatorView = extraDetailsSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflated root takes layout params from it but is attached only
   * through addView, so passing true with a null parent cannot work.
   */
  @NonNull
  public static ItemExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extra_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the RecyclerView first, then the separator. If both are absent, only the
   * RecyclerView's id is reported.
   */
  @NonNull
  public static ItemExtraDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.extraDetailsRecyclerView;
      RecyclerView extraDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.extraDetailsSeparatorView;
      View extraDetailsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsSeparatorView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after both children were found.
      return new ItemExtraDetailsBinding((ConstraintLayout) rootView, extraDetailsRecyclerView,
          extraDetailsSeparatorView);
    }
    // id holds the failed lookup, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
