/*
 * Receives a fetch's status and body, or a failure message and exception.
 */
package app.feed2;

import java.io.IOException;

public interface RequestCallback {
    void onResponse(int statusCode, String contents);

    void onFailure(String message, IOException e);
}
