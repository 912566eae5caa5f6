/*
 * Defines a message-only exception extending Exception, so Java callers must declare or catch it.
 */
package sdk.pendo.io.exceptions

class DynamicViewException(message: String) : Exception(message)
