/*
 * An ActiveAndroid table that records which server message ids are known for each language, with a
 * deleted flag. `sync` looks up each incoming message by id and language and inserts a row only
 * when none exists. Existing rows, and their `isDeleted` value, stay unchanged. Rows for messages
 * no longer sent by the server are not removed here.
 */
package gr.garrorel.shellsmart.database.messages;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import gr.garrorel.shellsmart.network.parser.messages.Message;

import java.util.List;

@Table(name = "MessagesTable")
public class MessagesTable extends Model {

    @Column(name = "lang")
    public String language;

    @Column(name = "mid")
    public long messageId;

    /**
     * `sync` writes 0 for new rows and never changes the value on existing rows.
     */
    @Column(name = "isDeleted")
    public long isDeleted; // 0 Not deleted

    /**
     * Runs one select per message. A repeated id within the list finds the row saved for its first
     * occurrence, so it is not inserted twice.
     */
    public static void sync(List<Message> serverMessages, String language) {
        for (int i = 0; i < serverMessages.size(); i++) {
            MessagesTable messagesTable = getMessageById(serverMessages.get(i).getiD(), language);
            if (messagesTable == null) {
                messagesTable = new MessagesTable();
                messagesTable.isDeleted = 0;
                messagesTable.messageId = serverMessages.get(i).getiD();
                messagesTable.language = language;
                messagesTable.save();
            }
        }
    }

    /**
     * Returns the first row that matches both id and language, or null when there is none. The id
     * is bound as a string.
     */
    public static MessagesTable getMessageById(long messageId, String language) {
        return new Select().from(MessagesTable.class).where("mid = ? AND lang = ?", String.valueOf(messageId), language).executeSingle();
    }
}
