// Stand-in for the GeeTest v4 captcha SDK (a remote service, not served): no challenge is shown
// and each verification reports passed; the backend still checks what follows (the SMS code).
package com.geetest.captcha;

import android.app.Activity;
import android.content.res.Configuration;

public class GeeCaptcha {

    private final Activity activity;

    public GeeCaptcha(Activity activity) {
        this.activity = activity;
    }

    /** Runs a verification over the activity; the result goes to listener. */
    public void verify(ResultListener listener) {
        if (!activity.isFinishing()) {
            listener.onResult(true, 0, "");
        }
    }

    /** Fits the challenge window to a new screen configuration; there is none to fit. */
    public void configurationChanged(Configuration newConfig) {
    }

    public void destroy() {
    }

    public interface ResultListener {
        void onResult(boolean passed, int code, String msg);
    }
}
