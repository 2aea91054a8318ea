// Stands in for the RPC client library's log level (no registry serves it), part of the
// ServiceFactory stand-in: ServiceFactory.setLogLevel writes a line per call at INFO and below.
package rpc.core.log;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
