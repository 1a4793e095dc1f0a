/*
 * Transfer flavor carrying rungs as a Vector under a custom MIME type, with one shared static
 * instance.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

public final class RungsDataFlavor extends DataFlavor {
	public final static DataFlavor rungsFlavor = new RungsDataFlavor();

	public RungsDataFlavor() {
		super(Vector.class, "application/adc-rungs-obj");
	}
}
