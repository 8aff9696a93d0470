/*
 * Wraps a Registration under the "Response" key beside CommonParser's fields, and the setter lets
 * code fill that response without parsing any JSON.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class RegistrationParser extends CommonParser{

    @SerializedName("Response")
    private Registration response;

    public Registration getResponse() {
        return response;
    }

    public void setResponse(Registration registration){
        this.response = registration;
    }
}
