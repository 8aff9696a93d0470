/*
 * Error payload inside an API reply. It holds a code and a message as strings, filled by Gson.
 */
package gr.garrorel.shellsmart.network.parser.common.error;

import com.google.gson.annotations.SerializedName;

public class Error {
    /**
     * Each key's first letter is written as a Unicode escape, and Gson matches keys exactly, so
     * the JSON must use that same character.
     */
    @SerializedName("\u0395rrorCode")
    private String errorCode;

    @SerializedName("\u0395rrorMessage")
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
