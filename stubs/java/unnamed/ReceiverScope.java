package unnamed;

/** Stands in for Compose: the Composer as GridActionCallback names it. */
public interface ReceiverScope extends UiComposer {
}
