/*
 * Single-method listener signalling that the profile was saved to the database.
 */
package gr.garrorel.shellsmart.callbacks.profile;

public interface OnProfileSaveSyncCallback {

    void onSuccessSaveProfileDatabase();
}
