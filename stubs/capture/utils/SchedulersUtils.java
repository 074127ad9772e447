// Stand-in for the private capture.utils library (capture.utils.SchedulersUtils): the schedulers
// the app passes to subscribeOn/observeOn for background work. All four are Schedulers.io().
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulersUtils {

    private SchedulersUtils() {
    }

    public static Scheduler applySchedulers() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
