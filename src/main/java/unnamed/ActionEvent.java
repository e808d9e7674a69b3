package unnamed;

/**
 * One event of a gesture in progress.
 */
public interface ActionEvent {
}
