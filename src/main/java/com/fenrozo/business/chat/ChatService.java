/*
 * Supplies the chat processor for the chat service interface, returning a new
 * HalfScreenCommandHandler on every call.
 */
package com.fenrozo.business.chat;

import com.fenrozo.commonbusiness.service.chat.IChatService;

import app.classmate.command.HalfScreenCommandHandler;
import app.assistant.processor.AssistantProcessor;

import org.jetbrains.annotations.NotNull;

public final class ChatService implements IChatService {
    @NotNull
    @Override
    public AssistantProcessor getChatProcessor() {
        return new HalfScreenCommandHandler();
    }
}
