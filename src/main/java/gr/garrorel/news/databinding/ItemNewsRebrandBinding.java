/*
 * Binds item_news_rebrand, the layout of a single news entry, to typed fields for its card, image,
 * title, subtitle and date. inflate builds the tree and passes its root to bind. bind finds the
 * six child views by id and either returns a binding holding all of them or throws naming the
 * first one missing.
 */
package gr.garrorel.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.news.R;

public final class ItemNewsRebrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, while the root itself is held separately in the private rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView newsContent;

  @NonNull
  public final AppCompatImageView newsImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemNewsRebrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView date, @NonNull CardView newsContent,
      @NonNull AppCompatImageView newsImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.date = date;
    this.newsContent = newsContent;
    this.newsImage = newsImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no container layout parameters and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters. The manual addView that follows needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_news_rebrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRebrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go from cardLayout to title. For example, if newsImage is absent, subtitle and title
    // are never searched and the message names newsImage.
    missingId: {
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.newsContent;
      CardView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.newsImage;
      AppCompatImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemNewsRebrandBinding((ConstraintLayout) rootView, cardLayout, date, newsContent,
          newsImage, subtitle, title);
    }
    // Reports the resource name of the first missing id instead of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
