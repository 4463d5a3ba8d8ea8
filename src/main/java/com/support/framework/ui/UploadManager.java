/*
 * Starts upload tasks built from a URL, file path, optional parameter map and compress flag, and
 * keeps each in a static map keyed by file path so it can be cancelled by path. The short
 * overloads pass a null map, and the three-argument form also compresses.
 */
package com.support.framework.ui;

import com.support.framework.net.bean.UploadBean;
import com.support.framework.net.connection.UploadListener;
import com.support.framework.net.connection.UploadTask;

import java.util.HashMap;
import java.util.Map;

/** 管理上传任务 */
public class UploadManager {
    /**
     * A second upload of the same path replaces its entry, so cancelUpload then reaches only the
     * newest task.
     */
    private static Map<String, UploadTask> tasks = new HashMap<String, UploadTask>();

    public static UploadManager getInstance() {
        return UploadManagerHolder.instance;
    }

    public void cancelUpload(String file) {
        if (tasks.get(file) == null) return;
        tasks.get(file).cancel(true);
    }

    public void upload(String url, String file, UploadListener listener) {
        upload(url, file, null, true, listener);
    }

    public void upload(String url, String file, Map<String, String> map, boolean compress, UploadListener listener) {
        UploadBean bean = new UploadBean();
        bean.setFile(file);
        bean.setMap(map);
        bean.setUploadListener(listener);
        bean.setUrl(url);
        bean.setCompress(compress);
        UploadTask task = new UploadTask(bean);
        tasks.put(file, task);
        task.execute();

    }

    public void upload(String url, String file, boolean compress, UploadListener listener) {
        upload(url, file, null, compress, listener);
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public Map<String, UploadTask> getTasks() {
        return tasks;
    }
}
