/*
 * Binds the home activity layout, a FrameLayout root holding a fragment container and an overlay
 * with its dialog views, to seven non-null view fields. inflate creates the view hierarchy and
 * forwards the root to bind. bind checks every id in declaration order and returns a binding only
 * when all seven exist; otherwise it throws a NullPointerException naming the first gap. Callers
 * reach the views only through the returned fields, which are final and stay fixed for the
 * binding's life.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

/**
 * Binds activity_home: the navigation host of graph_home and the "card number copied" overlay.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityOverlay;

  @NonNull
  public final CardView clipboardCardView;

  @NonNull
  public final LinearLayout copyDialogTopRow;

  @NonNull
  public final ImageView dialogCopyCloseImageView;

  @NonNull
  public final TextView dialogCopyMessageTextView;

  @NonNull
  public final TextView dialogCopyOkButton;

  @NonNull
  public final FragmentContainerView homeFragmentContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityOverlay,
      @NonNull CardView clipboardCardView,
      @NonNull LinearLayout copyDialogTopRow,
      @NonNull ImageView dialogCopyCloseImageView,
      @NonNull TextView dialogCopyMessageTextView,
      @NonNull TextView dialogCopyOkButton,
      @NonNull FragmentContainerView homeFragmentContainer) {
    this.rootView = rootView;
    this.activityOverlay = activityOverlay;
    this.clipboardCardView = clipboardCardView;
    this.copyDialogTopRow = copyDialogTopRow;
    this.dialogCopyCloseImageView = dialogCopyCloseImageView;
    this.dialogCopyMessageTextView = dialogCopyMessageTextView;
    this.dialogCopyOkButton = dialogCopyOkButton;
    this.homeFragmentContainer = homeFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Order matters only for the report: with activityOverlay and homeFragmentContainer both
    // missing, the exception names activityOverlay, the first one looked up.
    missingId: {
      id = R.id.activityOverlay;
      FrameLayout activityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityOverlay == null) {
        break missingId;
      }

      id = R.id.clipboardCardView;
      CardView clipboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCardView == null) {
        break missingId;
      }

      id = R.id.copyDialogTopRow;
      LinearLayout copyDialogTopRow = ViewBindings.findChildViewById(rootView, id);
      if (copyDialogTopRow == null) {
        break missingId;
      }

      id = R.id.dialogCopyCloseImageView;
      ImageView dialogCopyCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogCopyMessageTextView;
      TextView dialogCopyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogCopyOkButton;
      TextView dialogCopyOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyOkButton == null) {
        break missingId;
      }

      id = R.id.homeFragmentContainer;
      FragmentContainerView homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      // All seven views were found; the root cast requires the layout's top element to be a
      // FrameLayout.
      return new ActivityHomeBinding((FrameLayout) rootView, activityOverlay, clipboardCardView, copyDialogTopRow, dialogCopyCloseImageView, dialogCopyMessageTextView, dialogCopyOkButton, homeFragmentContainer);
    }
    // Resolves id to its resource name for the message; this runs only after a break out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
