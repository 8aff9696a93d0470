/*
 * Holds typed references to the views of the fragment_counters layout. Both inflate methods create
 * that tree and route it through bind. bind checks ten child ids one after another and either
 * builds the binding or throws, naming the first id it could not find. After construction the
 * object only exposes the views; getRoot returns the root that bind was given.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.coupons.R;

/**
 * Objects are made only by bind through the private constructor, so every exposed view is
 * non-null.
 */
public final class FragmentCountersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView countersAccountCardImageView;

  @NonNull
  public final RemoteStringTextView countersAccountNotLoggedInTextView;

  /**
   * The field's casing differs from countersAccountNotLoggedInTextView because each field follows
   * its own id, which is also the name bind looks up.
   */
  @NonNull
  public final ConstraintLayout countersAccountNotLoggedinLayout;

  @NonNull
  public final ImageView countersBannerImageView;

  @NonNull
  public final RecyclerView countersRecyclerView;

  @NonNull
  public final RemoteStringTextView countersSubtitleTextView;

  @NonNull
  public final RemoteStringTextView countersTitleTextView;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RemoteStringTextView termsTextViewFirst;

  @NonNull
  public final RemoteStringTextView termsTextViewSecond;

  /**
   * Stores the views as given. All checking is done in bind.
   */
  private FragmentCountersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView countersAccountCardImageView,
      @NonNull RemoteStringTextView countersAccountNotLoggedInTextView,
      @NonNull ConstraintLayout countersAccountNotLoggedinLayout,
      @NonNull ImageView countersBannerImageView, @NonNull RecyclerView countersRecyclerView,
      @NonNull RemoteStringTextView countersSubtitleTextView,
      @NonNull RemoteStringTextView countersTitleTextView, @NonNull LinearLayout termsLayout,
      @NonNull RemoteStringTextView termsTextViewFirst,
      @NonNull RemoteStringTextView termsTextViewSecond) {
    this.rootView = rootView;
    this.countersAccountCardImageView = countersAccountCardImageView;
    this.countersAccountNotLoggedInTextView = countersAccountNotLoggedInTextView;
    this.countersAccountNotLoggedinLayout = countersAccountNotLoggedinLayout;
    this.countersBannerImageView = countersBannerImageView;
    this.countersRecyclerView = countersRecyclerView;
    this.countersSubtitleTextView = countersSubtitleTextView;
    this.countersTitleTextView = countersTitleTextView;
    this.termsLayout = termsLayout;
    this.termsTextViewFirst = termsTextViewFirst;
    this.termsTextViewSecond = termsTextViewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the inflated root, not the parent, is returned and
    // bound. Any attaching happens just below, after layout params have come from parent.
    View root = inflater.inflate(R.layout.fragment_counters, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each miss breaks out with id still set to the id just searched. Example: if
    // termsTextViewFirst is absent, id holds R.id.termsTextViewFirst, and termsTextViewSecond is
    // never looked up.
    missingId: {
      id = R.id.countersAccountCardImageView;
      // The found view is cast to the declared type at assignment, so a view of the wrong class
      // throws ClassCastException instead of being reported as missing.
      AppCompatImageView countersAccountCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (countersAccountCardImageView == null) {
        break missingId;
      }

      id = R.id.countersAccountNotLoggedInTextView;
      RemoteStringTextView countersAccountNotLoggedInTextView = ViewBindings.findChildViewById(rootView, id);
      if (countersAccountNotLoggedInTextView == null) {
        break missingId;
      }

      id = R.id.countersAccountNotLoggedinLayout;
      ConstraintLayout countersAccountNotLoggedinLayout = ViewBindings.findChildViewById(rootView, id);
      if (countersAccountNotLoggedinLayout == null) {
        break missingId;
      }

      id = R.id.countersBannerImageView;
      ImageView countersBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (countersBannerImageView == null) {
        break missingId;
      }

      id = R.id.countersRecyclerView;
      RecyclerView countersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countersRecyclerView == null) {
        break missingId;
      }

      id = R.id.countersSubtitleTextView;
      RemoteStringTextView countersSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (countersSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.countersTitleTextView;
      RemoteStringTextView countersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (countersTitleTextView == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsTextViewFirst;
      RemoteStringTextView termsTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (termsTextViewFirst == null) {
        break missingId;
      }

      id = R.id.termsTextViewSecond;
      RemoteStringTextView termsTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (termsTextViewSecond == null) {
        break missingId;
      }

      // Runs only when all ten views were found.
      return new FragmentCountersBinding((ConstraintLayout) rootView, countersAccountCardImageView,
          countersAccountNotLoggedInTextView, countersAccountNotLoggedinLayout,
          countersBannerImageView, countersRecyclerView, countersSubtitleTextView,
          countersTitleTextView, termsLayout, termsTextViewFirst, termsTextViewSecond);
    }
    // The numeric id becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the first missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
