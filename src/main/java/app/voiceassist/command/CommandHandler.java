/*
 * Empty marker interface with no methods; the command router implements it.
 */
package app.voiceassist.command;

public interface CommandHandler {
}
