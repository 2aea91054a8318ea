package oner.sdk.model;

/**
 * Why a stream fell back (to a lower quality or to audio only) or recovered; Unknown when the
 * engine gives no reason.
 */
public enum ClassroomFallbackReason {
    Unknown,
    SubscribeFallbackByBandwidth,
    SubscribeFallbackByPerformance,
    SubscribeRecoverByBandwidth,
    SubscribeRecoverByPerformance,
    PublishFallbackByBandwidth,
    PublishFallbackByPerformance,
    PublishRecoverByBandwidth,
    PublishRecoverByPerformance
}
