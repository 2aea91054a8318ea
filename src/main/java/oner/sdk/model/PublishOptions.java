/*
 * Publish settings with mutable defaults: audio is published and subscribed, video is off, and the
 * role is silent audience.
 */
package oner.sdk.model;

public class PublishOptions {
    public boolean autoPublishAudio = true;
    public boolean autoPublishVideo = false;
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = false;
    public ClientRole clientRole = ClientRole.CLIENT_ROLE_AUDIENCE_SILENT;
}
