/*
 * Empty lifecycle ViewModel with no state or behaviour of its own.
 */
package com.fenrozo.business.voiceassistant.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VoiceAssistantViewModel extends ViewModel {
}
