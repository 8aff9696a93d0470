/*
 * Shows a welcome screen that offers three paths: linking an existing loyalty card, creating a new
 * card, or skipping both. onCreate inflates layout_welcome, binds the annotated view fields
 * through ButterKnife, and then wires the toolbar and click listeners, which dereference those
 * bound fields. Picking a card option opens the matching activity and finishes this one. Skipping
 * sends a Tag Manager event, stores two preference flags and opens HomeActivity with clear-top.
 * onStart reports a screen view each time the activity becomes visible, and onDestroy dismisses
 * any snackbar still held.
 */
package gr.garrorel.shellsmart.activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tagmanager.DataLayer;
import com.nispok.snackbar.Snackbar;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.card.bind.BindCardActivity;
import gr.garrorel.shellsmart.activity.card.creation.CreationCardActivity;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.home.HomeActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.html.CoralHtmlHandler;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;

    @BindView(R.id.cardRegistrationRelativeLayout)
    public RelativeLayout cardRegistrationRelativeLayout;

    @BindView(R.id.cardCreationRelativeLayout)
    public RelativeLayout cardCreationRelativeLayout;

    @BindView(R.id.cardRegistrationTextView)
    public AppCompatTextView cardRegistrationTextView;

    @BindView(R.id.cardCreationTextView)
    public AppCompatTextView cardCreationTextView;

    @BindView(R.id.skipButton)
    public UnderlineTextView skipButton;

    @BindView(R.id.navigationBack)
    public AppCompatImageView navigationBack;

    private Snackbar snackbar;
    /**
     * Request code sent with the card creation screen and matched by the CREATE_VIRTUAL_CARD case
     * in onActivityResult.
     */
    private final int CREATE_VIRTUAL_CARD = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_welcome);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; initToolBar and initLayout below rely on the fields being filled.
        ButterKnife.bind(this);

        initToolBar();
        initLayout();


    }

    /**
     * onStart runs on every return to the foreground, so the screen view is reported on each visit
     * and not just on first creation.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Send screen view to Tag Manager.
        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName),
                getResources().getString(R.string.welcome)));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reference is cleared after dismissal so the destroyed activity no longer holds the
        // snackbar.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case CREATE_VIRTUAL_CARD:

                // Only RESULT_OK from the creation request closes this screen; other result codes
                // and unknown request codes leave it open.
                if (resultCode == RESULT_OK) {
                    finish();
                }

                break;
        }

    }

    public void initToolBar() {

        // If no support action bar comes back, the whole block is skipped, including the back
        // arrow listener.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            // Every built-in action bar element (up arrow, home, title, logo) is turned off, so
            // only the toolbar's own layout shows and navigationBack takes the back role.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);

            navigationBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ActivityCompat lets a return transition play where the platform supports it
                    // before the activity closes.
                    ActivityCompat.finishAfterTransition(WelcomeActivity.this);
                }
            });
        }

    }

    public void initLayout() {

        // Both labels are HTML string resources, so they are converted to styled text before being
        // set.
        cardRegistrationTextView.setText(AndroidUtils.fromHtml(getResources().getString(R.string.profile_login_card_registration), null, new CoralHtmlHandler()));

        cardCreationTextView.setText(AndroidUtils.fromHtml(getResources().getString(R.string.profile_login_card_creation), null, new CoralHtmlHandler()));

        // The whole row layouts take the clicks, not just their text views.
        cardRegistrationRelativeLayout.setOnClickListener(onCardRegistrationClickListenerRelativeLayout);

        cardCreationRelativeLayout.setOnClickListener(onCardCreationClickListenerRelativeLayout);

        skipButton.setOnClickListener(onSkipButtonClickListener);

    }

    /**********************************************************************************
     *
     * LISTENERS
     *
     **********************************************************************************/

    View.OnClickListener onCardRegistrationClickListenerRelativeLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Register - Link Loyalty Card to Shellsmart Account
            Intent mIntent = new Intent(WelcomeActivity.this, BindCardActivity.class);
            startActivity(mIntent);
            // Finishing removes the welcome screen from the back stack, so back from
            // BindCardActivity does not return here.
            finish();
        }
    };

    View.OnClickListener onCardCreationClickListenerRelativeLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(WelcomeActivity.this, CreationCardActivity.class);
            // CREATE_VIRTUAL_CARD is the request code that onActivityResult checks for.
            startActivityForResult(mIntent, CREATE_VIRTUAL_CARD);
            finish();
        }
    };

    /**
     * Order is analytics event, then both preference flags, then navigation, so the flags are
     * already written when HomeActivity is started.
     */
    View.OnClickListener onSkipButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Send event to Tag Manager.
            CoralApplication.setEventsToTagManager(WelcomeActivity.this, getResources().getString(R.string.welcome_event), DataLayer.mapOf(getResources()
                    .getString(R.string.actionName), getResources().getString(R.string.skip)));

            // First save that user skipped registration proccess
            SharedPreferencesUtils.saveSkipRegistration(WelcomeActivity.this, true);

            // Save to preferences that this application has already inserted account information
            SharedPreferencesUtils.saveActivationProfile(WelcomeActivity.this, true);

            // Here user can go to HomeActivity by clicking on skip button

            final Intent mIntent = new Intent(WelcomeActivity.this, HomeActivity.class);
            // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it
            // are closed and it receives this intent.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final Bundle mBundle = new Bundle();
            // The extra's key is the text of a string resource, not a code constant, so the
            // receiving screen must resolve the same resource to read it.
            mBundle.putBoolean(getResources().getString(R.string.isPreviousAccountScreen), true);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
            finish();

        }
    };

}
