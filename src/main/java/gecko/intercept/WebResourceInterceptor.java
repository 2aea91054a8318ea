/*
 * Serves web requests from local files or app assets instead of the network. interceptRequest
 * applies the guards, then resolveRequest walks the patterns in order, trying a comma-separated
 * combo request before a single path. A resolved stream is wrapped so that its close or failure
 * triggers a load report. Directories come from PathMapping for the matched pattern, falling back
 * to offlineDirs, and each file must pass canServe and stay inside its directory. Misses are
 * reported at once; reports go to InterceptReporter's callback and, when a context is known, to an
 * uploader on a background executor.
 */
package gecko.intercept;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vendor.sdk.gecko.intercept.executor.TaskExecutor;
import vendor.sdk.gecko.intercept.log.InterceptLogger;
import vendor.sdk.gecko.intercept.report.model.LoadInfo;
import vendor.sdk.gecko.intercept.upload.StatisticsUploader;

public class WebResourceInterceptor {
	/**
	 * Shared by all instances and set by any constructor given a non-null context; report skips
	 * uploading while it is null.
	 */
	public static Context appContext;
	/**
	 * channel and groupName are sent with every upload and are read when the executor task runs,
	 * not when the report is queued.
	 */
	public static String channel;
	public static String groupName;
	public static String accessKey;
	/**
	 * Checked in list order, with null entries skipped; a null or empty list disables interception
	 * entirely.
	 */
	public List<Pattern> patterns;
	/**
	 * When false, interceptRequest and resolveLocalResponse return null before any pattern is
	 * tried.
	 */
	public boolean enabled = true;
	public AssetManager assets;
	/**
	 * The default filter accepts everything, so canServe restricts nothing until setUrlFilter
	 * installs another filter.
	 */
	public UrlFilter urlFilter = new UrlFilter() {
		@Override
		public boolean allows(String url) {
			return true;
		}
	};
	/**
	 * Fallback base directories, each ending in '/' after setOfflineDirs; used when PathMapping
	 * has no entry for the matched pattern.
	 */
	public String[] offlineDirs;

	public WebResourceInterceptor(Context context) {
		// A null context returns before any assignment, leaving assets null and the static
		// appContext unchanged, so report still uploads if an earlier instance set it.
		if(context==null){
			return;
		}
		appContext = context;
		assets = appContext.getAssets();
	}

	public static WebResourceInterceptor createForDir(String dir) {
		// With no context, assets is null, so only file-system directories can be opened from this
		// instance.
		WebResourceInterceptor interceptor = new WebResourceInterceptor(null);
		interceptor.setOfflineDirs(new String[] { dir });
		return interceptor;
	}

	/**
	 * Matches by case-sensitive suffix only, so a.JS gets the empty string; resolveCombo compares
	 * these values to require one type across all combo parts.
	 */
	public static String mimeTypeOf(String path) {
		if (path.endsWith(".js")) {
			return "application/x-javascript";
		} else if (path.endsWith(".css")) {
			return "text/css";
		} else if (path.endsWith(".html")) {
			return "text/html";
		} else if (path.endsWith(".ico")) {
			return "image/x-icon";
		} else if (path.endsWith(".jpeg") || path.endsWith(".jpg")) {
			return "image/jpeg";
		} else if (path.endsWith(".png")) {
			return "image/png";
		} else if (path.endsWith(".gif")) {
			return "image/gif";
		} else if (path.endsWith(".woff")) {
			return "font/woff";
		} else if (path.endsWith(".svg")) {
			return "image/svg+xml";
		} else if (path.endsWith(".ttf")) {
			return "font/ttf";
		}
		return "";
	}

	public WebResourceInterceptor setPatterns(final List<Pattern> url) {
		this.patterns = url;
		return this;
	}

	public final void reportInfo(LoadInfo info) {
		report(info);
	}

	public WebResourceInterceptor setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	/**
	 * For pattern /static/ and URL /static/js/app.js?v=2, the match ends after /static/, the query
	 * is cut off, and js/app.js is looked up under the pattern's directories. A match that leaves
	 * an empty path falls through to the next pattern; any other match ends the loop, hit or miss.
	 */
	public final Pair<WebResourceResponse, LoadInfo> resolveRequest(final WebView view, final String unprocessed) {
		final LoadInfo info = new LoadInfo();
		info.setUrl(unprocessed);

		if (view != null) {
			// The page URL is read later on the view's thread, so it may still be missing when a
			// miss is reported synchronously below.
			view.post(new Runnable() {
				public void run() {
					final String v;
					try {
						v = view.getUrl();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					info.setPageUrl(v);
				}
			});
		}

		for (int i = 0; i < patterns.size(); i++) {
			Pattern resolvedPattern = patterns.get(i);
			if (resolvedPattern == null) {
				continue;
			}
			// Combo syntax is tried before the plain match, so a URL holding ?? is served as one
			// concatenated response when all its parts resolve.
			WebResourceResponse combo = resolveCombo(resolvedPattern, unprocessed, info);
			if (combo != null) {
				wrapResponse(info, combo);
				return new Pair<>(combo, info);
			}

			Matcher matcher = resolvedPattern.matcher(unprocessed);
			if (matcher.find()) {
				info.setPattern(resolvedPattern.pattern());
				String path;
				int questionMarkIndex = unprocessed.indexOf("?");
				int signIndex = unprocessed.indexOf("#");

				// This finds the first of '?' or '#'. When both exist, min picks the earlier; when
				// one is absent, min is -1 and max takes the other, so '?' at 20 with no '#' gives
				// 20. When both are absent, -1 remains and the whole remainder is used.
				int end = Math.min(questionMarkIndex, signIndex);
				if (end == -1) {
					end = Math.max(questionMarkIndex, signIndex);
				}

				if (end != -1) {
					path = unprocessed.substring(matcher.end(), end);
				} else {
					path = unprocessed.substring(matcher.end());
				}
				// Only one trailing slash is removed, so /static/js/ looks up js.
				if (path.endsWith("/")) {
					path = path.substring(0, path.length() - 1);
				}
				if (!TextUtils.isEmpty(path)) {
					WebResourceResponse localResponse = resolveLocalResponse(unprocessed, path,
							resolveOfflineDirs(resolvedPattern), info);
					if (localResponse != null) {
						InterceptLogger.logHit(unprocessed, "path:" + path);
						wrapResponse(info, localResponse);
					} else {
						InterceptLogger.logMiss(unprocessed, "not found local resource");
						// Code 100 marks a matched pattern with no local file; interceptRequest
						// uploads it because the pattern is set.
						info.setErrorCode("100");
						info.setSuccess(false);
					}

					return new Pair<>(localResponse, info);
				}
			}
		}
		// Reached when no pattern produced a path; interceptRequest uploads this only if a match
		// along the way set the pattern.
		info.setErrorCode("100");
		info.setSuccess(false);
		return new Pair<>(null, info);
	}

	public synchronized WebResourceResponse interceptUrl(String url) {
		// With no WebView, no page URL is recorded and the callback receives a null view.
		return interceptRequest(null, url);
	}

	/**
	 * Synchronized on the instance, so requests through one interceptor resolve one at a time; any
	 * exception during resolution is printed and becomes a null response.
	 */
	public synchronized WebResourceResponse interceptRequest(WebView view, String unprocessed) {
		try {
			if (patterns == null || !enabled || patterns.isEmpty() || TextUtils.isEmpty(unprocessed)) {
				return null;
			}

			Pair<WebResourceResponse, LoadInfo> report = resolveRequest(view, unprocessed);
			WebResourceResponse response = report.first;
			// A found response is not reported here, because wrapResponse reports it when its
			// stream closes or fails. Clearing offlineDir drops the last directory openLocalStream
			// tried.
			if (response == null) {
				report.second.setOfflineDir(null);
				if (report.second.getPattern() != null) {
					reportInfo(report.second);
				}
			}

			// Fires for every request that passes the guards, hit or miss, with the same LoadInfo
			// that later stream events keep updating.
			InterceptReporter.report(view, report.second);
			return response;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public WebResourceInterceptor setUrlFilter(UrlFilter filter) {
		this.urlFilter = filter;
		return this;
	}

	public void report(final LoadInfo info) {
		if(appContext==null){
			return;
		}
		// The upload runs on TaskExecutor instead of the calling thread.
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				StatisticsUploader.getInstance(appContext).upload(channel, groupName, info);
			}
		});
	}

	/**
	 * Replaces the stream so the outcome is reported once the reader is done with it: any
	 * IOException records code 101 and its message, and a close records success. A close that
	 * throws reaches reportError inside super.close and rethrows before success is set. Each
	 * failure and the final close send separate reports.
	 */
	public final void wrapResponse(final LoadInfo info, final WebResourceResponse response) {
		if (response == null) {
			return;
		}
		final InputStream data = response.getData();
		if (data == null) {
			return;
		}

		response.setData(new ErrorReportingInputStream(data){
			@Override
			public void reportError(IOException e) {
				super.reportError(e);
				info.setErrorCode("101");
				info.setErrorMessage(e.getMessage());
				info.setSuccess(false);
				report(info);
			}

			@Override
			public void close() throws IOException {
				super.close();
				info.setSuccess(true);
				report(info);
			}
		});

	}
	

	public final String[] resolveOfflineDirs(Pattern resolvedPattern) {
		// A mapped directory wins over offlineDirs and is used as stored, with no trailing slash
		// added. The method returns null when neither source is set.
		String value = PathMapping.getInstance().lookup(resolvedPattern.toString());
		if (!TextUtils.isEmpty(value)) {
			return new String[] { value };
		}
		return offlineDirs;
	}

	public final WebResourceResponse resolveCombo(Pattern pattern, String unprocessed, LoadInfo info) {
		// For pattern /static/ and URL /static/lib/??a.js,b.js, the regex /static/?? makes the
		// final slash reluctantly optional, so find ends at 7. The +1 skips that slash, base
		// becomes lib/, and the parts become lib/a.js and lib/b.js.
		Pattern comboPattern = Pattern.compile(pattern.pattern() + "??");
		Matcher matcher = comboPattern.matcher(unprocessed);
		if (matcher.find()) {
			info.setPattern(pattern.pattern());
			int index = unprocessed.indexOf("??");
			// Requires ?? after the first character; URLs without it, or with a single part, fall
			// back to the plain match in resolveRequest.
			if (index > 0) {
				String base = unprocessed.substring(matcher.end() + 1, index);
				// jquery.js,a.js,b.js,c.js
				String rest = unprocessed.substring(index + 2);

				String[] resources = rest.split(",");
				if (resources.length > 1) {
					resources[0] = base + resources[0];
					String mimetype = mimeTypeOf(resources[0]);
					// Every part must share the first part's MIME type, since the joined stream is
					// served under that one type; mixing .js and .css returns null.
					for (int i = 1; i < resources.length; i++) {
						resources[i] = base + resources[i];
						if (!TextUtils.equals(mimeTypeOf(resources[i]), mimetype)) {
							return null;
						}
					}

					String[] baseDirs = resolveOfflineDirs(pattern);
					if (baseDirs == null) {
						return null;
					}
					for (String baseDir : baseDirs) {
						InputStream stream = openComboStream(resources, baseDir);
						if (stream == null) {
							continue;
						}
						WebResourceResponse response = buildResponse(mimetype, "", stream);
						if (response != null) {
							info.setOfflineDir(baseDir);
							info.setResourcePath(baseDir, resources[0]);
						}
						// Returns after the first directory whose stream opened, even if
						// buildResponse gave null, so later directories are not tried.
						return response;
					}
				}
			}
		}
		return null;
	}

	public final synchronized WebResourceResponse resolveLocalResponse(final String unprocessed, final String path,
			final String[] baseDirs, final LoadInfo info) {
		// A null stream from openLocalStream becomes a null response inside buildResponse.
		if (TextUtils.isEmpty(unprocessed) || TextUtils.isEmpty(path) || !enabled) {
			return null;
		}
		if (baseDirs == null) {
			return null;
		}
		return buildResponse(mimeTypeOf(path), "", openLocalStream(path, baseDirs, info));
	}


	/**
	 * Adds a missing trailing '/' in place, so an array passed in is changed for the caller too,
	 * and baseDir + path forms a child path. A null element throws NullPointerException.
	 */
	public final void setOfflineDirs(String... offlineDirs) {
		this.offlineDirs = offlineDirs;
		if (offlineDirs != null) {
			for (int i = 0; i < offlineDirs.length; i++) {
				String directory = offlineDirs[i];
				if (!directory.endsWith("/")) {
					offlineDirs[i] = directory + "/";
				}
			}
		}
	}

	public final InputStream openComboStream(String[] resources, String baseDir) {
		// Every part passes canServe before any is opened, so one rejected part opens nothing.
		if (resources.length <= 1) {
			return null;
		}

		for (int i = 0; i < resources.length; i++) {
			if (!canServe(baseDir, resources[i])) {
				return null;
			}
		}
		// Parts are joined end to end in order with no separator; if one fails to open, those
		// already opened are closed and null is returned.
		List<InputStream> list = new ArrayList<>();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < resources.length; i++) {
			String path = baseDir + resources[i];
			String assetPath = toAssetPath(path);
			if (assetPath != null) {
				try {
					list.add(assets.open(assetPath));
				} catch (Exception e) {
					e.printStackTrace();
					closeAll(list);
					return null;
				}
			} else {
				// Only file-system parts appear in the debug log; asset parts are left out.
				builder.append(path + (i == resources.length - 1 ? "" : ","));
				try {
					File file = new File(path);
					// A part resolving outside baseDir is skipped rather than failed, so the
					// combined response omits it.
					if (isOutsideDir(baseDir, file)) {
						continue;
					}
					list.add(new FileInputStream(file));
				} catch (IOException e) {
					e.printStackTrace();
					closeAll(list);
					return null;
				}
			}
		}
		Log.d("gecko", "hit combo file:" + builder);
		return new SequenceInputStream(Collections.enumeration(list));
	}

	private static void closeAll(List<InputStream> list) {
		for (InputStream in : list) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final String toAssetPath(String path) {
		try {
			URI uri = URI.create(path);
			if ("asset".equals(uri.getScheme())) {
				String host = uri.getPath();
				if (host.startsWith("/")) {
					return host.substring(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final InputStream openLocalStream(final String unprocessed, final String[] baseDirs,
			final LoadInfo info) {
		// Each directory is recorded in info before it is tried, so after a miss info names the
		// last one. A failed open moves on to the next directory, but a file outside its directory
		// ends the search with null.
		for (String baseDir : baseDirs) {
			info.setOfflineDir(baseDir);
			info.setResourcePath(baseDir, unprocessed);
			String path = baseDir + unprocessed;
			String assetPath = toAssetPath(path);
			if (assetPath != null) {
				try {
					return assets.open(assetPath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A directory refused by canServe is passed over and the next one is tried.
				if (canServe(baseDir, unprocessed)) {
					try {
						File file = new File(path);
						if (isOutsideDir(baseDir, file)) {
							return null;
						}
						return new FileInputStream(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Every response gets Access-Control-Allow-Origin: * and an empty encoding. On API 21 and
	 * later, .ttf uses the constructor with status and headers, while other types set headers
	 * afterwards. Below 21, headers are written into the private mResponseHeaders field by
	 * reflection, and a failure there only loses the header.
	 */
	public final WebResourceResponse buildResponse(String mimetype, String encoding, InputStream stream) {
		if (stream == null) {
			return null;
		}
		try {
			WebResourceResponse response;
			Map<String, String> headers = new HashMap<>();
			headers.put("Access-Control-Allow-Origin", "*");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "font/ttf".equals(mimetype)) {
				response = new WebResourceResponse(mimetype, encoding, 200, "OK", headers, stream);
			} else {
				response = new WebResourceResponse(mimetype, encoding, stream);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					response.setResponseHeaders(headers);
				} else {
					try {
						Field responseHeadersField = response.getClass().getDeclaredField("mResponseHeaders");
						responseHeadersField.setAccessible(true);
						responseHeadersField.set(response, headers);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Canonical paths resolve .. and symbolic links before the comparison: baseDir /data/web with
	 * file /data/web/../webx/a.js gives /data/webx/a.js, which counts as outside. The directory
	 * itself counts as inside.
	 */
	public final boolean isOutsideDir(String baseDir, File file) throws IOException {
		String prefix = new File(baseDir).getCanonicalPath();
		String path = file.getCanonicalPath();
		// compare whole path segments so a sibling directory sharing the prefix is rejected
		String dirPrefix = prefix.endsWith(File.separator) ? prefix : prefix + File.separator;
		return !path.equals(prefix) && !path.startsWith(dirPrefix);
	}

	/**
	 * Only the first segment is shown to the filter, so baseDir /data/web/ with js/app.js checks
	 * /data/web/js. Asset URLs and a null filter always pass, and an exception while checking
	 * denies access.
	 */
	public final boolean canServe(String baseDir, String resourcePath) {
		if (urlFilter == null) {
			return true;
		}
		try {
			String[] resourcePaths = resourcePath.split("/");
			String url = baseDir + resourcePaths[0];
			if (toAssetPath(url) != null) {
				return true;
			}
			return urlFilter.allows(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
