/*
 * Downloads an APK through the system DownloadManager and reports its outcome. downloadAPK deletes
 * any earlier file, queues the request, remembers its id and registers a receiver for
 * download-complete broadcasts. Each broadcast runs checkStatus, which looks up the remembered id.
 * Success calls the optional listener with the file name; failure shows a toast. Both outcomes
 * clear the busy flag and unregister the receiver, so a call to downloadAPK must come before any
 * status check.
 */
package com.dalmelor.exchanges.common.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.io.File;

public class DownloadUtils {
    /**
     * Static, so it is shared by every DownloadUtils instance: while any instance has a download
     * in flight, downloadAPK on any other instance only shows a toast.
     */
    private static boolean isDownloading = false;
    /**
     * File name under the public Downloads directory. The same value is used to delete the old
     * file, as the download destination, and as the argument passed to the success listener.
     */
    private String name = "app_bitone";
    private DownloadManager downloadManager;
    /**
     * Set by enqueue in downloadAPK and read by checkStatus. Until downloadAPK runs it is 0.
     */
    private long downloadId;
    private Context mContext;
    private DownSuccessListener mDownSuccessListener;

    public void setDownSuccessListener(DownSuccessListener mDownSuccessListener) {
        this.mDownSuccessListener = mDownSuccessListener;
    }

    public interface DownSuccessListener {
        void onDownSuccess(String name);
    }

    public DownloadUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Fires for every download-complete broadcast, including those of other apps' downloads.
     * checkStatus therefore filters by downloadId; for another download, ours is usually still
     * pending or running, and nothing happens.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * The busy flag is set before enqueue, and the receiver is registered after it, so downloadId
     * is already assigned when the first broadcast arrives.
     */
    public void downloadAPK(String url) {
        if (isDownloading) {
            ToastUtil.shortToast(MyApplication.getInstance().getResources().getString(R.string.downloading));
            return;
        }
        // Removes a file from an earlier run at the destination path before the new request
        // targets that same path.
        deleteLocalAPK();
        isDownloading = true;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(mContext.getString(R.string.app_name));
        request.setDescription(mContext.getString(R.string.app_name));
        request.setVisibleInDownloadsUi(true);
        // Writes to the public Downloads folder under the fixed name, the same location
        // deleteLocalAPK clears.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        // Can only run after downloadAPK, because downloadManager is assigned there.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, for example when the task was removed, skips the switch. The flag stays
        // set and the receiver stays registered.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Intermediate states do nothing and keep the receiver registered, so the next
            // broadcast checks again.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                // The listener is called before the flag is cleared and the receiver is
                // unregistered. Because the flag is static, a listener that starts another
                // download from here would be refused with the "downloading" toast.
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (mDownSuccessListener != null) {
                        mDownSuccessListener.onDownSuccess(name);
                    }
                    isDownloading = false;
                    mContext.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtil.shortToast(MyApplication.getInstance().getResources().getString(R.string.download_fail));
                    isDownloading = false;
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        // Closed on both the empty and the non-empty path.
        c.close();
    }

    /**
     * 删除本地apk
     */
    private void deleteLocalAPK() {
        // Builds the same path used by setDestinationInExternalPublicDir in downloadAPK.
        File fileApk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        if (fileApk.exists()) {
            fileApk.delete();
        }
    }

    /**
     * 删除下载任务
     *
     * @param id 下载任务id
     */
    public void clearCurrentTask(long id) {
        // Looks up its own DownloadManager instead of using the field, so it works even if
        // downloadAPK was never called. It only removes the task and leaves isDownloading and the
        // receiver as they are.
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            downloadManager.remove(id);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
