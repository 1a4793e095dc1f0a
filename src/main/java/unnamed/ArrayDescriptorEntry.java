package unnamed;

/**
 * Array descriptor (slot key 16): four words, 16 bytes.
 */
public final class ArrayDescriptorEntry extends IntArrayData {

	public ArrayDescriptorEntry(String name, ValueOperand ref) {
		super(name, ref);
	}

	@Override
	public final int getByteLength() {
		return 16;
	}
}
