// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.messages.iam;

import java.util.Objects;

/**
 * One in-app message: shown over the app's current screen as a dialog. Equal by id.
 */
public final class InAppMessage {

    private final String id;
    private final String title;
    private final String body;

    /**
     * @param id    not null
     * @param title may be null
     * @param body  may be null
     */
    public InAppMessage(String id, String title, String body) {
        this.id = Objects.requireNonNull(id, "id");
        this.title = title;
        this.body = body;
    }

    public String id() {
        return id;
    }

    String title() {
        return title;
    }

    String body() {
        return body;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InAppMessage && id.equals(((InAppMessage) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "InAppMessage{id=" + id + "}";
    }
}
