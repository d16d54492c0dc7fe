/*
 * Reads one value from a response body with Gson's TypeAdapter, then requires that only end of
 * document remains, so any trailing content raises JsonIOException.
 */
package app.gson;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

/** Response converter using a JSON object from GSON. */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson     gson;
    private final TypeAdapter<T>      adapter;
    
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    
    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Example: a body holding two concatenated JSON objects parses the first one and then
            // fails at this check.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed in every case, including when parsing or the trailing-content
            // check throws.
            value.close();
        }
    }
}
