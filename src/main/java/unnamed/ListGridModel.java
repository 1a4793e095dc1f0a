package unnamed;

import java.util.Iterator;
import java.util.Vector;

/**
 * Base of the array values: the value is a Vector of items, each item giving itemsPerRow bytes
 * through toItemVector. Once setIndex has fixed the row count, missing rows are filled with
 * blankRow and extra items are left out.
 */
public abstract class ListGridModel extends DataValue {
	protected int itemsPerRow;
	private boolean rowsFixed;
	private int rowCount;

	public ListGridModel(String name, ValueOperand operand) {
		super(name, operand);
	}

	public abstract Vector toItemVector(Object item);

	public Vector blankRow() {
		Vector row = new Vector();
		for (int i = 0; i < itemsPerRow; i++)
			row.add(new Byte((byte) 0));
		return row;
	}

	public long getEncodedBits() {
		return super.getAddress();
	}

	@Override
	public final long getAddress() {
		return getEncodedBits();
	}

	@Override
	public final void setIndex(int rows) {
		this.rowCount = rows;
		rowsFixed = true;
	}

	private int rows() {
		if (rowsFixed)
			return rowCount;
		return value == null ? 0 : ((Vector) value).size();
	}

	@Override
	public final int getByteLength() {
		return rows() * itemsPerRow;
	}

	@Override
	public final Vector getBytes2() {
		Vector bytes = new Vector();
		int rows = rows();
		Iterator it = value == null ? null : ((Vector) value).iterator();
		for (int i = 0; i < rows; i++) {
			if (it != null && it.hasNext())
				bytes.addAll(toItemVector(it.next()));
			else
				bytes.addAll(blankRow());
		}
		return bytes;
	}
}
