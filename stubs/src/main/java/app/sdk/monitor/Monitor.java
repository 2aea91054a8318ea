package app.sdk.monitor;

import bridge.auth.g_2;

/**
 * Stand-in for the monitor SDK's JS-bridge monitor (no registry serves the SDK), which the app hands
 * the JS-bridge SDK to report bridge calls and errors to the monitor server: there is none, so it
 * reports nothing.
 */
public final class Monitor implements g_2 {
}
