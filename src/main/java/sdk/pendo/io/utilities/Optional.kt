/*
 * Wraps a nullable value; isEmpty is computed once, at construction.
 */
package sdk.pendo.io.utilities

data class Optional<out M>(val value: M?) {
    val isEmpty: Boolean = value == null
}
