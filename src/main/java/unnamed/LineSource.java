/*
 * Contract that returns the lines for a boxed index and tells whether every line has been given.
 */
package unnamed;

import java.util.List;

/**
 * A source of lines; isCompleted tells whether it has given all of them.
 */
public interface LineSource {
    List getLines(Integer index);

    boolean isCompleted();
}
