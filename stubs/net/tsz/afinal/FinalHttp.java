// Small replacement for afinal's FinalHttp, written from its caller (UpdateVersionDialog):
// download(url, targetPath, callback) downloads the URL with HttpURLConnection to the file on a
// background thread and reports success and failure to the callback on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns void and never calls onLoading, whereas afinal's download returns an HttpHandler
     * that can stop the transfer and reports progress through onLoading.
     */
    public void download(final String url, final String target, final AjaxCallBack<File> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, new File(target), callback);
            }
        }, "download").start();
    }

    private void download(String url, final File file, final AjaxCallBack<File> callback) {
        HttpURLConnection connection = null;
        int status = 0;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            // A partly written file is not a download.
            file.delete();
            final int errorNo = status;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e, errorNo, String.valueOf(e.getMessage()));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
