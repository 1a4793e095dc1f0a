/*
 * Holds a raw stack and a raw hash map as public, mutable shared state.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;

public final class ContextStacks {
	public Stack stack = new Stack();
	public HashMap table = new HashMap();
	
	public ContextStacks() {}
	
}
