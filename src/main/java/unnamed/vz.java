package unnamed;

/**
 * A requester; a holds the nodes registered with it.
 */
public final class vz {
    public final RequesterNodes a = new RequesterNodes();
}
