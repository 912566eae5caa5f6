/*
 * Caches once whether Pendo options mark the app as React Native, defaulting to false, and holds a
 * shared root tag.
 */
package sdk.pendo.io.sdk.manager

import sdk.pendo.io.Pendo

internal object RNStateManager {
    @Volatile var rootTag = -1
    private var mIsRNApp: Boolean? = null

    val isRNApp: Boolean
        get() {
            if (mIsRNApp == null) {
                mIsRNApp = if (Pendo.getPendoOptions() != null)
                    Pendo.getPendoOptions().isRNApp
                else
                    false
            }

            return (mIsRNApp as Boolean)
        }

    /**
     * The initial -1, or 0, counts as unset.
     */
    fun isRnAppAndRootTagValid() =
            isRNApp && rootTag > 0
}
