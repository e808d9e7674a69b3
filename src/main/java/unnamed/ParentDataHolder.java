/*
 * Contract for objects that expose parent data to their layout parent as an untyped Object.
 */
package unnamed;

/**
 * Something that carries parent data for its layout parent.
 */
public interface ParentDataHolder {
    Object parentData();
}
