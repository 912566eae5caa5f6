/*
 * Runs API actions on RxJava workers backed by two fixed pools: analytics sends use a one-thread
 * pool, all other actions a four-thread pool. Each call makes a new worker, gives it to the
 * action, then schedules the action on it.
 */
package sdk.pendo.io.utilities;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.pendo.io.network.BackendApiManager;
import sdk.pendo.io.network.interfaces.ApiAction;

public final class ReactiveUtils {

    private static final int MAX_AMOUNT_OF_WORKERS_IN_GENERAL_THREAD_POOL = 4;
    private static final int MAX_AMOUNT_OF_WORKERS_IN_ANALYTICS_THREAD_POOL = 1;

    private static ExecutorService sGeneralThreadPool = Executors.newFixedThreadPool(MAX_AMOUNT_OF_WORKERS_IN_GENERAL_THREAD_POOL);
    /**
     * With one thread, analytics actions never run in parallel with each other.
     */
    private static ExecutorService sAnalyticsThreadPool = Executors.newFixedThreadPool(MAX_AMOUNT_OF_WORKERS_IN_ANALYTICS_THREAD_POOL);

    private ReactiveUtils() {
    }

    public static void schedule(ApiAction action) {
        Scheduler.Worker worker;
        if (action instanceof BackendApiManager.SendAnalyticsAction) {
            worker = Schedulers.from(sAnalyticsThreadPool).createWorker();
        } else {
            worker = Schedulers.from(sGeneralThreadPool).createWorker();
        }

        // The worker is set before scheduling, so the action already holds it when it runs.
        action.setWorker(worker);
        worker.schedule(action);
    }

}
