/*
 * A processor lists the speech intents it takes, and handle reports whether it acted on one.
 */
package app.assistant.processor

import app.speech.SpeechCommand
import app.speech.SpeechIntent

/**
 * 语音助手的指令处理器：声明自己处理的意图，CommandRouter按指令的意图找到第一个匹配的处理器。
 * handle返回false时，指令交给兜底处理器。
 */
interface AssistantProcessor {

    val commands: List<SpeechIntent>

    fun handle(command: SpeechCommand, param: Map<String, String>): Boolean
}
