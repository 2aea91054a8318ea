/*
 * Gathers the settings of the model download component into one object whose fields, apart from
 * the logger, are final, and which is made through its Builder. For many settings, a Builder
 * setter stores the value and also feeds it, sometimes wrapped in an adapter, to a shared
 * LogSinkBuilder. The logger the constructor builds therefore reflects the setters called before
 * build. The constructor also checks the required fields, fills in defaults for server and host
 * modes, and connects the resulting log sink to AppLogger.
 */
package app.model.download;

import android.content.Context;
import android.content.res.AssetManager;

import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.link.model.host.Host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import k.r0.b.y.a.adapter.ExecutorAdapter;
import k.r0.b.y.a.adapter.JsonConverterAdapter;
import k.r0.b.y.a.adapter.NetworkAdapter;
import app.model.download.core.api.FetchListener;
import app.model.download.core.api.ResourceProvider;
import app.model.download.core.api.StatsReporter;
import app.model.download.core.log.AppLogger;
import app.model.download.core.util.NullChecks;
import common.log.LogDelegate;
import runtime.core.LogSink;
import runtime.core.LogSink.LogSinkBuilder;
import runtime.core.net.listener.ListenerWrapper;

public final class DownloadConfig   {
  public final AssetManager assetManager;
  public final String accessKey;
  public final ResourceProvider provider;
  /**
   * An unmodifiable view over the builder's list, not a copy, so hosts added to that builder after
   * build still show up here.
   */
  public final List<Host> hosts;
  public final FetchListener fetchListener;
  public final Executor executor;
  public final String appId;
  public final String versionName;
  public final String sdkVersion;
  public final String cacheDir;
  public final StatsReporter statsReporter;
  public final Pattern exclusionPattern;
  public final DownloadableModelSupport.h_2 downloadSupport;
  public final ServerMode serverMode;
  public final HostMode hostMode;
  public final HostConfig hostConfig;
  public final Context context;

  /**
   * May be null; the constructor installs the AppLogger delegate only when it is not.
   */
  public LogSink logger;

  public String getCacheDir() {
    return cacheDir;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }

  public AssetManager getAssetManager() {
    return assetManager;
  }

  public Context getContext() {
    return context;
  }

  public String getAppId() {
    return appId;
  }

  public HostConfig getHostConfig() {
    return hostConfig;
  }

  public ResourceProvider getProvider() {
    return provider;
  }

  public DownloadableModelSupport.h_2 getDownloadSupport() {
    return downloadSupport;
  }

  public Pattern getExclusionPattern() {
    return exclusionPattern;
  }

  public Executor getExecutor() {
    return executor;
  }

  public List<Host> getHosts() {
    return hosts;
  }

  public FetchListener getFetchListener() {
    return fetchListener;
  }

  public LogSink getLogger() {
    return logger;
  }

  public ServerMode getServerMode() {
    return serverMode;
  }

  public HostMode getHostMode() {
    return hostMode;
  }

  public StatsReporter getStatsReporter() {
    return statsReporter;
  }

  public String getVersionName() {
    return versionName;
  }

  public String getAccessKey() {
    return accessKey;
  }

  public DownloadConfig(DownloadConfig.Builder builder)
  {
    // Required settings go through NullChecks.checkNotNull; statsReporter, exclusionPattern,
    // downloadSupport, hostConfig and context below are copied without checks and may be null.
    assetManager= NullChecks.checkNotNull((AssetManager) builder.assetManager);
    accessKey= NullChecks.checkNotNull((String) builder.accessKey);
    provider=NullChecks.checkNotNull((ResourceProvider) builder.provider);
    hosts= Collections.unmodifiableList(builder.hosts);
    fetchListener=NullChecks.checkNotNull((FetchListener) builder.fetchListener);
    executor=NullChecks.checkNotNull((Executor) builder.executor);
    appId=NullChecks.checkNotNull((String) builder.appId);
    versionName=NullChecks.checkNotNull((String) builder.versionName);
    sdkVersion=NullChecks.checkNotNull((String) builder.sdkVersion);
    cacheDir=(String)NullChecks.checkNotNull((String) builder.cacheDir);

    statsReporter=builder.statsReporter;
    exclusionPattern=builder.exclusionPattern;
    downloadSupport=builder.downloadSupport;
    // Unset modes default to ONLINE and ORIGIN.
    serverMode=(builder.serverMode==null?ServerMode.ONLINE:builder.serverMode);
    hostMode=(builder.hostMode==null? HostMode.ORIGIN:builder.hostMode);
    hostConfig=builder.hostConfig;
    context=builder.context;
    // Built once here, after the fields are copied, from what the builder's setters have already
    // pushed into logBuilder.
    logger=builder.buildLogger();
    // The local copy shadows the field for the null check and the delegate setup.
    LogSink logger = this.logger;
    if (logger!=null)
    {
      // route the runtime's log output into AppLogger
      logger.setLogDelegate(new LogDelegate(){

                 @Override
                  public void error(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable)
                 {

                   AppLogger.error(tag,message,throwable);
                 }

                 @Override
                  public void error(@NotNull String tag, @NotNull String message)
                 {
                   AppLogger.error(tag,message);
                 }

                 @Override
                  public void info(@NotNull String tag, @NotNull String message)
                 {
                   AppLogger.info(tag,message);
                 }

                 // Lets the sink ask whether logging is on; it reads AppLogger's current config on
                 // each call.
                 @Override public boolean isLoggable() {
                   return AppLogger.config.isLoggable();
                 }

               }
      );
    }


  }


  /**
   * Mutable collector whose setters return this for chaining; setters for values the log sink also
   * needs copy them into logBuilder as they go.
   */
  public static final  class Builder
  {
    public AssetManager assetManager;
    public ResourceProvider provider;
    public FetchListener fetchListener;

    /**
     * Starts empty and grows only through addHosts; DownloadConfig wraps this same list.
     */
    public List<Host> hosts= new ArrayList<>();
    public Executor executor;
    public String appId;
    public String versionName;
    public String sdkVersion;
    public String cacheDir;
    public StatsReporter statsReporter;
    public String accessKey;
    public Pattern exclusionPattern;
    public DownloadableModelSupport.h_2 downloadSupport;
    public ServerMode serverMode;
    public HostMode hostMode;
    public HostConfig hostConfig;

    public Context context;
    /**
     * Collects log-sink settings alongside the fields above; the DownloadConfig constructor calls
     * buildLogger on it.
     */
    public LogSinkBuilder logBuilder= new LogSinkBuilder();

    public Builder setAssetManager(AssetManager assetManager) {
      this.assetManager = assetManager;
      return this;
    }




    public Builder setSdkVersion(String sdkVersion) {
      this.sdkVersion = sdkVersion;
      this.logBuilder.setSdkVersion(sdkVersion);
      return this;
    }




    public Builder setAppId(String appId) {
      this.appId = appId;
      this.logBuilder.setAppId(appId);
      return this;
    }




    public Builder setVersionName(String versionName) {
      this.versionName = versionName;
      this.logBuilder.setVersionName(versionName);
      return this;
    }




    public Builder setAccessKey(String accessKey) {
      this.accessKey = accessKey;
      this.logBuilder.setAccessKey(accessKey);
      return this;
    }




    public Builder setProvider(ResourceProvider provider) {
      this.provider = provider;
      // The sink gets the provider through a NetworkAdapter, not directly.
      this.logBuilder.setNetworkClient(new NetworkAdapter(provider));

      return this;
    }

    /**
     * Calls logBuilder.build with the settings pushed so far; the DownloadConfig constructor calls
     * it once.
     */
    public LogSink buildLogger()
    {
       return this.logBuilder.build();
    }


    /**
     * Appends every given host but passes only the first one's item name to the log sink. For
     * example, adding [a, b] and then [c] leaves hosts [a, b, c] and sets the sink host from a,
     * then from c. An empty list adds nothing and skips the sink, and a null list fails at addAll.
     */
    public Builder addHosts(List<Host> hosts) {
      this.hosts.addAll(hosts);
      if (hosts.isEmpty())
      {
        return this;
      }
      String mHost = hosts.get(0).getItemName();
      this.logBuilder.setHost(mHost);
      return this;
    }




    public Builder setFetchListener(FetchListener fetchListener) {
      this.fetchListener = fetchListener;
      // The sink gets the listener wrapped first in JsonConverterAdapter and then in
      // ListenerWrapper.
      this.logBuilder.setJsonConverter(new ListenerWrapper(new JsonConverterAdapter(fetchListener)));


      return this;
    }





    public Builder setExecutor(Executor executor) {
      this.executor = executor;
      this.logBuilder.setExecutor(new ExecutorAdapter(executor));
      return this;
    }

    public Builder setCacheDir(String cacheDir) {
      this.cacheDir = cacheDir;
      this.logBuilder.setCacheDir(cacheDir);
      return this;
    }




    /**
     * hostConfig must not be null here. Its context is used only when none has been set yet, so a
     * context given to setContext earlier wins, while a later setContext call replaces it.
     */
    public Builder setHostConfig(HostConfig hostConfig) {
      this.hostConfig = hostConfig;
      if (hostConfig.getContext() !=null&&this.context==null)
      {
        setContext(hostConfig.getContext());
      }
      return this;
    }

    public Builder setContext(Context context) {
      // Stores the application context, but logBuilder gets the context exactly as passed; a null
      // context throws NullPointerException.
      this.context = context.getApplicationContext();
      this.logBuilder.setContext(context);
      return this;
    }

    public DownloadConfig build()
    {
      return new DownloadConfig(this);
    }
  }


  /**
   * Picks the server environment; DownloadConfig falls back to ONLINE when none is set.
   */
  public enum ServerMode {
    TEST,
    /**
     * 线上
     */
    ONLINE;


  }
}
