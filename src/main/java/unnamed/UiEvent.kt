package unnamed

/** What the activity tells CalibrationController.dispatch (OpenPanelEvent is one too). */
interface UiEvent

/** A fresh press of the MENU key that the activity let through (canAdjust was true). */
object MenuKeyEvent : UiEvent

/** The activity has both view models and its content in place. */
object StartEvent : UiEvent
