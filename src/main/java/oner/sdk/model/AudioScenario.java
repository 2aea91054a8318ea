package oner.sdk.model;

/**
 * The audio scenario the classroom asks the RTC engine for; EDUCATION maps to the SDK's MULTIROOM, the others to the
 * constant of the same name.
 */
public enum AudioScenario {
    DEFAULT,
    CHATROOM_ENTERTAINMENT,
    EDUCATION,
    GAME_STREAMING,
    SHOWROOM,
    CHATROOM_GAMING
}
