package unnamed;

/**
 * Array descriptor (slot key 16): four words, 16 bytes.
 */
public final class Statement16 extends IntArrayData {

	public Statement16(String name, ValueOperand ref) {
		super(name, ref);
	}

	@Override
	public final int getByteLength() {
		return 16;
	}
}
