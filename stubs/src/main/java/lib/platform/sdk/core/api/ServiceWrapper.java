package lib.platform.sdk.core.api;

/**
 * Stand-in for the platform SDK's service wrapper (not served by any registry). The login view
 * model creates one lazily and calls no member of it.
 */
public final class ServiceWrapper {
}
