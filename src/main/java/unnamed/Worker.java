/*
 * Untyped public fields hold stream, binding, scale and the running job; subclasses define how
 * update applies each value.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * Reads values from stream and applies each through update, while job runs the loop.
 */
public abstract class Worker {
    public Object stream;
    public Object binding;
    public Object scale;
    public Job job;

    public abstract void update(Binding binding, Object value, float outer, float inner);
}
