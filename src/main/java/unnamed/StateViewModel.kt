package unnamed

import androidx.lifecycle.ViewModel

/**
 * The activity's update view model: store is the application's update feature
 * (ProjectorSession.updates), whose state the update dialog shows and whose Callbacks its buttons
 * call.
 */
class StateViewModel(@JvmField val store: RefreshOwner) : ViewModel()
