/*
 * Downloads the request's file over the network and delivers it to a File consumer. produce builds
 * a callback that captures the start time and gives it to a NetworkFileDownloader built on the
 * pipeline's network fetcher. It then tells the optional FetchListener that the fetch started. On
 * success, the callback notifies the listener, reports elapsed time and file size, then passes the
 * file on. On failure, it reports selected FetchException codes, substitutes a generic exception
 * for null, and fails the consumer.
 */
package courseware.producer;

import android.os.SystemClock;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.courseware.imagepipeline.CoursewareImagePipeline;

import app.image.network.FetchException;
import app.image.network.FileResultCallback;
import app.image.network.NetworkFileDownloader;

import courseware.error.monitor.CourseWareErrorMonitor;
import courseware.error.monitor.CoursewareModule;
import courseware.image.monitor.ProduceTimeKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 网络请求获取文件
 */
public final class NetworkFetchProducer implements Producer<File> {
	/**
	 * May be null; every use checks for null first.
	 */
	public FetchListener listener;

	public NetworkFetchProducer(@Nullable FetchListener listener) {
		this.listener = listener;
	}

	@Override
	public void produce(@NotNull Consumer<File> consumer, @NotNull ProducerContext context) {
		CoursewareModule.CourseBridgeLogger.d("NetFetchProducer#produceResults start");
		FileResultCallback callback = createListener(context, consumer, SystemClock.uptimeMillis());
		(new NetworkFileDownloader(CoursewareImagePipeline.INSTANCE.getNetworkFetcher())).download(context, callback);
		FetchListener fetchListener = this.listener;
		if (fetchListener != null) {
			// onStart fires after download is called, so a downloader that calls back
			// synchronously can deliver onSuccess or onFailure to the listener before onStart.
			fetchListener.onStart(context.request());
		}

	}

	/**
	 * Both callbacks measure elapsed time from produceStartTime, the start of their own produce call.
	 */
	public final FileResultCallback createListener(final ProducerContext context, final Consumer<File> consumer, final long produceStartTime) {
		// Kept for the failure path, which receives no request; onSuccess uses the request the
		// downloader passes back instead.
		final ImageRequest requestFinal = context.request();
		return new FileResultCallback() {
			@Override
			public void onSuccess(@NotNull ImageRequest request, @NotNull File file) {
				CoursewareModule.CourseBridgeLogger.d("NetFetchProducer#generateListener onSuccessed request:" + request);
				FetchListener fetchListener = NetworkFetchProducer.this.listener;
				if (fetchListener != null) {
					fetchListener.onSuccess(request);
				}

				Map extras = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("fetch_net_resource_result", "1")});
				ProduceTimeKt.putProduceTime(extras, SystemClock.uptimeMillis() - produceStartTime);
				// Size in bytes as a string; for example, a 2048-byte file gives "2048".
				extras.put("fetch_net_bytes", String.valueOf(file.length()));
				context.getProducerListener().onProducerFinish(request, NetworkFetchProducer.this.getName(), extras);
				consumer.onNewResult(file);
			}

			@Override
			public void onFailure(@Nullable Throwable e) {
				CoursewareModule.CourseBridgeLogger.d("NetFetchProducer#generateListener onFailed request:" + requestFinal);
				FetchListener fetchListener = NetworkFetchProducer.this.listener;
				if (fetchListener != null) {
					fetchListener.onFailure(requestFinal);
				}

				// Gets the original e, which may be null; instanceof is false for null, so nothing
				// is reported in that case.
				NetworkFetchProducer.this.handleError(context, e);
				Throwable error = e;
				if (e == null) {
					error = new RuntimeException("Downloader download failed");
				}

				// Failure extras carry only the elapsed time.
				context.getProducerListener().onProducerFailure(requestFinal, NetworkFetchProducer.this.getName(), error, ProduceTimeKt.createProduceTimeMap(SystemClock.uptimeMillis() - produceStartTime));
				consumer.onFailure(error);
			}
		};
	}

	/**
	 * Only FetchException is handled, and it always goes to DiskSpaceClearHandler first. Code
	 * 10003 is then reported as error 8206 and 10020 as 8203, each with the code in the category
	 * JSON; other codes are not reported.
	 */
	public final void handleError(ProducerContext context, Throwable e) {
		JSONObject category;
		if (e instanceof FetchException) {
			DiskSpaceClearHandler.INSTANCE.handleError(context, e);
			// Exceptions from building the JSON or from reporting are swallowed, so the consumer's
			// failure path still runs.
			try {
				switch (((FetchException) e).getCode()) {
					case 10003:
						category = (new JSONObject()).put("courseware_static_download_error_code", ((FetchException) e).getCode());
						CourseWareErrorMonitor.reporter.reportCoursewareError(8206, category, null, e);
						break;
					case 10020:
						category = (new JSONObject()).put("courseware_static_download_error_code", ((FetchException) e).getCode());
						CourseWareErrorMonitor.reporter.reportCoursewareError(8203, category, null, e);
						break;
				}
			} catch (Exception ignored) {
			}
		}

	}

	@NotNull
	public String getName() {
		return "NetFetchProducer";
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new NetworkFetchProducer.Companion(null);
	}
}
