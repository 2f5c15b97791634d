package com.amap.api.col.navsupport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Background threads of the package. Threads are made as needed, because a playback task keeps its
 * thread while it waits for audio.
 */
public final class ThreadPool {
    private static final ThreadPool instance = new ThreadPool();
    /**
     * A cached pool: threads are made without an upper bound, and idle ones end after 60 s.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "navsupport");
            // Daemon, so pool threads never keep the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static ThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
