/*
 * Reads the "Response" object of an activation-code reply into RegistrationActivationCodeResponse,
 * a class in this package, alongside the fields CommonParser declares.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration.activationCode;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class RegistrationActivationCodeParser extends CommonParser {

    @SerializedName("Response")
    private RegistrationActivationCodeResponse response;

    public RegistrationActivationCodeResponse getResponse() {
        return response;
    }
}
