/*
 * Binds the tickets dialog layout, with a ConstraintLayout root, a close image, two remote-string
 * text views, a date text view and a recycler view. inflate builds the view tree from the layout
 * resource and passes it to bind, which resolves the five children by id and fixes them with the
 * root in final fields. A caller that already holds an inflated tree can call bind directly;
 * either way a missing child aborts with a NullPointerException naming its id.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

/**
 * Each public field is final and non-null once construction succeeds, so callers can use them
 * without checks.
 */
public final class DialogTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogTicketsCloseImageView;

  @NonNull
  public final AppCompatTextView dialogTicketsInformationDateTextView;

  @NonNull
  public final RemoteStringTextView dialogTicketsInformationTextView;

  @NonNull
  public final RecyclerView dialogTicketsRecyclerView;

  @NonNull
  public final RemoteStringTextView dialogTicketsTitleTextView;

  private DialogTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogTicketsCloseImageView,
      @NonNull AppCompatTextView dialogTicketsInformationDateTextView,
      @NonNull RemoteStringTextView dialogTicketsInformationTextView,
      @NonNull RecyclerView dialogTicketsRecyclerView,
      @NonNull RemoteStringTextView dialogTicketsTitleTextView) {
    this.rootView = rootView;
    this.dialogTicketsCloseImageView = dialogTicketsCloseImageView;
    this.dialogTicketsInformationDateTextView = dialogTicketsInformationDateTextView;
    this.dialogTicketsInformationTextView = dialogTicketsInformationTextView;
    this.dialogTicketsRecyclerView = dialogTicketsRecyclerView;
    this.dialogTicketsTitleTextView = dialogTicketsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches and supplies no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent below instead,
    // which needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.dialog_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // For example, if the recycler view is absent, the close image and both text views pass, id is
    // left at R.id.dialogTicketsRecyclerView, and the break lands at the throw below.
    missingId: {
      id = R.id.dialogTicketsCloseImageView;
      ImageView dialogTicketsCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketsCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogTicketsInformationDateTextView;
      AppCompatTextView dialogTicketsInformationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketsInformationDateTextView == null) {
        break missingId;
      }

      id = R.id.dialogTicketsInformationTextView;
      RemoteStringTextView dialogTicketsInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketsInformationTextView == null) {
        break missingId;
      }

      id = R.id.dialogTicketsRecyclerView;
      RecyclerView dialogTicketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogTicketsTitleTextView;
      RemoteStringTextView dialogTicketsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketsTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogTicketsBinding((ConstraintLayout) rootView, dialogTicketsCloseImageView,
          dialogTicketsInformationDateTextView, dialogTicketsInformationTextView,
          dialogTicketsRecyclerView, dialogTicketsTitleTextView);
    }
    // The resource name is looked up only after a failed check, turning the numeric id into its
    // "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
