/*
 * Obtains a recent device location for a listener, preferring the fused provider's cached fix and
 * falling back to live updates. init stores the context and creates the provider client.
 * checkForLastKnownLocationAndRequestLocationUpdates then checks Play services and permissions and
 * asks for the last known location. It either delivers that location when it is fresh or registers
 * the shared locationCallback for periodic updates. The callback forwards each update to the
 * listener until the owner calls removeLocationUpdates, and it reports failure when the provider
 * says location is unavailable.
 */
package gr.garrorel.shellsmart.common.utils.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class FusedLocationUtil {

    /**
     * Compared against LocationUtils.age_minutes, which truncates. A fix 359,999 ms old gives 5
     * minutes and is still accepted, while one 360,000 ms old gives 6 and triggers live updates.
     */
    private static final long MAX_LOCATION_AGE = 5; // in minutes

    private @Nullable
    WeakReference<Context> contextWeakReference;
    private @Nullable
    FusedLocationProviderClient fusedLocationProviderClient;
    private @Nullable
    Looper looper;
    private @NonNull
    IFusedLocationUtil listener;
    private final @NonNull
    LocationCallback locationCallback;

    public FusedLocationUtil(@NonNull IFusedLocationUtil listener, @Nullable Looper looper){
        this.listener = listener;
        this.looper = looper;
        // Kept in one final field so the instance registered by requestLocationUpdates is the same
        // object that removeLocationUpdates unregisters.
        locationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                FusedLocationUtil.this.listener.onFusedLocationUtilSuccess(locationResult.getLastLocation());
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                if(!locationAvailability.isLocationAvailable()){
                    if(fusedLocationProviderClient != null){
                        // Unregisters itself and reports failure; if init was never called the
                        // client is null and the listener hears nothing.
                        fusedLocationProviderClient.removeLocationUpdates(this);
                        FusedLocationUtil.this.listener.onFusedLocationUtilFailure();
                    }
                }
            }
        };
    }

    public void init(@Nullable Context context){
        if(context == null) {
            return;
        }
        // Only a weak reference is held, so this object does not keep the context alive. init must
        // run before the check method, which otherwise returns without calling the listener.
        this.contextWeakReference = new WeakReference<>(context);
        this.fusedLocationProviderClient = new FusedLocationProviderClient(context);
    }

    /**
     * Check for cached location, check if sufficiently new, if not, request updates
     */
    @SuppressLint("MissingPermission")
    public void checkForLastKnownLocationAndRequestLocationUpdates(){
        if((contextWeakReference == null) ||
                contextWeakReference.isEnqueued()){
            return;
        }
        Context context = contextWeakReference.get();
        if(context == null){
            return;
        }
        // googleServicesAreNotUpdated may show a Play services update dialog. It also returns true
        // when no AppCompatActivity can be obtained from the context, so such contexts end in
        // failure.
        if(LocationUtils.googleServicesAreNotUpdated(context) ||
                !LocationUtils.locationPermissionIsGranted(context)){
            listener.onFusedLocationUtilFailure();
            return;
        }
        if(fusedLocationProviderClient == null){
            return;
        }
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null cached location, or one older than MAX_LOCATION_AGE, falls through to
                // live updates.
                if(location != null && LocationUtils.age_minutes(location) <= MAX_LOCATION_AGE){
                    // Clears any updates still registered by an earlier call before the fresh fix
                    // is reported.
                    removeLocationUpdates();
                    listener.onFusedLocationUtilSuccess(location);
                }else{
                    requestLocationUpdates();
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Timber.d(e);
                // A failed cache lookup also falls back to live updates instead of reporting
                // failure.
                requestLocationUpdates();
            }
        });
    }

    /**
     * Checks for permissions/google services, then requests location updates
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates(){
        if((contextWeakReference == null) ||
                contextWeakReference.isEnqueued()){
            return;
        }
        Context context = contextWeakReference.get();
        if(LocationUtils.googleServicesAreNotUpdated(context) ||
                !LocationUtils.locationPermissionIsGranted(context)){
            listener.onFusedLocationUtilFailure();
            return;
        }
        if(fusedLocationProviderClient == null){
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(LocationUtils.getLocationRequest(), locationCallback, looper);
    }

    public void removeLocationUpdates(){
        if(fusedLocationProviderClient != null){
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }


    public interface IFusedLocationUtil{

        void onFusedLocationUtilSuccess(@Nullable Location location);

        void onFusedLocationUtilFailure();

    }

}
