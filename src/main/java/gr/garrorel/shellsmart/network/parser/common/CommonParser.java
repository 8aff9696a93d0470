/*
 * Base model for API replies read by Gson: the "Success" flag and an optional "Error" object.
 * Reply-specific parsers extend it and add their own payload field.
 */
package gr.garrorel.shellsmart.network.parser.common;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.error.Error;

public class CommonParser {

    /**
     * A reply with no "Success" key leaves this at false.
     */
    @SerializedName("Success")
    private boolean mSuccess;

    @SerializedName("Error")
    private Error mError;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    public Error getError() {
        return mError;
    }

    public void setError(Error mError) {
        this.mError = mError;
    }
}
