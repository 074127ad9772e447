// Stand-in for the RxHttp library (rxhttp.DefaultConfig of the original build): holds the
// listener type that RxHttp.B(..) registers.
package rxhttp;

public final class DefaultConfig {

    private DefaultConfig() {
    }

    /** Told the envelope code and msg of every response whose body is a {code,msg,data} envelope. */
    public interface ResponseCodeListener {
        void onResult(int code, String msg);
    }
}
