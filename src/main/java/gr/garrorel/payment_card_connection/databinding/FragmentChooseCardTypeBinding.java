/*
 * Wraps the choose-card-type layout in a typed holder that exposes chooseCardTypeCardlinkTextView
 * and chooseCardTypePeiraiwsContainer. inflate builds the tree detached, attaches it to parent
 * only when asked, then calls bind. bind finds each required child by id in turn and either
 * returns the holder or throws, naming the first child it could not find.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment_card_connection.R;

/**
 * Holds the two provider choices of R.layout.fragment_choose_card_type.
 */
public final class FragmentChooseCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCardTypeCardlinkTextView;

  @NonNull
  public final LinearLayout chooseCardTypePeiraiwsContainer;

  private FragmentChooseCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseCardTypeCardlinkTextView,
      @NonNull LinearLayout chooseCardTypePeiraiwsContainer) {
    this.rootView = rootView;
    this.chooseCardTypeCardlinkTextView = chooseCardTypeCardlinkTextView;
    this.chooseCardTypePeiraiwsContainer = chooseCardTypePeiraiwsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_card_type, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id pointing at the
    // child that was absent. Lookups stop at the first failure, so later children are not
    // searched.
    missingId: {
      id = R.id.chooseCardTypeCardlinkTextView;
      TextView chooseCardTypeCardlinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardTypeCardlinkTextView == null) {
        break missingId;
      }

      id = R.id.chooseCardTypePeiraiwsContainer;
      LinearLayout chooseCardTypePeiraiwsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardTypePeiraiwsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentChooseCardTypeBinding((LinearLayout) rootView, chooseCardTypeCardlinkTextView, chooseCardTypePeiraiwsContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
