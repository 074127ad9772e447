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

    /** Percent done, 0..100; 0 while the total size is unknown. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** Total size in bytes, -1 when the server did not say. */
    public long getTotalSize() {
        return totalSize;
    }
}
