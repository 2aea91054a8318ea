/*
 * The four channel profile constants offered to callers of this package.
 */
package oner.sdk.model;

public enum ChannelProfile {
    CHANNEL_PROFILE_COMMUNICATION,
    CHANNEL_PROFILE_LIVE_BROADCASTING,
    CHANNEL_PROFILE_GAME,
    CHANNEL_PROFILE_CLOUD_GAME
}
