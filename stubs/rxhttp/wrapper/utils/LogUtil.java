// Stand-in for the RxHttp library (rxhttp.wrapper.utils.LogUtil): b() writes a debug log line.
package rxhttp.wrapper.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void b(String message) {
        // This stub always writes the line, unlike RxHttp, which logs only once debug logging is
        // switched on.
        Log.d("RxHttp", String.valueOf(message));
    }
}
