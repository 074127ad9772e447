// Stand-in for the RxHttp library (rxhttp.wrapper.entity.Progress): one step of a download made by
// RxHttp.l(destPath). f() = completed, d() = result (the written file's path, set on the last step).
package rxhttp.wrapper.entity;

public final class Progress<T> {

    private final int progress;
    private final long currentSize;
    private final long totalSize;
    private final T result;

    public Progress(int progress, long currentSize, long totalSize, T result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.result = result;
    }

    /** Whether the download is complete. */
    public boolean f() {
        return result != null;
    }

    /** The result, null until complete. */
    public T d() {
        return result;
    }
}
