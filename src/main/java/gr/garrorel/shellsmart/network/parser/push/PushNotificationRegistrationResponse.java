/*
 * Holds the "ID" string of a registration reply, which is null when that key is absent.
 */
package gr.garrorel.shellsmart.network.parser.push;

import com.google.gson.annotations.SerializedName;

public class PushNotificationRegistrationResponse {

    @SerializedName("ID")  private String id;


    public String getID() {
        return id;
    }

}
