package unnamed;

/**
 * Extends nc0 with b(), which returns an array of further nc0 instances.
 */
public interface z20 extends nc0
{
    nc0[] b();
}
