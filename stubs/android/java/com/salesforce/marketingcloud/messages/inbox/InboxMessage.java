// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One inbox message. Immutable: the inbox replaces a message with a changed copy (e.g. when it
 * is read), so equal messages have equal contents.
 */
public final class InboxMessage {

    private final String id;
    private final String subject;
    private final String url;
    private final long sendDateUtcMillis;
    private final boolean read;
    private final Map<String, String> customKeys;

    /**
     * @param id          message id, not null
     * @param subject     may be null
     * @param url         address of the message's content page, may be null
     * @param sendDateUtc send time, may be null (then the time of this call)
     * @param customKeys  extra keys sent with the message, may be null (then empty)
     */
    public InboxMessage(String id, String subject, String url, Date sendDateUtc, boolean read,
                        Map<String, String> customKeys) {
        this.id = Objects.requireNonNull(id, "id");
        this.subject = subject;
        this.url = url;
        this.sendDateUtcMillis = sendDateUtc != null ? sendDateUtc.getTime() : System.currentTimeMillis();
        this.read = read;
        this.customKeys = customKeys == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    public String id() {
        return id;
    }

    public String subject() {
        return subject;
    }

    public String url() {
        return url;
    }

    public Date sendDateUtc() {
        return new Date(sendDateUtcMillis);
    }

    public boolean read() {
        return read;
    }

    public Map<String, String> customKeys() {
        return customKeys;
    }

    InboxMessage withRead(boolean newRead) {
        return newRead == read ? this
                : new InboxMessage(id, subject, url, new Date(sendDateUtcMillis), newRead, customKeys);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxMessage)) {
            return false;
        }
        InboxMessage that = (InboxMessage) other;
        return sendDateUtcMillis == that.sendDateUtcMillis && read == that.read && id.equals(that.id)
                && Objects.equals(subject, that.subject) && Objects.equals(url, that.url)
                && customKeys.equals(that.customKeys);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, subject, url, sendDateUtcMillis, read, customKeys);
    }

    @Override
    public String toString() {
        return "InboxMessage{id=" + id + ", subject=" + subject + ", read=" + read + "}";
    }
}
