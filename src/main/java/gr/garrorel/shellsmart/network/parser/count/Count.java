/*
 * Counts of messages and news items taken from the JSON response; a missing key leaves its value
 * at 0.
 */
package gr.garrorel.shellsmart.network.parser.count;

import com.google.gson.annotations.SerializedName;

public class Count {
    @SerializedName("CountMessages")
    private long countMessages;

    @SerializedName("CountNews")
    private long countNews;

    public long getCountMessages() {
        return countMessages;
    }

    public long getCountNews() {
        return countNews;
    }
}
