/*
 * Holds direct references to the five child views of the item_counter card, so callers can set its
 * icon, title, progress indicator and progress text without repeated lookups. Either call inflate,
 * which creates the layout and hands its root to bind, or pass an already inflated view straight
 * to bind. bind is the only caller of the private constructor, so each instance comes out fully
 * resolved with final fields.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import gr.garrorel.coupons.R;

public final class ItemCounterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to CardView only after all five lookups
   * succeed, so a root of another type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView counterDetailsArrowImageView;

  @NonNull
  public final ImageView counterIconImageView;

  @NonNull
  public final CircularProgressIndicator counterProgressBar;

  @NonNull
  public final TextView counterProgressTextView;

  @NonNull
  public final TextView counterTitleTextView;

  private ItemCounterBinding(@NonNull CardView rootView,
      @NonNull ImageView counterDetailsArrowImageView, @NonNull ImageView counterIconImageView,
      @NonNull CircularProgressIndicator counterProgressBar,
      @NonNull TextView counterProgressTextView, @NonNull TextView counterTitleTextView) {
    this.rootView = rootView;
    this.counterDetailsArrowImageView = counterDetailsArrowImageView;
    this.counterIconImageView = counterIconImageView;
    this.counterProgressBar = counterProgressBar;
    this.counterProgressTextView = counterProgressTextView;
    this.counterTitleTextView = counterTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is not attached anywhere and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by addView below, so attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.item_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw, with id still holding the resource that was not found.
    missingId: {
      id = R.id.counterDetailsArrowImageView;
      ImageView counterDetailsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsArrowImageView == null) {
        break missingId;
      }

      id = R.id.counterIconImageView;
      ImageView counterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (counterIconImageView == null) {
        break missingId;
      }

      id = R.id.counterProgressBar;
      CircularProgressIndicator counterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (counterProgressBar == null) {
        break missingId;
      }

      id = R.id.counterProgressTextView;
      TextView counterProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterProgressTextView == null) {
        break missingId;
      }

      id = R.id.counterTitleTextView;
      TextView counterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTitleTextView == null) {
        break missingId;
      }

      return new ItemCounterBinding((CardView) rootView, counterDetailsArrowImageView,
          counterIconImageView, counterProgressBar, counterProgressTextView, counterTitleTextView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view, for example ending in id/counterTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
