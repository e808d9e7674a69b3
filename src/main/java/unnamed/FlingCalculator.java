/*
 * Maps a start velocity to a FlingInfo that describes its distance and duration.
 */
package unnamed;

/**
 * Works out how a fling with a start velocity runs out.
 */
public interface FlingCalculator {
    FlingInfo flingInfo(float velocity);
}
