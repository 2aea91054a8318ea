/*
 * Sends batched message acknowledgements for a room. sendBatchAck wraps the app id, room id and
 * ack batch into one BatchAckMsgRequest and passes it to the monitor API. That API is created on
 * first use through ChannelMonitorApiFactory and then reused.
 */
package app.channel.monitor;

import com.edu.classroom.channel.monitor.ChannelMonitorApi;

import edu.drariza.channel.BatchAckMsgRequest;
import edu.drariza.channel.BatchAckMsgResponse;
import edu.drariza.channel.BatchMsgAck;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChannelMonitorClient {
    /**
     * Holds the reflective reference for the channelMonitorApi property, built once in the static
     * block.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls create one
     * API instance.
     */
    public final Lazy channelMonitorApiDelegate = LazyKt.lazy(ChannelMonitorApiFactory.INSTANCE);

    public final ChannelMonitorApi getChannelMonitorApi() {
        Lazy lazy = this.channelMonitorApiDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (ChannelMonitorApi) lazy.getValue();
    }

    @NotNull
    public final Single<BatchAckMsgResponse> sendBatchAck(@NotNull String appId, @NotNull String roomId, @NotNull BatchMsgAck batchMsgAck) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(batchMsgAck, "batchMsgAck");
        // The Single comes straight from the API, with no retry, scheduling or error mapping added
        // here.
        return getChannelMonitorApi().sendBatchAckMsg(new BatchAckMsgRequest(appId, roomId, batchMsgAck));
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelMonitorClient.class), "channelMonitorApi", "getChannelMonitorApi()Lcom/edu/drariza/channel/monitor/ChannelMonitorApi;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }
}
