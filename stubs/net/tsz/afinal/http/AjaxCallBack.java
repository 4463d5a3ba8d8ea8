// Small replacement for afinal's AjaxCallBack, written from its caller (DownloadCallback):
// onLoading(count, current) reports progress, onSuccess(result) success and
// onFailure(error, errorNo, message) failure. All are called on the main thread; by default they
// do nothing.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    /** Progress: count is the total length in bytes (-1 if unknown), current the bytes so far. */
    public void onLoading(long count, long current) {
    }

    /** Success, with the result. */
    public void onSuccess(T t) {
    }

    /** Failure: the error, the HTTP status code (0 if none came) and a message. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
