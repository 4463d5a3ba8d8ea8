// Small replacement for the afinal download callback, under the name the caller uses
// (DownloadCallback): a(count, current) reports progress, a(result) success and
// a(error, errorNo, message) failure. All are called on the main thread; by default they do
// nothing.
package net.tsz.afinal.f;

public abstract class a_2<T> {

    /** Progress: count is the total length in bytes (-1 if unknown), current the bytes so far. */
    public void a(long count, long current) {
    }

    /** Success, with the result. */
    public void a(T t) {
    }

    /** Failure: the error, the HTTP status code (0 if none came) and a message. */
    public void a(Throwable t, int errorNo, String strMsg) {
    }
}
