package unnamed;

/**
 * Abstract subtype of RllStatement that adds no members of its own.
 */
public abstract class AbstractComponentBase extends RllStatement {
}
