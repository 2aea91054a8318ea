// Stand-in for the JS bridge SDK's auth interceptor (outside code no registry serves): registered
// with WebBridgeManager.LegoEventRegistry; it changes no bridge call.
package app.infra.web.bridge.core.auth;

public class AuthInterceptor {
}
