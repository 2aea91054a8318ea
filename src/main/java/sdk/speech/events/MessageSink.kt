package sdk.speech.events

/**
 * A message target that both takes messages (MessageSubscriber) and says which ones it accepts
 * (MessageFilter); MessageDispatcher is one.
 */
interface MessageSink : MessageSubscriber, MessageFilter
