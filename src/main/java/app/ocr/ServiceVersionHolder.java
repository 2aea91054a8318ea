/*
 * Singleton that OcrQueryService calls with each response's service version; the setter body is
 * empty.
 */
package app.ocr;

import org.jetbrains.annotations.NotNull;

public final class ServiceVersionHolder {
    public static final ServiceVersionHolder INSTANCE = new ServiceVersionHolder();

    /**
     * 接收当前OCR搜索服务使用的版本，不做保存。
     */
    public final void setServiceVersion(@NotNull String serviceVersion) {
    }
}
