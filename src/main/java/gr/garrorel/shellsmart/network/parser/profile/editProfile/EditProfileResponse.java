/*
 * Holds the "User" object of an edit-profile reply as an EditUser, a class in this same package.
 */
package gr.garrorel.shellsmart.network.parser.profile.editProfile;

import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {

    @SerializedName("User")
    private EditUser user;

    public EditUser getEditUser() {
        return user;
    }
}
