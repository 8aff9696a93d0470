/*
 * Geocodes a place name sent in an Intent and posts the outcome to a caller-supplied
 * ResultReceiver. onHandleIntent reads the name, receiver and an edit-text resource id from
 * extras, then queries the Geocoder with the name plus a country suffix. deliverResultToReceiver
 * packs the addresses, if any, and always the resource id, so the caller can tell which input
 * field asked. The receiver and resource id are stored in fields that are set on each request
 * before any result is sent.
 */
package gr.garrorel.shellsmart.network.geocoding.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import gr.garrorel.shellsmart.common.utils.AndroidUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FetchLatLngFromAddressIntentService extends IntentService {

    private static final String TAG = FetchLatLngFromAddressIntentService.class.getSimpleName();
    /**
     * Upper bound passed to the Geocoder, so at most five addresses come back per request.
     */
    private static final int GEOCODER_MAX_RESULTS_COUNT = 5;

    private int mEditTextResId;

    public static final String EXTRA_KEY_RECEIVER = "extra_key_receiver";
    public static final String EXTRA_KEY_EDIT_TEXT_RES_ID = "extra_key_res_id";
    public static final String LOCATION_DATA_EXTRA = "extra_key_location_data";
    public static final String RESULT_DATA_KEY = "result_key_result_data";

    private ResultReceiver mReceiver;

    /**
     * Result codes handed to ResultReceiver.send; FAILURE_RESULT covers both no match and a
     * geocoder exception.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public FetchLatLngFromAddressIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The Geocoder is built with a Greek locale, using the same Locale constructor form on
        // every API level.
        final Geocoder geocoder = AndroidUtils.hasLollipop() ?
                new Geocoder(this, new Locale("el", "GR")) :
                new Geocoder(this, new Locale("el", "GR"));
        // Stays null when the lookup throws, which routes the request to the failure branch below.
        List<Address> addresses = null;

        if (intent != null) {
            // Get the location passed to this service through an extra.
            String locationName = intent.getStringExtra(LOCATION_DATA_EXTRA);
            mReceiver = intent.getParcelableExtra(EXTRA_KEY_RECEIVER);
            // Defaults to 0 when the extra is absent, and that 0 is echoed back to the receiver
            // unchanged.
            mEditTextResId = intent.getIntExtra(EXTRA_KEY_EDIT_TEXT_RES_ID, 0);

            // Check location name and receiver
            if (TextUtils.isEmpty(locationName) || mReceiver == null) return;

            try {
                // The query is the user text with ", Greece" appended; for example "Patision 10"
                // is looked up as "Patision 10, Greece".
                addresses = geocoder.getFromLocationName(locationName + ", Greece", GEOCODER_MAX_RESULTS_COUNT);
            } catch (IOException | IllegalArgumentException ioException) {
                // The error is only logged; addresses remains null, so a FAILURE_RESULT is still
                // delivered.
                Timber.d(ioException, ioException.getMessage());
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                deliverResultToReceiver(FAILURE_RESULT, null);
            } else {
                deliverResultToReceiver(SUCCESS_RESULT, addresses);
            }
        }
    }


    /**
     * Only reached after onHandleIntent has checked that mReceiver is not null. On failure the
     * bundle carries no address list, so the receiver must handle a missing RESULT_DATA_KEY.
     */
    private void deliverResultToReceiver(int resultCode, List<Address> addressList) {
        Bundle bundle = new Bundle();
        if (addressList != null)
            bundle.putParcelableArrayList(RESULT_DATA_KEY, (ArrayList<? extends Parcelable>) addressList);
        bundle.putInt(EXTRA_KEY_EDIT_TEXT_RES_ID, mEditTextResId);
        mReceiver.send(resultCode, bundle);
    }

}
