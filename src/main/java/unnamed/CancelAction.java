/*
 * One method with no arguments or result; implementers hold whatever state the cancel needs.
 */
package unnamed;

/**
 * What a cancel runs (VariantHolder type 11).
 */
public interface CancelAction {
    void perform();
}
