/*
 * Holds a mutable text that toString returns unchanged, even null.
 */
package unnamed;

public class LabelHolder {
	public String text;

	public LabelHolder(String text) {
		this.text = text;
	}

	public final String toString() {
		return this.text;
	}
}
