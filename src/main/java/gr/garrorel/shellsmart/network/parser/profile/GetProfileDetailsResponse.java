/*
 * Wraps the "User" object of a profile-details reply; getUser returns null when the JSON has no
 * "User" key.
 */
package gr.garrorel.shellsmart.network.parser.profile;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.user.User;

/**
 * A parser to retrieve all profile details
 */
public class GetProfileDetailsResponse {

    @SerializedName("User")
    private User user;

    public User getUser() {
        return user;
    }
}
