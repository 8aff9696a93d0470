/*
 * Carries the single string that Gson reads from the "CoralUserPhoto" key of an upload reply; it
 * is null when the key is missing.
 */
package gr.garrorel.shellsmart.network.parser.profile.upload;

import com.google.gson.annotations.SerializedName;

public class ProfileUploadPhotoResponse {
    @SerializedName("CoralUserPhoto") private String coralUserPhoto;

    public String getCoralUserPhoto() {
        return coralUserPhoto;
    }

    public void setCoralUserPhoto(String coralUserPhoto) {
        this.coralUserPhoto = coralUserPhoto;
    }
}
