/*
 * Keeps the signed-in user's profile in a local ActiveAndroid table and refreshes it from server
 * responses on a background thread. sync copies the activation response, including the access
 * token, inside a transaction. syncUpdate copies the profile-details response and leaves the
 * stored token as it was. Both tasks load the first existing row with getProfile, create one only
 * when the table is empty, update it in place, and then report completion through the callback on
 * the main thread. isLogged, getProfile and resetProfile read or clear the same table directly on
 * the caller's thread.
 */
package gr.garrorel.shellsmart.database.profile;

import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import gr.garrorel.shellsmart.callbacks.profile.OnProfileSaveSyncCallback;
import gr.garrorel.shellsmart.network.parser.profile.GetProfileDetailsParser;
import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.RegistrationActivationCodeParser;

@Table(name = "ProfileTable")
public class ProfileTable extends Model {

    /**
     * Only the creation task writes this field, so it stays null on a row that only the update
     * task has saved; isLogged treats any non-null value as signed in.
     */
    @Column(name = "accessToken")
    public String accessToken;

    @Column(name = "profileId")
    public long profileId;

    @Column(name = "activationDate")
    public long activationDate;

    @Column(name = "totalPoints")
    public long totalPoints;

    @Column(name = "isActivated")
    public boolean isActivated;

    @Column(name = "photo")
    public String photo;

    @Column(name = "Name")
    public String name;

    @Column(name = "Surname")
    public String surname;

    @Column(name = "Email")
    public String email;

    /**
     * The creation task fills this from getBirthDate, while the update task uses getBirthDateGMT.
     */
    @Column(name = "BirthDate")
    public long birthDate;

    @Column(name = "msisdn")
    public String msisdn;

    @Column(name = "fullName")
    public String fullName;

    /**
     * ActiveAndroid needs a no-argument constructor to build rows when it loads query results.
     */
    public ProfileTable() {
    }


    /**
     * Returns at once; the callback fires later on the main thread, after the row is saved.
     * doInBackground ignores the string passed to execute.
     */
    public static void sync(RegistrationActivationCodeParser profileParser, OnProfileSaveSyncCallback onProfileSaveSyncCallback) {

        OnCreationProfileTask onCreationProfileTask = new OnCreationProfileTask(profileParser, onProfileSaveSyncCallback);
        onCreationProfileTask.execute("");
    }

    /**
     * Starts the update task, which rewrites the user fields but never accessToken, so the token
     * saved at activation survives profile refreshes.
     */
    public static void syncUpdate(GetProfileDetailsParser profileParser, OnProfileSaveSyncCallback onProfileSaveSyncCallback) {

        OnUpdateProfileTask onUpdateProfileTask = new OnUpdateProfileTask(profileParser, onProfileSaveSyncCallback);
        onUpdateProfileTask.execute("");
    }

    public static void resetProfile() {

        // Deletes every row on the calling thread, after which getProfile returns null and
        // isLogged returns false.
        new Delete().from(ProfileTable.class).execute();
    }

    public static boolean isLogged() {
        ProfileTable profileTable = getProfile();

        // Both checks are needed, because either an empty table or a row saved only by the update
        // task leaves no token to test.
        return profileTable != null && profileTable.accessToken != null;

    }

    public static ProfileTable getProfile() {

        // Returns the first row, or null when the table is empty. Every writer here reuses this
        // row rather than adding another, so callers see one profile.
        return new Select().from(ProfileTable.class).executeSingle();
    }

    // Update Task

    public static class OnUpdateProfileTask extends AsyncTask<String, String, String> {

        GetProfileDetailsParser profileParser;
        OnProfileSaveSyncCallback onProfileSaveSyncCallback;

        public OnUpdateProfileTask(GetProfileDetailsParser profileParser, OnProfileSaveSyncCallback onProfileSaveSyncCallback) {
            super();
            this.profileParser = profileParser;
            this.onProfileSaveSyncCallback = onProfileSaveSyncCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Reusing the loaded row makes save update it instead of inserting a second profile.
            ProfileTable profileTable = ProfileTable.getProfile();

            if (profileTable == null) {
                profileTable = new ProfileTable();
            }

            // When the response has no user, the row is still saved: unchanged if it existed, or
            // with default values if it was just created.
            if (profileParser.getResponse().getUser() != null) {
                profileTable.profileId = profileParser.getResponse().getUser().getId();
                profileTable.activationDate = profileParser.getResponse().getUser().getActivationDate();
                profileTable.totalPoints = profileParser.getResponse().getUser().getTotalPoints();
                profileTable.isActivated = profileParser.getResponse().getUser().getActivated();
                profileTable.photo = profileParser.getResponse().getUser().getPhoto();
                profileTable.name = profileParser.getResponse().getUser().getName();
                profileTable.surname = profileParser.getResponse().getUser().getSurname();
                profileTable.email = profileParser.getResponse().getUser().getEmail();
                profileTable.birthDate = profileParser.getResponse().getUser().getBirthDateGMT();


                // A null phone number or full name is stored as an empty string, while the other
                // text fields are copied as they are, nulls included.
                if (profileParser.getResponse().getUser().getMsisdn() != null) {
                    profileTable.msisdn = profileParser.getResponse().getUser().getMsisdn();
                } else {
                    profileTable.msisdn = "";
                }

                if (profileParser.getResponse().getUser().getFullName() != null) {
                    profileTable.fullName = profileParser.getResponse().getUser().getFullName();
                } else {
                    profileTable.fullName = "";
                }
            }

            // Unlike the creation task, this save runs outside an explicit transaction.
            profileTable.save();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread, and only if doInBackground returned without throwing.
            onProfileSaveSyncCallback.onSuccessSaveProfileDatabase();

        }
    }

    public static class OnCreationProfileTask extends AsyncTask<String, String, String> {

        RegistrationActivationCodeParser profileParser;
        OnProfileSaveSyncCallback onProfileSaveSyncCallback;

        public OnCreationProfileTask(RegistrationActivationCodeParser profileParser, OnProfileSaveSyncCallback onProfileSaveSyncCallback) {
            super();
            this.profileParser = profileParser;
            this.onProfileSaveSyncCallback = onProfileSaveSyncCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // The read, edit and save below run in one transaction. If anything throws before
            // setTransactionSuccessful, endTransaction in the finally block rolls it back.
            ActiveAndroid.beginTransaction();

            try {

                ProfileTable profileTable = ProfileTable.getProfile();

                if (profileTable == null) {
                    profileTable = new ProfileTable();
                }

                // A missing token is stored as an empty string, not null.
                if (profileParser.getResponse().getAccessToken() != null) {
                    profileTable.accessToken = profileParser.getResponse().getAccessToken();
                } else {
                    profileTable.accessToken = "";
                }


                if (profileParser.getResponse().getUser() != null) {
                    profileTable.profileId = profileParser.getResponse().getUser().getId();
                    profileTable.activationDate = profileParser.getResponse().getUser().getActivationDate();
                    profileTable.totalPoints = profileParser.getResponse().getUser().getTotalPoints();
                    profileTable.isActivated = profileParser.getResponse().getUser().getActivated();
                    profileTable.photo = profileParser.getResponse().getUser().getPhoto();
                    profileTable.name = profileParser.getResponse().getUser().getName();
                    profileTable.surname = profileParser.getResponse().getUser().getSurname();
                    profileTable.email = profileParser.getResponse().getUser().getEmail();
                    profileTable.birthDate = profileParser.getResponse().getUser().getBirthDate();

                    // Null values here become empty strings, exactly as in the update task.
                    if (profileParser.getResponse().getUser().getMsisdn() != null) {
                        profileTable.msisdn = profileParser.getResponse().getUser().getMsisdn();
                    } else {
                        profileTable.msisdn = "";
                    }

                    if (profileParser.getResponse().getUser().getFullName() != null) {
                        profileTable.fullName = profileParser.getResponse().getUser().getFullName();
                    } else {
                        profileTable.fullName = "";
                    }


                }

                // Saving an existing row overwrites it; a row that was just created is inserted
                // instead.
                profileTable.save();

                ActiveAndroid.setTransactionSuccessful();

            } finally {

                ActiveAndroid.endTransaction();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Reached only after the transaction has ended without an exception.
            onProfileSaveSyncCallback.onSuccessSaveProfileDatabase();

        }
    }
}
