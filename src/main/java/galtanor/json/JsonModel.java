package galtanor.json;

/**
 * 每个需要解析JSON的都需要实现此接口
 * 注意：
 * 1. 仅支持public字段，不支持private、protected字段的解析。
 * 2. 仅支持常用数据类型的解析。
 *
 *
 * 子类的定义规则：
 * 1、必须有定义默认构造函数
 * 2、字段必须是public
 *
 */
public interface JsonModel {
}
