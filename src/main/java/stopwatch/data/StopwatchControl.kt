package stopwatch.data

/**
 * The classroom's handle on the stopwatch feature: StopwatchManager follows the "stopwatch" FSM field through it
 * and is started and stopped as a VoiceResultHandler; callers need no member of their own here.
 */
interface StopwatchControl
