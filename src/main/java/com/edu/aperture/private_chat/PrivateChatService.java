/*
 * Declares the private chat endpoint as an annotated interface for the network client, plus a
 * companion that builds it lazily. The static block fills the property-reference array, creates
 * the companion singleton, and binds a Kotlin lazy to PrivateChatApiProvider. The first
 * getPrivateChatApi call runs that provider, and later calls return the same cached service.
 */
package com.edu.aperture.private_chat;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.stage.PrivateChatRequest;
import edu.drariza.stage.PrivateChatResponse;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface PrivateChatService {
    /**
     * Reading COMPANION loads Companion, which runs its static block before the field is set.
     */
    Companion COMPANION = Companion.instance;

    /**
     * 发送私聊请求
     */
    @POST("/classroom/media/private_chat/v1/private_chat/")
    @Retry(2)
    @NotNull
    Single<PrivateChatResponse> act(@Body @NotNull PrivateChatRequest privateChatRequest);



    final class Companion {

        /**
         * Kotlin delegated-property metadata; index 0 is the privateChatApi reference created
         * below.
         */
        public static final KProperty[] $$delegatedProperties;
        public static final Companion instance;
        @NotNull
        public static final Lazy privateChatApi$delegate;

        static {
            // property reference backing the lazily created service
            KProperty[] properties = new KProperty[1];
            // The name and JVM signature tie this reference to getPrivateChatApi.
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "privateChatApi",
                    "getPrivateChatApi()Lcom/edu/aperture/private_chat/PrivateChatService;");
            Reflection.property1(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
            instance = new Companion();
            // Kotlin's default lazy runs the provider once, with synchronization, and caches the
            // result.
            privateChatApi$delegate = LazyKt.lazy(PrivateChatApiProvider.INSTANCE);
        }

        @NotNull
        public final PrivateChatService getPrivateChatApi() {
            Lazy lazy = privateChatApi$delegate;
            KProperty property = $$delegatedProperties[0];
            // The first call builds the service through the network client, and later calls reuse
            // that same instance.
            return (PrivateChatService) lazy.getValue();
        }
    }
}
