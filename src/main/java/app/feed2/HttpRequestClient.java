/*
 * Performs blocking HTTP GETs and reports the result through a RequestCallback: either the status
 * code with the body decoded as UTF-8, or a failure message. A separate helper checks whether a
 * stream starts with a zlib header and, if so, wraps it for inflating.
 */
package app.feed2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.InflaterInputStream;

public final class HttpRequestClient {

    /**
     * Wraps the stream in an inflater when its first byte looks like a deflate header.
     */
    public static InputStream maybeInflate(InputStream inputStream) throws IOException {
        // mark and reset below need mark support, so plain streams are first buffered.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        // mark(1) lets exactly the one peeked byte be pushed back. On an empty stream read gives
        // -1, and -1 & 15 = 15, so the stream is returned as is.
        inputStream.mark(1);
        int read = inputStream.read();
        inputStream.reset();
        // The low four bits of a zlib header's first byte hold the method, 8 for deflate, e.g.
        // 0x78 & 15 = 8.
        return (read & 15) == 8 ? new InflaterInputStream(inputStream) : inputStream;
    }

    public final void fetch(String url, int timeout, RequestCallback callback) {
        // Stays -1 if the connection fails before a status arrives, giving the message "Request
        // failed -1".
        int responseCode = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.setRequestProperty("User-Agent", "MapTrackerKit/30016226 " + System.getProperty("http.agent"));
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Reading the status sends the request, so the timeouts must be set before this line.
            responseCode = connection.getResponseCode();
            DebugLog.log("DefaultRequestClient: (string)(" + responseCode + ") " + url);
            // HttpURLConnection throws here for error statuses, which then reach onFailure with
            // the code already set.
            InputStream input = connection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(input, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            try {
                int read = bufferedReader.read();
                while (read != -1) {
                    stringBuilder.append((char) read);
                    read = bufferedReader.read();
                }
            } finally {
                bufferedReader.close();
            }
            connection.disconnect();
            callback.onResponse(responseCode, stringBuilder.toString());
        } catch (SocketTimeoutException e) {
            callback.onFailure("Request time out", e);
        } catch (IOException e) {
            callback.onFailure("Request failed " + responseCode, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
