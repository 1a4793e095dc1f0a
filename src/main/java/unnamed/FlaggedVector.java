/*
 * A raw Vector with a public boolean flag that starts false.
 */
package unnamed;

import java.util.Vector;

public final class FlaggedVector extends Vector {
    public boolean flagged;
	public FlaggedVector(PrefixIndex pi) {
		super();
	}
}
