/*
 * Adds to CommonParser the "Response" object of a registration reply, read by Gson into a
 * PushNotificationRegistrationResponse; getResponse returns null if absent.
 */
package gr.garrorel.shellsmart.network.parser.push;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class PushNotificationRegistrationParser extends CommonParser {
    @SerializedName("Response")  private PushNotificationRegistrationResponse response;

    public PushNotificationRegistrationResponse getResponse() {
        return response;
    }

}
