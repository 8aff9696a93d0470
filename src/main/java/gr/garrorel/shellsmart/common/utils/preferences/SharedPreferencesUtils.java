/*
 * Static getters and setters over the app's default `SharedPreferences`. Every key is read from a
 * string resource, so the stored key names live in resources. Each getter and setter pair uses the
 * same resource key. All writes use `apply()`, which updates the in-memory values at once and
 * writes to disk in the background. A value never saved comes back as the default given here:
 * false, "", -1, 0 or a resource string.
 */
package gr.garrorel.shellsmart.common.utils.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import gr.garrorel.shellsmart.R;

public class SharedPreferencesUtils {


    public static String TAG = "SharedPreferencesUtils";


    /**
     * Returns false until `saveSkipRegistration` stores true under the same key.
     */
    public static boolean hasSkipRegistration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.init_splash_screen), false);
    }

    public static void saveSkipRegistration(Context context, boolean skip) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getResources().getString(R.string.init_splash_screen), skip).apply();
    }

    /**
     * Returns false until `saveActivationProfile` has stored a value.
     */
    public static boolean hasActivatedProfile(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.isActivated), false);
    }

    public static void saveActivationProfile(Context context, boolean isActivated) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getResources().getString(R.string.isActivated), isActivated).apply();
    }

    /**
     * When no language has been stored, returns the `localization_server` resource string. No
     * setter for this key is in this class.
     */
    public static String getLanguageSelectionPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.init_language), context.getResources().getString(R.string.localization_server));
    }

    /**
     * Only the last saved banner id is kept. For example, save 5 then 7, and
     * `hasAlreadyShownBanner(5)` is false. The default is -1, so asking about -1 returns true
     * before anything is saved.
     */
    public static boolean hasAlreadyShownBanner(Context context, int bannerId) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getResources().getString(R.string.bannerId), -1) == bannerId) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the previous id instead of adding to a set.
     */
    public static void saveBannerId(Context context, int bannerId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getResources().getString(R.string.bannerId), bannerId).apply();
    }

    /**
     * Returns "" when no registration id has been stored.
     */
    public static String getAzureRegistrationId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.azure_registration_id), "");
    }

    public static void setAzureRegistrationId(Context context, String azureRegistrationId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.azure_registration_id), azureRegistrationId).apply();
    }





    /**
     * The current and old offer hashes use separate keys. Each returns "" when unset.
     */
    public static String getOfferSurveyMonkeyHash(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.surveyMonkeyKeys), "");
    }

    /**
     * Writes the key that `getOfferSurveyMonkeyHash` reads.
     */
    public static void setΟfferSurveyMonkeyHash(Context context, String surveyMonkeyKeyHash) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.surveyMonkeyKeys), surveyMonkeyKeyHash).apply();
    }

    /**
     * Reads the separate "old" offer key, so storing a current hash never changes this value.
     */
    public static String getOldOfferSurveyMonkeyHash(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.oldSurveyMonkeyKeys), "");
    }

    public static void setOldOfferSurveyMonkeyHash(Context context, String oldSurveyMonkeyKeyHash) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.oldSurveyMonkeyKeys), oldSurveyMonkeyKeyHash).apply();
    }


    /**
     * The transaction hashes follow the same current/old split as the offer hashes, each under its
     * own key.
     */
    public static String getTransactionSurveyMonkeyHash(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.surveyTransactionMonkeyKeys), "");
    }

    public static void setTransactionSurveyMonkeyHash(Context context, String surveyTransactionMonkeyKeyHash) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.surveyTransactionMonkeyKeys), surveyTransactionMonkeyKeyHash).apply();
    }

    public static String getOldTransactionSurveyMonkeyHash(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.oldTransactionSurveyMonkeyKeys), "");
    }

    public static void setOldTransactionSurveyMonkeyHash(Context context, String oldTransactionSurveyMonkeyKeyHash) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.oldTransactionSurveyMonkeyKeys), oldTransactionSurveyMonkeyKeyHash).apply();
    }


    /**
     * Returns false until `setLoyaltyCommunications` stores a value.
     */
    public static boolean isLoyaltyCommunicationsChecked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.preferences_loyalty_communications), false);
    }

    public static void setLoyaltyCommunications(Context context, boolean checked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getResources().getString(R.string.preferences_loyalty_communications), checked).apply();
    }

    /**
     * Read back by `isAcceptInformationProcessingUpdatedDateLater`, which compares it with
     * `System.currentTimeMillis()`. The value must therefore be epoch milliseconds.
     */
    public static void setAcceptInformationProcessingUpdatedDate(Context context, long dateTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(context.getResources().getString(R.string.preferences_accept_information_processing_updated), dateTime).apply();
    }

    public static long getAcceptInformationProcessingUpdatedDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(context.getResources().getString(R.string.preferences_accept_information_processing_updated), 0L);
    }

    /**
     * True only when the stored time is still in the future. For example, a value stored as now +
     * 1000 ms is true for about a second. The unset default of 0 always gives false.
     */
    public static boolean isAcceptInformationProcessingUpdatedDateLater(Context context) {
        long acceptInformationUpdatedDate = getAcceptInformationProcessingUpdatedDate(context);
        return System.currentTimeMillis() < acceptInformationUpdatedDate ? true : false;
    }
}
