/*
 * Envelope states: received, not yet received, or off.
 */
package k.p.c.j0.envelope;

public enum EnvelopeStatus {
    RECEIVED,
    UNRECEIVED,
    OFF;
}
