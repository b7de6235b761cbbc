/*
 * Downloads a batch of files in parallel through the shared OkHttp client and reports progress and
 * one completion result to a listener. download sets taskCount and enqueues one call per model;
 * each callback, on an OkHttp thread, writes the body to the model's file name and posts a
 * success, failure or no-space message. handleMessage counts results, cancels the remaining calls
 * when space runs out or more than a tenth fail, and once every task is counted reset calls
 * onComplete and clears the state for the next batch.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.ListUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import com.garrorel.music.bean.DownloadModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载功能
 */
public class DownloadManager {

    private static final float DEFAULT_FAILURE_RATE = 0.1f;
    private static final int DOWNLOAD_SUCCESS = -101;
    private static final int DOWNLOAD_FAILURE = -102;
    private static final int NO_SPACE_LEFT = -100;

    public static volatile DownloadManager instance;

    public final List<Call> calls = new ArrayList<>();

    public final File downloadFolder;

    public final Handler handler;
    public DownloadCallback listener;

    public boolean cancelled;
    public int taskCount = 0;
    public int successCount;
    public int failureCount;

    /**
     * onComplete receives isFailureRateExceeded() at the end of a batch, so its argument is true
     * when more than 10% failed or the batch was cancelled.
     */
    public interface DownloadCallback {

        void onComplete(boolean success);

        void onProgress(float progress);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadManager() {
        // 结果未被使用
        new AtomicBoolean(true);
        downloadFolder = new File(DownloadPaths.downloadDir);
        // Results from OkHttp threads reach the counters only through messages to this handler,
        // which runs on the looper of the thread that constructed the instance.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // On the last success hasUnfinishedRequests resets and fires onComplete
                    // instead of progress; with 4 tasks, the third success reports 0.75 and the
                    // fourth ends the batch.
                    case DOWNLOAD_SUCCESS:
                        successCount++;
                        log(" DOWNLOAD_SUCCESS = " + successCount);
                        if (hasUnfinishedRequests()) {
                            notifyProgress();
                        }
                        break;
                    case DOWNLOAD_FAILURE:
                        failureCount++;
                        log(" DOWNLOAD_FAILURE = " + failureCount);
                        // The finished check runs first and short-circuits: if this failure was
                        // the last task, the batch resets without a rate check. Otherwise, with 5
                        // tasks one failure gives 0.2, above 0.1, and cancels the rest; cancelled
                        // calls end in onFailure or a read error, so they are still counted.
                        if (hasUnfinishedRequests() && isFailureRateExceeded()) {
                            cancelAllCalls();
                        }
                        break;
                    // Running out of space cancels the rest at once, whatever the rate, and the
                    // cancelled flag then makes onComplete receive true.
                    case NO_SPACE_LEFT:
                        failureCount++;
                        log(" NO_SPACE_LEFT = " + failureCount);
                        if (hasUnfinishedRequests()) {
                            cancelAllCalls();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Ignored while a batch is running (taskCount non-zero) or when ListUtil.isEmpty reports the
     * list empty; taskCount is set before any call starts so every result is counted against it.
     */
    public void download(List<DownloadModel> downloadList, DownloadCallback listener) {
        if (taskCount != 0) {
            return;
        }
        if (ListUtil.isEmpty(downloadList)) {
            return;
        }
        this.listener = listener;
        taskCount = downloadList.size();
        calls.clear();
        for (int i = 0; i < downloadList.size(); i++) {
            DownloadModel downloadModel = downloadList.get(i);
            Call call = startDownload(downloadModel);
            calls.add(call);
        }
    }

    public final Call startDownload(DownloadModel model) {
        Request request = new Request.Builder().url(model.downloadUrl).build();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                log(e.getMessage());
                onDownloadFailure(model.mFileName);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is thrown so it takes the catch path, which deletes any
                    // partial file and posts a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown, and then the space check
                    // always passes since usable space is not negative.
                    long totalLength = response.body().contentLength();
                    if (!hasFreeSpace(totalLength)) {
                        sendWhat(NO_SPACE_LEFT);
                        return;
                    }

                    log(" start download  = " + model.mFileName);
                    is = response.body().byteStream();
                    File file = new File(model.mFileName);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    dispatchSuccess();
                } catch (Throwable e) {
                    // Any Throwable, not only IO errors, ends here, so a broken write counts as
                    // one failure and its partial file is removed.
                    log(e.getMessage());
                    onDownloadFailure(model.mFileName);
                } finally {
                    response.close();
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return call;
    }

    public final void cancelAllCalls() {
        if (cancelled) {
            return;
        }
        log("cancelAll");

        cancelled = true;
        for (Call call : calls) {
            call.cancel();
        }
    }

    public final boolean hasFreeSpace(long totalLength) {
        return downloadFolder.getUsableSpace() > totalLength;
    }

    /**
     * Has a side effect: when successes plus failures equal taskCount it calls reset, which fires
     * onComplete; with 3 tasks, 2 successes and 1 failure end the batch.
     */
    public final boolean hasUnfinishedRequests() {
        boolean b = (successCount + failureCount) != taskCount;
        if (!b) {
            log(" allRequestNotFinish = " + (successCount + failureCount) + " taskCount = " + taskCount);
            reset();
        }
        return b;
    }

    /**
     * 1.0f forces float division, so 1 failure of 5 gives 0.2 instead of 0; reset calls this
     * before it zeroes taskCount.
     */
    public final boolean isFailureRateExceeded() {
        if (cancelled) {
            return true;
        }
        log(" checkFailureRate = " + (1.0f * failureCount / taskCount) + " DEFAULT_FAILURE_RATE = " + DEFAULT_FAILURE_RATE);
        return 1.0f * failureCount / taskCount > DEFAULT_FAILURE_RATE;
    }

    /**
     * onComplete is called before the counters are cleared because the rate it reports reads them;
     * nulling listener keeps it to one call per batch.
     */
    public final void reset() {
        if (listener != null) {
            listener.onComplete(isFailureRateExceeded());
            listener = null;
        }
        calls.clear();
        successCount = 0;
        failureCount = 0;
        cancelled = false;
        taskCount = 0;
    }


    public final void notifyProgress() {
        // Only successes count toward progress: 10 tasks with 3 successes and 1 failure report
        // 0.3.
        if (listener != null) listener.onProgress(successCount * 1.0f / taskCount);
    }

    public void onDownloadFailure(String path) {
        // 清理文件
        File file = new File(path);
        if (file.exists()) file.delete();
        sendWhat(DOWNLOAD_FAILURE);
    }

    public final void dispatchSuccess() {
        sendWhat(DOWNLOAD_SUCCESS);
    }

    public final void sendWhat(int what) {
        Message obtain = Message.obtain();
        obtain.what = what;
        handler.sendMessage(obtain);
    }

    //--- 辅助 ---
    public void log(String content) {
        Log.i("TTT", content);
    }
}
