/*
 * Application subclass that sets up process-wide services once at startup and lets activities send
 * screen views and events to Google Tag Manager, tolerating a null activity. attachBaseContext
 * installs MultiDex first. onCreate then starts crash reporting, the Facebook SDK and the default
 * font, and begins an asynchronous container load. The load's callback stores the holder in
 * ContainerHolderSingleton, copies two survey values into shared preferences and attaches
 * listeners. The static helpers find the running CoralApplication from an activity and forward to
 * instance methods that push to the data layer and dispatch right away.
 */
package gr.garrorel.shellsmart.common.application;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.common.Definitions;
import gr.garrorel.shellsmart.common.utils.analytics.ContainerHolderSingleton;
import gr.garrorel.shellsmart.common.utils.analytics.ContainerLoadedCallback;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;

import io.fabric.sdk.android.Fabric;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CoralApplication extends Application {

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super, so classes in secondary dex files can be resolved before
        // onCreate calls into any library.
        MultiDex.install(base);
        enableTimberLogging();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //initialize fabric
        Fabric.with(this, new Crashlytics());
        //facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        //Font for calligraphy
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/PFFuturaNeuBook-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());


        //load default container from gtm
        TagManager tagManager = TagManager.getInstance(this);

        // Disable verbose logging of the tag manager
        tagManager.setVerboseLoggingEnabled(false);

        // Prefers a cached or downloaded container; the bundled R.raw.defaultcontainer_binary is
        // used only as the fallback.
        PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(
                Definitions.CONTAINER_ID, R.raw.defaultcontainer_binary);

        // The onResult method will be called as soon as one of the following happens:
        //     1. a container was found in the cache or opened when it is downloaded from the server.
        //     2. the 2 second timeout occurred or the load from file failed and no cached version of the container was found
        //In either case, the container holder has a container although it may be the default container
        // that is bundled in or downloaded previously.
        pending.setResultCallback(containerHolder -> {
            // The holder is stored before the status check, so ContainerHolderSingleton holds it
            // even when loading failed.
            ContainerHolderSingleton.setContainerHolder(containerHolder);

            // On failure nothing below runs, so the survey hashes are not written and no
            // availability listener is attached.
            if (!containerHolder.getStatus()
                    .isSuccess()) {
                return;
            }
            Container container = containerHolder.getContainer();

            // These keys must match the variable names defined in the container, and each value
            // goes to its own preference entry.
            String surveyMonkeyHash = container.getString("Survey Monkey Hash");
            String surveyMonkeyHashToUnbind = container.getString("Survey Monkey Hash Unbind");
            SharedPreferencesUtils.setΟfferSurveyMonkeyHash(getApplicationContext(), surveyMonkeyHash);
            SharedPreferencesUtils.setTransactionSurveyMonkeyHash(getApplicationContext(), surveyMonkeyHashToUnbind);
            ContainerLoadedCallback.registerCallbacksForContainer(container);
            containerHolder.setContainerAvailableListener(new ContainerLoadedCallback());
            // refresh the container
            ContainerHolderSingleton.getContainerHolder().refresh();
        }, Definitions.TIMEOUT_FOR_CONTAINER_OPEN_SECONDS, TimeUnit.SECONDS);
    }

    public void enableTimberLogging(){
    }

    //region --- TAG MANAGER HOOKING ---

    public static CoralApplication getCoralApplication(Activity activity) {
        // Returns null when the activity is null, finishing, has no application, or runs under a
        // different Application class; in that case the static wrappers only log and drop the
        // data.
        if (activity == null || activity.isFinishing() || activity.getApplication() == null || !(activity.getApplication() instanceof CoralApplication)) {
            Timber.d("CoralApplication -> getCoralApplication -> cannot fetch coral application instance do nothing");
            return null;
        }
        return (CoralApplication) activity.getApplication();
    }

    public static void setScreenToTagManager(Activity activity, Map<String, Object> params) {
        CoralApplication coralApplication = getCoralApplication(activity);
        if (coralApplication == null) {
            Timber.d("CoralApplication -> setScreenToTagManager -> cannot fetch coral application instance do nothing");
            return;
        }
        coralApplication.setScreenToTagManager(params);
    }

    public static void setEventsToTagManager(Activity activity, String event, Map<String, Object> params) {
        CoralApplication coralApplication = getCoralApplication(activity);
        if (coralApplication == null) {
            Timber.d("CoralApplication -> setEventsToTagManager -> cannot fetch coral application instance do nothing");
            return;
        }
        coralApplication.setEventsToTagManager(event, params);
    }

    public void setScreenToTagManager(Map<String, Object> param) {
        Timber.d("Hooking to the tag Manager screen: " + param.toString());
        // Each call pushes an openScreen event and dispatches at once; the param map must not be
        // null, because it is logged with toString before the push.
        TagManager.getInstance(getApplicationContext()).getDataLayer().pushEvent("openScreen", param);
        TagManager.getInstance(getApplicationContext()).dispatch();
    }

    public void setEventsToTagManager(String tag, Map<String, Object> params) {
        Timber.d("Hooking to the tag Manager event: " + params.toString());
        // The event name pushed is the caller's tag, and the map must not be null, because it is
        // logged first.
        TagManager.getInstance(getApplicationContext()).getDataLayer().pushEvent(tag, params);
        TagManager.getInstance(getApplicationContext()).dispatch();
    }
    //endregion
}
