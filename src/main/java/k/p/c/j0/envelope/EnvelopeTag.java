/*
 * A shared Logger2 instance constructed with the name envelope.
 */
package k.p.c.j0.envelope;

import app.logging2.Logger2;

public final class EnvelopeTag extends Logger2 {
    public static final EnvelopeTag INSTANCE = new EnvelopeTag();

    public EnvelopeTag() {
        super("envelope");
    }
}
