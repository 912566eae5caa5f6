// Stand-in for the Pendo analytics SDK (not served by any registry here): a unit of backend work
// run on a scheduler worker.
package sdk.pendo.io.network.interfaces;

import io.reactivex.Scheduler;

/**
 * Backend work scheduled on a worker; the worker is disposed once the work is done.
 */
public abstract class ApiAction implements Runnable {

    private Scheduler.Worker mWorker;

    public void setWorker(Scheduler.Worker worker) {
        mWorker = worker;
    }

    @Override
    public final void run() {
        try {
            execute();
        } finally {
            if (mWorker != null) {
                mWorker.dispose();
            }
        }
    }

    /** The work itself. */
    protected abstract void execute();
}
