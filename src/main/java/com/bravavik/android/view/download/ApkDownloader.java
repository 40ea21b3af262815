/*
 * Downloads an advertised APK into the "tm" cache directory with okdownload, hands the finished
 * file to the system package installer, and reports to JavaScript in a WebView through
 * TAHandler.downloadProgress and TAHandler.downloadCompleted. Callers get one process-wide
 * instance from getInstance, which also rebinds the static Context, WebView and source URL used by
 * every report. requestPackageInfo fetches the ad's package name in the background. startDownload
 * first tries an installed app or a cached "<name>tm.apk", and enqueues a download only when
 * neither exists. After the installer opens, a scheduled poll waits for the app to return to the
 * foreground and reports 3 if the package is installed, 4 if not; downloads report 1 while
 * running, 2 on completion and 5 on error.
 */
package com.bravavik.android.view.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.okgo.HttpRequests;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response2;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.FileUtils;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.PackageUtils;
import com.bravavik.android.base.util.UrlUtils;
import com.bravavik.android.view.base.FoxSDK;
import com.bravavik.android.view.bean.FoxPackageBaen;
import com.bravavik.android.view.util.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ApkDownloader {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Package data for the current ad, set in the background by requestPackageInfo or parsed from
	 * a cached APK. It is null when unknown, and in that case pollInstallStatus reports nothing.
	 */
	private FoxPackageBaen packageBean;

	private String adInfoId;
	/**
	 * currentUrl is set by startDownload before prepareCachedApk runs. installCachedApk reads it
	 * to locate the cached file, so that order must be kept.
	 */
	private static String sourceUrl, currentUrl;

	/**
	 * Replaced on every getInstance call and cleared by release. Reports are dropped while context
	 * is not an Activity or webView is null.
	 */
	private static Context context;
	private static WebView webView;

	/**
	 * Created anew by each installApk call and shut down by pollInstallStatus once the app is back
	 * in the foreground.
	 */
	private ScheduledExecutorService scheduler;

	/**
	 * Being volatile lets the double-checked creation in getInstance publish a fully built object
	 * to other threads.
	 */
	private static volatile ApkDownloader instance = null;

	private DownloadTask downloadTask;

	private ApkDownloader() {
	}

	/**
	 * Only the first caller creates the instance, under the class lock. Every call rebinds
	 * context, webView and source, so the most recent caller receives all later reports.
	 */
	public static ApkDownloader getInstance(Context context, WebView webView, String source) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, webView, source}, null, changeQuickRedirect, true, 2251, new Class[]{Context.class, WebView.class, String.class}, ApkDownloader.class);
		if (proxy.isSupported) {
			return (ApkDownloader) proxy.result;
		}
		if (instance == null) {
			synchronized (ApkDownloader.class) {
				if (instance == null) {
					instance = new ApkDownloader();
				}
			}
		}
		bindContext(context, webView, source);
		return instance;
	}

	private static void bindContext(Context context, WebView webView, String source) {
		ApkDownloader.context = context;
		ApkDownloader.webView = webView;
		ApkDownloader.sourceUrl = source;
	}

	/**
	 * The request runs in the background: packageBean changes only when the response arrives, so a
	 * startDownload issued before then still sees the earlier value. Empty bodies, unparsable
	 * JSON, parse exceptions and HTTP errors all leave packageBean null.
	 */
	public void requestPackageInfo(String id) {
		if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2252, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		adInfoId = id;
		HttpRequests.get(FoxBaseUrl.BASE_SDK_URL_GG_INFO + id).execute(new com.bravavik.android.base.okgo.callback.StringCallback() {
			public ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onSuccess(Response2<String> response2) {
				if (PatchProxy.proxy(new Object[]{response2}, this, changeQuickRedirect, false, 2261, new Class[]{Response2.class}, Void.TYPE).isSupported) {
					return;
				}
				try {
					if (response2 == null || CommonUtils.isEmpty(response2.body())) {
						packageBean = null;
						return;
					}
					FoxPackageBaen baen = GsonUtils2.fromJson(response2.body(), FoxPackageBaen.class);
					if (baen != null) {
						packageBean = baen;
					} else {
						packageBean = null;
					}
				} catch (Exception e) {
					packageBean = null;
				}
			}

			@Override
			public void onError(Response2<String> response2) {
				if (PatchProxy.proxy(new Object[]{response2}, this, changeQuickRedirect, false, 2262, new Class[]{Response2.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onError(response2);
				packageBean = null;
			}
		});
	}

	/**
	 * Does nothing for an empty url. Any prepareCachedApk result other than -1 is reported instead
	 * of downloading; for example, an installed package gives 3 and a cached <name>tm.apk gives 2.
	 */
	public void startDownload(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2253, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		try {
			if (CommonUtils.isEmpty(url)) {
				return;
			}
			currentUrl = url;
			int statue = prepareCachedApk(url);
			if (statue != -1) {
				reportStatus(statue);
				return;
			}
			// The download is written to <name>.apk and renamed to <name>tm.apk only after it
			// completes, so prepareCachedApk never reuses a partial file.
			// setPassIfAlreadyCompleted(false) keeps okdownload from skipping the fetch when the
			// file already looks complete.
			downloadTask = new DownloadTask.Builder(url, CommonUtils.getDir("tm"), UrlUtils.toFileName(url) + ".apk").setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true).setConnectionCount(3).setMinIntervalMillisCallbackProcess(300).build();
			downloadTask.addTag(1, UrlUtils.toFileName(url));
			// If a task for the same URL and file is already running, the new task is not enqueued
			// a second time.
			if (StatusUtil.getStatus(downloadTask) == StatusUtil.Status.RUNNING) {
				return;
			}
			// bytes fetched so far, summed over the progress callbacks
			final long[] fetchRate = new long[]{0L};
			downloadTask.enqueue(new DownloadListener() {
				public ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void taskStart(@NonNull DownloadTask downloadTask) {
					if (PatchProxy.proxy(new Object[]{downloadTask}, this, changeQuickRedirect, false, 2263, new Class[]{DownloadTask.class}, Void.TYPE).isSupported) {
						return;
					}
					// Status 1 with both sizes 0 makes reportProgress send a progress of 0 to the
					// page.
					reportProgress(url, 0, 0, 1, 0);
				}

				@Override
				public void connectTrialStart(@NonNull DownloadTask downloadTask, @NonNull Map<String, List<String>> map) {
				}

				@Override
				public void connectTrialEnd(@NonNull DownloadTask downloadTask, int i, @NonNull Map<String, List<String>> map) {
				}

				@Override
				public void downloadFromBeginning(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
				}

				@Override
				public void downloadFromBreakpoint(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo breakpointInfo) {
				}

				@Override
				public void connectStart(@NonNull DownloadTask downloadTask, int i, @NonNull Map<String, List<String>> map) {
				}

				@Override
				public void connectEnd(@NonNull DownloadTask downloadTask, int i, int i2, @NonNull Map<String, List<String>> map) {
				}

				@Override
				public void fetchStart(@NonNull DownloadTask downloadTask, int i, long j) {
				}

				@Override
				public void fetchProgress(@NonNull DownloadTask downloadTask, int i, long j) {
					if (PatchProxy.proxy(new Object[]{downloadTask, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 2264, new Class[]{DownloadTask.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
						return;
					}
					try {
						BreakpointInfo info = StatusUtil.getCurrentInfo(downloadTask);
						// j is the byte count delivered by this callback, so the running sum is
						// the total fetched across all blocks of the task.
						fetchRate[0] = fetchRate[0] + j;
						long total = 0;
						// While the total length is unknown, total stays 0 and reportProgress
						// sends nothing for a nonzero fetched count.
						if (info != null && info.getTotalLength() > 0) {
							total = info.getTotalLength();
						}
						reportProgress(url, fetchRate[0], total, 1, 0);
					} catch (Exception e) {
					}
				}

				@Override
				public void fetchEnd(@NonNull DownloadTask downloadTask, int i, long j) {
				}

				@Override
				public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause endCause, @Nullable Exception e) {
					if (PatchProxy.proxy(new Object[]{downloadTask, endCause, e}, this, changeQuickRedirect, false, 2265, new Class[]{DownloadTask.class, EndCause.class, Exception.class}, Void.TYPE).isSupported) {
						return;
					}
					try {
						fetchRate[0] = 0;
						if (downloadTask != null) {
							downloadTask.cancel();
						}
						if (endCause != null) {
							// Causes are matched by enum name: ERROR reports status 5, and
							// COMPLETED reports 2 and then installs. Any other cause, such as a
							// cancel, reports nothing.
							if (endCause.name().contains(EndCause.ERROR.name())) {
								reportProgress(url, 0, 0, 5, 0);
							} else if (endCause.name().contains(EndCause.COMPLETED.name())) {
								reportProgress(url, 100, 100, 2, 1);
								File file = CommonUtils.getFile("tm", UrlUtils.toFileName(url) + ".apk");
								if (file != null && file.exists()) {
									// Renaming to <name>tm.apk marks the file as a finished
									// download that prepareCachedApk can reuse later. If the
									// rename fails, the original <name>.apk is installed instead.
									if (FileUtils.rename(file, UrlUtils.toFileName(url) + "tm.apk")) {
										File storeFile2 = CommonUtils.getFile("tm", UrlUtils.toFileName(url) + "tm.apk");
										if (storeFile2 != null && storeFile2.exists()) {
											installApk(FoxBaseUtils.getContext(), storeFile2);
										}
									} else {
										installApk(FoxBaseUtils.getContext(), file);
									}
								}
							}
						}
					} catch (Exception e2) {
					}
				}
			});
		} catch (Exception e3) {
			ThrowableExtension.printStackTrace(e3);
		}
	}

	public static String getCurrentUrl() {
		return currentUrl;
	}

	/**
	 * Afterwards, reportProgress and reportStatus skip their WebView calls until getInstance binds
	 * a new context and WebView.
	 */
	public static void release() {
		context = null;
		webView = null;
	}

	/**
	 * Returns true only when a package name is known and that package is installed, and in that
	 * case it opens the app. Without a name from requestPackageInfo, it reads one from the cached
	 * <currentUrl>tm.apk archive using the bound context.
	 */
	private boolean installCachedApk() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		if (packageBean == null || CommonUtils.isEmpty(packageBean.getPackageName())) {
			File file = CommonUtils.getFile("tm", UrlUtils.toFileName(currentUrl) + "tm.apk");
			if (file != null && file.exists()) {
				packageBean = parsePackageArchive(context, file.getAbsolutePath());
			}
		}
		if (packageBean != null && !CommonUtils.isEmpty(packageBean.getPackageName()) && PackageUtils.isInstalled(FoxSDK.getContext(), packageBean.getPackageName())) {
			PackageUtils.openApp(FoxSDK.getContext(), packageBean.getPackageName());
			return true;
		}
		return false;
	}

	// 3: package already installed and launched, 2: cached APK handed to the installer, -1: nothing to reuse
	private int prepareCachedApk(String url) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2255, new Class[]{String.class}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		try {
			// Checked first, so an installed app is opened rather than installed again.
			if (installCachedApk()) {
				return 3;
			}
			// A cached file is handed to the installer only while a context is bound; otherwise
			// the result is -1 and a fresh download starts.
			if (context != null && !CommonUtils.isEmpty(url)) {
				File fileKey = CommonUtils.getFile("tm", UrlUtils.toFileName(url) + "tm.apk");
				if (fileKey != null && fileKey.exists()) {
					installApk(context, fileKey);
					return 2;
				}
				return -1;
			}
			return -1;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * statues selects the report: any value other than 1 is sent as downloadCompleted with that
	 * number, while 1 sends a progress percentage. Each WebView call is posted to the Activity's
	 * UI thread.
	 */
	private void reportProgress(String url, long totalFetched, long total, int statues, int status) {
		if (PatchProxy.proxy(new Object[]{url, new Long(totalFetched), new Long(total), new Integer(statues), new Integer(status)}, this, changeQuickRedirect, false, 2256, new Class[]{String.class, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			if (statues != 1) {
				if ((context instanceof Activity) && webView != null) {
					((Activity) context).runOnUiThread(new Runnable() {
						public ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void run() {
							if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2268, new Class[0], Void.TYPE).isSupported) {
								return;
							}
							webView.loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", Integer.valueOf(statues)));
						}
					});
					return;
				}
				return;
			}
			// Sends 0 only for the exact "0 of 0" case that taskStart produces.
			if (!(totalFetched != 0 || total != 0 || !(context instanceof Activity) || webView == null)) {
				((Activity) context).runOnUiThread(new Runnable() {
					public ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2266, new Class[0], Void.TYPE).isSupported) {
							return;
						}
						webView.loadUrl("javascript:TAHandler.downloadProgress('0');");
					}
				});
			}
			// The percentage is computed in long before the int cast. For example, 2,500,000 of
			// 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. Nothing is sent while the
			// total is unknown or the fetched sum exceeds it.
			if (!(totalFetched <= 0 || total <= 0 || totalFetched > total || !(context instanceof Activity) || webView == null)) {
				final int num2 = (int) ((100 * totalFetched) / total);
				((Activity) context).runOnUiThread(new Runnable() {
					public ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2267, new Class[0], Void.TYPE).isSupported) {
							return;
						}
						webView.loadUrl(String.format("javascript:TAHandler.downloadProgress('%d');", Integer.valueOf(num2)));
					}
				});
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Opens the system installer with an ACTION_VIEW intent for the APK MIME type, then polls
	 * every 500 ms after a 2000 ms delay. If URI creation or startActivity throws, the error is
	 * swallowed and no polling starts.
	 */
	private void installApk(final Context context, final File storeFile) {
		if (PatchProxy.proxy(new Object[]{context, storeFile}, this, changeQuickRedirect, false, 2257, new Class[]{Context.class, File.class}, Void.TYPE).isSupported) {
			return;
		}
		final Runnable runnable = new Runnable() {
			public ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2269, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				pollInstallStatus();
			}
		};
		if (context != null) {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				// From API 24 the file is exposed as a content URI from FileProvider under the
				// authority "<app package>.foxbasefileprovider", which must match a provider the
				// app declares. Earlier versions pass a plain file URI.
				if (Build.VERSION.SDK_INT >= 24) {
					intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".foxbasefileprovider", storeFile), "application/vnd.android.package-archive");
					intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
					intent.putExtra("android.intent.extra.RETURN_RESULT", true);
					intent.addFlags(1);
				} else {
					intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
					intent.putExtra("android.intent.extra.RETURN_RESULT", true);
					intent.setDataAndType(Uri.fromFile(storeFile), "application/vnd.android.package-archive");
				}
				intent.addFlags(268435456);
				context.startActivity(intent);
				scheduler = Executors.newSingleThreadScheduledExecutor();
				scheduler.scheduleAtFixedRate(runnable, 2000, 500, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs on the scheduler thread and does nothing while the app is still in the background. On
	 * the first poll with the app in the foreground, it stops the scheduler and reports 3 if
	 * packageBean's package is now installed, or 4 if it is not.
	 */
	private void pollInstallStatus() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2258, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!CommonUtils.isAppInBackground(FoxSDK.getContext())) {
			scheduler.shutdownNow();
			scheduler = null;
			if (packageBean != null) {
				if (PackageUtils.isInstalled(FoxSDK.getContext(), packageBean.getPackageName())) {
					reportStatus(3);
				} else {
					reportStatus(4);
				}
			}
		}
	}

	/**
	 * Sends status through TAHandler.downloadCompleted on the UI thread. The report is dropped
	 * without notice when context is not an Activity or webView is null.
	 */
	@SuppressLint({"DefaultLocale"})

	private void reportStatus(final int status) {
		if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 2259, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if ((context instanceof Activity) && webView != null) {
			final int status2 = status;
			((Activity) context).runOnUiThread(new Runnable() {
				public ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void run() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2270, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					webView.loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", Integer.valueOf(status2)));
				}
			});
		}
	}

	/**
	 * Reads only the package name from the archive at path, and returns null when the package
	 * manager cannot parse it.
	 */
	private FoxPackageBaen parsePackageArchive(Context context, String path) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, path}, this, changeQuickRedirect, false, 2260, new Class[]{Context.class, String.class}, FoxPackageBaen.class);
		if (proxy.isSupported) {
			return (FoxPackageBaen) proxy.result;
		}
		FoxPackageBaen baen = null;
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 1);
		if (info != null) {
			FoxPackageBaen baen2 = new FoxPackageBaen();
			baen2.setPackageName(info.applicationInfo.packageName);
			baen = baen2;
		}
		return baen;
	}
}
