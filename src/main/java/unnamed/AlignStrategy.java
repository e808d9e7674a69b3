/*
 * A single method that maps an item size and the available space to an int position.
 */
package unnamed;

/**
 * Places an item of a size within the available space on one axis.
 */
public interface AlignStrategy {
    int align(int size, int space);
}
