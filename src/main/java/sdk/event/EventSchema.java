package sdk.event;

/**
 * 事件定义接口
 * 用于统一各类事件对象的接口
 */

public interface EventSchema {
    /**
     * 获取当前事件数据库值列表，要求与字段一一对应
     * @return 返回当前事件数据库值列表
     */
    Object[] getValues();

    /**
     * 获取当前事件的字符串格式化列表，要求与字段一一对应
     * @return 返回当前事件的字符串格式化列表
     */
    String[] getFormats();

    /**
     * 获取当前事件的数据库表名
     * @return 返回当前事件的数据库表名
     */
    String getTableName();

    /**
     * 获取当前事件的数据库字段
     * @return 返回当前事件的数据库字段
     */
    String[] getColumns();
}
