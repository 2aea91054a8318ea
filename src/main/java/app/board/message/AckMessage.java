/*
 * Message carrying a scope and revision; the protected constructor leaves every inherited field
 * null or zero.
 */
package app.board.message;

public class AckMessage extends ActionMessage {
    public String scope;
    public long revision;

    protected AckMessage() {
        super(null, 0, null, null, 0);
    }

    public String getScope() {
        return scope;
    }

    public long getRevision() {
        return this.revision;
    }
}
