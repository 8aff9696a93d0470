/*
 * Binds the fragment_introduction layout to a ViewPager and a CirclePageIndicator from the common
 * views package, both required beneath a RelativeLayout root. inflate builds the tree and passes
 * it to bind, which finds the indicator and then the pager. Only when both are found does bind
 * construct the binding; a missing one yields a NullPointerException naming its id.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import gr.garrorel.common.views.circle_page_indicator.CirclePageIndicator;
import gr.garrorel.help.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator helpIntroductionCirclePageIndicator;

  @NonNull
  public final ViewPager helpIntroductionViewPager;

  private FragmentIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator helpIntroductionCirclePageIndicator,
      @NonNull ViewPager helpIntroductionViewPager) {
    this.rootView = rootView;
    this.helpIntroductionCirclePageIndicator = helpIntroductionCirclePageIndicator;
    this.helpIntroductionViewPager = helpIntroductionViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; the optional parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.helpIntroductionCirclePageIndicator;
      // A view with this id that is not a CirclePageIndicator makes this assignment throw
      // ClassCastException, since the lookup's generic result is cast here.
      CirclePageIndicator helpIntroductionCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (helpIntroductionCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.helpIntroductionViewPager;
      ViewPager helpIntroductionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpIntroductionViewPager == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new FragmentIntroductionBinding((RelativeLayout) rootView,
          helpIntroductionCirclePageIndicator, helpIntroductionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
