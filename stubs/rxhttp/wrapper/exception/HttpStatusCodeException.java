// Stand-in for the RxHttp library (rxhttp.wrapper.exception.HttpStatusCodeException): thrown by
// RxHttp for an HTTP status >= 400. getLocalizedMessage() and getMessage() are the status code as
// a string, e.g. "500".
package rxhttp.wrapper.exception;

public class HttpStatusCodeException extends Exception {

    public HttpStatusCodeException(int statusCode) {
        super(String.valueOf(statusCode));
    }
}
