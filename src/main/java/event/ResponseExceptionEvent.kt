/*
 * Holds a single message string; as a data class, two instances with equal messages compare equal.
 */
package event

data class ResponseExceptionEvent(val msg: String)
