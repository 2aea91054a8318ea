/*
 * Exposes a single non-null AssistantProcessor through getChatProcessor.
 */
package com.fenrozo.commonbusiness.service.chat;

import app.assistant.processor.AssistantProcessor;

import org.jetbrains.annotations.NotNull;

public interface IChatService {
    @NotNull
    AssistantProcessor getChatProcessor();
}
