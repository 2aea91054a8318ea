package lib.rpc.core.meta;

/**
 * 字段位置：RpcField / RpcFieldFrom / RpcFieldTo 的取值类型。RpcExclusionStrategy 只看注解是否存在，
 * 不读取取值，没有调用方用到具体的值。
 */
public enum FieldMeta {
}
