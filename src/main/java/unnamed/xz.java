package unnamed;

/**
 * A node that registers with a vz requester while attached.
 */
public interface xz {
}
