package unnamed;

/**
 * A reference from a subtask that is bound once every task has been compiled.
 */
public interface SubtaskLink {
	void resolve();
}
