package unnamed;

/**
 * Abstract with no members, so subclasses supply every TagEventListener method.
 */
public abstract class BaseSink implements TagEventListener {
}
