/*
 * Client roles; PublishOptions and SubscribeOptions both default to the silent audience role.
 */
package oner.sdk.model;

public enum ClientRole {
    CLIENT_ROLE_BROADCASTER,
    CLIENT_ROLE_AUDIENCE,
    CLIENT_ROLE_AUDIENCE_SILENT
}
