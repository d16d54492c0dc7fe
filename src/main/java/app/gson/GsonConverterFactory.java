package app.gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Converter factory that uses Gson to convert objects to and from JSON. */
public final class GsonConverterFactory extends Converter.Factory {
    
    /** Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
     * will use UTF-8. */
    public static GsonConverterFactory createDefault() {
        // Uses a Gson with default settings, so no custom type adapters or naming policies apply.
        return create(new Gson());
    }
    
    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        // Rejects null here so the failure shows at setup rather than on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }
    
    private final Gson gson;
    
    /** Private constructor */
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up once per converter, not per value; the returned converter
        // reuses it for every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
    
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                         Retrofit retrofit) {
        // Same lookup as for requests; the adapter type must match the declared response type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
