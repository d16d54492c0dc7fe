/*
 * Turns an HTTP response into a search result. A 200 body is parsed with Gson into a
 * SearchResponse and passed to onResult. Other statuses, parse failures, interrupts and transport
 * failures all go to onError with the tag.
 */
package app.tracking.net;

import listeners.FeedRequestListener;

import app.feed2.RequestCallback;

import com.dalrevio.sdk.internal.entity.SearchResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public final class SearchCallback implements RequestCallback {
    public final FeedRequestListener callback;
    public final String tag;

    public SearchCallback(FeedRequestListener callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(int responseCode, String body) {
        if (responseCode == 200) {
            try {
                // Checks and clears the interrupt flag before parsing, so an interrupted thread
                // reports an error instead of a result.
                if (Thread.interrupted()) {
                    throw new InterruptedException("Thread interrupted");
                }
                Gson gson = new GsonBuilder().f().b();
                SearchResponse searchResponse = gson.fromJson(body, SearchResponse.class);
                callback.onResult(searchResponse);
            } catch (Exception e) {
                // Every exception here, parse errors included, is reported with this same message,
                // and the exception itself is passed along.
                callback.onError(tag, "Thread interupted", e);
            }
        } else {
            callback.onError(tag,"Http request failed", new Exception("responseCode"));
        }
    }

    @Override
    public void onFailure(String message, IOException exception) {
        callback.onError(tag, message, exception);
    }
}
