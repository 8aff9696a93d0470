/*
 * Binds the terms dialog layout, whose root is a RelativeLayout: inflate builds the tree from the
 * layout resource and passes it to bind, which finds four required children by id and keeps them
 * in final fields with the root. Both entry points end in bind, so a missing child always surfaces
 * as a NullPointerException naming its id.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.lotteries.R;

/**
 * Instances are immutable holders of the root and four children, made only through bind.
 */
public final class DialogFragmentTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView lotteryTermsNestedScrollView;

  @NonNull
  public final ImageView lotteryTermsPillImageView;

  @NonNull
  public final TextView lotteryTermsTextView;

  @NonNull
  public final TextView lotteryTermsTitleTextView;

  private DialogFragmentTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView lotteryTermsNestedScrollView,
      @NonNull ImageView lotteryTermsPillImageView, @NonNull TextView lotteryTermsTextView,
      @NonNull TextView lotteryTermsTitleTextView) {
    this.rootView = rootView;
    this.lotteryTermsNestedScrollView = lotteryTermsNestedScrollView;
    this.lotteryTermsPillImageView = lotteryTermsPillImageView;
    this.lotteryTermsTextView = lotteryTermsTextView;
    this.lotteryTermsTitleTextView = lotteryTermsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached here; attaching happens through
    // addView only when asked, which throws if the parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTermsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Checks run scroll view, pill image, body text, then title text; if both text views were
    // missing, only lotteryTermsTextView would be named, since its check comes first.
    missingId: {
      id = R.id.lotteryTermsNestedScrollView;
      NestedScrollView lotteryTermsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTermsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.lotteryTermsPillImageView;
      ImageView lotteryTermsPillImageView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTermsPillImageView == null) {
        break missingId;
      }

      id = R.id.lotteryTermsTextView;
      TextView lotteryTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTermsTextView == null) {
        break missingId;
      }

      id = R.id.lotteryTermsTitleTextView;
      TextView lotteryTermsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTermsTitleTextView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when bind is handed a tree
      // with another root type.
      return new DialogFragmentTermsBinding((RelativeLayout) rootView, lotteryTermsNestedScrollView,
          lotteryTermsPillImageView, lotteryTermsTextView, lotteryTermsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
