/*
 * Serves as an RxJava error consumer that forwards a throwable to
 * AnalyticsUtils.sendExceptionReport only when InsertObserver.shouldReportException accepts it,
 * tagging the report by the throwable's type.
 */
package sdk.pendo.io.reactive

import external.sdk.pendo.io.retrofit2.HttpException
import io.reactivex.functions.Consumer
import sdk.pendo.io.reactive.observers.InsertObserver
import sdk.pendo.io.utilities.AnalyticsUtils

/**
 * InsertOnErrorHandler.kt
 * Purpose: Define onError callback
 */

internal class InsertOnErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (InsertObserver.shouldReportException(t)) {
            // Branches are checked in order: HttpException first, then any other Exception, and
            // anything left, such as an Error, is tagged PossibleCrash.
            when (t) {
                is HttpException -> reportException(t, "HttpException")
                is Exception -> reportException(t, "UnexpectedException")
                else -> reportException(t, "PossibleCrash")
            }
        }
    }

    /**
     * A function to report caught exceptions
     */
    private fun reportException(it: Throwable, tag: String) {
        AnalyticsUtils.sendExceptionReport(
                it,
                tag,
                null)
    }
}
