/*
 * Keeps a debug WebSocket session alive and answers the messages a remote tool sends over it.
 * Incoming text or binary frames are parsed into a DataPackage envelope and dispatched by its
 * type: handshake gets back a client description, ping gets a pong, and package may replace one
 * debug package through DebugSocketManager. A 15-second timer is started at construction,
 * cancelled on every open, message, closing or failure event, and restarted after each handled
 * message and on open. If it fires, the DisconnectListener is told with reason 2. Log lines passed
 * to the IdeLogCallback are forwarded as "logs" envelopes while a socket is held.
 */
package com.bytedance.teldalix.debug;

import com.bytedance.teldalix.bean.DataBusinessInfo;
import com.bytedance.teldalix.bean.DataCurrentVersionInfo;
import com.bytedance.teldalix.bean.DataPackageInfo;
import com.bytedance.teldalix.bean.PTYPackage;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.datapackage.DataAdapter;
import app.datapackage.DeviceConfig;
import debugsession.DebugSocketManager;
import debugsession.DisconnectListener;
import app.executor.factory.EngineInfoRegistry;
import app.executor.factory.ExecutorInfoRegistry;
import k.i.core.ConfigHolder;
import app.monitor.ParseErrorMonitor;
import app.monitor.ParseType;
import teldalix.packagemanager.PackageManager2;
import app.toast2.MainToast;
import app.log.Logger2;
import lib.core.callback.IdeLogCallback;
import app.thread.TimerScheduler;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NullableSerializerKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerialClassDescImpl;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * Handles one connection's events through the WebSocketListener callbacks; the listener and the
 * weakly held socket are the only state that outlives a callback.
 */
public final class TeldalixSocket extends WebSocketListener implements IdeLogCallback {

    /**
     * Holds no members; it exists only as the static companion slot.
     */
    public static final SocketCompanion Companion = new SocketCompanion(null);

    /**
     * Shared by every scheduleTimeout call, so each new timer runs the same disconnect report.
     */
    public final Runnable timeoutTask;
    /**
     * Token of the most recently scheduled timer; cancelTimeout only ever cancels this one, so a
     * new schedule must overwrite it.
     */
    public TimerScheduler.TimerToken timeoutHandle;
    /**
     * Null until onOpen stores the socket; a weak reference, so sendLog and close must re-check
     * get() for null.
     */
    public WeakReference<WebSocket> socketRef;
    /**
     * Receives reason codes 0 (failure), 1 (closing) and 2 (timeout); close sets it to null so
     * later events report nothing.
     */
    public DisconnectListener listener;

    /**
     * The timeout starts counting here, so if no onOpen or message arrives within 15 seconds the
     * listener is told with reason 2.
     */
    public TeldalixSocket(@Nullable DisconnectListener listener) {
        super();
        this.listener = listener;
        // Must be assigned before scheduleTimeout runs on the last constructor line, because that
        // call passes this field to the scheduler.
        timeoutTask = new Runnable() {
            // Reports a timeout to the listener (reason code 2).
            @Override
            public final void run() {
                DisconnectListener disconnectListener = TeldalixSocket.this.listener;
                if (disconnectListener != null) {
                    disconnectListener.onDisconnected(TeldalixSocket.this, 2);
                }
            }
        };
        timeoutHandle = scheduleTimeout();
    }

    /**
     * Only the stored token is cancelled; a null token (never scheduled) is ignored.
     */
    public final void cancelTimeout() {
        TimerScheduler.TimerToken handle = timeoutHandle;
        if (handle != null) {
            TimerScheduler.INSTANCE.cancel(handle);
        }
    }

    /**
     * Delay is in milliseconds, so 15000 gives the 15-second idle window; the caller must store
     * the returned token in timeoutHandle.
     */
    public final TimerScheduler.TimerToken scheduleTimeout() {
        return TimerScheduler.INSTANCE.schedule(timeoutTask, 15000L);
    }

    /**
     * Clears the listener first so that close callbacks reaching this object no longer produce a
     * disconnect report.
     */
    public final void close() {
        listener = null;
        WebSocket webSocket = null;
        WeakReference<WebSocket> weakReference = socketRef;
        if (weakReference != null) {
            webSocket = weakReference.get();
        }
        WebSocket socket = webSocket;
        if (socket != null) {
            // 1000 is the normal-closure status code of the WebSocket standard.
            socket.close(1000, "API close");
        }

    }

    /**
     * Entry point for forwarded log lines; a null level or message is dropped rather than sent.
     */
    @Override
    public void log(@Nullable String level, @Nullable String info) {
        if (level != null && info != null) {
            sendLog(level, info);
        }
    }

    /**
     * The peer has started closing: the timer is stopped so it cannot also report a timeout, then
     * the listener gets reason 1.
     */
    @Override
    public void onClosing(@Nullable WebSocket webSocket, int code, @Nullable String reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = "TeldalixSocket";
        String msg = "onClosing, code = " + code + ", reason = " + reason;
        logger2.info(tag, msg);
        cancelTimeout();
        DisconnectListener it = listener;
        if (it != null) {
            it.onDisconnected(this, 1);
        }
    }

    /**
     * Transport error: the timer is stopped first, the response and throwable message are logged,
     * then the listener gets reason 0.
     */
    @Override
    public void onFailure(@Nullable WebSocket webSocket, @Nullable Throwable throwable, @Nullable Response response) {
        cancelTimeout();
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = "TeldalixSocket";
        StringBuilder sb = new StringBuilder();
        sb.append("onFailure,");
        sb.append("response is ");
        sb.append(response);
        sb.append(", throwable is ");
        sb.append(throwable == null ? null : throwable.getMessage());
        logger2.info(tag, sb.toString());
        // The full throwable is logged separately only when present; the summary line above
        // already records a null throwable as "null".
        if (throwable != null) {
            Logger2.logThrowable$default(Logger2.INSTANCE, throwable, null, null, 6, null);
        }
        DisconnectListener it = listener;
        if (it != null) {
            it.onDisconnected(this, 0);
        }
    }

    /**
     * Main dispatch for text frames; a null message is ignored and any exception from handling is
     * caught and logged, not rethrown.
     */
    @Override
    public void onMessage(@Nullable WebSocket webSocket, @Nullable String message) {
        if (message != null) {
            try {
                // Stops the idle timer while the message is handled; it is restarted after the
                // dispatch below.
                cancelTimeout();
                DataPackage dataPackage;
                try {
                    // Decodes the envelope with the shared configured parser; a failure is logged,
                    // reported to ParseErrorMonitor with the raw text, and ends handling of this
                    // message.
                    dataPackage = ConfigHolder.instance.getConfig().parse(DataPackage.Companion.serializer(), message);
                } catch (Exception parseError) {
                    Logger2.logThrowable$default(Logger2.INSTANCE, parseError, null, null, 6, null);
                    ParseErrorMonitor.INSTANCE.reportParseError(ParseType.PARSE_REMOTE.getValue(), "TeldalixSocket", message);
                    return;
                }

                String type = dataPackage.getType();
                // A switch on String hash codes; each case still checks equals, so a hash match on
                // a different type string falls through to break. Types other than handshake, ping
                // and package are accepted but do nothing.
                switch (type.hashCode()) {
                    case 70679543:
                        if (!type.equals("handshake")) {
                            break;
                        }
                        replyHandshake(webSocket, dataPackage);
                        break;
                    case 3441010:
                        if (!type.equals("ping")) {
                            break;
                        }
                        replyPing(webSocket, dataPackage);
                        break;
                    case -807062458:
                        if (!type.equals("package")) {
                            break;
                        }
                        handlePackage(dataPackage);
                        break;
                    default:
                        break;
                }
                // Rearms the 15-second window after each handled message, so the peer must keep
                // sending within that interval.
                timeoutHandle = scheduleTimeout();
            } catch (Exception error) {
                Logger2.logThrowable$default(Logger2.INSTANCE, error, null, null, 6, null);
            }
        }
    }

    /**
     * Stores the socket for later sends and restarts the timer; with a null socket nothing is
     * stored and the timer stays cancelled.
     */
    @Override
    public void onOpen(@Nullable WebSocket webSocket, @Nullable Response response) {
        cancelTimeout();
        if (webSocket != null) {
            socketRef = new WeakReference<>(webSocket);
            Logger2.INSTANCE.info("TeldalixSocket", "onOpen");
            // Shows a fixed toast on the main UI path to signal the connection.
            MainToast.INSTANCE.showToast("\u8fde\u63a5\u6210\u529f");
            timeoutHandle = scheduleTimeout();
        }
    }

    /**
     * Builds {"logs":[{"level","log","date"}]} and sends it in a "logs" envelope from client to
     * browser; it does nothing when no socket has been opened or the reference has been cleared.
     */
    public final void sendLog(String level, String info) {
        WeakReference<WebSocket> ref = socketRef;
        if (ref == null) {
            return;
        }
        // Early exit before any JSON is built, so dropped logs cost nothing beyond the reference
        // checks.
        if (ref.get() == null) {
            return;
        }
        Map<String, JsonElement> logBody = new LinkedHashMap<>();
        logBody.put("level", new JsonLiteral(level));
        logBody.put("log", new JsonLiteral(info));
        // Timestamp uses the device's default locale with millisecond precision, for example
        // "2000-01-01 12:00:00.123"; a new formatter is built per call.
        logBody.put("date", new JsonLiteral(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()).toString()));
        JsonObject log = new JsonObject(logBody);
        JsonArray logs = new JsonArray(CollectionsKt.listOf(log));
        Map<String, JsonElement> contentMap = new LinkedHashMap<>();
        contentMap.put("logs", logs);
        JsonObject content = new JsonObject(contentMap);
        // Mask 64 makes the constructor ignore the passed 0L and stamp the current time; content
        // is kept because bit 32 is not set.
        DataPackage dataPackage = new DataPackage("logs", null, null, "client", "browser", content, 0L, 64, null);
        String sendString = ConfigHolder.instance.getConfig().stringify(DataPackage.Companion.serializer(), dataPackage);
        Logger2.INSTANCE.info("TeldalixSocket", "send log, log level: " + level + ", log content:" + info);
        // The reference is read again before sending because the socket may have been collected
        // while the message was built.
        WeakReference<WebSocket> currentRef = socketRef;
        if (currentRef != null) {
            WebSocket webSocket = currentRef.get();
            if (webSocket != null) {
                webSocket.send(sendString);
            }
        }
    }

    /**
     * Answers a ping with a "pong" that reuses the request's packageId so the server can match it,
     * stamped with the current time and without content.
     */
    public final void replyPing(WebSocket webSocket, DataPackage dataPackage) {
        DataPackage pong = new DataPackage("pong", dataPackage.getPackageId(), null, "client", "server", null, System.currentTimeMillis());
        String text = ConfigHolder.instance.getConfig().stringify(DataPackage.Companion.serializer(), pong);
        if (webSocket != null) {
            webSocket.send(text);
        }
    }

    /**
     * Binary frames are decoded as UTF-8 and handled exactly like text frames.
     */
    @Override
    public void onMessage(@Nullable WebSocket webSocket, @Nullable ByteString bytes) {
        onMessage(webSocket, bytes != null ? bytes.utf8() : null);
    }

    /**
     * Replies to a handshake with {"client_info":{...}} describing the app, device and executor
     * versions, echoing the request's packageId and addressed to the browser.
     */
    public final void replyHandshake(WebSocket webSocket, DataPackage dataPackage) {
        Map<String, JsonElement> clientInfoMap = new LinkedHashMap<>();
        DeviceConfig deviceConfig = PackageManager2.instance.getDeviceConfig();
        clientInfoMap.put("app_name", new JsonLiteral(deviceConfig.getAppName()));
        String deviceId = deviceConfig.getDeviceId();
        // Device id, user id, app version, channel and device model are each left out entirely
        // when null, rather than sent as null.
        if (deviceId != null) {
            clientInfoMap.put("did", new JsonLiteral(deviceId));
        }
        String userId = deviceConfig.getUserId();
        if (userId != null) {
            clientInfoMap.put("uid", new JsonLiteral(userId));
        }
        clientInfoMap.put("platform", new JsonLiteral("android"));
        String appVersion = deviceConfig.getAppVersion();
        if (appVersion != null) {
            clientInfoMap.put("app_version", new JsonLiteral(appVersion));
        }
        clientInfoMap.put("update_version_code", new JsonLiteral(""));
        String channel = deviceConfig.getChannel();
        if (channel != null) {
            clientInfoMap.put("channel", new JsonLiteral(channel));
        }
        String deviceModel = deviceConfig.getDeviceModel();
        if (deviceModel != null) {
            clientInfoMap.put("device_model", new JsonLiteral(deviceModel));
        }
        String osVersion = deviceConfig.getOsVersion();
        clientInfoMap.put("os_version", new JsonLiteral(osVersion));
        clientInfoMap.put("sdk_version", new JsonLiteral("1.4.0.i18n-rc.3-r21b"));
        // Executor versions are copied only when their info object and the named key both exist; a
        // missing registry entry just omits the field.
        JsonObject pythonInfo = ExecutorInfoRegistry.INSTANCE.getPythonInfo();
        if (pythonInfo != null) {
            JsonElement vm = pythonInfo.get("vm");
            if (vm != null) {
                clientInfoMap.put("python_version", vm.getPrimitive());
            }
        }
        JsonObject miniPythonInfo = ExecutorInfoRegistry.INSTANCE.getMiniPythonInfo();
        if (miniPythonInfo != null) {
            JsonElement version = miniPythonInfo.get("version");
            if (version != null) {
                clientInfoMap.put("minpy_version", version.getPrimitive());
            }
        }
        JsonObject operationInfo = ExecutorInfoRegistry.INSTANCE.getNativeConfigInfo();
        if (operationInfo != null) {
            JsonElement operation = operationInfo.get("operation");
            if (operation != null) {
                clientInfoMap.put("operation_version", operation.getPrimitive());
            }
        }
        // Added last, so any engine info key equal to one set above replaces that earlier value.
        clientInfoMap.putAll(EngineInfoRegistry.INSTANCE.getEngineInfo());
        JsonObject clientInfo = new JsonObject(clientInfoMap);
        Map<String, JsonObject> contentMap = MapsKt.mapOf(new Pair<>("client_info", clientInfo));
        JsonObject content = new JsonObject(contentMap);
        // Mask 64 again replaces the 0L send time with the current clock reading.
        DataPackage handshake = new DataPackage("handshake", dataPackage.getPackageId(), null, "client", "browser", content, 0L, 64, null);
        String sendString = ConfigHolder.instance.getConfig().stringify(DataPackage.Companion.serializer(), handshake);
        Logger2.INSTANCE.info("TeldalixSocket", "reply handshake " + sendString);


        if (webSocket != null) {
            webSocket.send(sendString);
        }

    }

    /**
     * Applies a pushed debug package; a package envelope without content is ignored, and content
     * that does not match PackageMap is logged, reported to ParseErrorMonitor and dropped.
     */
    public final void handlePackage(DataPackage dataPackage) throws JSONException {
        PackageMap packageMap;
        JsonObject content = dataPackage.getContent();
        if (content != null) {
            try {
                // Converts the already parsed JsonObject into PackageMap, which requires a
                // "package" key mapping business names to DataBusinessInfo.
                packageMap = ConfigHolder.instance.getConfig().fromJson(PackageMap.Companion.serializer(), content);
            } catch (Exception parseError) {
                Logger2.logThrowable$default(Logger2.INSTANCE, parseError, null, null, 6, null);
                ParseErrorMonitor.INSTANCE.reportParseError(ParseType.PARSE_REMOTE.getValue(), "TeldalixSocket", content.toString());
                return;
            }

            // Only a single pushed package is applied.
            if (packageMap.getPkg().size() == 1) {
                // With exactly one entry, the iterator's first element is that entry; maps with
                // zero or two or more entries were skipped above.
                Map.Entry<String, DataBusinessInfo> entry = packageMap.getPkg().entrySet().iterator().next();
                DataPackageInfo packageInfo = entry.getValue().getPackageInfo();
                if (packageInfo != null) {
                    // The map key is passed along as the business name; a null result from the
                    // adapter means nothing is applied.
                    PTYPackage local = DataAdapter.Companion.convert(packageInfo, entry.getKey());
                    if (local != null) {
                        local.setEnabled(true);
                        String remoteVersion = local.getVersion();
                        DataCurrentVersionInfo currentVersion = entry.getValue().getCurrentVersion();
                        // The package is applied only if its version equals the entry's current
                        // version. A missing current version compares as null, so it matches only
                        // a package whose version is also null; versions "2" and "3" would be
                        // ignored.
                        if (Intrinsics.areEqual(remoteVersion, currentVersion != null ? currentVersion.getVersion() : null)) {
                            DebugSocketManager.instance.updateDebugPackage(local.getBusinessName(), local);
                        }
                    }
                }
            }
        }

    }

    /**
     * Wire shape of a package push: one required JSON key, "package", holding a map from business
     * key to DataBusinessInfo.
     */
    @Serializable
    public static final class PackageMap {

        public static final Companion Companion = new Companion(null);
        @NotNull
        public final Map<String, DataBusinessInfo> pkg;

        @NotNull
        public final Map<String, DataBusinessInfo> getPkg() {
            return this.pkg;
        }

        @JvmStatic
        public static final void write(@NotNull PackageMap self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
            // Writes the single element at index 0 as a String-to-DataBusinessInfo map.
            output.encodeSerializableElement(serialDesc, 0, new LinkedHashMapSerializer<String, DataBusinessInfo>(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE), self.pkg);
        }

        /**
         * Hand-written form of the kotlinx.serialization serializer contract for PackageMap;
         * Companion.serializer returns its shared INSTANCE.
         */
        public static final class $serializer implements GeneratedSerializer<PackageMap> {

            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor $$serialDesc;

            static {
                // One element is declared, so the only valid decoded index is 0.
                PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.debug.TeldalixSocket.PackageMap", INSTANCE, 1);
                // The JSON key is "package" even though the field is pkg; false marks it as
                // required.
                descriptor.addElement("package", false);
                $$serialDesc = descriptor;
            }

            @Override
            public void serialize(@NotNull Encoder encoder, @NotNull PackageMap value) {
                SerialDescriptor desc = $$serialDesc;
                // Every serialization is wrapped in beginStructure and endStructure around the
                // single element write.
                CompositeEncoder output = encoder.beginStructure(desc, new KSerializer[0]);
                PackageMap.write(value, output, desc);
                output.endStructure(desc);
            }


            @Override
            @NotNull
            public KSerializer<?>[] childSerializers() {
                // Element serializers in index order; here just the map serializer for index 0.
                return new KSerializer[]{new LinkedHashMapSerializer<String, DataBusinessInfo>(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE)};
            }

            @Override
            @NotNull
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }

            @Override
            @NotNull
            public PackageMap patch(@NotNull Decoder decoder, @NotNull PackageMap old) {
                GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
                throw null;
            }

            /**
             * Decodes the required map, then lets the constructor enforce that it was present.
             */
            @Override
            @NotNull
            public PackageMap deserialize(@NotNull Decoder decoder) {
                SerialDescriptor desc = $$serialDesc;
                CompositeDecoder input = decoder.beginStructure(desc);
                Map pkg;
                int seen;
                // Formats that cannot decode sequentially report element indices one by one until
                // -1 ends the object.
                if (!input.decodeSequentially()) {
                    pkg = null;
                    seen = 0;

                    while (true) {
                        int idx = input.decodeElementIndex(desc);
                        if (idx == -1) {
                            break;
                        }

                        switch (idx) {
                            case 0:
                                LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer<String, DataBusinessInfo>(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE);
                                // A repeated "package" key merges into the map already decoded
                                // instead of replacing it.
                                pkg = (Map) ((seen & 1) != 0 ? input.updateSerializableElement(desc, 0, mapSerializer, pkg) : input.decodeSerializableElement(desc, 0, mapSerializer));
                                seen |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(idx);
                        }
                    }
                } else {
                    // Sequential decoding reads the only element directly by its index.
                    pkg = (Map) input.decodeSerializableElement(desc, 0, new LinkedHashMapSerializer<String, DataBusinessInfo>(StringSerializer.INSTANCE, DataBusinessInfo.$serializer.INSTANCE));
                    // All bits set, so the constructor treats every field as present.
                    seen = Integer.MAX_VALUE;
                }

                input.endStructure(desc);
                // Bit 1 of seen tells the constructor whether "package" was read.
                return new PackageMap(seen, pkg, null);
            }
        }

        // Used by the generated serializer; seen holds one bit per decoded field.
        public PackageMap(int seen, @Nullable Map<String, DataBusinessInfo> pkg, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
            // An object without the "package" key fails here with MissingFieldException.
            if ((seen & 1) == 0) {
                throw new MissingFieldException("package");
            }
            this.pkg = pkg;
        }

        /**
         * Two PackageMaps are equal when their maps are equal, or when both are the same object.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof PackageMap) {
                    PackageMap otherMap = (PackageMap) other;
                    if (Intrinsics.areEqual(this.pkg, otherMap.pkg)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Consistent with equals: derived only from pkg, with 0 for a null map.
         */
        @Override
        public int hashCode() {
            Map<String, DataBusinessInfo> pkg = this.pkg;
            return pkg != null ? pkg.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "PackageMap(pkg=" + this.pkg + ")";
        }

        /**
         * Gives callers access to the shared PackageMap serializer.
         */
        public static final class Companion {

            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final KSerializer<PackageMap> serializer() {
                return $serializer.INSTANCE;
            }
        }

    }

    /**
     * Envelope for every message in both directions; JSON keys are type, id, response, from,
     * target, content and send_time.
     */
    @Serializable
    public static final class DataPackage {
        public static final Companion Companion = new Companion(null);
        @NotNull
        public final String type;
        @Nullable
        public final String packageId;
        @Nullable
        public final String response;
        @NotNull
        public final String from;
        @Nullable
        public final String target;
        @Nullable
        public final JsonObject content;

        /**
         * Milliseconds since the epoch; defaults to the decoding or construction time when not
         * given.
         */
        public final long sendTime;

        @Nullable
        public final JsonObject getContent() {
            return this.content;
        }

        @Nullable
        public final String getPackageId() {
            return this.packageId;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }


        /**
         * Stores all seven values as given; used directly by replyPing with an explicit time.
         */
        public DataPackage(@NotNull String type, @Nullable String packageId, @Nullable String response, @NotNull String from, @Nullable String target, @Nullable JsonObject content, long sendTime) {
            this.type = type;
            this.packageId = packageId;
            this.response = response;
            this.from = from;
            this.target = target;
            this.content = content;
            this.sendTime = sendTime;
        }

        // Fills in the default content and send time for the arguments flagged in mask.
        public DataPackage(String type, String packageId, String response, String from, String target, JsonObject content, long sendTime, int mask, DefaultConstructorMarker marker) {
            // Bit 32 forces content to null and bit 64 forces sendTime to now. For example, mask
            // 64 with content {"logs":[...]} keeps that content and replaces 0L with the current
            // milliseconds.
            this(type, packageId, response, from, target, (mask & 32) != 0 ? null : content, (mask & 64) != 0 ? System.currentTimeMillis() : sendTime);
        }

        /**
         * Writes the five required elements unconditionally, then the two optional ones only under
         * the conditions below.
         */
        @JvmStatic
        public static final void write(@NotNull DataPackage self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.type);
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.packageId);
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.response);
            output.encodeStringElement(serialDesc, 3, self.from);
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.target);

            // content is omitted when null unless the encoder is set to write default values.
            if (self.content != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
                output.encodeNullableSerializableElement(serialDesc, 5, JsonObjectSerializer.INSTANCE, self.content);
            }

            // send_time is written whenever it differs from the clock reading taken at this
            // moment, or when defaults are encoded.
            if (self.sendTime != System.currentTimeMillis() || output.shouldEncodeElementDefault(serialDesc, 6)) {
                output.encodeLongElement(serialDesc, 6, self.sendTime);
            }

        }

        // Used by the generated serializer; seen holds one bit per decoded field.
        public DataPackage(int seen, @Nullable String type, @Nullable String packageId, @Nullable String response, @Nullable String from, @Nullable String target, @Nullable JsonObject content, long sendTime, @Nullable SerializationConstructorMarker serializationConstructorMarker) {
            // Each of the first five bits must be set, so the keys type, id, response, from and
            // target must appear even when their values are null; the first absent one is named in
            // MissingFieldException.
            if ((seen & 1) == 0) {
                throw new MissingFieldException("type");
            } else {
                this.type = type;
                if ((seen & 2) == 0) {
                    throw new MissingFieldException("id");
                } else {
                    this.packageId = packageId;
                    if ((seen & 4) == 0) {
                        throw new MissingFieldException("response");
                    } else {
                        this.response = response;
                        if ((seen & 8) == 0) {
                            throw new MissingFieldException("from");
                        } else {
                            this.from = from;
                            if ((seen & 16) == 0) {
                                throw new MissingFieldException("target");
                            } else {
                                this.target = target;
                                // Optional fields fall back when absent: content to null,
                                // send_time to the current time at decode.
                                if ((seen & 32) != 0) {
                                    this.content = content;
                                } else {
                                    this.content = null;
                                }

                                if ((seen & 64) != 0) {
                                    this.sendTime = sendTime;
                                } else {
                                    this.sendTime = System.currentTimeMillis();
                                }

                            }
                        }
                    }
                }
            }
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof DataPackage) {
                    DataPackage otherPackage = (DataPackage) other;
                    if (Intrinsics.areEqual(this.type, otherPackage.type) && Intrinsics.areEqual(this.packageId, otherPackage.packageId) && Intrinsics.areEqual(this.response, otherPackage.response) && Intrinsics.areEqual(this.from, otherPackage.from) && Intrinsics.areEqual(this.target, otherPackage.target) && Intrinsics.areEqual(this.content, otherPackage.content) && this.sendTime == otherPackage.sendTime) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Standard 31-multiplier hash over all seven fields, matching the fields compared in
         * equals.
         */
        @Override
        public int hashCode() {
            int result = (type != null ? type.hashCode() : 0) * 31;
            result = (result + (packageId != null ? packageId.hashCode() : 0)) * 31;
            result = (result + (response != null ? response.hashCode() : 0)) * 31;
            result = (result + (from != null ? from.hashCode() : 0)) * 31;
            result = (result + (target != null ? target.hashCode() : 0)) * 31;
            result = (result + (content != null ? content.hashCode() : 0)) * 31;
            // The long is folded into an int by XOR-ing its high and low 32 bits.
            return result + (int) (sendTime ^ sendTime >>> 32);
        }

        @Override
        @NotNull
        public String toString() {
            return "DataPackage(type=" + this.type + ", id=" + this.packageId + ", response=" + this.response + ", from=" + this.from + ", target=" + this.target + ", content=" + this.content + ", send_time=" + this.sendTime + ")";
        }

        /**
         * Gives callers access to the shared DataPackage serializer used by parse and stringify.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final KSerializer<DataPackage> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Hand-written form of the kotlinx.serialization serializer contract for DataPackage,
         * tracking decoded fields in a bitmask.
         */
        public static final class $serializer implements GeneratedSerializer<DataPackage> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor $$serialDesc;

            static {
                // Seven elements whose indices 0 to 6 match the seen bits 1, 2, 4 up to 64.
                PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.bytedance.teldalix.debug.TeldalixSocket.DataPackage", INSTANCE, 7);
                descriptor.addElement("type", false);
                descriptor.addElement("id", false);
                descriptor.addElement("response", false);
                descriptor.addElement("from", false);
                descriptor.addElement("target", false);
                // true marks content and send_time as optional, the only two that may be absent
                // from the input.
                descriptor.addElement("content", true);
                descriptor.addElement("send_time", true);
                $$serialDesc = descriptor;
            }

            @Override
            public void serialize(@NotNull Encoder encoder, @NotNull DataPackage value) {
                SerialDescriptor serialDesc = $$serialDesc;
                CompositeEncoder output = encoder.beginStructure(serialDesc, new KSerializer[0]);
                DataPackage.write(value, output, serialDesc);
                output.endStructure(serialDesc);
            }

            @Override
            @NotNull
            public KSerializer<?>[] childSerializers() {
                // Element serializers in index order; id, response, target and content accept
                // null, type and from do not.
                return new KSerializer[]{StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, NullableSerializerKt.makeNullable(StringSerializer.INSTANCE), NullableSerializerKt.makeNullable(JsonObjectSerializer.INSTANCE), LongSerializer.INSTANCE};
            }

            @Override
            @NotNull
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }

            @Override
            @NotNull
            public DataPackage patch(@NotNull Decoder decoder, @NotNull DataPackage old) {
                GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
                throw null;
            }

            /**
             * Reads fields in whatever order the input gives them, records each in seen, and lets
             * the constructor apply required and default rules.
             */
            @Override
            @NotNull
            public DataPackage deserialize(@NotNull Decoder decoder) {
                SerialDescriptor desc = $$serialDesc;
                CompositeDecoder input = decoder.beginStructure(desc);
                String type;
                String packageId;
                String response;
                String from;
                String target;
                JsonObject content;
                long sendTime;
                int seen;
                // Non-sequential path: element indices come from the decoder until -1, and an
                // index outside 0 to 6 raises UnknownFieldException.
                if (!input.decodeSequentially()) {
                    type = null;
                    packageId = null;
                    response = null;
                    from = null;
                    target = null;
                    content = null;
                    // Placeholder only; if send_time never arrives, bit 64 stays clear and the
                    // constructor substitutes the current time.
                    sendTime = 0L;
                    seen = 0;

                    while (true) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            break;
                        }

                        switch (index) {
                            case 0:
                                type = input.decodeStringElement(desc, 0);
                                seen |= 1;
                                break;
                            case 1:
                                // A nullable field seen twice is decoded as an update of its
                                // earlier value; type, from and send_time are simply overwritten.
                                packageId = (seen & 2) != 0 ? input.updateNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, packageId) : input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE);
                                seen |= 2;
                                break;
                            case 2:
                                response = (seen & 4) != 0 ? input.updateNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, response) : input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
                                seen |= 4;
                                break;
                            case 3:
                                from = input.decodeStringElement(desc, 3);
                                seen |= 8;
                                break;
                            case 4:
                                target = (seen & 16) != 0 ? input.updateNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, target) : input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE);
                                seen |= 16;
                                break;
                            case 5:
                                content = (seen & 32) != 0 ? input.updateNullableSerializableElement(desc, 5, JsonObjectSerializer.INSTANCE, content) : input.decodeNullableSerializableElement(desc, 5, JsonObjectSerializer.INSTANCE);
                                seen |= 32;
                                break;
                            case 6:
                                sendTime = input.decodeLongElement(desc, 6);
                                seen |= 64;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                } else {
                    // Sequential path reads all seven elements in index order, so every field is
                    // treated as present.
                    type = input.decodeStringElement(desc, 0);
                    packageId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE);
                    response = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
                    from = input.decodeStringElement(desc, 3);
                    target = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE);
                    content = input.decodeNullableSerializableElement(desc, 5, JsonObjectSerializer.INSTANCE);
                    sendTime = input.decodeLongElement(desc, 6);
                    // All bits set, so no field is reported missing and no default replaces a
                    // decoded value.
                    seen = Integer.MAX_VALUE;
                }

                input.endStructure(desc);
                // The marker argument is null; it only selects the seen-checking constructor.
                return new DataPackage(seen, type, packageId, response, from, target, content, sendTime, null);
            }
        }
    }


    /**
     * Companion of the socket class; it holds no state or behaviour.
     */
    public static final class SocketCompanion {
        public SocketCompanion() {
        }

        public SocketCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
