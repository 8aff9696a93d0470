package gr.garrorel.core.data.local.deleted_messages.old.delete_messages;

/**
 * A message the user deleted in the old version, known only by its id.
 */
public class OldMessage {

    private final long iD;

    public OldMessage(long iD) {
        this.iD = iD;
    }

    public long getiD() {
        return iD;
    }
}
