/*
 * Maps a length to its scaled length through a single float method.
 */
package unnamed;

/**
 * Scales a length.
 */
public interface Scale {
    float scaled(float value);
}
