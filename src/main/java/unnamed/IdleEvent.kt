/*
 * Singleton update event; toString gives Idle, and equality is the identity of the single object.
 */
package unnamed

/** Sent when the update dialog is closed with "Exit receiver": the activity stops the receiver and finishes. */
object IdleEvent : UpdateEvent {
    override fun toString(): String = "Idle"
}
