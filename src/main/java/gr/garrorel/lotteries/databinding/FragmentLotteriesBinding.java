package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gr.garrorel.lotteries.R;

/**
 * Holds typed references for R.layout.fragment_lotteries, rooted at a LinearLayout: the tab strip
 * above the pager of the active and finished lists.
 */
public final class FragmentLotteriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout lotteriesPagerSlidingTabStrip;

  @NonNull
  public final ViewPager lotteriesViewPager;

  private FragmentLotteriesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout lotteriesPagerSlidingTabStrip,
      @NonNull ViewPager lotteriesViewPager) {
    this.rootView = rootView;
    this.lotteriesPagerSlidingTabStrip = lotteriesPagerSlidingTabStrip;
    this.lotteriesViewPager = lotteriesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lotteries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the two ids in field order and stops at the first one missing.
   */
  @NonNull
  public static FragmentLotteriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lotteriesPagerSlidingTabStrip;
      TabLayout lotteriesPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesPagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.lotteriesViewPager;
      ViewPager lotteriesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesViewPager == null) {
        break missingId;
      }

      return new FragmentLotteriesBinding((LinearLayout) rootView,
          lotteriesPagerSlidingTabStrip,
          lotteriesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
