/*
 * Wraps the views of the item_loyalty_transaction layout so callers reach them as typed, non-null
 * fields instead of by id lookups. Either inflate method inflates the layout and hands its top
 * view to bind. bind looks up 27 child views by id in a fixed order and throws on the first one
 * that is absent. Only bind calls the private constructor, so a binding exists only when every
 * view was found. The fields are final and set once, so a binding stays tied to the one view tree
 * it was built from, and a new tree needs a new bind call.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

/**
 * Binding for item_loyalty_transaction: the summary row and the expandable details panel.
 */
public final class ItemLoyaltyTransactionBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind casts the view it is given to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this field and every later one by id anywhere below the root. The field order
   * mirrors the lookup order, not the nesting of the layout.
   */
  @NonNull
  public final LinearLayout loyaltyTransactionSummaryLayout;

  @NonNull
  public final ImageView loyaltyTransactionItemTypeImageView;

  @NonNull
  public final TextView loyaltyTransactionProductNameTextView;

  @NonNull
  public final TextView loyaltyTransactionItemDateTextView;

  @NonNull
  public final TextView loyaltyTransactionItemPointsValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemPointsLabelTextView;

  @NonNull
  public final ImageView loyaltyTransactionItemExpandImageView;

  /**
   * The binding sets no visibility, text or listener on this or any other view. It only holds
   * references, so all content and state come from the caller.
   */
  @NonNull
  public final LinearLayout loyaltyTransactionChildLayout;

  /**
   * Each lookup in bind assigns its result to a variable of the declared type, here TextView. A
   * layout that puts another view type under this id, or under the Merchange name id below, fails
   * at that assignment with ClassCastException.
   */
  @NonNull
  public final TextView loyaltyTransactionItemMerchangeTitleTextView;

  @NonNull
  public final TextView loyaltyTransactionItemMerchangeNameTextView;

  /**
   * From here to the transaction type, each Label field is followed by its Value field. bind looks
   * them up in the same label-then-value order, and the constructor takes them in that order too.
   */
  @NonNull
  public final TextView loyaltyTransactionItemTerminalIdLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTerminalIdValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionCodeLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionCodeValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionDateLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionDateValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemCardLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemCardValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemRemainingPointsLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemRemainingPointsValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionPointsLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionPointsValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionTypeLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemTransactionTypeValueTextView;

  /**
   * Declared as a plain View, so any view type under this id passes its lookup.
   */
  @NonNull
  public final View loyaltyTransactionItemDetailsSeparatorView;

  /**
   * The binding only finds this RecyclerView and sets no adapter or layout manager on it, so both
   * must come from elsewhere before rows can show.
   */
  @NonNull
  public final RecyclerView loyaltyTransactionDetailsRecyclerView;

  /**
   * Has its own id, separate from the RecyclerView above, and the binding likewise leaves it
   * unconfigured.
   */
  @NonNull
  public final RecyclerView loyaltyTransactionExtraDetailsRecyclerView;

  private ItemLoyaltyTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loyaltyTransactionSummaryLayout,
      @NonNull ImageView loyaltyTransactionItemTypeImageView,
      @NonNull TextView loyaltyTransactionProductNameTextView,
      @NonNull TextView loyaltyTransactionItemDateTextView,
      @NonNull TextView loyaltyTransactionItemPointsValueTextView,
      @NonNull TextView loyaltyTransactionItemPointsLabelTextView,
      @NonNull ImageView loyaltyTransactionItemExpandImageView,
      @NonNull LinearLayout loyaltyTransactionChildLayout,
      @NonNull TextView loyaltyTransactionItemMerchangeTitleTextView,
      @NonNull TextView loyaltyTransactionItemMerchangeNameTextView,
      @NonNull TextView loyaltyTransactionItemTerminalIdLabelTextView,
      @NonNull TextView loyaltyTransactionItemTerminalIdValueTextView,
      @NonNull TextView loyaltyTransactionItemTransactionCodeLabelTextView,
      @NonNull TextView loyaltyTransactionItemTransactionCodeValueTextView,
      @NonNull TextView loyaltyTransactionItemTransactionDateLabelTextView,
      @NonNull TextView loyaltyTransactionItemTransactionDateValueTextView,
      @NonNull TextView loyaltyTransactionItemCardLabelTextView,
      @NonNull TextView loyaltyTransactionItemCardValueTextView,
      @NonNull TextView loyaltyTransactionItemRemainingPointsLabelTextView,
      @NonNull TextView loyaltyTransactionItemRemainingPointsValueTextView,
      @NonNull TextView loyaltyTransactionItemTransactionPointsLabelTextView,
      @NonNull TextView loyaltyTransactionItemTransactionPointsValueTextView,
      @NonNull TextView loyaltyTransactionItemTransactionTypeLabelTextView,
      @NonNull TextView loyaltyTransactionItemTransactionTypeValueTextView,
      @NonNull View loyaltyTransactionItemDetailsSeparatorView,
      @NonNull RecyclerView loyaltyTransactionDetailsRecyclerView,
      @NonNull RecyclerView loyaltyTransactionExtraDetailsRecyclerView) {
    this.rootView = rootView;
    this.loyaltyTransactionSummaryLayout = loyaltyTransactionSummaryLayout;
    this.loyaltyTransactionItemTypeImageView = loyaltyTransactionItemTypeImageView;
    this.loyaltyTransactionProductNameTextView = loyaltyTransactionProductNameTextView;
    this.loyaltyTransactionItemDateTextView = loyaltyTransactionItemDateTextView;
    this.loyaltyTransactionItemPointsValueTextView = loyaltyTransactionItemPointsValueTextView;
    this.loyaltyTransactionItemPointsLabelTextView = loyaltyTransactionItemPointsLabelTextView;
    this.loyaltyTransactionItemExpandImageView = loyaltyTransactionItemExpandImageView;
    this.loyaltyTransactionChildLayout = loyaltyTransactionChildLayout;
    this.loyaltyTransactionItemMerchangeTitleTextView = loyaltyTransactionItemMerchangeTitleTextView;
    this.loyaltyTransactionItemMerchangeNameTextView = loyaltyTransactionItemMerchangeNameTextView;
    this.loyaltyTransactionItemTerminalIdLabelTextView = loyaltyTransactionItemTerminalIdLabelTextView;
    this.loyaltyTransactionItemTerminalIdValueTextView = loyaltyTransactionItemTerminalIdValueTextView;
    this.loyaltyTransactionItemTransactionCodeLabelTextView = loyaltyTransactionItemTransactionCodeLabelTextView;
    this.loyaltyTransactionItemTransactionCodeValueTextView = loyaltyTransactionItemTransactionCodeValueTextView;
    this.loyaltyTransactionItemTransactionDateLabelTextView = loyaltyTransactionItemTransactionDateLabelTextView;
    this.loyaltyTransactionItemTransactionDateValueTextView = loyaltyTransactionItemTransactionDateValueTextView;
    this.loyaltyTransactionItemCardLabelTextView = loyaltyTransactionItemCardLabelTextView;
    this.loyaltyTransactionItemCardValueTextView = loyaltyTransactionItemCardValueTextView;
    this.loyaltyTransactionItemRemainingPointsLabelTextView = loyaltyTransactionItemRemainingPointsLabelTextView;
    this.loyaltyTransactionItemRemainingPointsValueTextView = loyaltyTransactionItemRemainingPointsValueTextView;
    this.loyaltyTransactionItemTransactionPointsLabelTextView = loyaltyTransactionItemTransactionPointsLabelTextView;
    this.loyaltyTransactionItemTransactionPointsValueTextView = loyaltyTransactionItemTransactionPointsValueTextView;
    this.loyaltyTransactionItemTransactionTypeLabelTextView = loyaltyTransactionItemTransactionTypeLabelTextView;
    this.loyaltyTransactionItemTransactionTypeValueTextView = loyaltyTransactionItemTransactionTypeValueTextView;
    this.loyaltyTransactionItemDetailsSeparatorView = loyaltyTransactionItemDetailsSeparatorView;
    this.loyaltyTransactionDetailsRecyclerView = loyaltyTransactionDetailsRecyclerView;
    this.loyaltyTransactionExtraDetailsRecyclerView = loyaltyTransactionExtraDetailsRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the typed root without a
   * cast. It is the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params from the layout's top-level attributes, so when the root is later added to a container
   * it gets that container's default params.
   */
  @NonNull
  public static ItemLoyaltyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known. The parent supplies the layout params even when
   * attachToParent is false, which suits containers such as a RecyclerView that attach their
   * children themselves.
   */
  @NonNull
  public static ItemLoyaltyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. With true, the inflater would return the
    // parent rather than the new view, and bind needs the layout's own top view, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_loyalty_transaction, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same lookups as a view handed to bind directly,
    // so a layout missing any id fails here with the exception built at the end of bind.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree already inflated from this layout. All 27 ids must resolve
   * below rootView, and they are checked in the order listed.
   */
  @NonNull
  public static ItemLoyaltyTransactionBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id names it in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while a full pass
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed.
      id = R.id.loyaltyTransactionSummaryLayout;
      LinearLayout loyaltyTransactionSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view below rootView has the id. This null check,
      // not an exception from the lookup, is what routes to the error.
      if (loyaltyTransactionSummaryLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTypeImageView;
      ImageView loyaltyTransactionItemTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTypeImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionProductNameTextView;
      TextView loyaltyTransactionProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionProductNameTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemDateTextView;
      TextView loyaltyTransactionItemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemDateTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemPointsValueTextView;
      TextView loyaltyTransactionItemPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemPointsLabelTextView;
      TextView loyaltyTransactionItemPointsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemPointsLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemExpandImageView;
      ImageView loyaltyTransactionItemExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemExpandImageView == null) {
        break missingId;
      }

      // Example: a layout without this id passes the first seven lookups and breaks here with id =
      // R.id.loyaltyTransactionChildLayout. The message then ends with that id's full resource
      // name, in the form package:id/loyaltyTransactionChildLayout.
      id = R.id.loyaltyTransactionChildLayout;
      LinearLayout loyaltyTransactionChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionChildLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemMerchangeTitleTextView;
      TextView loyaltyTransactionItemMerchangeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemMerchangeTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemMerchangeNameTextView;
      TextView loyaltyTransactionItemMerchangeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemMerchangeNameTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTerminalIdLabelTextView;
      TextView loyaltyTransactionItemTerminalIdLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTerminalIdLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTerminalIdValueTextView;
      TextView loyaltyTransactionItemTerminalIdValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTerminalIdValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionCodeLabelTextView;
      TextView loyaltyTransactionItemTransactionCodeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionCodeValueTextView;
      TextView loyaltyTransactionItemTransactionCodeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionCodeValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionDateLabelTextView;
      TextView loyaltyTransactionItemTransactionDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionDateValueTextView;
      TextView loyaltyTransactionItemTransactionDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionDateValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemCardLabelTextView;
      TextView loyaltyTransactionItemCardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemCardLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemCardValueTextView;
      TextView loyaltyTransactionItemCardValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemCardValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemRemainingPointsLabelTextView;
      TextView loyaltyTransactionItemRemainingPointsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemRemainingPointsLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemRemainingPointsValueTextView;
      TextView loyaltyTransactionItemRemainingPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemRemainingPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionPointsLabelTextView;
      TextView loyaltyTransactionItemTransactionPointsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionPointsLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionPointsValueTextView;
      TextView loyaltyTransactionItemTransactionPointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionPointsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionTypeLabelTextView;
      TextView loyaltyTransactionItemTransactionTypeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionTypeLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemTransactionTypeValueTextView;
      TextView loyaltyTransactionItemTransactionTypeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemTransactionTypeValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemDetailsSeparatorView;
      View loyaltyTransactionItemDetailsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemDetailsSeparatorView == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up last. A layout missing every view reports only
      // loyaltyTransactionSummaryLayout, the first id, and never these two.
      id = R.id.loyaltyTransactionDetailsRecyclerView;
      RecyclerView loyaltyTransactionDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionExtraDetailsRecyclerView;
      RecyclerView loyaltyTransactionExtraDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionExtraDetailsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root is cast to LinearLayout only
      // here, so a wrong root type goes unnoticed until every child has been found.
      return new ItemLoyaltyTransactionBinding((LinearLayout) rootView, loyaltyTransactionSummaryLayout, loyaltyTransactionItemTypeImageView, loyaltyTransactionProductNameTextView, loyaltyTransactionItemDateTextView, loyaltyTransactionItemPointsValueTextView, loyaltyTransactionItemPointsLabelTextView, loyaltyTransactionItemExpandImageView, loyaltyTransactionChildLayout, loyaltyTransactionItemMerchangeTitleTextView, loyaltyTransactionItemMerchangeNameTextView, loyaltyTransactionItemTerminalIdLabelTextView, loyaltyTransactionItemTerminalIdValueTextView, loyaltyTransactionItemTransactionCodeLabelTextView, loyaltyTransactionItemTransactionCodeValueTextView, loyaltyTransactionItemTransactionDateLabelTextView, loyaltyTransactionItemTransactionDateValueTextView, loyaltyTransactionItemCardLabelTextView, loyaltyTransactionItemCardValueTextView, loyaltyTransactionItemRemainingPointsLabelTextView, loyaltyTransactionItemRemainingPointsValueTextView, loyaltyTransactionItemTransactionPointsLabelTextView, loyaltyTransactionItemTransactionPointsValueTextView, loyaltyTransactionItemTransactionTypeLabelTextView, loyaltyTransactionItemTransactionTypeValueTextView, loyaltyTransactionItemDetailsSeparatorView, loyaltyTransactionDetailsRecyclerView, loyaltyTransactionExtraDetailsRecyclerView);
    }
    // Runs only after a break. getResourceName turns the failing int id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause. A missing view fails at
    // bind time rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
