/*
 * Wraps a Play services API client set up for the location API and relays its connection lifecycle
 * to a single listener. Callers first call init with a context, which builds the client once and
 * only when Play services are up to date. They then call connect, whose outcome arrives through
 * onConnected, onConnectionSuspended or onConnectionFailed and is forwarded to the listener. The
 * bundle from the last successful connection is kept, so connecting an already connected client
 * still reports onConnected. Suspension and failure are also logged.
 */
package gr.garrorel.shellsmart.common.utils.location;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import timber.log.Timber;

/**
 * Helper callback class to retrieve the location service client
 */
public class GoogleApiClientUtil implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private @Nullable
    GoogleApiClient googleApiClient;
    private final @NonNull
    IGoogleApiClientUtil listener;
    /**
     * Last bundle received in onConnected, replayed by connect when the client is already
     * connected.
     */
    private @Nullable
    Bundle connectionBundle;

    public GoogleApiClientUtil(@NonNull IGoogleApiClientUtil listener){
        this.listener = listener;
    }

    public boolean isConnected(){
        return (googleApiClient != null) && (googleApiClient.isConnected());
    }

    public void disconnect(){
        if(googleApiClient != null){
            googleApiClient.disconnect();
        }
    }

    /*
     * GoogleApiClient.ConnectionCallbacks
     */

    /**
     * @param bundle Bundle of data provided to clients by Google Play services
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        connectionBundle = bundle;
        listener.onGoogleApiClientUtilConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        listener.onGoogleApiClientUtilConnectionSuspended(cause);
        Timber.d("GoogleApiClientUtil -> onConnectionSuspended");
    }

    /*
     * GoogleApiClient.OnConnectionFailedListener
     */

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        listener.onGoogleApiClientUtilConnectionFailed(connectionResult);
        Timber.d("GoogleApiClientUtil -> onConnectionFailed");
    }

    public void init(@Nullable Context context){
        if(context == null) {
            return;
        }
        // When Play services are missing or outdated no client is built, so connect then does
        // nothing and isConnected stays false.
        if(LocationUtils.googleServicesAreNotUpdated(context)){
            return;
        }
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(context);
        // A new builder is made on each call but used only while no client exists, so repeated
        // init calls keep the first client and its context.
        if(googleApiClient == null) {
            googleApiClient = apiClientBuilder.addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void connect(){
        if (isConnected()){
            // the callbacks will not get invoked but the connection has been established
            onConnected(connectionBundle);
        } else if (googleApiClient != null){
            googleApiClient.connect();
        }
    }

    public @Nullable GoogleApiClient getGoogleApiClient(){
        return googleApiClient;
    }

    public interface IGoogleApiClientUtil{

        void onGoogleApiClientUtilConnected(Bundle bundle);

        void onGoogleApiClientUtilConnectionSuspended(int cause);

        void onGoogleApiClientUtilConnectionFailed(ConnectionResult connectionResult);

    }

}
