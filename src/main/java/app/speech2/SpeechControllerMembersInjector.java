/*
 * Writes the SpeechEngine2 field of an existing SpeechController.
 */
package app.speech2;

public final class SpeechControllerMembersInjector implements l.b<SpeechController> {
  public static void injectSpeechEngine(SpeechController instance, SpeechEngine2 speechEngine) {
    instance.speechEngine = speechEngine;
  }
}
