/*
 * Subscription settings that default to the silent audience role and not muted.
 */
package oner.sdk.model;

public class SubscribeOptions {
    public ClientRole clientRole = ClientRole.CLIENT_ROLE_AUDIENCE_SILENT;
    public boolean muted = false;
}
