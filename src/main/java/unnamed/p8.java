package unnamed;

/**
 * An animation spec that makes a Controller for a value Config (ValueCodec implements it).
 */
public interface p8 {
    Controller createController(Config spec);
}
