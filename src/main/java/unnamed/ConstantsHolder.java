/*
 * Declares one interface constant, defaultValue, equal to r2.Z.
 */
package unnamed;

public interface ConstantsHolder {

    r2 defaultValue = r2.Z;
}
