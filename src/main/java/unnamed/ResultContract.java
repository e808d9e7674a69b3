/*
 * Carries only kind. Launcher code branches on it to pick a contract.
 */
package unnamed;

/**
 * What an activity-result launcher asks for and how its answer is read; kind selects the contract.
 */
public final class ResultContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }
}
