/*
 * Holds four ints: start, end, mode and a package-private level.
 */
package unnamed;

public final class Span {
	public int start;
	public int mode;
	public int end;
	int level;

	public Span(int start, int mode, int end, int level) {
		this.start = start;
		this.mode = mode;
		this.end = end;
		this.level = level;
	}
}
