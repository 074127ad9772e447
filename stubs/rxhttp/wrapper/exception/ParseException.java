// Stand-in for the RxHttp library (rxhttp.wrapper.exception.ParseException): thrown by RxHttp when
// an envelope has a code other than 200, no data, or the body is not an envelope.
// getLocalizedMessage() is the code as a string ("-1" when there is no data or no envelope);
// getMessage() is the envelope's msg.
package rxhttp.wrapper.exception;

public class ParseException extends Exception {

    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
