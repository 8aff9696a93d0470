/*
 * Shows the help contact screen and turns three taps into outside actions: a confirmed phone call,
 * directions in the maps app, and the website in a browser. onCreate inflates the layout, binds
 * the views and installs the toolbar and click listeners, and onStart records a screen view each
 * time the screen becomes visible. A phone tap logs an analytics event, then either opens the
 * confirmation dialog or asks for the call permission. A grant that arrives in
 * onRequestPermissionsResult opens the same dialog. Only the dialog's positive button places the
 * call.
 */
package gr.garrorel.shellsmart.activity.help.contact;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.core.common.utils.permissions.Permission;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

public class ContactActivity extends BaseActivity {

  private String TAG = ContactActivity.class.getSimpleName();
  /**
   * Request code that ties the call-permission prompt to its result; onRequestPermissionsResult
   * ignores any other code.
   */
  private final int REQUEST_CALL_PHONE = 10;
  @BindView(R.id.toolbar_actionbar)
  public Toolbar mToolBar;
  @BindView(R.id.phoneTextView)
  public UnderlineTextView mPhoneTextView;
  @BindView(R.id.directionsImageView)
  public AppCompatImageView mDirectionsImageView;
  @BindView(R.id.websiteTextView)
  UnderlineTextView websiteTextView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_help_contact);
    // Binding must come before the init calls, which use the bound views.
    ButterKnife.bind(this);

    initToolBar();
    initPhoneCall();
    initOpenMaps();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so coming back from the dialer, maps or browser logs the screen again.
    initLayout();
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
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home arrow closes the screen, but the item is still passed to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == REQUEST_CALL_PHONE) {
      // If request is cancelled, the result arrays are empty.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Opens the confirmation dialog as soon as the permission is granted.
        makeCall();
      }
    }
  }

  /*
   * Init ToolBar
   * */
  public void initToolBar() {
    setSupportActionBar(mToolBar);
    // getSupportActionBar may return null; in that case the toolbar icon and colour inside the
    // block are skipped as well.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(getResources().getString(R.string.help_communication_screen_action_bar_title));
      mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
      mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));

    }
  }

  /*
   * Phone Call
   * */
  public void initPhoneCall() {
    mPhoneTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The event is logged on every tap, before the permission check, whether or not a call
        // follows.
        CoralApplication.setEventsToTagManager(ContactActivity.this, getResources().getString(R.string.contact), DataLayer.mapOf(
            getResources().getString(R.string.actionName), getResources().getString(R.string.callCoral)));

        if (Permission.checkCallServicesPermission(ContactActivity.this)) {
          // If the permission is granted but the device has no telephony, the tap does nothing
          // beyond the logged event.
          if (AndroidUtils.hasTelephone(ContactActivity.this)) {
            makeCall();
          }
        } else {
          // The answer arrives later, through onRequestPermissionsResult with REQUEST_CALL_PHONE.
          ActivityCompat.requestPermissions(ContactActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
      }
    });
  }

  /**
   * Asks for confirmation before dialing. ACTION_CALL dials at once, so this dialog is the only
   * step where the user can cancel.
   */
  private void makeCall() {
    new MaterialDialog.Builder(ContactActivity.this).title(getResources().getString(R.string.help_communication_dialog_Title))
        .backgroundColor(ContextCompat.getColor(ContactActivity.this, android.R.color.white))
        .titleColor(ContextCompat.getColor(ContactActivity.this, android.R.color.black))
        .content(getResources().getString(R.string.help_communication_phone_TextView))
        .contentColor(ContextCompat.getColor(ContactActivity.this, android.R.color.black))
        .positiveText(getResources().getString(android.R.string.ok))
        .negativeText(getResources().getString(android.R.string.cancel))
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(getResources().getString(R.string.number)));
            startActivity(intent);
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
            // Cancel only closes the dialog; no call is made and no event is logged.
            dialog.dismiss();
          }
        }).show();
  }

  public void initLayout() {
    CoralApplication.setScreenToTagManager(ContactActivity.this,
        DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.contact)));
  }

  /*
   * Open Maps
   * */
  public void initOpenMaps() {
    mDirectionsImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks for the maps package first, because the intent below is pinned to it. The catch
        // still covers the case where that package has no activity for the URI.
        if (AndroidUtils.isPackageExisted(ContactActivity.this,"com.google.android.apps.maps")) {
          try {
            // The destination is read from a string resource, so changing it means changing
            // resources rather than code.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.langlong)));
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
          } catch (ActivityNotFoundException anfe) {
            showErrorSnackBar(R.string.generic_error);
          }
        } else {
          showErrorSnackBar(R.string.generic_error);
        }
      }
    });

    websiteTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens whatever app handles web URLs; the event is logged only after startActivity
        // returns.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fuelcard.example/"));
        startActivity(browser);

        CoralApplication.setEventsToTagManager(ContactActivity.this, getResources().getString(R.string.contact), DataLayer.mapOf(
            getResources().getString(R.string.actionName), getResources().getString(R.string.coralSite)));
      }
    });
  }
}
