/*
 * Shared base for activities: wraps the context with Calligraphy, shows red error or plain info
 * snackbars, runs network work only when connectivity is present, and keeps an analytics category
 * path. The category is first read from the launching intent in onCreate, then subclasses may
 * extend it through setCategoryAnalytics. The last shown snackbar is kept so onDestroy can dismiss
 * it.
 */
package gr.garrorel.shellsmart.activity.common;

import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Custom BaseActivity
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Holds only the last snackbar shown, since each show method overwrites it; earlier snackbars
     * are not dismissed on destroy.
     */
    protected Snackbar snackBar;
    /**
     * Slash-separated analytics path, null until the intent supplies one or setCategoryAnalytics
     * is called.
     */
    private String categoryGoogleAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPassCategory();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity's context becomes the Calligraphy wrapper, which applies its configured
        // fonts to inflated text views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up/home finishes the activity, letting any shared-element return transition run;
                // every item, handled or not, returns true without reaching super.
                ActivityCompat.finishAfterTransition(this);
                return true;
        }
        return true;
    }


    public interface NetworkAction {
        void execute();

        void onError();
    }

    /**
     * Runs execute only when the device has a network and an action is given; with no network
     * onError runs instead, and a null action does nothing either way.
     */
    protected void checkNetworkServices(NetworkAction networkAction) {
        if (AndroidUtils.isNetworkAvailable(this) && networkAction != null) {
            networkAction.execute();
        } else {
            if (networkAction != null) {
                networkAction.onError();
            }
        }
    }

    protected void showErrorSnackBar(String error) {
        // Error snackbars use the red background, a fixed 6500 ms duration and no animation.
        snackBar = Snackbar.with(this)
                .duration(6500L)
                .color(ContextCompat.getColor(this, R.color.bgRed))
                .type(SnackbarType.MULTI_LINE)
                .animation(false)
                .text(error);
        SnackbarManager.show(snackBar);
    }

    protected void showErrorSnackBar(int stingId) {
        snackBar = Snackbar.with(this)
                .duration(6500L)
                .color(ContextCompat.getColor(this, R.color.bgRed))
                .type(SnackbarType.MULTI_LINE)
                .animation(false)
                .text(stingId);
        SnackbarManager.show(snackBar);
    }

    protected void showInfoSnackBar(String info) {
        // Info snackbars keep the default colour and animate; this String overload uses
        // LENGTH_LONG while the resource-id overload uses 6500 ms.
        snackBar = Snackbar.with(this)
                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                .type(SnackbarType.MULTI_LINE)
                .animation(true)
                .text(info);
        SnackbarManager.show(snackBar);
    }

    protected void showInfoSnackBar(int stringId) {
        snackBar = Snackbar.with(this)
                .duration(6500L)
                .type(SnackbarType.MULTI_LINE)
                .animation(true)
                .text(stringId);
        SnackbarManager.show(snackBar);
    }


    public void setCategoryAnalytics(String categoryNameAnalytic) {

        // Replaces the path when either part is empty or null, otherwise appends: "Cards" then
        // "Terms" gives "Cards/Terms", and passing an empty value sets the path to that value.
        if (StringUtils.isEmptyOrNull(categoryGoogleAnalytics) || StringUtils.isEmptyOrNull(categoryNameAnalytic)) {
            categoryGoogleAnalytics = categoryNameAnalytic;
        } else {
            categoryGoogleAnalytics = categoryGoogleAnalytics + "/" + categoryNameAnalytic;
        }

    }

    public String getCategoryAnalytics() {
        return categoryGoogleAnalytics;
    }

    public void getPassCategory() {
        if (getIntent() != null) {
            // The extra key is the text of the analyticsCategory string resource; a missing extra
            // leaves the category null, overwriting any earlier value.
            categoryGoogleAnalytics = getIntent().getStringExtra(getString(R.string.analyticsCategory));
        }
    }


}
