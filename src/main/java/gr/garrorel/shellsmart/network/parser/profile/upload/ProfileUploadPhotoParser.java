/*
 * Adds to CommonParser the "Response" object of a photo upload reply, read by Gson into a
 * ProfileUploadPhotoResponse, or null if absent.
 */
package gr.garrorel.shellsmart.network.parser.profile.upload;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class ProfileUploadPhotoParser extends CommonParser {
    @SerializedName("Response") private ProfileUploadPhotoResponse response;

    public ProfileUploadPhotoResponse getResponse() {
        return response;
    }
}
