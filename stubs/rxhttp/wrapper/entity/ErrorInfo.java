// Stand-in for the RxHttp library (rxhttp.wrapper.entity.ErrorInfo): a request failure as a code
// and a readable message. a() = code (HTTP status, or the envelope code of a ParseException,
// else 0), b() = message.
package rxhttp.wrapper.entity;

import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public final class ErrorInfo {

    private final int code;
    private final String msg;

    public ErrorInfo(Throwable throwable) {
        int parsedCode = 0;
        if (throwable instanceof HttpStatusCodeException || throwable instanceof ParseException) {
            try {
                parsedCode = Integer.parseInt(throwable.getLocalizedMessage());
            } catch (NumberFormatException e) {
                parsedCode = 0;
            }
        }
        this.code = parsedCode;
        this.msg = ExceptionHelper.a(throwable);
    }

    public int a() {
        return code;
    }

    public String b() {
        return msg;
    }
}
