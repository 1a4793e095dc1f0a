package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.AdcRllStatement_GETARYELEM;

import java.util.Vector;

/**
 * Operand for an element of an array tag. A constant index addresses the element directly; any
 * other index is read at run time by a GETARYELEM statement using the row and column ids.
 */
public class ArrayElementOperand extends TagOperand {

	/** Operand of the whole array. */
	public final ArrayRef ref;
	public AdcRllOperand arrayBase;
	public AdcRllOperand rowOperand;
	public AdcRllOperand colOperand;
	public int baseRow;
	public int baseCol;
	/** False when the element is reached through a local copy. */
	public boolean directAccess;
	/** Size kind given by the caller, or -1 for the kind of the tag. */
	private int sizeKind;

	public ArrayElementOperand(AdcCompiler compiler, AdcArrayTag tag) {
		this(compiler, tag, false, -1);
	}

	public ArrayElementOperand(AdcCompiler compiler, AdcArrayTag tag, boolean local, int sizeKind) {
		this(compiler, tag, compiler.nextRowId(), compiler.nextColId(), local, sizeKind);
	}

	public ArrayElementOperand(AdcCompiler compiler, AdcArrayTag tag, int rowId, int colId, boolean local) {
		this(compiler, tag, rowId, colId, local, -1);
	}

	public ArrayElementOperand(AdcCompiler compiler, AdcArrayTag tag, int rowId, int colId, boolean local, int sizeKind) {
		super(compiler, tag);
		this.ref = new ArrayRef(compiler, (AdcAbstractTag) tag.getArrayTagRef().getData());
		this.arrayBase = ref;
		this.rowOperand = indexOperand(compiler, tag.getRowTagRef());
		this.colOperand = indexOperand(compiler, tag.getColTagRef());
		this.baseRow = rowId;
		this.baseCol = colId;
		this.directAccess = !local;
		this.sizeKind = sizeKind;
	}

	/** A missing index (the row of a one-dimensional array) is 1. */
	private static AdcRllOperand indexOperand(AdcCompiler compiler, AdcDataOperand index) {
		if (index == null) {
			return new NumericOperand(1);
		}
		if (index.getData() instanceof AdcConstTag) {
			return new NumericOperand(((AdcConstTag) index.getData()).getIntValue());
		}
		return new TagOperand(compiler, index);
	}

	/**
	 * The constant row and column of the element ({row, col}, counted from 1); -1 for an index
	 * that is not constant. A one-dimensional array has row 1.
	 */
	public static int[] parseIndexes(AdcArrayTag tag) {
		int[] index = tag.getConstIndex();
		int row = index[1] == Integer.MAX_VALUE ? 1 : index[1];
		return new int[] { row, index[0] };
	}

	public final boolean isConstIndex() {
		int[] index = parseIndexes((AdcArrayTag) getTag());
		return index[0] >= 0 && index[1] >= 0;
	}

	private AdcTag arrayTag() {
		return (AdcTag) ref.getTag();
	}

	/** Bytes from the start of the array to the element. */
	public final long linearOffset() {
		int[] index = parseIndexes((AdcArrayTag) getTag());
		return (long) elementLength() * ((index[0] - 1) * arrayTag().getNumCols() + index[1] - 1);
	}

	public final int elementLength() {
		return arrayTag().getElementSize();
	}

	/** The array's address with its type nibble. */
	public final long getValue() {
		return getCompilerState().getValueOf(arrayTag()) | Alignment.getAlignmentBits(arrayTag().getDataType());
	}

	/** A constant index is the element's address, any other the array's. */
	@Override
	public long getLastUpdate() {
		if (isConstIndex()) {
			return getCompilerState().getValueOf(getTag());
		}
		return getCompilerState().getValueOf(arrayTag());
	}

	@Override
	public int getSize() {
		return sizeKind >= 0 ? sizeKind : super.getSize();
	}

	/** Adds the statement that reads an element with a run-time index into dest. */
	public void emitStatement(AdcCompiler compiler, AdcRllOperand dest, Vector statements) {
		if (!isConstIndex()) {
			statements.add(new AdcRllStatement_GETARYELEM(compiler, dest, this, baseRow, baseCol));
		}
	}

	/** Operand of a whole array; keeps the elements read through it as {offset, length}. */
	public static final class ArrayRef extends TagOperand {
		public final Vector elements = new Vector();

		public ArrayRef(AdcCompiler compiler, AdcAbstractTag array) {
			super(compiler, array);
		}

		public final void recordElement(int[] element) {
			elements.add(element);
		}
	}
}
