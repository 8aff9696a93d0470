package gr.garrorel.shellsmart.common.utils.location;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;

import gr.garrorel.shellsmart.common.utils.AndroidUtils;

public final class LocationUtils {

    public static final String TAG = "LocationUtils";
    // Constants used in setting an update interval
    private static final int MILLISECONDS_PER_SECOND = 1000;
    /**
     * This value is multiplied by 1000 below: 1000 * 60 = 60,000 ms. The
     * int product fits below 2^31.
     */
    private static final int UPDATE_INTERVAL_IN_SECONDS = 60;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    /**
     * 1000 * 1 = 1,000 ms as the fastest interval.
     */
    private static final int FAST_CEILING_IN_SECONDS = 1 ;
    public static final long FAST_INTERVAL_CEILING_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * FAST_CEILING_IN_SECONDS;

    // Google services update popup request code, checked in onActivityResult
    public static final int REQUEST_CODE_UPDATE_GOOGLE_SERVICES = 4592;

    // Location enable popup request code, checked in onActivityResult
    public static final int REQUEST_CODE_ENABLE_LOCATION_POPUP = 4593;

    // Location permission request call.
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 4594;

    /**
     * Checks if the user's device has all available updates for Google Services,
     * showing the update dialog when the error is user resolvable
     * @return true if the services are unavailable or not updated, false otherwise
     */
    public static boolean googleServicesAreNotUpdated(@Nullable Context context){
        // Needs a context that resolves to an AppCompatActivity. Any other context, or null,
        // counts as "not updated".
        final AppCompatActivity activity = AndroidUtils.getAppCompatActivityFrom(context);
        if(activity == null){
            return true;
        }
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int serviceCode = googleApi.isGooglePlayServicesAvailable(activity);
        if(serviceCode != ConnectionResult.SUCCESS){
            if(googleApi.isUserResolvableError(serviceCode)) {
                // The result of this dialog comes back in onActivityResult with
                // REQUEST_CODE_UPDATE_GOOGLE_SERVICES.
                Dialog dialog = googleApi.getErrorDialog(activity, serviceCode, REQUEST_CODE_UPDATE_GOOGLE_SERVICES);
                dialog.show();
            }
            // Returns true even after showing the dialog; the check must be repeated once the user
            // returns.
            return true;
        } else{
            return false;
        }
    }

    /**
     * Checks if the location permission is granted for the device
     * @return true if permission granted, false otherwise
     */
    public static boolean locationPermissionIsGranted(@Nullable Context context){
        // Both fine and coarse permission must be granted. A null context yields false.
        return(context != null) &&
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Creates LocationRequest requesting high accuracy
     */
    @NonNull
    public static LocationRequest getLocationRequest(){
        return LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
                .setFastestInterval(FAST_INTERVAL_CEILING_IN_MILLISECONDS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static long age_minutes(Location location) {
        // Integer division truncates: 359,999 ms gives 5 minutes.
        return age_ms(location) / (1000l*60l);
    }

    /**
     * Compute the age of a Location object (how long ago it was created).
     *
     * @return Age in ms.
     */
    public static long age_ms(Location location) {
        if (Build.VERSION.SDK_INT >= 17) {
            // Elapsed realtime is monotonic, so the age is not affected by changes to the wall
            // clock.
            return age_ms_api_17(location);
        } else {
            return age_ms_api_pre_17(location);
        }
    }

    @TargetApi(17)
    private static long age_ms_api_17(Location location) {
        final long locationNanos = location.getElapsedRealtimeNanos();
        final long currentNanos = SystemClock.elapsedRealtimeNanos();
        return ((currentNanos - locationNanos) / 1000000l);
    }

    private static long age_ms_api_pre_17(Location location) {
        // Uses wall-clock time, so a clock change on the device can make the age wrong or
        // negative.
        return System.currentTimeMillis() - location.getTime();
    }
}
