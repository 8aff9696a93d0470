/*
 * Binds the home screen layout, whose root is a DrawerLayout, to typed references: fifteen child
 * views found by ID, the root itself exposed a second time, and a nested binding for an included
 * toolbar layout. Either inflate overload inflates the layout and passes its root to bind. bind
 * runs the lookups in a fixed order, breaks out at the first absent child and throws with that
 * ID's name. It hands the included layout's view to LayoutToolbarHomeBinding.bind. Only when every
 * lookup succeeds does it build the binding, so no partly filled instance is ever returned.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import gr.garrorel.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentDrawer;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final FrameLayout homeBannerFrameLayout;

  @NonNull
  public final ImageView homeBannerImageView;

  @NonNull
  public final TabLayout homeCardsTabLayout;

  @NonNull
  public final FrameLayout homeCardsTabLayoutFrameLayout;

  @NonNull
  public final ViewPager2 homeCardsViewPager;

  @NonNull
  public final ImageView homeCloseBannerImageView;

  /**
   * Holds the same DrawerLayout object that getRoot returns, since bind takes both from the root.
   */
  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final AppCompatImageView indicatorImageView;

  /**
   * Holds the nested binding for the included layout and not the include's view, so that layout's
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarHomeBinding layoutToolbarHome;

  @NonNull
  public final FrameLayout loadingProgressFrameLayout;

  @NonNull
  public final RelativeLayout toolbarExpandedRelativeLayout;

  @NonNull
  public final Space toolbarSpace;

  /**
   * Private so that bind, which checks every child first, is the only place an instance is made.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentContainerView fragmentDrawer, @NonNull AppBarLayout homeAppBarLayout,
      @NonNull FrameLayout homeBannerFrameLayout, @NonNull ImageView homeBannerImageView,
      @NonNull TabLayout homeCardsTabLayout, @NonNull FrameLayout homeCardsTabLayoutFrameLayout,
      @NonNull ViewPager2 homeCardsViewPager, @NonNull ImageView homeCloseBannerImageView,
      @NonNull DrawerLayout homeDrawerLayout, @NonNull TabLayout homeTabLayout,
      @NonNull Toolbar homeToolbar, @NonNull ViewPager2 homeViewPager,
      @NonNull AppCompatImageView indicatorImageView,
      @NonNull LayoutToolbarHomeBinding layoutToolbarHome,
      @NonNull FrameLayout loadingProgressFrameLayout,
      @NonNull RelativeLayout toolbarExpandedRelativeLayout, @NonNull Space toolbarSpace) {
    this.rootView = rootView;
    this.fragmentDrawer = fragmentDrawer;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeBannerFrameLayout = homeBannerFrameLayout;
    this.homeBannerImageView = homeBannerImageView;
    this.homeCardsTabLayout = homeCardsTabLayout;
    this.homeCardsTabLayoutFrameLayout = homeCardsTabLayoutFrameLayout;
    this.homeCardsViewPager = homeCardsViewPager;
    this.homeCloseBannerImageView = homeCloseBannerImageView;
    this.homeDrawerLayout = homeDrawerLayout;
    this.homeTabLayout = homeTabLayout;
    this.homeToolbar = homeToolbar;
    this.homeViewPager = homeViewPager;
    this.indicatorImageView = indicatorImageView;
    this.layoutToolbarHome = layoutToolbarHome;
    this.loadingProgressFrameLayout = loadingProgressFrameLayout;
    this.toolbarExpandedRelativeLayout = toolbarExpandedRelativeLayout;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not the parent, is returned. The parent still supplies
    // layout params, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fragment_drawer;
      FragmentContainerView fragmentDrawer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDrawer == null) {
        break missingId;
      }

      id = R.id.homeAppBarLayout;
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.homeBannerFrameLayout;
      FrameLayout homeBannerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.homeBannerImageView;
      ImageView homeBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerImageView == null) {
        break missingId;
      }

      id = R.id.homeCardsTabLayout;
      TabLayout homeCardsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsTabLayout == null) {
        break missingId;
      }

      id = R.id.homeCardsTabLayoutFrameLayout;
      FrameLayout homeCardsTabLayoutFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsTabLayoutFrameLayout == null) {
        break missingId;
      }

      id = R.id.homeCardsViewPager;
      ViewPager2 homeCardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsViewPager == null) {
        break missingId;
      }

      id = R.id.homeCloseBannerImageView;
      ImageView homeCloseBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeCloseBannerImageView == null) {
        break missingId;
      }

      // The DrawerLayout is the root itself, so it is cast instead of searched for.
      // findChildViewById looks only beneath rootView and would not find it. This step cannot take
      // the missing-ID path, but a root of another type throws ClassCastException.
      DrawerLayout homeDrawerLayout = (DrawerLayout) rootView;

      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorImageView;
      AppCompatImageView indicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImageView == null) {
        break missingId;
      }

      id = R.id.layoutToolbarHome;
      // Looked up as a plain View, because the included layout's root is only handed on to its own
      // binding below.
      View layoutToolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarHome == null) {
        break missingId;
      }
      // Runs only after the include is found, so LayoutToolbarHomeBinding.bind never receives
      // null. Whatever that call does happens before the remaining children here are checked.
      LayoutToolbarHomeBinding binding_layoutToolbarHome = LayoutToolbarHomeBinding.bind(layoutToolbarHome);

      id = R.id.loadingProgressFrameLayout;
      FrameLayout loadingProgressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbarExpandedRelativeLayout;
      RelativeLayout toolbarExpandedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExpandedRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarSpace;
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The root cast repeats the earlier
      // one, so both references point at one object.
      return new FragmentHomeBinding((DrawerLayout) rootView, fragmentDrawer, homeAppBarLayout,
          homeBannerFrameLayout, homeBannerImageView, homeCardsTabLayout,
          homeCardsTabLayoutFrameLayout, homeCardsViewPager, homeCloseBannerImageView,
          homeDrawerLayout, homeTabLayout, homeToolbar, homeViewPager, indicatorImageView,
          binding_layoutToolbarHome, loadingProgressFrameLayout, toolbarExpandedRelativeLayout,
          toolbarSpace);
    }
    // Names only the first failure in lookup order. For example, if homeToolbar and toolbarSpace
    // are both missing, the break at homeToolbar leaves id at that ID, and toolbarSpace is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
