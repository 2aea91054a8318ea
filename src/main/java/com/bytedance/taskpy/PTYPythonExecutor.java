/*
 * Runs tasks in an embedded Python VM on one named worker thread. executeCommonTask turns tasks
 * away once BdPythonVm reports the VM exists in its exited state, counts the rest as pending and
 * posts them to "teldalix-python-thread" unless already on it. runPTYTaskInSingleThread starts the
 * VM once through initPythonVM, which clears the log files, sets up size data and builds the
 * search path. It reconfigures VM paths only when they differ from the last task's, then runs the
 * task and reports success, VM error or empty result to both task.notifyResult and the task
 * monitor. The init flags, mLastTask and the pending counter are shared between these calls.
 */
package com.bytedance.taskpy;

import android.text.TextUtils;

import com.bytedance.teldalix.api.PackageBuffer;
import com.bytedance.teldalix.task.CommonTask;
import com.bytedance.teldalix.task.IExecutor;
import com.teldalix.pitayavm.BdPythonVm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import k.i.core.task.EventListener;
import k.i.core.task.PackageExtraParam;
import k.i.core.task.TaskHandler;
import app.datapackage.CommonTaskPathInfo;
import app.datapackage.ErrorCode;
import app.datapackage.ErrorInfo;
import app.datapackage.LibPath;
import app.datapackage.Rect2;
import app.executor.factory.VersionChecker;
import app.thread.HandlerRegistry;
import k.i.pythonvm.PythonVersionChecker;
import k.i.pythonvm.TaskJsonBuilder;
import k.i.pythonvm.VmErrorReporter;
import app.log.Logger2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonObject;

public final class PTYPythonExecutor extends IExecutor
{
  /**
   * Joined under the foundation path to form the argument of setupPythonVmSizeOptimize.
   */
  public static final String SETUP_DATA_PATH = "teldalix_setup_data";
  public static final String TAG = "PTYEXE";
  /**
   * needTransformThread compares the current thread's name with this value, HandlerRegistry posts
   * work under it, and dumpStackTrace uses it to select which Java stacks to print.
   */
  public static final String THREAD_NAME = "teldalix-python-thread";
  public static final Companion Companion = new Companion();
  public boolean enableDetailTrace;
  public boolean enableMemoryTrace;
  /**
   * mHasInit is set before the init attempt so the VM is set up only once; a failed init resets it
   * so the next task tries again.
   */
  public volatile boolean mHasInit;
  public volatile boolean mInitSuccess;
  /**
   * A stripped copy of the last finished task, used to skip configVM when the paths are unchanged
   * and, in executeCommonTask, to fail the monitor only once after the VM exits.
   */
  public volatile CommonTask mLastTask;
  /**
   * Incremented when a task is submitted and decremented when it starts running, so its value
   * counts the tasks still queued; it is recorded as the task's retry count.
   */
  public final AtomicInteger mPendingTaskCount = new AtomicInteger(0);

  public PTYPythonExecutor(@NotNull TaskHandler iTaskMonitor, @NotNull EventListener soLoader)
  {
    super(iTaskMonitor, soLoader);
  }

  /**
   * Deletes each path, directories included, then creates an empty file in its place; an
   * IOException is logged and the loop moves on to the next path.
   */
  private final void cleanLogFile(List<String> files)
  {
    for (String file : files)
    {
      try
      {
        File absoluteFile = new File(file).getAbsoluteFile();
        FilesKt.deleteRecursively(absoluteFile);
        new File(file).getAbsoluteFile().createNewFile();
      }
      catch (IOException e)
      {
        Logger2.INSTANCE.log("PTYEXE", e.toString());
      }
    }
  }

  /**
   * Returns false, with a message on the task's monitor info, when size setup returns a negative
   * value or the VM reports an error after init. The reportTask and resumeTask calls bracket the
   * whole attempt, and the memory bounds get x zeroed before init and y set to the traced size
   * after.
   */
  private final boolean initPythonVM(CommonTask task)
    throws JSONException
  {
    if (this.enableMemoryTrace)
    {
      BdPythonVm.startTraceMemory();
    }
    Rect2 memoryInfo = task.getMonitorInfo().getBounds();
    if (memoryInfo != null)
      memoryInfo.setX(0.0D);
    getTaskMonitor().reportTask(task);
    Logger2.INSTANCE.log("PTYEXE", "init python vm");
    CommonTaskPathInfo pathInfo = task.getPathInfo();
    String rootPath = pathInfo.getRootPath();
    // The same exitlog.txt path is read back by readExitLog when the VM is found exited.
    String stdoutPath = rootPath + "/stdout.txt";
    String errLogPath = rootPath + "/errlog.txt";
    String exitLogPath = rootPath + "/exitlog.txt";
    // Truncating the three logs keeps only this VM's output in them.
    cleanLogFile(CollectionsKt.listOf(new String[] { stdoutPath, errLogPath, exitLogPath }));
    String setupDataPath = pathInfo.getFoundationPath() + "/" + SETUP_DATA_PATH;
    Logger2.INSTANCE.log("PTYEXE", "size path is " + setupDataPath);
    int setupResult = BdPythonVm.setupPythonVmSizeOptimize(setupDataPath);
    if (setupResult < 0)
    {
      // Includes whether the setup path exists, so a missing file can be told apart from a failed
      // setup.
      task.getMonitorInfo().setMessage("BdPythonVm.setupPythonVmSizeOptimize return " + setupResult + ", path is " + setupDataPath + ", path exist = " + new File(setupDataPath).exists());
      getTaskMonitor().resumeTask(task);
      return false;
    }
    // search path: foundation path and ByteAI path joined by ':'
    StringBuilder searchPath = new StringBuilder();
    String foundationPath = pathInfo.getFoundationPath();
    if (foundationPath != null)
      searchPath.append(foundationPath);
    String byteAIPath = pathInfo.getByteAIPath();
    if (byteAIPath != null)
    {
      if (searchPath.length() > 0)
        searchPath.append(":");
      searchPath.append(byteAIPath);
    }
    // The search path is built above, e.g. foundation "/f" and ByteAI "/b" give "/f:/b"; with only
    // ByteAI set it is "/b", with neither it is empty.
    BdPythonVm.initVMOnce(pathInfo.getFoundationPath(), searchPath.toString(), errLogPath, stdoutPath, exitLogPath);
    BdPythonVm.printErrorToFile();
    if (VmErrorReporter.INSTANCE.loadVmError())
    {
      task.getMonitorInfo().setMessage(VmErrorReporter.INSTANCE.buildReport().getErrorCode());
      getTaskMonitor().resumeTask(task);
      return false;
    }
    Rect2 tracedMemoryInfo = task.getMonitorInfo().getBounds();
    if (tracedMemoryInfo != null)
      tracedMemoryInfo.setY(BdPythonVm.getTracedMemorySize());
    getTaskMonitor().resumeTask(task);
    return true;
  }

  private final boolean needTransformThread()
  {
    Thread thread = Thread.currentThread();
    return !TextUtils.equals(thread.getName(), THREAD_NAME);
  }

  /**
   * Skips index 0, which holds the result JSON, and any item that isn't a PackageBuffer: [json,
   * buf1, "x", buf2] gives [buf1, buf2], and a list of size 0 or 1 gives an empty list.
   */
  private final List<PackageBuffer> parseResult(List<? extends Object> results)
  {
    List<PackageBuffer> buffers = new ArrayList<>();
    int size = results.size();
    // the first element is the result string, the rest are buffers
    for (int i = 1; i < size; i++)
    {
      Object item = results.get(i);
      if (!(item instanceof PackageBuffer))
        item = null;
      PackageBuffer buffer = (PackageBuffer)item;
      if (buffer != null)
        buffers.add(buffer);
    }
    return buffers;
  }

  /**
   * A missing exit log is logged and yields ""; other IOExceptions propagate to the caller.
   */
  private final String readExitLog(CommonTaskPathInfo pathInfo)
    throws IOException
  {
    String exitLogPath = pathInfo.getRootPath() + "/exitlog.txt";
    String exitLog;
    try
    {
      exitLog = new String(ByteStreamsKt.readBytes(new FileInputStream(new File(exitLogPath).getAbsoluteFile())), Charsets.UTF_8);
    }
    catch (FileNotFoundException e)
    {
      Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
      exitLog = "";
    }
    return exitLog;
  }

  /**
   * Keeps only run type, trigger type, task type, path info and monitor info; the other fields are
   * blanked because only path info is compared later.
   */
  private final void setLastTask(CommonTask task)
  {
    this.mLastTask = new CommonTask(null, null, null, false, "", "", "", null, null, null, null, null, "", null, task.getRunType(), task.getTriggerType(), task.getTaskType(), null, task.getPathInfo(), task.getMonitorInfo(), "", 15, null);
  }

  private final void transformToWorkThread(Runnable runnable)
  {
    HandlerRegistry.INSTANCE.post(THREAD_NAME, runnable);
  }

  @Override
  @NotNull
  public String dumpStackTrace(@NotNull String tmpFile)
  {
    Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
    StringBuilder javaStack = new StringBuilder();
    javaStack.append("\n");
    javaStack.append("Java Stack(Most recent first call first):\n");
    for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet())
    {
      if (THREAD_NAME.equals(entry.getKey().getName()))
      {
        for (StackTraceElement element : entry.getValue())
        {
          javaStack.append(element);
          javaStack.append("\n");
        }
      }
    }
    javaStack.append("\n");
    javaStack.append("Python Stack:\n");
    javaStack.append(BdPythonVm.dumpStackTrace(tmpFile));
    return javaStack.toString();
  }

  @Override
  public void executeCommonTask(@NotNull final CommonTask task)
    throws IOException, JSONException
  {
    // When this reports true, every task is rejected with PTYErrorVMExit and an empty buffer list,
    // with the exit log text in the error JSON.
    if (BdPythonVm.isVMExist())
    {
      String exitLog = readExitLog(task.getPathInfo());
      // Clearing mLastTask means only the first rejected task after the exit is also failed on the
      // task monitor.
      if (this.mLastTask != null)
      {
        task.getMonitorInfo().setMessage(exitLog);
        getTaskMonitor().failTask(task);
        this.mLastTask = null;
      }
      task.notifyResult(ErrorCode.PTYErrorVMExit, buildErrorJSONStr("Python VM has exit! " + exitLog + ", info: " + task), CollectionsKt.emptyList());
      return;
    }
    getTaskMonitor().recycleTask(task);
    // Counted before dispatch so the value includes tasks waiting in the worker queue.
    this.mPendingTaskCount.incrementAndGet();
    // Already on the worker thread, the task runs inline; otherwise it is posted and this call
    // returns at once.
    if (needTransformThread())
    {
      transformToWorkThread(new Runnable()
      {
        @Override
        public final void run()
        {
          PTYPythonExecutor.this.runPTYTaskInSingleThread(task);
        }
      });
      return;
    }
    runPTYTaskInSingleThread(task);
  }

  @Override
  @NotNull
  public Map<String, JsonElement> getEngineInfo()
  {
    // Only versions that pass the format check are added: ByteDT for the secondary engine and
    // ByteNN for the primary; LinkedHashMap keeps that order.
    Map<String, JsonElement> engineInfo = new LinkedHashMap<>();
    String byteDTVersion = BdPythonVm.getBaseEngineVersion(BdPythonVm.ENGINE_ID_SECONDARY);
    if (VersionChecker.INSTANCE.isVersionFormatValid(byteDTVersion)) {
      engineInfo.put("ByteDT", new JsonLiteral(byteDTVersion));
    }
    String byteNNVersion = BdPythonVm.getBaseEngineVersion(BdPythonVm.ENGINE_ID_PRIMARY);
    if (VersionChecker.INSTANCE.isVersionFormatValid(byteNNVersion)) {
      engineInfo.put("ByteNN", new JsonLiteral(byteNNVersion));
    }
    return engineInfo;
  }

  @Override
  @NotNull
  public Map<String, JsonElement> getExecutorInfo()
  {
    Map<String, JsonElement> executorInfo = new LinkedHashMap<>();
    // Both "" and "foundation" carry the Python VM version; library versions go into a nested JSON
    // object under "libs".
    executorInfo.put("", new JsonLiteral(BdPythonVm.getPythonVmVersion()));
    executorInfo.put("foundation", new JsonLiteral(BdPythonVm.getPythonVmVersion()));
    executorInfo.put("bridge", new JsonLiteral(BdPythonVm.getBridgeVersion()));
    executorInfo.put("byteai", new JsonLiteral(BdPythonVm.getByteAIVersion()));
    Map<String, JsonElement> libs = new LinkedHashMap<>();
    libs.put("", new JsonLiteral(BdPythonVm.getModuleVersion(2)));
    libs.put("numpy", new JsonLiteral(BdPythonVm.getModuleVersion(3)));
    executorInfo.put("libs", new JsonObject(libs));
    return executorInfo;
  }

  public final boolean getMHasInit()
  {
    return this.mHasInit;
  }

  public final boolean getMInitSuccess()
  {
    return this.mInitSuccess;
  }

  @Override
  @NotNull
  public IExecutor.InitResult initialization()
  {
    // Only Error is caught, so Exceptions from sendEvent propagate. Success gives code 0 and an
    // empty message; failure gives the default code and the error's text.
    boolean success = false;
    String message;
    int errorCode;
    try
    {
      getSoLoader().sendEvent("BDPythonVM");
      message = "";
      success = true;
      errorCode = 0;
    }
    catch (Error e)
    {
      Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
      errorCode = IExecutor.InitResult.Companion.getDefaultValue();
      message = e.toString();
    }
    return new IExecutor.InitResult(success, errorCode, message);
  }

  @Override
  @NotNull
  public ErrorCode isSupportedVersion(@NotNull JSONObject versionInfo)
  {
    return PythonVersionChecker.INSTANCE.checkAllVersions(versionInfo);
  }

  public void release(@NotNull String businessName)
  {
    BdPythonVm.releaseEngineWithBusiness(businessName);
  }

  public void releaseAll()
  {
    BdPythonVm.releaseAllEngines();
  }

  public final void runPTYTaskInSingleThread(CommonTask task)
  {
    try
    {
      // Decremented first: with three tasks submitted, the first to start sees 2, which is later
      // stored as its retry count.
      mPendingTaskCount.decrementAndGet();
      CommonTaskPathInfo pathInfo = task.getPathInfo();
      if (!this.mHasInit)
      {
        // Set before initPythonVM runs, so if init throws, mHasInit stays true while mInitSuccess
        // is still false; the next task then takes the failure branch and resets mHasInit.
        this.mHasInit = true;
        this.mInitSuccess = initPythonVM(task);
      }
      if (!this.mInitSuccess)
      {
        this.mHasInit = false;
        // Keeps the message initPythonVM left on failure and falls back to a generic one only when
        // none was set.
        if (task.getMonitorInfo().getMessage() == null)
          task.getMonitorInfo().setMessage("Python VM init failed, detail info lose!");
        task.getMonitorInfo().setStatus(ErrorCode.PTYErrorVMRun);
        getTaskMonitor().failTask(task);
        task.notifyResult(ErrorCode.PTYErrorVMRun, buildErrorJSONStr("Python VM init failed! , info: " + task + ' '), CollectionsKt.emptyList());
        return;
      }
      this.enableMemoryTrace = getTaskMonitor().isMemoryTraceEnabled();
      // Non-short-circuit OR: either the monitor setting or a debug task turns on detail trace.
      this.enableDetailTrace = getTaskMonitor().isDetailTraceEnabled() | task.isDebug();
      if (this.enableMemoryTrace)
      {
        // A fresh Rect2 per task: width holds the traced memory before the run and height the
        // traced memory after it.
        task.getMonitorInfo().setBounds(new Rect2());
        Rect2 memoryInfo = task.getMonitorInfo().getBounds();
        if (memoryInfo != null)
          memoryInfo.setWidth(BdPythonVm.getTracedMemorySize());
      }
      task.getMonitorInfo().setRetryCount(this.mPendingTaskCount.get());
      getTaskMonitor().pauseTask(task);
      String rootPath = pathInfo.getRootPath();
      // Order is root, foundation, bridge, handler, ByteAI, then each lib path; null paths are
      // skipped, e.g. root "/r" and foundation "/f" alone give ["/r","/f"].
      JSONArray vmPaths = new JSONArray();
      vmPaths.put(rootPath);
      String foundationPath = pathInfo.getFoundationPath();
      if (foundationPath != null)
        vmPaths.put(foundationPath);
      String bridgePath = pathInfo.getBridgePath();
      if (bridgePath != null)
        vmPaths.put(bridgePath);
      String handlerPath = pathInfo.getHandlerPath();
      if (handlerPath != null)
        vmPaths.put(handlerPath);
      String byteAIPath = pathInfo.getByteAIPath();
      if (byteAIPath != null)
        vmPaths.put(byteAIPath);
      Iterable<LibPath> libsPath = pathInfo.getLibsPath();
      if (libsPath != null)
      {
        for (LibPath libPath : libsPath)
          vmPaths.put(libPath.getLibPath());
      }
      getTaskMonitor().completeTask(task);
      CommonTask lastTask = this.mLastTask;
      // the VM only needs reconfiguring when the paths changed since the last task
      if (lastTask != null)
      {
        if (!TextUtils.equals(task.getPathInfo().toString(), lastTask.getPathInfo().toString()))
        {
          BdPythonVm.configVM(vmPaths.toString());
        }
      }
      else
      {
        BdPythonVm.configVM(vmPaths.toString());
      }
      getTaskMonitor().startTask(task);
      BdPythonVm.printErrorToFile();
      String envInfo = TaskJsonBuilder.INSTANCE.buildTaskJson(task, enableDetailTrace);
      if (task.isDebug())
        Logger2.INSTANCE.log("PTYEXE", "envInfo is " + envInfo);
      Logger2.INSTANCE.log("PTYEXE", "BdPythonVm.runPythonVmWithBuffer " + task.getBusinessName() + " " + task.getVersion());
      String extraParamJson = PackageExtraParam.Companion.extJsonToString(task.getExtraConfig());
      PackageExtraParam extraParam = task.getExtraConfig();
      // The package buffers come from the extra config and are passed as null when the task has
      // none.
      List<Object> results = BdPythonVm.runPythonVmWithBuffer("Teldalix", "main", extraParamJson, envInfo, extraParam != null ? (List<Object>) (List) extraParam.getPackageBufferList() : null);
      // A VM error takes precedence over any returned results; error branches notify with a null
      // buffer list, and success notifies with the parsed buffers.
      if (VmErrorReporter.INSTANCE.loadVmError())
      {
        task.getMonitorInfo().setStatus(ErrorCode.PTYErrorVMRun);
        task.getMonitorInfo().setError(VmErrorReporter.INSTANCE.buildReport());
        getTaskMonitor().retryTask(task);
        ErrorInfo errorInfo = task.getMonitorInfo().getError();
        String errorDetail;
        if (errorInfo != null)
          errorDetail = errorInfo.getErrorCode();
        else
          errorDetail = null;
        // A null or blank error code is replaced so the caller always receives some detail.
        if ((errorDetail == null) || StringsKt.isBlank(errorDetail))
          errorDetail = "Error occurred And detail log losing!";
        task.notifyResult(ErrorCode.PTYErrorVMRun, buildErrorJSONStr(errorDetail), null);
      }
      else if ((results != null) && (!results.isEmpty()))
      {
        String resultJson = results.get(0).toString();
        Logger2.INSTANCE.log("PTYEXE", "results " + resultJson + ",version: " + task.getVersion() + " ,businessName:" + task.getBusinessName());
        task.getMonitorInfo().setStatus(ErrorCode.PTYErrorNone);
        getTaskMonitor().retryTask(task);
        // Element 0 must parse as a JSON object or JSONException is thrown; its "trace" array,
        // null when absent, goes to startTaskWithArgs.
        getTaskMonitor().startTaskWithArgs(task, new JSONObject(resultJson).optJSONArray("trace"));
        task.notifyResult(ErrorCode.PTYErrorNone, resultJson, parseResult(results));
      }
      else
      {
        Logger2.INSTANCE.log("PTYEXE", "result is null, info: " + task);
        task.getMonitorInfo().setStatus(ErrorCode.PTYErrorVMRun);
        task.getMonitorInfo().setError(new ErrorInfo("BdPythonVm.runPythonVmWithBuffer return an empty buffer list", "Unknown error", "Unknown error", ""));
        getTaskMonitor().retryTask(task);
        task.notifyResult(ErrorCode.PTYErrorVMRun, buildErrorJSONStr("result is null"), null);
      }
      // These monitor calls and the after-run memory reading run after notifyResult for all three
      // outcomes of the run.
      getTaskMonitor().releaseTask(task);
      if (this.enableMemoryTrace)
      {
        Rect2 memoryInfo = task.getMonitorInfo().getBounds();
        if (memoryInfo != null)
          memoryInfo.setHeight(BdPythonVm.getTracedMemorySize());
      }
      getTaskMonitor().cancelTask(task);
      // Reached only when the run completes; an init failure or a thrown exception leaves
      // mLastTask at the previous task.
      setLastTask(task);
      BdPythonVm.printErrorToFile();
    }
    catch (Throwable thrown)
    {
      // Rethrows the original Throwable unchanged, letting checked JSONException and IOException
      // escape this undeclared method.
      throw sneakyThrow(thrown);
    }
  }

  public final void setMHasInit(boolean hasInit)
  {
    // Setting this to false makes the next task run initPythonVM again.
    this.mHasInit = hasInit;
  }

  public final void setMInitSuccess(boolean initSuccess)
  {
    this.mInitSuccess = initSuccess;
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  public static final class Companion
  {
    public Companion()
    {
    }
  }
}
