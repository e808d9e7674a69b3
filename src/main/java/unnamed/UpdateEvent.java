package unnamed;

/**
 * What the update feature asks of the activity: InstallEvent hands a verified package to the
 * system installer, IdleEvent leaves the receiver.
 */
public interface UpdateEvent {
}
