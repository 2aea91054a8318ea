package bralarix.lifecycle;

/**
 * 资源的标记接口。
 */
public interface Resource {
}
