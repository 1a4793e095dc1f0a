package unnamed;

/**
 * Location of one module's special output data in the ADC buffer, as the compilation assigns it.
 */
public final class SpecialOutputAddress {
	public long address = 0;	// Buffer byte address.
	public int size = 0;		// Size in bytes.
}
