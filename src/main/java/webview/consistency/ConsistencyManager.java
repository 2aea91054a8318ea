/*
 * Keeps a small JSON table in a 4096-byte memory-mapped file so that each process of the app can
 * publish its web engine type, version, native-init flag and provider flag, and compare them with
 * the other running processes. State setters and onEvent update the atomic fields and post
 * checkConsistency, while scheduleConsistencyCheck runs the check on a timer and reports the
 * decoded result. Each check maps the file on first use and takes an exclusive file lock. It then
 * reads the table, compares each other running process's stored entry with this one, writes the
 * merged table back if it changed and releases the lock.
 */
package webview.consistency;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.debug.json.ConsistencyLogger;
import ws.util.ProcessUtils;
import app.web.engine.webview.util.SharedMemoryPaths;

public final class ConsistencyManager {
    /**
     * Singleton held in a public field; getInstance creates it lazily under the class lock.
     */
    public static ConsistencyManager instance;

    /**
     * Both this and shmBuffer stay null until initSharedMemory succeeds; checkConsistency treats a
     * null buffer as the sign that mapping is still needed.
     */
    public RandomAccessFile shmFile;
    public MappedByteBuffer shmBuffer;
    /**
     * JSON array text of the entries gathered in the last checkConsistency run, this process's own
     * entry included; it is sent as the payload of the failure reports.
     */
    public String consistencyInfo = new String();
    public AtomicReference<String> processName = new AtomicReference<>("");
    public AtomicInteger pid = new AtomicInteger(0);
    public AtomicReference<String> webviewType = new AtomicReference<>("");
    public AtomicReference<String> version = new AtomicReference<>("");
    public AtomicBoolean nativeInit = new AtomicBoolean(false);
    /**
     * Starts true and is only cleared by checkProviderHook; a false value here or in any peer
     * entry sets the provider flag in the check result.
     */
    public AtomicBoolean provider = new AtomicBoolean(true);
    /**
     * While false, this process publishes and expects native_init as true, whatever nativeInit
     * holds.
     */
    public AtomicBoolean factoryProviderInvoked = new AtomicBoolean(false);

    public static ConsistencyManager getInstance() {
        synchronized (ConsistencyManager.class) {
            if (instance == null) {
                instance = new ConsistencyManager();
            }
        }
        return instance;
    }

    public final boolean initSharedMemory() {
        synchronized (ConsistencyManager.class) {
            // The pid and process name are refreshed on every call, while the file and mapping are
            // opened only once and kept for later calls.
            Context applicationContext = ProcessEnvironment.getInstance().getContext();
            this.pid.set(Process.myPid());
            this.processName.set(ProcessUtils.getProcessName(applicationContext));
            String directory = SharedMemoryPaths.getDirectory();
            File file = new File(directory);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (this.shmFile == null) {
                File file2 = new File(SharedMemoryPaths.getFilePath());
                try {
                    this.shmFile = new RandomAccessFile(file2, "rw");
                    // Fixing the length at 4096 bytes makes the map of exactly that range below
                    // valid; any failure returns false, which checkConsistency turns into code 1.
                    this.shmFile.setLength(4096L);
                } catch (Exception e) {
                    e.printStackTrace();
                    ConsistencyLogger.error("TTWebConsistenceManager error: ", e.toString());
                    return false;
                }
            }
            if (this.shmBuffer == null) {
                try {
                    this.shmBuffer = this.shmFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, 4096L);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    ConsistencyLogger.error("TTWebConsistenceManager error: ", e2.toString());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns 0 when all peers agree and 1 on any setup, lock or read failure. Otherwise the low
     * byte holds the last peer mismatch (10 type, 12 version, 11 native init) and the second byte
     * is 13 when a provider flag is false. Example: a peer with another type and provider false
     * gives (0 & ~255) | 10 = 10, then 10 | 3328 = 3338.
     */
    public int checkConsistency() {
        if (this.shmBuffer == null) {
            try {
                if (!initSharedMemory()) {
                    return 1;
                }
            } catch (Throwable th) {
                ConsistencyLogger.error("Init shm failed." + th.toString());
                return 1;
            }
        }
        long startTime = System.currentTimeMillis();
        FileLock fileLock = null;
        try {
            // The running process list is taken before locking, and only pids in it are kept, so
            // entries of processes no longer listed are dropped from the rewritten table.
            List<ActivityManager.RunningAppProcessInfo> processes = ProcessUtils.getRunningProcesses();
            fileLock = acquireLock();
            if (fileLock == null) {
                ConsistencyLogger.error("try lock failed ");
                return 1;
            }
            JSONObject stored = readJson();
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            int result = 0;
            for (int i = 0; i < processes.size(); i++) {
                // Peers are matched to stored entries keyed by their decimal pid; a running peer
                // with no stored entry adds nothing.
                if (processes.get(i).pid != this.pid.get()) {
                    Iterator<String> keys = stored.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (next.equals("" + processes.get(i).pid)) {
                            JSONObject jSONObject2 = (JSONObject) stored.get(next);
                            String string = jSONObject2.getString("webview_type");
                            String string2 = jSONObject2.getString("version");
                            boolean z = jSONObject2.getBoolean("native_init");
                            boolean z2 = jSONObject2.getBoolean("provider");
                            // Mirrors buildCurrentInfo: until the factory provider has been
                            // invoked, this process counts as native-initialized.
                            boolean z3 = this.factoryProviderInvoked.get() ? this.nativeInit.get() : true;
                            // One low-byte code is chosen per peer, with type checked before
                            // version and version before native init; a later peer's mismatch
                            // replaces an earlier peer's code.
                            if (!string.equals(this.webviewType.get())) {
                                result = (result & ~255) | 10;
                            } else if (!string2.equals(this.version.get())) {
                                result = (result & ~255) | 12;
                            } else if (z != z3) {
                                result = (result & ~255) | 11;
                            }
                            // Provider mismatch is reported in the second byte (13)
                            if (!z2 || !this.provider.get()) {
                                // 3328 is 13 shifted left by 8, so this sets the second byte
                                // without touching the low-byte code.
                                result |= 3328;
                            }
                            jSONArray.put(jSONObject2);
                            jSONObject.put(next, jSONObject2);
                            break;
                        }
                    }
                } else {
                    // This process's own entry is rebuilt from the current fields rather than
                    // copied from the stored table.
                    JSONObject current = buildCurrentInfo();
                    jSONObject.put("" + this.pid, current);
                    jSONArray.put(current);
                }
            }
            this.consistencyInfo = jSONArray.toString();
            String string3 = jSONObject.toString();
            // Writing only on change avoids rewriting and flushing the mapped file when nothing
            // differs.
            if (!string3.equals(stored.toString())) {
                writeJson(string3);
            }
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            ConsistencyLogger.error("Check consistency error:", th.toString());
            return 1;
        } finally {
            // The lock is released on every exit from the try block, including a normal return of
            // the result.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
            ConsistencyLogger.info("TTWebConsistencyManager check time :" + (System.currentTimeMillis() - startTime));
        }
    }

    public final JSONObject buildCurrentInfo() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("name", this.processName.get());
        jSONObject.put("webview_type", this.webviewType.get());
        jSONObject.put("version", this.version.get());
        if (this.factoryProviderInvoked.get()) {
            jSONObject.put("native_init", this.nativeInit.get());
        } else {
            jSONObject.put("native_init", true);
        }
        jSONObject.put("provider", this.provider.get());
        return jSONObject;
    }

    /**
     * Writes the string's default-charset bytes from offset 0 and zero-fills the rest of the 4096
     * bytes, so readJson stops at the end of the new text. Bytes past 4096 are dropped, and errors
     * are only logged.
     */
    public final void writeJson(String str) {
        try {
            this.shmFile.setLength(4096L);
            ConsistencyLogger.info("write json string: ", str);
            byte[] bytes = str.getBytes(Charset.defaultCharset());
            int i = 0;
            while (i < Math.min(bytes.length, 4096)) {
                this.shmBuffer.put(i, bytes[i]);
                i++;
            }
            while (i < 4096) {
                this.shmBuffer.put(i, (byte) 0);
                i++;
            }
            // force asks for the mapped changes to be written to the file before the caller
            // releases the lock.
            this.shmBuffer.force();
        } catch (Throwable th) {
            ConsistencyLogger.error("json write error: ", th.toString());
        }
    }

    /**
     * Reads bytes up to the first zero byte or the 4096 limit and parses them as a JSON object. An
     * empty region or a parse failure yields a new empty object, so callers never get null.
     */
    public final JSONObject readJson() {
        try {
            byte[] buffer = new byte[4096];
            this.shmBuffer.load();
            int i = 0;
            while (i < 4096) {
                byte value = this.shmBuffer.get(i);
                if (value == 0) {
                    break;
                }
                buffer[i] = value;
                i++;
            }
            String str = new String(buffer, 0, i);
            if (!TextUtils.isEmpty(str)) {
                ConsistencyLogger.info("read json string: ", str);
                return new JSONObject(str);
            }
        } catch (Exception e) {
            ConsistencyLogger.error("json error:" + e.toString());
        }
        ConsistencyLogger.info("read json string is empty!");
        return new JSONObject();
    }

    // Retries taking the exclusive file lock for up to five seconds
    public final FileLock acquireLock() {
        long startTime = System.currentTimeMillis();
        // FileChannel.lock blocks until the lock is free, so the loop mainly repeats after
        // exceptions, such as an overlapping lock already held in this process; after 5000 ms
        // without a lock it returns null.
        while (System.currentTimeMillis() - startTime < 5000L) {
            try {
                FileLock fileLock = this.shmFile.getChannel().lock(0L, Long.MAX_VALUE, false);
                if (fileLock != null) {
                    return fileLock;
                }
            } catch (Exception e) {
                ConsistencyLogger.error("Lock error: ", e.toString());
            }
        }
        return null;
    }

    public void scheduleCheck() {
        // The check's result is discarded here; only the shared table and consistencyInfo are
        // updated.
        ProcessEnvironment.post(new Runnable() {
            @Override
            public void run() {
                ConsistencyManager.this.checkConsistency();
            }
        });
    }

    /**
     * Only a true argument has any effect; it publishes fixed type and version values with native
     * init false and schedules a check.
     */
    public void onFallbackToSystem(boolean z) {
        if (z) {
            this.webviewType.set("SystemWebView");
            this.version.set("0620010001");
            this.nativeInit.set(false);
            scheduleCheck();
        }
    }

    public void updateWebviewInfo(String type, String webviewVersion) {
        this.webviewType.set(type);
        this.version.set(webviewVersion);
        scheduleCheck();
    }

    public void setNativeInit(boolean z) {
        this.nativeInit.set(z);
        scheduleCheck();
    }

    /**
     * Codes other than the three compared here are ignored.
     */
    public void onEvent(int eventCode) {
        if (eventCode == LoadEventType.NATIVE_INIT_EVENT.getCode()) {
            setNativeInit(true);
        } else if (eventCode == LoadEventType.LOAD_FALLBACK_TO_SYSTEM.getCode()) {
            onFallbackToSystem(true);
        } else if (eventCode == LoadEventType.LOAD_ENSURE_FACTORYPROVIDER_INVOKE.getCode()) {
            setFactoryProviderInvoked(true);
        }
    }

    public void checkProviderHook() {
        // After 10000 ms, clears provider when a hook handler exists and differs from the real
        // handler. Exceptions are swallowed and leave provider unchanged, and no check is posted,
        // so the change shows up at the next check.
        ProcessEnvironment.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Object hookHandler = ProcessEnvironment.getInstance().getHookHandler();
                    Object realHandler = ProcessEnvironment.getInstance().getRealHandler();
                    ConsistencyLogger.info("Hook handler: " + hookHandler + " Real handler: " + realHandler);
                    if (hookHandler != null && !hookHandler.equals(realHandler)) {
                        ConsistencyManager.this.provider.set(false);
                    }
                } catch (Exception e) {
                }
            }
        }, 10000L);
    }

    public void setFactoryProviderInvoked(boolean z) {
        this.factoryProviderInvoked.set(z);
        scheduleCheck();
    }

    /**
     * Nothing is scheduled when firstDelay is not positive. Otherwise the runnable reposts itself
     * every delay milliseconds while delay is positive, so it keeps repeating.
     */
    public void scheduleConsistencyCheck(final int firstDelay, final int delay) {
        if (firstDelay > 0) {
            ProcessEnvironment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int code = ConsistencyManager.getInstance().checkConsistency();
                    // Splits the code from checkConsistency: 3338 gives lowByte 10 and highByte
                    // 13, so both the provider report and the type report are sent.
                    int lowByte = code & 255;
                    int highByte = (code >> 8) & 255;
                    if (code == 0) {
                        DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_OK, null);
                    } else {
                        // The provider report is made in addition to any low-byte report, not
                        // instead of it; code 3328 sends only the provider report.
                        if (highByte == 13) {
                            DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_ERROR_PROVIDER, ConsistencyManager.this.consistencyInfo);
                        }
                        if (lowByte == 10) {
                            DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_ERROR_TYPE, ConsistencyManager.this.consistencyInfo);
                        } else if (lowByte == 12) {
                            DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_ERROR_VERSION, ConsistencyManager.this.consistencyInfo);
                        } else if (lowByte == 11) {
                            DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_ERROR_NATIVE, ConsistencyManager.this.consistencyInfo);
                        } else if (lowByte == 1) {
                            DeepLinkDispatcher.report(LoadEventType.LOAD_CONSISTENCY_ERROR, ConsistencyManager.this.consistencyInfo);
                        }
                    }
                    ConsistencyLogger.info("Check consistency first:" + firstDelay + " delay:" + delay);
                    if (delay > 0) {
                        ProcessEnvironment.postDelayed(this, delay);
                    }
                }
            }, firstDelay);
        }
    }
}
