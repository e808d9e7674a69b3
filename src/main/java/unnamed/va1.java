package unnamed;

import java.util.List;

/**
 * Describes a serial type: its name, kind and elements.
 */
public interface va1 {
    int a(String name);

    String b();

    sc0 c();

    int d();

    String e(int index);

    List i(int index);

    va1 j(int index);

    boolean k(int index);
}
