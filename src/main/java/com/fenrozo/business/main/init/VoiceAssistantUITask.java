/*
 * Launch task whose only step is resetting speech on the shared VoiceAssistant.
 */
package com.fenrozo.business.main.init;

import app.assistant.VoiceAssistant;
import core.platform.startup.task.impl.AppLaunchTask;

public final class VoiceAssistantUITask extends AppLaunchTask {

    @Override
    public void run() {
        VoiceAssistant.INSTANCE.resetSpeech();
    }
}
