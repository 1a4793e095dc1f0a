package unnamed;

/**
 * Stores addresses in the ADC buffer in byte locations for each set of module data.
 */
public final class ModuleBufferAddresses {
	/** Constructor. */
	public ModuleBufferAddresses() {
	}
	
	/** Constructor. */
	public ModuleBufferAddresses(int id) {
		moduleId = id;
	}

	/**
	 * All fields start at 0, empty or false until set. The addresses are byte offsets into the
	 * buffer.
	 */
	public int moduleId = 0;			// Module id.
	public int inputBuffAddr = 0;		// Input buffer byte address.
	public int outputBuffAddr = 0;		// Output buffer byte address.
	public int configBuffAddr = 0;		// Configuration buffer byte address.
	public int statusBuffAddr = 0;		// Status buffer byte address.
	public int alarmBuffAddr = 0;
	public int diagBuffAddr = 0;		// Diagnostic buffer byte address.
	public int eventBuffAddr = 0;		// Event buffer byte address.
	public int timeBuffAddr = 0;		// Time buffer byte address.
	public String label = "";			// Module label.
	public boolean enabled = false;		// True if module is enabled.
	public boolean simulated = false;	// True if the module is simulated.
	public int slot = 0;				// Slot number.


	// Override.
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("moduleId=");
		buf.append(moduleId);
		buf.append(", inputBuffAddr=");
		buf.append(inputBuffAddr);
		buf.append(", outputBuffAddr=");
		buf.append(outputBuffAddr);
		buf.append(", configBuffAddr=");
		buf.append(configBuffAddr);
		buf.append(", statusBuffAddr=");
		buf.append(statusBuffAddr);
		return buf.toString();
	}

}
