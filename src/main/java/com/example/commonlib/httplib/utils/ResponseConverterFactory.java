/*
 * Retrofit converter factory built on a single Gson: both converters take their TypeAdapter from
 * the Gson passed to create, so any adapters registered on that Gson apply to requests and
 * responses alike. Retrofit asks the factory for a converter per service method, and the adapter
 * is looked up at that point. On a parse failure, the response converter reads the same text again
 * as BaseResponseBean and throws ApiException with the parse error as cause.
 */
package com.example.commonlib.httplib.utils;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义的 Gson 转换器。
 * 请求：@Body 参数转成 JSON。
 * 响应：整段读成接口声明的 bean（status 为 false 的业务失败照常返回，由调用方判断）；
 * 读不成时（如失败时服务端把 data 返回成 [] ）按公共外壳读出 error_msg，抛出 ApiException，
 * 这样 HttpFailResponse 能把服务端的提示给到用户。
 */
public class ResponseConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    public static ResponseConverterFactory create(Gson gson) {
        // A null Gson fails here at setup rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new ResponseConverterFactory(gson);
    }

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // OutputStreamWriter buffers characters, so closing the JsonWriter, which closes this
            // writer, has to come before readByteString, or the end of the JSON would be missing.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            // The media type sets Content-Type to application/json with UTF-8, matching the
            // writer's charset.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // The whole body is read into a string first so the same text can be parsed a second
            // time in the catch block; an IOException while reading is not caught and goes up
            // unchanged.
            String response = value.string();
            try {
                return adapter.fromJson(response);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                String message = "数据解析错误";
                try {
                    // Second pass over the same text as the shared envelope, only to pick up
                    // error_msg.
                    BaseResponseBean bean = gson.fromJson(response, BaseResponseBean.class);
                    if (bean != null && bean.getError_msg() != null && !bean.getError_msg().isEmpty()) {
                        message = bean.getError_msg();
                    }
                } catch (RuntimeException ignored) {
                    // 连公共外壳都读不出来，用默认提示
                }
                // ApiException keeps the original parse error as its cause; HttpFailResponse shows
                // its message.
                throw new ApiException(message, e);
            } finally {
                // Closing in finally releases the body on success, on ApiException and on read
                // errors alike.
                value.close();
            }
        }
    }
}
