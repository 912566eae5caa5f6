/*
 * Runs f when the device SDK level is at least api, otherwise g.
 */
package sdk.pendo.io.utilities

import android.os.Build

object KotlinUtils {

    fun <T> ifAtLeastApi(api: Int, f: () -> T, g: () -> T) {
        if (api <= Build.VERSION.SDK_INT) {
            f()
        } else {
            g()
        }
    }
}
