/*
 * A mutable holder whose public initialValue field can be read and set directly.
 */
package unnamed;

/**
 * A value provided to a scope (ScopedRenderer.renderWith takes an array of them); initialValue is
 * what it holds before anything is provided (LocaleCache kind 16 reads it).
 */
public class ScopedValue {
    public Object initialValue;
}
