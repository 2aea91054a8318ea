package k.i.f1.a.b.b.share;

/**
 * @brief 分享渠道的配置类型。
 */
public interface ChannelType {
}
