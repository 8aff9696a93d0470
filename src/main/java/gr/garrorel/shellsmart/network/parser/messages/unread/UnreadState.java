/*
 * Holds only the "Success" flag of an unread-state reply, which is false when the JSON omits it.
 */
package gr.garrorel.shellsmart.network.parser.messages.unread;

import com.google.gson.annotations.SerializedName;

/**
 * Unread state
 */
public class UnreadState {
    @SerializedName("Success")
    private boolean mSuccess;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }
}
