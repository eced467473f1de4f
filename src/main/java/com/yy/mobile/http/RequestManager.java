/*
 * Each submit builds a DownloadTask, lists it under its url in mRunning and runs it on
 * YYTaskExecutor; cancelV2 reaches tasks through that map. A task names its file from the url,
 * reuses an existing file when asked, otherwise streams the body into a temporary file and renames
 * it, posting progress as it goes. It then leaves mRunning, posts the path or the error, and, if
 * asked, unpacks the zip beside the file and posts that outcome. All listener calls go through one
 * main-thread Handler, which runs them in the order they were posted.
 */
package com.yy.mobile.http;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.download.DownLoadParams;
import com.yy.mobile.http.download.i.UnzipResponseErrorListener;
import com.yy.mobile.http.download.i.UnzipResponseListener;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Downloads files, and unpacks zips, off the main thread; every answer comes back on the main
 * thread, the download's before the unzip's.
 */
public class RequestManager {
    private static final String TAG = "RequestManager";

    private static final RequestManager sInstance = new RequestManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Url to its running tasks; several submits for one url each get their own task in the same
     * list.
     */
    private final ConcurrentMap<String, List<DownloadTask>> mRunning = new ConcurrentHashMap<>();

    public static RequestManager instance() {
        return sInstance;
    }

    /**
     * @param unzip           unpack the downloaded zip into a folder beside it
     * @param useCache        answer with a file this url already downloaded, without a request
     * @param followRedirects follow the server's redirects
     * @param ignored         every caller passes false; nothing here reads it
     */
    public void submitDownloadRequestV2(String url, DownLoadParams.PATH path, boolean unzip,
                                        boolean useCache, boolean followRedirects, boolean ignored,
                                        ResponseListener<String> responseListener,
                                        ResponseErrorListener errorListener,
                                        ProgressListener progressListener,
                                        UnzipResponseListener unzipListener,
                                        UnzipResponseErrorListener unzipErrorListener) {
        // The target folder is resolved here, on the caller's thread.
        DownloadTask task = new DownloadTask(url, folder(path), unzip, useCache, followRedirects,
                responseListener, errorListener, progressListener, unzipListener, unzipErrorListener);
        // putIfAbsent keeps whichever list got there first, so concurrent submits for one url
        // share it; the task is listed before it starts, so a cancelV2 right after submit finds
        // it.
        mRunning.putIfAbsent(url, new CopyOnWriteArrayList<DownloadTask>());
        mRunning.get(url).add(task);
        YYTaskExecutor.execute(task);
    }

    /**
     * Stops every download of the url under way; each answers with an error.
     */
    public void cancelV2(String url) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so tasks removing themselves
        // meanwhile do not disturb the loop.
        List<DownloadTask> tasks = mRunning.get(url);
        if (tasks != null) {
            for (DownloadTask task : tasks) {
                task.cancel();
            }
        }
    }

    /**
     * Every PATH maps to the download folder inside the app's cache directory; BasicConfig's
     * context must be set first.
     */
    private static File folder(DownLoadParams.PATH path) {
        return new File(BasicConfig.getInstance().getAppContext().getCacheDir(), "download");
    }

    private class DownloadTask implements Runnable {
        private final String mUrl;
        private final File mFolder;
        private final boolean mUnzip;
        private final boolean mUseCache;
        private final boolean mFollowRedirects;
        private final ResponseListener<String> mResponseListener;
        private final ResponseErrorListener mErrorListener;
        private final ProgressListener mProgressListener;
        private final UnzipResponseListener mUnzipListener;
        private final UnzipResponseErrorListener mUnzipErrorListener;
        /**
         * Written by cancel on the caller's thread and read by run on the worker thread, hence
         * volatile like mConnection.
         */
        private volatile boolean mCanceled;
        private volatile HttpURLConnection mConnection;

        DownloadTask(String url, File folder, boolean unzip, boolean useCache, boolean followRedirects,
                     ResponseListener<String> responseListener, ResponseErrorListener errorListener,
                     ProgressListener progressListener, UnzipResponseListener unzipListener,
                     UnzipResponseErrorListener unzipErrorListener) {
            mUrl = url;
            mFolder = folder;
            mUnzip = unzip;
            mUseCache = useCache;
            mFollowRedirects = followRedirects;
            mResponseListener = responseListener;
            mErrorListener = errorListener;
            mProgressListener = progressListener;
            mUnzipListener = unzipListener;
            mUnzipErrorListener = unzipErrorListener;
        }

        /**
         * Disconnecting makes a blocked connect or read fail at once; a task with no connection
         * yet is only flagged and stops at its next check.
         */
        void cancel() {
            mCanceled = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public void run() {
            final File file = new File(mFolder, Integer.toHexString(mUrl.hashCode()) + "_" + lastSegment(mUrl));
            try {
                // A cache hit skips download, so mCanceled is never checked and the existing file
                // is reported even after cancelV2.
                if (!(mUseCache && file.isFile())) {
                    download(file);
                }
            } catch (Exception e) {
                MLog.info(TAG, "download failed: " + mUrl + " " + e);
                // Leaves mRunning before the listener is posted, so a cancelV2 made from the
                // listener no longer reaches this task.
                finish();
                // A canceled task reports cancellation even when the failure surfaced as the
                // exception from disconnect; a RequestError passes through, anything else is
                // wrapped with its cause.
                final RequestError error = mCanceled ? new RequestError("canceled: " + mUrl)
                        : e instanceof RequestError ? (RequestError) e : new RequestError(e.toString(), e);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mErrorListener.onErrorResponse(error);
                    }
                });
                return;
            }
            finish();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mResponseListener.onResponse(file.getAbsolutePath());
                }
            });
            // Unpacking runs on this worker thread after the download's answer is posted; only an
            // IOException becomes an unzip error.
            if (mUnzip) {
                try {
                    final File folder = unzip(file);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mUnzipListener.onUnzipResponse(folder.getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mUnzipErrorListener.onUnzipErrorResponse("unzip failed: " + e);
                        }
                    });
                }
            }
        }

        private void finish() {
            List<DownloadTask> tasks = mRunning.get(mUrl);
            if (tasks != null) {
                tasks.remove(this);
            }
        }

        private void download(File file) throws Exception {
            // Stored before any network work so cancel can disconnect it.
            mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
            // With redirects off a 3xx is not followed, so e.g. a 302 ends as the error HTTP 302
            // for the url.
            mConnection.setInstanceFollowRedirects(mFollowRedirects);
            // Catches a cancel that came before the connection was stored, when cancel had nothing
            // to disconnect.
            if (mCanceled) {
                throw new RequestError("canceled");
            }
            int code = mConnection.getResponseCode();
            // Only 200 counts as success; e.g. 204 or 206 fail here too.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new RequestError("HTTP " + code + " for " + mUrl);
            }
            mFolder.mkdirs();
            // Writing to the .tmp name and renaming at the end means the final file exists only
            // when complete, which the useCache check relies on.
            File temp = new File(file.getPath() + ".tmp");
            // HttpURLConnection gives -1 when the length is unknown or beyond int range, and
            // listeners then see total -1.
            long total = mConnection.getContentLength();
            try (InputStream in = mConnection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Example: a 20000-byte body read in full buffers posts 8192, 16384, 20000, though
                // a read may return fewer bytes.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked after each read returns, so a cancel stops the copy at the next
                    // buffer.
                    if (mCanceled) {
                        throw new RequestError("canceled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // A new object per read, so each posted callback reports the count as it was
                    // at that read.
                    final ProgressInfo info = new ProgressInfo(done, total);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mProgressListener.onProgress(info);
                        }
                    });
                }
            } finally {
                // Runs on success and failure alike, after the streams are closed.
                mConnection.disconnect();
            }
            // renameTo fails without throwing; turning that into an IOException sends it to the
            // error listener.
            if (!temp.renameTo(file)) {
                throw new IOException("cannot keep " + file);
            }
        }

        private File unzip(File zip) throws IOException {
            String name = zip.getName();
            // Example: abc_b.zip unpacks into folder abc_b beside it; a file named abc_data
            // without .zip unpacks into abc_data_unzip.
            File folder = new File(zip.getParentFile(), name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name + "_unzip");
            try (ZipFile zipFile = new ZipFile(zip)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Entry names may contain slashes, so files can land in subfolders.
                    File out = new File(folder, entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parents are made per file because an archive need not list a directory entry
                    // before the files inside it.
                    out.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            return folder;
        }
    }

    private static String lastSegment(String url) {
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "file" : name;
    }
}
