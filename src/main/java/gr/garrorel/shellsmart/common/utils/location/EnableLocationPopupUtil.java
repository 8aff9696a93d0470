package gr.garrorel.shellsmart.common.utils.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Helper class to complete the pop-up dialog part of enabling location services - location is not
 * needed to be checked if actually enabled
 * During the pop-up flow, any of the success or failure listener callbacks are triggered (to update the UI)
 * When closing the pop-up (successfully or not), onActivityResultDelegate() must be called in Activity/Fragment onActivityResult
 */
public abstract class EnableLocationPopupUtil {

    @NonNull
    private final IEnableLocationPopup listener;

    public EnableLocationPopupUtil(@NonNull IEnableLocationPopup listener){
        this.listener = listener;
    }

    /**
     * Must be called in the respective Activity/Fragment onActivityResult()
     * @return true if the pop-up result was for this request and location got enabled, false otherwise
     */
    public boolean onActivityResultDelegate(int requestCode, int resultCode, Intent intent){
        // A request code that belongs to another flow returns false without touching the listener,
        // so the caller can keep handling it.
        if(requestCode != LocationUtils.REQUEST_CODE_ENABLE_LOCATION_POPUP){
            return false;
        }
        // Any result other than RESULT_OK, including the user dismissing the dialog, is reported
        // as failure.
        if(resultCode == Activity.RESULT_OK){
            // enabled!
            listener.onEnableLocationPopupSuccess();
            return true;
        }else{
            // not enabled...
            listener.onEnableLocationPopupFailure();
            return false;
        }
    }

    @NonNull
    private LocationSettingsRequest getLocationSettingsBuilder() {
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationUtils.getLocationRequest())
                .build();
    }

    @Nullable
    private SettingsClient getLocationClient() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return LocationServices.getSettingsClient(context);
    }

    /**
     * With no context this returns silently and neither listener callback fires.
     */
    public void showEnableLocationPopup(){
        SettingsClient settingsClient = getLocationClient();
        if(settingsClient == null) {
            return;
        }
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(getLocationSettingsBuilder());
        // Success here means the current settings already satisfy the request, so no pop-up is
        // shown and success is reported at once.
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // location enabled!
                listener.onEnableLocationPopupSuccess();
            }
        });
        // Only a ResolvableApiException leads to the pop-up. Any other exception ends the flow
        // with no listener callback.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // location is not enabled
                if(e instanceof ResolvableApiException){
                    // prompt the user to enable location
                    try{
                        ResolvableApiException resolvable = (ResolvableApiException)e;
                        // The answer arrives in onActivityResult, which must be forwarded to
                        // onActivityResultDelegate.
                        startResolutionForResult(resolvable);
                    }catch(IntentSender.SendIntentException sendEx){
                        Timber.d(sendEx);
                        listener.onEnableLocationPopupFailure();
                    }
                }
            }
        });
    }

    /**
     * Implementations must start the resolution with
     * LocationUtils.REQUEST_CODE_ENABLE_LOCATION_POPUP, or onActivityResultDelegate will not
     * recognise the result. A thrown SendIntentException is reported as failure.
     */
    protected abstract void startResolutionForResult(ResolvableApiException resolvableApiException) throws IntentSender.SendIntentException;

    /**
     * May return null once the host is gone; the pop-up is then skipped.
     */
    protected abstract @Nullable
    Context getContext();

    public interface IEnableLocationPopup{

        void onEnableLocationPopupSuccess();

        void onEnableLocationPopupFailure();

    }

}
