package unnamed;

/**
 * Location of one module's special input data in the ADC buffer, as the compilation assigns it.
 */
public final class SpecialInputAddress {
	public long address = 0;	// Buffer byte address.
	public int size = 0;		// Size in bytes.
}
