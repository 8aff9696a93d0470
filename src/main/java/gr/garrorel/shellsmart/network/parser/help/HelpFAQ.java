/*
 * One FAQ entry (id, title, answer) read from the help endpoint's JSON. Absent keys leave the
 * strings null and the id at 0.
 */
package gr.garrorel.shellsmart.network.parser.help;

import com.google.gson.annotations.SerializedName;

public class HelpFAQ {

    @SerializedName("ID")
    private long id;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("Title")
    private String title;

    public long getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }
}
