package rpc.core;

/**
 * Listens to one invocation; an invocation made from another shares its listener.
 */
public interface RpcListener {
}
