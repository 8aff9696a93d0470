/*
 * Fragment counterpart of the Activity helper: it weakly holds a support Fragment given to init
 * and overrides the same two hooks of EnableLocationPopupUtil. Without init, or after the Fragment
 * is collected, the resolution launch is skipped and getContext returns null.
 */
package gr.garrorel.shellsmart.common.utils.location.fragment;

import android.content.Context;
import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;

import gr.garrorel.shellsmart.common.utils.location.EnableLocationPopupUtil;

import java.lang.ref.WeakReference;

public class FragmentEnableLocationPopupUtil extends EnableLocationPopupUtil {

    @Nullable
    private WeakReference<Fragment> fragmentWeakReference;

    public FragmentEnableLocationPopupUtil(@NonNull IEnableLocationPopup callback) {
        super(callback);
    }

    /**
     * A null Fragment is ignored and keeps any earlier reference.
     */
    public void init(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }

        fragmentWeakReference = new WeakReference<>(fragment);
    }

    @Override
    protected void startResolutionForResult(ResolvableApiException resolvableApiException) throws IntentSender.SendIntentException {
        if (fragmentWeakReference == null || fragmentWeakReference.isEnqueued()) {
            return;
        }

        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) {
            return;
        }

        // Launching through the Fragment instead of the exception's own startResolutionForResult
        // sends the outcome to the Fragment's onActivityResult with request code 4593. The fill-in
        // intent and options are null and all flag values are zero.
        fragment.startIntentSenderForResult(resolvableApiException.getResolution().getIntentSender(),
                4593,
                null,
                0,
                0,
                0,
                null);

    }



    @Nullable
    @Override
    protected Context getContext() {
        if (fragmentWeakReference == null || fragmentWeakReference.isEnqueued()) {
            return null;
        }

        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) {
            return null;
        }

        // This can still be null while the Fragment exists but is not attached to a host.
        return fragment.getContext();
    }
}
