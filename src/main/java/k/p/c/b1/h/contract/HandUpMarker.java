package k.p.c.b1.h.contract;

/**
 * 标记接口
 */

public interface HandUpMarker {
}
