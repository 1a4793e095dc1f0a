package unnamed;

/**
 * Abstract subtype of CompileNode that adds no members of its own.
 */
public abstract class AbstractComponentBase extends CompileNode {
}
