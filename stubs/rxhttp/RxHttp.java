// Stand-in for the RxHttp library (generated rxhttp.RxHttp of the original build): a request
// builder that makes a real OkHttp request when the returned Observable is subscribed.
// Builders: u = GET (params in the query string), v = POST form (multipart once f(..) adds a
// file), w = POST JSON, x = PUT JSON. a/b/c add params, f a file, g a header, A a raw JSON body,
// D runs the request on the subscribing thread (default: Schedulers.io()).
// Results: q/r/s/p unwrap the backend's {code,msg,data} envelope; n/o parse the whole body; t is
// the raw body; l downloads to a file. A relative URL ("/path") is joined to the default domain.
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.PageList;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.ResponseParser;

public final class RxHttp {

    /**
     * Every request goes through this one default OkHttpClient, with OkHttp's default timeouts and
     * no interceptors, whereas RxHttp sends through the client the app hands it at init.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final int SUCCESS_CODE = 200;

    private static volatile DefaultConfig.ResponseCodeListener responseCodeListener;
    private static volatile String defaultDomain;

    private enum BodyKind { NONE, FORM, JSON }

    private final String method;
    private final String url;
    private final BodyKind bodyKind;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private String jsonBody;
    private boolean onCurrentThread;

    private RxHttp(String method, String url, BodyKind bodyKind) {
        this.method = method;
        this.url = url;
        this.bodyKind = bodyKind;
    }

    /** GET; params go into the query string. */
    public static RxHttp u(String url) {
        return new RxHttp("GET", url, BodyKind.NONE);
    }

    /** POST form; multipart when a file is added with f(..). */
    public static RxHttp v(String url) {
        return new RxHttp("POST", url, BodyKind.FORM);
    }

    /** POST JSON; params become a JSON object unless A(json) sets the body. */
    public static RxHttp w(String url) {
        return new RxHttp("POST", url, BodyKind.JSON);
    }

    /** PUT JSON. */
    public static RxHttp x(String url) {
        return new RxHttp("PUT", url, BodyKind.JSON);
    }

    /** Registers the listener told the envelope code and msg of every response. */
    public static void B(DefaultConfig.ResponseCodeListener listener) {
        responseCodeListener = listener;
    }

    /**
     * Sets the domain (scheme://host[:port]) that a relative URL such as "/qiutx-score/..." is
     * joined to; the app sets its API host here at start.
     */
    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    /** Adds a param; a null value is left out. */
    public RxHttp a(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    /** Adds a param only when add is true. */
    public RxHttp b(String key, Object value, boolean add) {
        return add ? a(key, value) : this;
    }

    /** Adds every entry as a param. */
    public RxHttp c(Map<String, ?> map) {
        if (map != null) {
            map.forEach(this::a);
        }
        return this;
    }

    /** Adds a file part (the request becomes multipart). */
    public RxHttp f(String key, File file) {
        files.put(key, file);
        return this;
    }

    /** Adds a header. */
    public RxHttp g(String key, String value) {
        headers.addUnsafeNonAscii(key, value == null ? "" : value);
        return this;
    }

    /** Sets the raw JSON body (object or array); params added with a/b/c are then not sent. */
    public RxHttp A(String json) {
        jsonBody = json;
        return this;
    }

    /** Runs the request on the subscribing thread instead of Schedulers.io(). */
    public RxHttp D() {
        onCurrentThread = true;
        return this;
    }

    /** The envelope's data converted to type (String: data as text). */
    public <T> Observable<T> q(Class<T> type) {
        return envelope(type);
    }

    /** The envelope's data as a list of type. */
    public <T> Observable<List<T>> r(Class<T> type) {
        return envelope(TypeToken.getParameterized(List.class, type).getType());
    }

    /** The envelope's data as one page of type. */
    public <T> Observable<PageList<T>> s(Class<T> type) {
        return envelope(TypeToken.getParameterized(PageList.class, type).getType());
    }

    /** The envelope's data converted to the parser's type argument. */
    public <T> Observable<T> p(ResponseParser<T> parser) {
        return envelope(parser.getType());
    }

    /** The whole body parsed into type (String: the raw body). */
    public <T> Observable<T> n(Class<T> type) {
        return whole(type);
    }

    /** Same as n(type). */
    public <T> Observable<T> o(Class<T> type) {
        return whole(type);
    }

    /** The raw body. */
    public Observable<String> t() {
        return text(body -> body);
    }

    /** Downloads the body to destPath; the last Progress is complete and carries destPath. */
    public Observable<Progress<String>> l(String destPath) {
        return request((response, emitter) -> {
            File dest = new File(destPath);
            File parent = dest.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            boolean written = false;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (total > 0 && percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        emitter.onNext(new Progress<>(percent, done, total, null));
                    }
                }
                written = true;
            } finally {
                if (!written) {
                    dest.delete();
                }
            }
            emitter.onNext(new Progress<>(100, done, total, destPath));
            emitter.onComplete();
        });
    }

    private <T> Observable<T> envelope(Type dataType) {
        return text(body -> {
            JsonObject envelope = envelopeOf(body);
            if (envelope == null) {
                throw new ParseException("-1", "response is not a {code,msg,data} envelope");
            }
            int code = envelope.get("code").getAsInt();
            JsonElement msgElement = envelope.get("msg");
            String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
            if (code != SUCCESS_CODE) {
                throw new ParseException(String.valueOf(code), msg);
            }
            JsonElement data = envelope.get("data");
            if (data == null || data.isJsonNull()) {
                if (dataType == String.class && msg != null) {
                    return cast(msg);
                }
                throw new ParseException("-1", msg);
            }
            if (dataType == String.class) {
                return cast(data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            T value = GSON.fromJson(data, dataType);
            if (value == null) {
                throw new ParseException("-1", msg);
            }
            return value;
        });
    }

    private <T> Observable<T> whole(Class<T> type) {
        return text(body -> {
            if (type == String.class) {
                return type.cast(body);
            }
            T value = GSON.fromJson(body, type);
            if (value == null) {
                throw new ParseException("-1", "empty response body");
            }
            return value;
        });
    }

    private interface BodyConverter<T> {
        T convert(String body) throws Exception;
    }

    private interface ResponseHandler<T> {
        void handle(okhttp3.Response response, ObservableEmitter<T> emitter) throws Exception;
    }

    /** Reads the body as text, tells the listener about an envelope, then converts. */
    private <T> Observable<T> text(BodyConverter<T> converter) {
        return request((response, emitter) -> {
            String body = response.body().string();
            JsonObject envelope = envelopeOf(body);
            DefaultConfig.ResponseCodeListener listener = responseCodeListener;
            if (envelope != null && listener != null) {
                JsonElement msg = envelope.get("msg");
                listener.onResult(envelope.get("code").getAsInt(),
                        msg == null || msg.isJsonNull() ? null : msg.getAsString());
            }
            emitter.onNext(converter.convert(body));
            emitter.onComplete();
        });
    }

    /** A cold Observable that makes the request on subscribe and cancels it on dispose. */
    private <T> Observable<T> request(ResponseHandler<T> handler) {
        Observable<T> observable = Observable.create(emitter -> {
            try {
                Call call = CLIENT.newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                try (okhttp3.Response response = call.execute()) {
                    // Only codes of 400 and up fail here, so any other response outside 200 to 299
                    // reaches the handler; RxHttp fails every unsuccessful response with
                    // HttpStatusCodeException.
                    if (response.code() >= 400) {
                        throw new HttpStatusCodeException(response.code());
                    }
                    handler.handle(response, emitter);
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                emitter.tryOnError(t);
            }
        });
        return onCurrentThread ? observable : observable.subscribeOn(Schedulers.io());
    }

    private Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.parse(absoluteUrl());
        if (httpUrl == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + url);
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (bodyKind == BodyKind.NONE) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            params.forEach((key, value) -> urlBuilder.addQueryParameter(key, String.valueOf(value)));
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(httpUrl).method(method, requestBody()).build();
    }

    private String absoluteUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain = defaultDomain;
        if (domain == null) {
            throw new IllegalStateException("relative URL " + url + " and no default domain set");
        }
        String base = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        return base + (url.startsWith("/") ? url : "/" + url);
    }

    private RequestBody requestBody() {
        if (bodyKind == BodyKind.JSON) {
            if (jsonBody != null) {
                return RequestBody.create(jsonBody, JSON);
            }
            JsonObject object = new JsonObject();
            params.forEach((key, value) -> object.add(key, toJson(value)));
            return RequestBody.create(GSON.toJson(object), JSON);
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach((key, value) -> form.add(key, String.valueOf(value)));
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        params.forEach((key, value) -> multipart.addFormDataPart(key, String.valueOf(value)));
        files.forEach((key, file) -> {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(key, file.getName(), RequestBody.create(file, mediaType));
        });
        return multipart.build();
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return new JsonParser().parse(value.toString());
        }
        return GSON.toJsonTree(value);
    }

    /** The body as a JSON object with a numeric code, or null when it is not an envelope. */
    private static JsonObject envelopeOf(String body) {
        try {
            JsonElement element = new JsonParser().parse(body);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("code");
            if (code == null || !code.isJsonPrimitive()) {
                return null;
            }
            code.getAsInt();
            return object;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
