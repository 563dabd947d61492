package app.core;

/**
 * Base of value objects that carry an id of their own. Subclasses assign id when they are built.
 */
public abstract class Identifiable {

    protected String id;
}
