// Stand-in for the private preloader library's result: the data a preload produced, or none.
package com.bfw.lib.preloader.entity;

public class PreloaderResult<T> {

    /** The loaded data; null for an empty result. */
    public final T data;

    private PreloaderResult(T data) {
        this.data = data;
    }

    public static <T> PreloaderResult<T> success(T data) {
        return new PreloaderResult<>(data);
    }

    public static <T> PreloaderResult<T> empty() {
        return new PreloaderResult<>(null);
    }
}
