// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The inbox, kept in memory. It starts empty; messages arrive through {@link #addMessage} (what a
 * push or sync delivers). Deleted messages stay deleted, even if delivered again.
 */
public final class InboxMessageManager {

    /** Called when a refresh of the inbox has finished. */
    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }

    /** Messages by id, in arrival order. */
    private final Map<String, InboxMessage> messages = new LinkedHashMap<>();
    private final Set<String> deletedIds = new HashSet<>();

    public InboxMessageManager() {
    }

    /**
     * Adds a delivered message, or updates the one with its id (keeping its read state). Ignored
     * when that id was deleted.
     *
     * @return true when the message is in the inbox afterwards
     */
    public synchronized boolean addMessage(InboxMessage message) {
        if (deletedIds.contains(message.id())) {
            return false;
        }
        InboxMessage existing = messages.get(message.id());
        messages.put(message.id(), existing != null && existing.read() ? message.withRead(true) : message);
        return true;
    }

    /** The messages not deleted, in arrival order. */
    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages.values());
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (InboxMessage message : messages.values()) {
            if (!message.read()) {
                count++;
            }
        }
        return count;
    }

    /** Marks the message read; unknown ids are ignored. */
    public synchronized void setMessageRead(String messageId) {
        InboxMessage message = messages.get(messageId);
        if (message != null) {
            messages.put(messageId, message.withRead(true));
        }
    }

    /** Removes the message and remembers its id as deleted. */
    public synchronized void deleteMessage(String messageId) {
        messages.remove(messageId);
        deletedIds.add(messageId);
    }

    /**
     * Refreshes the inbox. With no server there is nothing to fetch: the listener is told at once,
     * in the caller's thread, that the refresh succeeded.
     */
    public void refreshInbox(InboxRefreshListener listener) {
        if (listener != null) {
            listener.onRefreshComplete(true);
        }
    }
}
