/*
 * Stage interaction kinds; each StageInviteListener callback passes one to identify its event.
 */
package app.rtc.oner;

public enum StageInteractionType {
  ROTATE,
  LINK_MIC,
  MINI_GROUP,
  PRIVACY;
}
