// Stand-in for the RxHttp library (rxhttp.wrapper.exception.ExceptionHelper): a() turns a request
// failure into a short readable message.
package rxhttp.wrapper.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static String a(Throwable throwable) {
        if (throwable instanceof HttpStatusCodeException) {
            return "Server error (HTTP " + throwable.getLocalizedMessage() + ")";
        }
        if (throwable instanceof ParseException) {
            String msg = throwable.getMessage();
            return msg == null || msg.isEmpty() ? "Unexpected response" : msg;
        }
        if (throwable instanceof UnknownHostException) {
            return "No network connection";
        }
        if (throwable instanceof ConnectException) {
            return "Cannot reach the server";
        }
        if (throwable instanceof InterruptedIOException) {
            return "Request timed out";
        }
        if (throwable instanceof JsonParseException) {
            return "Unexpected response data";
        }
        if (throwable instanceof IOException) {
            return "Network error";
        }
        return "Request failed";
    }
}
