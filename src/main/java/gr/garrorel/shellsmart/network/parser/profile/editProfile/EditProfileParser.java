/*
 * Lets Gson read the "Response" object of an edit-profile reply into an EditProfileResponse,
 * alongside the fields CommonParser declares.
 */
package gr.garrorel.shellsmart.network.parser.profile.editProfile;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class EditProfileParser extends CommonParser{


    @SerializedName("Response")
    private EditProfileResponse response;

    /**
     * Returns null when the reply carries no "Response" key.
     */
    public EditProfileResponse getResponse() {
        return response;
    }
}
