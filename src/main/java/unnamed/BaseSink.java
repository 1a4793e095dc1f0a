package unnamed;

/**
 * Abstract, so subclasses supply every TagEventListener method and commitPending.
 */
public abstract class BaseSink implements TagEventListener {
    /**
     * Commits program edits still pending in the editor, so a save includes them.
     */
    public abstract void commitPending();
}
