/*
 * Abstract base that joins BaseObject with Contract and shares one ByteFunction constant.
 */
package unnamed;

public abstract class ComposeScopeBase extends BaseObject implements Contract {
    public static final ByteFunction ErrorCode = new ByteFunction((byte) 27);
}
