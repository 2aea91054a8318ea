package lib.rpc.core.meta;

/**
 * 序列化格式：RpcSerializer / RpcOption.serialize 的取值，JSON 为默认
 */
public enum RequestMeta {
    JSON, PB, FORM
}
