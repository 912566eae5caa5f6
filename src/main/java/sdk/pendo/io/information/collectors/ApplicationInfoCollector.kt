package sdk.pendo.io.information.collectors

import org.json.JSONObject
import sdk.pendo.io.information.collectors.application.ApplicationInfo
import sdk.pendo.io.information.collectors.application.Permissions
import sdk.pendo.io.utilities.add

class ApplicationInfoCollector : Collector() {

    /**
     * Collectors run in this order, each adding into the same shared object.
     */
    private val mApplicationInfoCollectors: Array<Collector> = arrayOf(Permissions(), ApplicationInfo())

    override fun collectInformation(json: JSONObject) {
        // All gathered fields are nested under the "app_info" key of json.
        add(json, "app_info", getApplicationInfo())
    }

    /**
     * Gathers the information of every application info collector into one object.
     *
     * @see Collector
     * @return the combined application information
     */
    private fun getApplicationInfo(): JSONObject {
        // Built fresh on every call, so no data carries over between calls.
        val info = JSONObject()

        for (collector in mApplicationInfoCollectors) {
            collector.addInformation(info)
        }

        return info
    }

    companion object {
        /**
         * Created once on first access; lazy's default mode makes that thread-safe.
         */
        val instance: ApplicationInfoCollector by lazy { Holder.INSTANCE }
    }

    /**
     * Holder class for lazy [ApplicationInfoCollector] creation
     */
    private object Holder {
        val INSTANCE = ApplicationInfoCollector()
    }
}
