/*
 * Empty marker subclass that adds nothing to ScrollHelpers.
 */
package unnamed;

public abstract class BaseUiScope extends ScrollHelpers {}
