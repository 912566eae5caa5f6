package com.selrovio.mobileapp.general;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The three executors the repositories use: one thread for storage writes, a small pool for
 * network work, and the main thread for handing results to LiveData. The worker threads are
 * shared by all instances and are daemons, so they never keep the process alive.
 */
public class AppExecutors {

    private static final Executor DISK_IO = Executors.newSingleThreadExecutor(AppExecutors::daemon);
    private static final Executor NETWORK_IO = Executors.newFixedThreadPool(3, AppExecutors::daemon);

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors() {
        this.diskIO = DISK_IO;
        this.networkIO = NETWORK_IO;
        this.mainThread = new MainThreadExecutor();
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "app-executor");
        thread.setDaemon(true);
        return thread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
