/*
 * Subclasses implement the four hooks; registry is assigned from outside, and setActive only
 * stores the flag, with no other effect.
 */
package unnamed;

/**
 * A handler for a gesture that starts, may progress, and then completes or is cancelled. It acts
 * only while active.
 */
public abstract class ActionBase {
    public ActionRegistry registry;
    public boolean active;

    public ActionBase() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public abstract void handleCancel();

    public abstract void handleComplete();

    public abstract void handleProgress(ActionEvent event);

    public abstract void handleStart(ActionEvent event);
}
