/*
 * Holds process-wide static registries of startup tasks: two collector lists, the task lists those
 * collectors fill, and a name-keyed map of TaskConfig entries. Each getter builds its data lazily
 * on first use. getDelayTasks and getFeedShowTasks create an empty list, store it, then hand it to
 * every collector from getDelayCollectors or getFeedShowCollectors, and those load their single
 * collector when their list is empty. getTaskConfigs fills the map through loadTaskConfigs, which
 * builds every entry with its own waits, wakes, onoTriggers and processes lists. All state sits in
 * public static fields, so any caller can read it or reset it between calls.
 */
package app.periodtask;

import app.periodtask.model.DelayTask;
import app.periodtask.model.FeedShowTask;
import app.periodtask.model.TaskConfig;

import com.bytedance.lego.init.generate.DelayTaskCollector__main;
import com.bytedance.lego.init.generate.FeedShowTaskCollector__main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and no instance state exists, so the class is used only through its name.
 */
public class SchemeHandler {
    /**
     * The list object is final and never replaced, only cleared and refilled by
     * loadDelayCollectors. A reference returned by getDelayCollectors therefore stays valid and
     * sees later reloads.
     */
    public static final List<TasksListener> delayCollectors = new ArrayList<>();
    /**
     * Same lifecycle as delayCollectors. It is refilled only by loadFeedShowCollectors, and the
     * list object itself is never swapped.
     */
    public static final List<TaskResultListener> feedShowCollectors = new ArrayList<>();

    /**
     * Null means the list has not been built yet. The field is public and not final, so setting it
     * back to null makes the next getDelayTasks call ask the collectors again and build a new
     * list.
     */
    public static List<DelayTask> delayTasks = null;
    /**
     * Null until getFeedShowTasks first runs. Resetting it to null forces a rebuild from the
     * collectors on the next call.
     */
    public static List<FeedShowTask> feedShowTasks = null;
    /**
     * Keyed by the same string passed as the first TaskConfig argument. A name read from another
     * entry's waits or wakes list therefore looks up that entry directly. getTaskConfigs fills the
     * map through loadTaskConfigs whenever it is empty.
     */
    public static final Map<String, TaskConfig> taskConfigs = new HashMap<>();

    /**
     * Builds the list once. Later calls return the same object without asking the collectors
     * again, even when they added nothing, because an empty list is not null.
     */
    public static List<DelayTask> getDelayTasks() {
        if (delayTasks == null) {
            // The list is stored in the field before any collector runs. A collector that calls
            // getDelayTasks from inside onTasks gets this same, partly filled list instead of
            // starting a second build.
            delayTasks = new ArrayList<>();
            // Collectors run in list order and all append into one shared list. With the one
            // collector that loadDelayCollectors registers, the result is whatever
            // DelayTaskCollector__main adds in onTasks.
            for (TasksListener item : getDelayCollectors()) {
                item.onTasks(delayTasks);
            }
        }
        return delayTasks;
    }

    /**
     * Follows the getDelayTasks pattern for feed show tasks, but reaches each collector through
     * onResults instead of onTasks. The list is built on the first call and the same object is
     * returned afterwards.
     */
    public static List<FeedShowTask> getFeedShowTasks() {
        if (feedShowTasks == null) {
            // Assigned before the loop for the same reason as in getDelayTasks: a nested call made
            // during onResults finds the field set and returns this list.
            feedShowTasks = new ArrayList<>();
            for (TaskResultListener item : getFeedShowCollectors()) {
                item.onResults(feedShowTasks);
            }
        }
        return feedShowTasks;
    }


    /**
     * Loads only when the list is empty. A list that already holds collectors, whether from an
     * earlier load or added by a caller, is returned unchanged.
     */
    public static List<TasksListener> getDelayCollectors() {
        // The test is for emptiness rather than a loaded flag. If every collector is removed, the
        // next call puts the default one back.
        if (delayCollectors.isEmpty()) {
            loadDelayCollectors();
        }
        return delayCollectors;
    }

    /**
     * Same lazy rule as getDelayCollectors. A non-empty list is returned as is, and an empty one
     * is refilled with FeedShowTaskCollector__main.
     */
    public static List<TaskResultListener> getFeedShowCollectors() {
        if (feedShowCollectors.isEmpty()) {
            loadFeedShowCollectors();
        }
        return feedShowCollectors;
    }


    /**
     * Fills the map on first use and returns the live map, not a copy. Any change a caller makes
     * is seen by every later caller, and clearing it makes the next call rebuild every entry.
     */
    public static Map<String, TaskConfig> getTaskConfigs() {
        if (taskConfigs.isEmpty()) {
            loadTaskConfigs();
        }
        return taskConfigs;
    }

    /**
     * Resets the delay collectors to exactly one DelayTaskCollector__main. Calling it again leaves
     * one entry rather than two, and it drops any collector a caller added.
     */
    public static void loadDelayCollectors() {

        // Clearing first keeps repeated loads from stacking instances. Without it, two calls would
        // leave two collectors, and getDelayTasks would ask both to fill the same list.
        delayCollectors.clear();

        delayCollectors.add(new DelayTaskCollector__main());

    }

    /**
     * Resets the feed show collectors to a single FeedShowTaskCollector__main. The clear keeps a
     * second call from adding a duplicate.
     */
    public static void loadFeedShowCollectors() {
        feedShowCollectors.clear();

        feedShowCollectors.add(new FeedShowTaskCollector__main());

    }

    /**
     * Rebuilds the whole map by putting one TaskConfig per brace block. Each constructor call gets
     * the name, a boolean, a float, then the processes, waits, wakes and onoTriggers lists in that
     * order, and a final string. Nothing here resolves names while the map fills, so an entry may
     * name another that is put later in the method.
     */
    public static void loadTaskConfigs() {

        // Clearing first makes a reload replace the map's contents rather than merge into them.
        // put already overwrites a matching name, but without the clear an entry left out of this
        // method would stay in the map.
        taskConfigs.clear();

        // Each entry registers one startup task with its processes and dependency lists


        {
            // Each brace block scopes its four local lists. The same names can then be declared
            // again in the next block, and every entry gets new list objects instead of sharing
            // them with another entry. The map is a HashMap, so block order does not set iteration
            // order.
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_monitor_async_task");
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            // In every entry here, onoTriggers holds the same names in the same order as wakes.
            // When editing an entry, change both lists together to keep that pattern.
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            // Every entry adds exactly one process name, either all or main, to its processes
            // list.
            processes.add("all");
            // Waits on init_monitor_async_task and APP_ONCREATE2SUPER_END, and both of those list
            // init_monitor_sync_task in their wakes. Across all entries here, each float is larger
            // than the float of every name in that entry's waits list. Here 148.49751 is above
            // 74.49751 and 73.49751.
            taskConfigs.put("init_monitor_sync_task", new TaskConfig("init_monitor_sync_task", true, 148.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitMonitorSyncTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_ONRESUME2SUPER_END");
            wakes.add("MAIN_SUPER2ONCREATEEND_END");
            onoTriggers.add("MAIN_SUPER2ONCREATEEND_END");
            processes.add("main");
            // One link in the chain of uppercase entries. It waits on MAIN_ONRESUME2SUPER_END and
            // wakes MAIN_SUPER2ONCREATEEND_END, whose waits list names it back. Its float
            // 4.4975123 is one more than that of the entry it waits on. Every uppercase entry
            // passes init_shceduler_internal_task as the last argument, where lowercase entries
            // pass a class-name string.
            taskConfigs.put("MAIN_ONRESUME2SUPER_START", new TaskConfig("MAIN_ONRESUME2SUPER_START", true, 4.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_dali_account");
            waits.add("tuition_room_task");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_ttnet_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_ttnet_task");
            processes.add("main");
            // Its float 54.497513 is above those of all three waited names (18.497513, 18.497513
            // and 17.497513). It wakes APP_ONCREATE2SUPER_START and init_ttnet_task, and both list
            // init_rpc_task in their waits. The boolean is false here, unlike the true passed for
            // init_monitor_sync_task.
            taskConfigs.put("init_rpc_task", new TaskConfig("init_rpc_task", false, 54.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitRpcTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_rpc_task");
            wakes.add("init_secsdk_task");
            wakes.add("init_network_interceptor_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_rpc_task");
            onoTriggers.add("init_secsdk_task");
            onoTriggers.add("init_network_interceptor_task");
            processes.add("main");
            // Wakes four names. init_rpc_task, init_secsdk_task and init_network_interceptor_task
            // each list init_dali_account in their waits. These names are plain strings that
            // nothing here checks, so renaming this entry means editing those lists by hand.
            taskConfigs.put("init_dali_account", new TaskConfig("init_dali_account", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.DaliAccountInitTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("main");
            // Its only wait is APP_ONCREATE2SUPER_END, which lists it among its wakes.
            // init_rxjava_error_handler_task has the same waits, wakes, boolean and float
            // 74.49751, but passes all instead of main as its process.
            taskConfigs.put("init_global_thread_task", new TaskConfig("init_global_thread_task", false, 74.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitGlobalThreadTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_SUPER2ONCREATEEND_START");
            wakes.add("init_applog_task");
            wakes.add("init_alog_task");
            onoTriggers.add("APP_SUPER2ONCREATEEND_START");
            onoTriggers.add("init_applog_task");
            onoTriggers.add("init_alog_task");
            processes.add("main");
            // Wakes APP_SUPER2ONCREATEEND_START, init_applog_task and init_alog_task, and each of
            // them waits on it. finger_task and photo_search_task share its float 18.447762. Most
            // other entries that wait only on APP_SUPER2ONCREATEEND_END pass 18.497513.
            taskConfigs.put("preinstall_task", new TaskConfig("preinstall_task", false, 18.447762f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitPreinstallTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_ONRESUME2SUPER_START");
            wakes.add("MAIN_SUPER2ONCREATEEND_START");
            wakes.add("debug_tool_task");
            onoTriggers.add("MAIN_SUPER2ONCREATEEND_START");
            onoTriggers.add("debug_tool_task");
            processes.add("main");
            // Besides the next uppercase link, MAIN_SUPER2ONCREATEEND_START, it wakes
            // debug_tool_task, whose only wait is this entry. Its float 5.4975123 is one step
            // above MAIN_ONRESUME2SUPER_START's 4.4975123.
            taskConfigs.put("MAIN_SUPER2ONCREATEEND_END", new TaskConfig("MAIN_SUPER2ONCREATEEND_END", true, 5.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ONCREATEEND_END");
            onoTriggers.add("APP_SUPER2ONCREATEEND_END");
            processes.add("main");
            // Here the SPLASH links hand over to the APP links. It waits on
            // SPLASH_ONCREATE2SUPER_END and wakes APP_SUPER2ONCREATEEND_END, and the float goes
            // 15.497513, 16.497513, 17.497513 across the three.
            taskConfigs.put("SPLASH_ONCREATE2SUPER_START", new TaskConfig("SPLASH_ONCREATE2SUPER_START", true, 16.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_event_trace_task");
            waits.add("init_setting_task");
            waits.add("init_speech_task");
            waits.add("finger_task");
            waits.add("photo_search_task");
            waits.add("preinstall_task");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_ttnet_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_ttnet_task");
            processes.add("main");
            // Waits on seven names, and its float 126.49751 exceeds each of theirs, the highest
            // being 18.497513. It wakes init_ttnet_task, which waits on it, while its own waits do
            // not include init_ttnet_task, so the link runs one way only.
            taskConfigs.put("init_applog_task", new TaskConfig("init_applog_task", false, 126.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitApplogTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_START");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_alog_task");
            wakes.add("init_godzilla_task");
            wakes.add("init_sp_task");
            wakes.add("tt_webview_sdk_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_alog_task");
            onoTriggers.add("init_godzilla_task");
            onoTriggers.add("init_sp_task");
            onoTriggers.add("tt_webview_sdk_task");
            processes.add("all");
            // Its only wait is APP_ONCREATE2SUPER_START, and its float 1125.4976 is one above that
            // entry's 1124.4976. tt_webview_sdk_task, init_alog_task, init_godzilla_task and
            // init_sp_task each list this entry in their waits, matching its wakes.
            taskConfigs.put("APP_SUPER2ATTACHBASEEND_END", new TaskConfig("APP_SUPER2ATTACHBASEEND_END", true, 1125.4976f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ATTACHBASEEND_END");
            waits.add("webview_task");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_sp_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_sp_task");
            processes.add("all");
            // Waits on APP_SUPER2ATTACHBASEEND_END and webview_task, both of which name it in
            // their wakes. Its float 1144.5472 is above both 1125.4976 and 18.497513.
            // init_sp_task, which it wakes, lists it as a wait.
            taskConfigs.put("tt_webview_sdk_task", new TaskConfig("tt_webview_sdk_task", true, 1144.5472f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitTTWebViewSdkInitTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_fix_proxy_crash_task");
            waits.add("init_gecko_task");
            waits.add("APP_ATTACHBASE2SUPER_END");
            processes.add("all");
            // The only entry here whose wakes and onoTriggers stay empty, and no entry names it in
            // a waits list. It waits on three names and passes the largest float of all entries,
            // 24789.498, well above their 8263.497 and 8262.497.
            taskConfigs.put("APP_ATTACHBASE2SUPER_START", new TaskConfig("APP_ATTACHBASE2SUPER_START", true, 24789.498f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_SUPER2ONCREATEEND_START");
            wakes.add("SPLASH_ONCREATE2SUPER_START");
            onoTriggers.add("SPLASH_ONCREATE2SUPER_START");
            processes.add("main");
            // Waits on SPLASH_SUPER2ONCREATEEND_START at 14.497513 and wakes
            // SPLASH_ONCREATE2SUPER_START. Its float is one step higher, 15.497513.
            taskConfigs.put("SPLASH_ONCREATE2SUPER_END", new TaskConfig("SPLASH_ONCREATE2SUPER_END", true, 15.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_SUPER2ONCREATEEND_START");
            wakes.add("init_ttnet_task");
            wakes.add("init_applog_task");
            onoTriggers.add("APP_SUPER2ONCREATEEND_START");
            onoTriggers.add("init_ttnet_task");
            onoTriggers.add("init_applog_task");
            processes.add("main");
            // APP_SUPER2ONCREATEEND_START, init_ttnet_task and init_applog_task each list
            // finger_task in their waits. Apart from the class string, every argument matches
            // photo_search_task. It differs from preinstall_task in the boolean and in waking
            // init_ttnet_task rather than init_alog_task.
            taskConfigs.put("finger_task", new TaskConfig("finger_task", true, 18.447762f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitFingerTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_ttnet_task");
            wakes.add("init_applog_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_ttnet_task");
            onoTriggers.add("init_applog_task");
            processes.add("main");
            // Waits and wakes match init_setting_task exactly, but the boolean is true here and
            // false there. Both wake APP_ONCREATE2SUPER_START, whereas finger_task, with the same
            // float range, wakes APP_SUPER2ONCREATEEND_START.
            taskConfigs.put("init_speech_task", new TaskConfig("init_speech_task", true, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitSpeechTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Has one wait and one wake, and APP_ONCREATE2SUPER_START lists it among its waits.
            // init_feel_good_task and init_smart_router_task repeat every argument except the name
            // and class string.
            taskConfigs.put("init_load_task", new TaskConfig("init_load_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitLoadTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_SUPER2ONCREATEEND_END");
            wakes.add("SPLASH_ONCREATE2SUPER_END");
            onoTriggers.add("SPLASH_ONCREATE2SUPER_END");
            processes.add("main");
            // Waits on SPLASH_SUPER2ONCREATEEND_END at 13.497513 and wakes
            // SPLASH_ONCREATE2SUPER_END. Its float is one higher, 14.497513.
            taskConfigs.put("SPLASH_SUPER2ONCREATEEND_START", new TaskConfig("SPLASH_SUPER2ONCREATEEND_START", true, 14.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_SUPER2ONRESUMEEND_END");
            wakes.add("MAIN_ONRESUME2SUPER_END");
            onoTriggers.add("MAIN_ONRESUME2SUPER_END");
            processes.add("main");
            // The second link of the uppercase chain. Its only wait is MAIN_SUPER2ONRESUMEEND_END,
            // which has no waits, and the float steps from 1.4975125 to 2.4975123.
            taskConfigs.put("MAIN_SUPER2ONRESUMEEND_START", new TaskConfig("MAIN_SUPER2ONRESUMEEND_START", true, 2.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("tt_webview_sdk_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("tt_webview_sdk_task");
            processes.add("main");
            // Wakes tt_webview_sdk_task, which lists webview_task in its waits. Keep the two
            // strings in step when renaming either.
            taskConfigs.put("webview_task", new TaskConfig("webview_task", true, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitWebViewInitTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_SUPER2ONRESUMEEND_START");
            wakes.add("MAIN_ONRESUME2SUPER_START");
            onoTriggers.add("MAIN_ONRESUME2SUPER_START");
            processes.add("main");
            // Waits on MAIN_SUPER2ONRESUMEEND_START at 2.4975123 and wakes
            // MAIN_ONRESUME2SUPER_START. Its float is one higher, 3.4975123.
            taskConfigs.put("MAIN_ONRESUME2SUPER_END", new TaskConfig("MAIN_ONRESUME2SUPER_END", true, 3.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("all");
            // Differs from rxjava_handler_task further down in name, in its wait
            // (APP_ONCREATE2SUPER_END rather than APP_SUPER2ONCREATEEND_END) and in the class-name
            // string. APP_ONCREATE2SUPER_END wakes this name and APP_SUPER2ONCREATEEND_END wakes
            // the other.
            taskConfigs.put("init_rxjava_error_handler_task", new TaskConfig("init_rxjava_error_handler_task", false, 74.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitRxJavaErrorHandlerTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_ttnet_task");
            waits.add("init_dali_account");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Waits on init_ttnet_task and init_dali_account, both of which wake it. Its float
            // 324.4975 is above init_ttnet_task's 288.4975, the larger of the two. Its only wake
            // is APP_ONCREATE2SUPER_START.
            taskConfigs.put("init_secsdk_task", new TaskConfig("init_secsdk_task", false, 324.4975f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitSecSdkTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_ttnet_task");
            wakes.add("init_applog_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_ttnet_task");
            onoTriggers.add("init_applog_task");
            processes.add("main");
            // Same waits, wakes and float as init_speech_task, with the boolean false instead of
            // true. init_ttnet_task and init_applog_task, which it wakes, both list it in their
            // waits.
            taskConfigs.put("init_setting_task", new TaskConfig("init_setting_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitSettingTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Same waits, wakes, float and process as init_load_task, but with the boolean true
            // where init_load_task passes false.
            taskConfigs.put("init_share_task", new TaskConfig("init_share_task", true, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitShareTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("finger_task");
            waits.add("photo_search_task");
            waits.add("preinstall_task");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_END");
            onoTriggers.add("APP_ONCREATE2SUPER_END");
            processes.add("all");
            // Waits on finger_task, photo_search_task and preinstall_task as well as
            // APP_SUPER2ONCREATEEND_END. Those three in turn wait on APP_SUPER2ONCREATEEND_END.
            // Its float 72.49751 is far above their 18.447762, and it wakes
            // APP_ONCREATE2SUPER_END.
            taskConfigs.put("APP_SUPER2ONCREATEEND_START", new TaskConfig("APP_SUPER2ONCREATEEND_START", true, 72.49751f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_file_manager_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_file_manager_task");
            processes.add("main");
            // Wakes init_file_manager_task, which waits on it. Its other wake,
            // APP_SUPER2ATTACHBASEEND_START, reaches past APP_ONCREATE2SUPER_START, and
            // APP_SUPER2ATTACHBASEEND_START lists init_fresco_task in its waits.
            taskConfigs.put("init_fresco_task", new TaskConfig("init_fresco_task", true, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitFrescoTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ATTACHBASE2SUPER_END");
            wakes.add("APP_ATTACHBASE2SUPER_START");
            onoTriggers.add("APP_ATTACHBASE2SUPER_START");
            processes.add("main");
            // Matches init_fix_proxy_crash_task in every argument except the name and class
            // string. Both wait on APP_ATTACHBASE2SUPER_END at 8262.497, pass 8263.497, and wake
            // APP_ATTACHBASE2SUPER_START.
            taskConfigs.put("init_gecko_task", new TaskConfig("init_gecko_task", true, 8263.497f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitGeckoTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ATTACHBASE2SUPER_END");
            wakes.add("APP_ATTACHBASE2SUPER_START");
            onoTriggers.add("APP_ATTACHBASE2SUPER_START");
            processes.add("main");
            // A twin of init_gecko_task. APP_ATTACHBASE2SUPER_START waits on both, and
            // APP_ATTACHBASE2SUPER_END wakes both.
            taskConfigs.put("init_fix_proxy_crash_task", new TaskConfig("init_fix_proxy_crash_task", true, 8263.497f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitFixProxyCrashTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("tt_webview_sdk_task");
            waits.add("APP_SUPER2ATTACHBASEEND_END");
            waits.add("init_network_interceptor_task");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("all");
            // Waits on three names, the highest float among them being tt_webview_sdk_task's
            // 1144.5472. Its own 2650.4976 is above that. Its only wake is
            // APP_SUPER2ATTACHBASEEND_START.
            taskConfigs.put("init_sp_task", new TaskConfig("init_sp_task", false, 2650.4976f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitSpTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_ONCREATE2SUPER_START");
            wakes.add("SPLASH_SUPER2ONRESUMEEND_START");
            onoTriggers.add("SPLASH_SUPER2ONRESUMEEND_START");
            processes.add("main");
            // Links the MAIN names to the SPLASH names. It waits on MAIN_ONCREATE2SUPER_START at
            // 8.497513 and wakes SPLASH_SUPER2ONRESUMEEND_START, at 9.497513 itself.
            taskConfigs.put("SPLASH_SUPER2ONRESUMEEND_END", new TaskConfig("SPLASH_SUPER2ONRESUMEEND_END", true, 9.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_ONCREATE2SUPER_START");
            // Wakes 22 names, and each one lists APP_SUPER2ONCREATEEND_END in its own waits. An
            // entry added to wait on this one keeps that pattern only if its name is also appended
            // here and to onoTriggers.
            wakes.add("APP_SUPER2ONCREATEEND_START");
            wakes.add("init_dali_account");
            wakes.add("init_applog_task");
            wakes.add("init_event_trace_task");
            wakes.add("init_feel_good_task");
            wakes.add("init_file_manager_task");
            wakes.add("finger_task");
            wakes.add("init_fresco_task");
            wakes.add("init_load_task");
            wakes.add("photo_search_task");
            wakes.add("preinstall_task");
            wakes.add("init_rpc_task");
            wakes.add("init_secsdk_task");
            wakes.add("init_setting_task");
            wakes.add("init_share_task");
            wakes.add("init_smart_router_task");
            wakes.add("init_speech_task");
            wakes.add("init_ttnet_task");
            wakes.add("tuition_room_task");
            wakes.add("webview_task");
            wakes.add("init_zlink_task");
            wakes.add("rxjava_handler_task");
            onoTriggers.add("APP_SUPER2ONCREATEEND_START");
            onoTriggers.add("init_dali_account");
            onoTriggers.add("init_applog_task");
            onoTriggers.add("init_event_trace_task");
            onoTriggers.add("init_feel_good_task");
            onoTriggers.add("init_file_manager_task");
            onoTriggers.add("finger_task");
            onoTriggers.add("init_fresco_task");
            onoTriggers.add("init_load_task");
            onoTriggers.add("photo_search_task");
            onoTriggers.add("preinstall_task");
            onoTriggers.add("init_rpc_task");
            onoTriggers.add("init_secsdk_task");
            onoTriggers.add("init_setting_task");
            onoTriggers.add("init_share_task");
            onoTriggers.add("init_smart_router_task");
            onoTriggers.add("init_speech_task");
            onoTriggers.add("init_ttnet_task");
            onoTriggers.add("tuition_room_task");
            onoTriggers.add("webview_task");
            onoTriggers.add("init_zlink_task");
            onoTriggers.add("rxjava_handler_task");
            processes.add("all");
            // The float 17.497513 ends the run of one-step links that starts at
            // MAIN_SUPER2ONRESUMEEND_END with 1.4975125. Its only wait,
            // SPLASH_ONCREATE2SUPER_START, sits at 16.497513.
            taskConfigs.put("APP_SUPER2ONCREATEEND_END", new TaskConfig("APP_SUPER2ONCREATEEND_END", true, 17.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ATTACHBASEEND_END");
            waits.add("init_npth_task");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("main");
            // Waits on APP_SUPER2ATTACHBASEEND_END and init_npth_task, and init_npth_task wakes
            // it. Its float 1200.5472 is above 1125.4976. It passes main, while init_npth_task
            // passes all.
            taskConfigs.put("init_godzilla_task", new TaskConfig("init_godzilla_task", true, 1200.5472f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitGodzillaTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("all");
            // Has the same waits, wakes, boolean and float as init_load_task, but lists all as its
            // process instead of main.
            taskConfigs.put("rxjava_handler_task", new TaskConfig("rxjava_handler_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.RxjavaErrorHandlerTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Differs from init_load_task only in name and class string, so both are woken by
            // APP_SUPER2ONCREATEEND_END and both wake APP_ONCREATE2SUPER_START.
            taskConfigs.put("init_feel_good_task", new TaskConfig("init_feel_good_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitFeelGoodSdk"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_ONCREATE2SUPER_END");
            wakes.add("SPLASH_SUPER2ONRESUMEEND_END");
            onoTriggers.add("SPLASH_SUPER2ONRESUMEEND_END");
            processes.add("main");
            // Waits on MAIN_ONCREATE2SUPER_END at 7.4975123 and wakes
            // SPLASH_SUPER2ONRESUMEEND_END. Its float is one higher, 8.497513.
            taskConfigs.put("MAIN_ONCREATE2SUPER_START", new TaskConfig("MAIN_ONCREATE2SUPER_START", true, 8.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("APP_ATTACHBASE2SUPER_START");
            wakes.add("init_fix_proxy_crash_task");
            wakes.add("init_gecko_task");
            onoTriggers.add("APP_ATTACHBASE2SUPER_START");
            onoTriggers.add("init_fix_proxy_crash_task");
            onoTriggers.add("init_gecko_task");
            processes.add("all");
            // Wakes APP_ATTACHBASE2SUPER_START, init_fix_proxy_crash_task and init_gecko_task, and
            // all three wait on it. Its float 8262.497 is one above
            // APP_SUPER2ATTACHBASEEND_START's 8261.497, its only wait.
            taskConfigs.put("APP_ATTACHBASE2SUPER_END", new TaskConfig("APP_ATTACHBASE2SUPER_END", true, 8262.497f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_ttnet_task");
            waits.add("APP_ONCREATE2SUPER_END");
            waits.add("init_dali_account");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_sp_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_sp_task");
            processes.add("all");
            // Waits on init_ttnet_task, APP_ONCREATE2SUPER_END and init_dali_account, and each of
            // them wakes it. The float 380.4975 is above init_ttnet_task's 288.4975. It wakes
            // init_sp_task, which lists it as a wait.
            taskConfigs.put("init_network_interceptor_task", new TaskConfig("init_network_interceptor_task", false, 380.4975f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitNetworkInterceptorTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_rpc_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_rpc_task");
            processes.add("main");
            // Wakes init_rpc_task as well as APP_ONCREATE2SUPER_START. init_rpc_task's waits
            // include tuition_room_task, matching that wake.
            taskConfigs.put("tuition_room_task", new TaskConfig("tuition_room_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitTuitionRoomTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("all");
            // One of only two entries with an empty waits list; MAIN_SUPER2ONRESUMEEND_END is the
            // other, and both pass 1.4975125. Its only wake is APP_SUPER2ATTACHBASEEND_START,
            // which lists init_pushsdk_task last among its waits.
            taskConfigs.put("init_pushsdk_task", new TaskConfig("init_pushsdk_task", false, 1.4975125f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitPushSDKTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_START");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_global_thread_task");
            wakes.add("init_jacoco_task");
            wakes.add("init_lifecycle_callback_task");
            wakes.add("init_monitor_async_task");
            wakes.add("init_monitor_sync_task");
            wakes.add("init_network_interceptor_task");
            wakes.add("init_npth_task");
            wakes.add("init_rxjava_error_handler_task");
            // Eight of these nine names are lowercase entries, and each of them lists
            // APP_ONCREATE2SUPER_END as a wait. The ninth, APP_ONCREATE2SUPER_START, waits on it
            // too.
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_global_thread_task");
            onoTriggers.add("init_jacoco_task");
            onoTriggers.add("init_lifecycle_callback_task");
            onoTriggers.add("init_monitor_async_task");
            onoTriggers.add("init_monitor_sync_task");
            onoTriggers.add("init_network_interceptor_task");
            onoTriggers.add("init_npth_task");
            onoTriggers.add("init_rxjava_error_handler_task");
            processes.add("all");
            // Waits on APP_SUPER2ONCREATEEND_START at 72.49751 and passes 73.49751. Its float sits
            // just below the 74.49751 of most entries it wakes.
            taskConfigs.put("APP_ONCREATE2SUPER_END", new TaskConfig("APP_ONCREATE2SUPER_END", true, 73.49751f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("main");
            // Waits on APP_ONCREATE2SUPER_END and wakes APP_SUPER2ATTACHBASEEND_START, like
            // init_global_thread_task. Both pass main and the float 74.49751.
            taskConfigs.put("init_lifecycle_callback_task", new TaskConfig("init_lifecycle_callback_task", false, 74.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitLifecycleCallbackTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            wakes.add("MAIN_SUPER2ONRESUMEEND_START");
            onoTriggers.add("MAIN_SUPER2ONRESUMEEND_START");
            processes.add("main");
            // The head of the uppercase chain: it has no waits and the float 1.4975125. From here
            // each link waits on the previous one and its float rises by one, through the MAIN and
            // SPLASH names up to APP_SUPER2ONCREATEEND_END at 17.497513.
            taskConfigs.put("MAIN_SUPER2ONRESUMEEND_END", new TaskConfig("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975125f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_godzilla_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_godzilla_task");
            processes.add("all");
            // Besides APP_SUPER2ATTACHBASEEND_START it wakes init_godzilla_task, which waits on
            // it. It passes all, though init_godzilla_task passes main.
            taskConfigs.put("init_npth_task", new TaskConfig("init_npth_task", false, 74.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitNpthTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            wakes.add("init_monitor_sync_task");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("init_monitor_sync_task");
            processes.add("all");
            // Wakes init_monitor_sync_task, which lists it among its waits, so this pair is linked
            // one way. Both pass all as their process.
            taskConfigs.put("init_monitor_async_task", new TaskConfig("init_monitor_async_task", false, 74.49751f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitMonitorAsyncTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_applog_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_applog_task");
            processes.add("main");
            // Wakes init_applog_task as well as APP_ONCREATE2SUPER_START, and init_applog_task
            // lists init_event_trace_task first among its waits.
            taskConfigs.put("init_event_trace_task", new TaskConfig("init_event_trace_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitEventTraceTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_applog_task");
            waits.add("init_rpc_task");
            waits.add("init_setting_task");
            waits.add("init_speech_task");
            waits.add("init_zlink_task");
            waits.add("finger_task");
            waits.add("photo_search_task");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_network_interceptor_task");
            wakes.add("init_secsdk_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_network_interceptor_task");
            onoTriggers.add("init_secsdk_task");
            processes.add("all");
            // Waits on eight names, the highest float among them being init_applog_task's
            // 126.49751. Its own 288.4975 is above that. It wakes init_network_interceptor_task
            // and init_secsdk_task, both of which wait on it, and passes all although most of its
            // waited entries pass main.
            taskConfigs.put("init_ttnet_task", new TaskConfig("init_ttnet_task", false, 288.4975f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitTTNetTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_ONRESUME2SUPER_END");
            wakes.add("SPLASH_SUPER2ONCREATEEND_END");
            onoTriggers.add("SPLASH_SUPER2ONCREATEEND_END");
            processes.add("main");
            // Waits on SPLASH_ONRESUME2SUPER_END at 11.497513 and wakes
            // SPLASH_SUPER2ONCREATEEND_END. Its float is one higher, 12.497513.
            taskConfigs.put("SPLASH_ONRESUME2SUPER_START", new TaskConfig("SPLASH_ONRESUME2SUPER_START", true, 12.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            // With 19 names, this is the longest waits list here. The 18 lowercase names each list
            // APP_ONCREATE2SUPER_START in their wakes, and so does APP_ONCREATE2SUPER_END.
            waits.add("init_secsdk_task");
            waits.add("init_ttnet_task");
            waits.add("init_applog_task");
            waits.add("APP_ONCREATE2SUPER_END");
            waits.add("init_rpc_task");
            waits.add("init_file_manager_task");
            waits.add("init_dali_account");
            waits.add("init_event_trace_task");
            waits.add("init_feel_good_task");
            waits.add("init_load_task");
            waits.add("init_setting_task");
            waits.add("init_share_task");
            waits.add("init_smart_router_task");
            waits.add("init_speech_task");
            waits.add("tuition_room_task");
            waits.add("webview_task");
            waits.add("init_zlink_task");
            waits.add("rxjava_handler_task");
            waits.add("debug_tool_task");
            wakes.add("APP_SUPER2ATTACHBASEEND_END");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_END");
            processes.add("all");
            // Its float 1124.4976 exceeds that of every waited name, the highest of them being
            // init_secsdk_task's 324.4975. Its only wake is APP_SUPER2ATTACHBASEEND_END, which
            // waits on nothing else.
            taskConfigs.put("APP_ONCREATE2SUPER_START", new TaskConfig("APP_ONCREATE2SUPER_START", true, 1124.4976f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_SUPER2ONCREATEEND_START");
            wakes.add("init_ttnet_task");
            wakes.add("init_applog_task");
            onoTriggers.add("APP_SUPER2ONCREATEEND_START");
            onoTriggers.add("init_ttnet_task");
            onoTriggers.add("init_applog_task");
            processes.add("main");
            // Identical to finger_task apart from the name and class string.
            // APP_SUPER2ONCREATEEND_START, init_ttnet_task and init_applog_task wait on both.
            taskConfigs.put("photo_search_task", new TaskConfig("photo_search_task", true, 18.447762f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitPhotoSearchTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Same waits, wakes, boolean, float and process as init_load_task. Only the name and
            // class string differ.
            taskConfigs.put("init_smart_router_task", new TaskConfig("init_smart_router_task", false, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitSmartRouterTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("init_fresco_task");
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            processes.add("main");
            // Waits on init_fresco_task as well as APP_SUPER2ONCREATEEND_END. Its float 36.497513
            // therefore sits above fresco's 18.497513 rather than alongside the usual 18.497513.
            taskConfigs.put("init_file_manager_task", new TaskConfig("init_file_manager_task", false, 36.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitFileManagerTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_ONCREATE2SUPER_END");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("all");
            // Same waits and wakes as init_lifecycle_callback_task, but it passes true, all, and a
            // float of 74.547264 rather than 74.49751.
            taskConfigs.put("init_jacoco_task", new TaskConfig("init_jacoco_task", true, 74.547264f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitJacocoTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_alog_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_alog_task");
            processes.add("main");
            // Its only wait is MAIN_SUPER2ONCREATEEND_END, yet it wakes APP_ONCREATE2SUPER_START
            // and init_alog_task, both of which list debug_tool_task in their waits. Its float
            // 6.4975123 equals that of MAIN_SUPER2ONCREATEEND_START, which has the same single
            // wait.
            taskConfigs.put("debug_tool_task", new TaskConfig("debug_tool_task", true, 6.4975123f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.DebugToolTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ATTACHBASEEND_END");
            waits.add("preinstall_task");
            waits.add("debug_tool_task");
            wakes.add("APP_SUPER2ATTACHBASEEND_START");
            onoTriggers.add("APP_SUPER2ATTACHBASEEND_START");
            processes.add("all");
            // Waits on APP_SUPER2ATTACHBASEEND_END, preinstall_task and debug_tool_task, and each
            // of them wakes it. Its float 1150.4976 is above 1125.4976, the highest of the three.
            taskConfigs.put("init_alog_task", new TaskConfig("init_alog_task", false, 1150.4976f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitAlogTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("APP_SUPER2ONCREATEEND_END");
            wakes.add("APP_ONCREATE2SUPER_START");
            wakes.add("init_ttnet_task");
            onoTriggers.add("APP_ONCREATE2SUPER_START");
            onoTriggers.add("init_ttnet_task");
            processes.add("main");
            // Wakes init_ttnet_task, which lists init_zlink_task in its waits. Its other wake,
            // APP_ONCREATE2SUPER_START, waits on it too.
            taskConfigs.put("init_zlink_task", new TaskConfig("init_zlink_task", true, 18.497513f, processes, waits, wakes, onoTriggers, "com.fenrozo.business.main.init.InitZLinkTask"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            // The 15 names here each list APP_SUPER2ATTACHBASEEND_START in their own wakes. A task
            // meant to run before this link needs its name here and in its own wakes and
            // onoTriggers.
            waits.add("init_sp_task");
            waits.add("init_godzilla_task");
            waits.add("init_alog_task");
            waits.add("tt_webview_sdk_task");
            waits.add("APP_SUPER2ATTACHBASEEND_END");
            waits.add("init_network_interceptor_task");
            waits.add("init_monitor_sync_task");
            waits.add("init_jacoco_task");
            waits.add("init_global_thread_task");
            waits.add("init_lifecycle_callback_task");
            waits.add("init_monitor_async_task");
            waits.add("init_npth_task");
            waits.add("init_rxjava_error_handler_task");
            waits.add("init_fresco_task");
            waits.add("init_pushsdk_task");
            wakes.add("APP_ATTACHBASE2SUPER_END");
            onoTriggers.add("APP_ATTACHBASE2SUPER_END");
            processes.add("all");
            // Its float 8261.497 is above init_sp_task's 2650.4976, the highest among its waits.
            // Its only wake is APP_ATTACHBASE2SUPER_END, which waits only on this entry.
            taskConfigs.put("APP_SUPER2ATTACHBASEEND_START", new TaskConfig("APP_SUPER2ATTACHBASEEND_START", true, 8261.497f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_SUPER2ONCREATEEND_START");
            wakes.add("MAIN_ONCREATE2SUPER_START");
            onoTriggers.add("MAIN_ONCREATE2SUPER_START");
            processes.add("main");
            // Waits on MAIN_SUPER2ONCREATEEND_START at 6.4975123 and wakes
            // MAIN_ONCREATE2SUPER_START. Its float is one higher, 7.4975123.
            taskConfigs.put("MAIN_ONCREATE2SUPER_END", new TaskConfig("MAIN_ONCREATE2SUPER_END", true, 7.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_SUPER2ONRESUMEEND_END");
            wakes.add("SPLASH_ONRESUME2SUPER_END");
            onoTriggers.add("SPLASH_ONRESUME2SUPER_END");
            processes.add("main");
            // Waits on SPLASH_SUPER2ONRESUMEEND_END at 9.497513 and wakes
            // SPLASH_ONRESUME2SUPER_END. Its float is one higher, 10.497513.
            taskConfigs.put("SPLASH_SUPER2ONRESUMEEND_START", new TaskConfig("SPLASH_SUPER2ONRESUMEEND_START", true, 10.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_ONRESUME2SUPER_START");
            wakes.add("SPLASH_SUPER2ONCREATEEND_START");
            onoTriggers.add("SPLASH_SUPER2ONCREATEEND_START");
            processes.add("main");
            // Waits on SPLASH_ONRESUME2SUPER_START at 12.497513 and wakes
            // SPLASH_SUPER2ONCREATEEND_START. Its float is one higher, 13.497513.
            taskConfigs.put("SPLASH_SUPER2ONCREATEEND_END", new TaskConfig("SPLASH_SUPER2ONCREATEEND_END", true, 13.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("MAIN_SUPER2ONCREATEEND_END");
            wakes.add("MAIN_ONCREATE2SUPER_END");
            onoTriggers.add("MAIN_ONCREATE2SUPER_END");
            processes.add("main");
            // Waits on MAIN_SUPER2ONCREATEEND_END at 5.4975123 and wakes MAIN_ONCREATE2SUPER_END.
            // Its float is one higher, 6.4975123, the same value debug_tool_task passes.
            taskConfigs.put("MAIN_SUPER2ONCREATEEND_START", new TaskConfig("MAIN_SUPER2ONCREATEEND_START", true, 6.4975123f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }

        {
            List<String> waits = new ArrayList<>();
            List<String> wakes = new ArrayList<>();
            List<String> onoTriggers = new ArrayList<>();
            List<String> processes = new ArrayList<>();
            waits.add("SPLASH_SUPER2ONRESUMEEND_START");
            wakes.add("SPLASH_ONRESUME2SUPER_START");
            onoTriggers.add("SPLASH_ONRESUME2SUPER_START");
            processes.add("main");
            // Waits on SPLASH_SUPER2ONRESUMEEND_START at 10.497513 and wakes
            // SPLASH_ONRESUME2SUPER_START. Its float is one higher, 11.497513. This is the last
            // put, so after it the map holds every entry.
            taskConfigs.put("SPLASH_ONRESUME2SUPER_END", new TaskConfig("SPLASH_ONRESUME2SUPER_END", true, 11.497513f, processes, waits, wakes, onoTriggers, "init_shceduler_internal_task"));
        }
    }

}
