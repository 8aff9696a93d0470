/*
 * Base activity that fills a custom toolbar with the stored profile's points and full name, or
 * shows only the logo when no profile exists, and wires its back arrow. A subclass must bind its
 * layout so the view fields are set before either initToolbarForPoints overload runs. The Callback
 * overload lets the caller replace the default finish on back.
 */
package gr.garrorel.shellsmart.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.ui.textView.AutoResizeTextView;

/**
 * Custom BasePointsToolbarActivity
 * Used on activity for setting & handling the toolbar
 */
public class BasePointsToolbarActivity extends BaseActivity {

    //region Objects Requested (either with @BindView or otherwise) .................................................................

    @BindView(R.id.navigationBack)
    AppCompatImageView navigationBack;
    /**
     * The logo and the points layout are shown alternately, so exactly one of them is visible
     * after initToolbarForPoints.
     */
    @BindView(R.id.logoToolbarImageView)
    AppCompatImageView logoToolbarImageView;
    @BindView(R.id.pointToolbarRelativeLayout)
    RelativeLayout pointToolbarRelativeLayout;
    @BindView(R.id.pointsToolbarTextView)
    AutoResizeTextView pointsToolbarTextView;
    @BindView(R.id.personToolbarTextView)
    AutoResizeTextView personToolbarTextView;

    //endregion


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }


    /**
     * init Toolbar For Points
     */
    protected void initToolbarForPoints() {

        // Set onClickListener
        navigationBack.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("Convert2MethodRef")
            @Override
            public void onClick(View v) {
                // With no callback, the back arrow finishes the activity, running any return
                // transition.
                ActivityCompat.finishAfterTransition(BasePointsToolbarActivity.this);
            }
        });

        // A null profile takes the logo branch; otherwise points and name go through
        // String.valueOf before display, so 1250 points shows as "1250".
        ProfileTable p = ProfileTable.getProfile();

        if (p != null) {
            logoToolbarImageView.setVisibility(View.GONE);
            pointsToolbarTextView.setText(String.valueOf(p.totalPoints));
            personToolbarTextView.setText(String.valueOf(p.fullName));
            pointToolbarRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            logoToolbarImageView.setVisibility(View.VISIBLE);
            pointToolbarRelativeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same toolbar setup, but the back arrow calls callback.onCallback instead of finishing; a
     * null callback falls back to finishing.
     */
    protected void initToolbarForPoints(final Callback callback) {

        // Set onClickListener
        navigationBack.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("Convert2MethodRef")
            @Override
            public void onClick(View v) {
                // The callback replaces finishing entirely, so it must close the activity itself
                // if that is wanted.
                if (callback != null) {
                    callback.onCallback();
                } else {
                    ActivityCompat.finishAfterTransition(BasePointsToolbarActivity.this);
                }
            }
        });

        ProfileTable p = ProfileTable.getProfile();

        if (p != null) {
            logoToolbarImageView.setVisibility(View.GONE);
            pointsToolbarTextView.setText(String.valueOf(p.totalPoints));
            personToolbarTextView.setText(String.valueOf(p.fullName));
            pointToolbarRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            logoToolbarImageView.setVisibility(View.VISIBLE);
            pointToolbarRelativeLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Hook used by the callback overload of initToolbarForPoints to take over the back arrow's
     * action.
     */
    public interface Callback {
        void onCallback();
    }


}
