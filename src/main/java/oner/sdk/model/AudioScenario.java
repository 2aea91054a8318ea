package oner.sdk.model;

/**
 * Audio scenario passed to bindCallbacks; the classroom engine binds CHATROOM_ENTERTAINMENT, and
 * EDUCATION maps onto the SDK's multi-room scenario.
 */
public enum AudioScenario {
    DEFAULT,
    CHATROOM_ENTERTAINMENT,
    EDUCATION,
    GAME_STREAMING,
    SHOWROOM,
    CHATROOM_GAMING
}
