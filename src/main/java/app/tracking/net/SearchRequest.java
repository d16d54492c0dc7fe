/*
 * When run, records the current thread in workerThread and starts a string request to url. The
 * response is handed to a SearchCallback built from callback and tag.
 */
package app.tracking.net;

import listeners.FeedRequestListener;

import feed.HttpRequestClient;

public final class SearchRequest implements Runnable {

    public final HttpRequestClient httpClient;
    public final String url;
    public final FeedRequestListener callback;
    public Thread workerThread;
    public final String tag;

    public SearchRequest(String tag, Sentinel searchTracker, HttpRequestClient httpClient, String url, FeedRequestListener callback) {
        this.httpClient = httpClient;
        this.url = url;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Recorded before the request starts; the callback's interrupt check drops a result when
        // the thread delivering it was interrupted.
        workerThread = Thread.currentThread();
        httpClient.requestString(url, 90000, new SearchCallback(callback, tag));
    }
}
