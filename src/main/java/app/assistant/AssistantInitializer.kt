package app.assistant

/**
 * Runs when the speech SDK reports a successful init (AssistantManager.onInitSuccess): the engine is
 * started, and VoiceAssistant enables wake-up once it reports success.
 */
object AssistantInitializer {
    fun onSpeechInit() {
        VoiceAssistant.startEngineWithResult()
    }
}
