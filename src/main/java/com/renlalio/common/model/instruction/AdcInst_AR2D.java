/*
 * Models a 2D lookup-table function block. It holds x keys (one per column), y keys (one per row),
 * a grid of constant values, x and y input operands, and an output operand. init rebuilds the keys
 * and a (rows+1) by (cols+1) grid of "0" strings from the current dimensions, so call setRows or
 * setCols before init. The table getters and setters convert between the stored vectors and
 * row-of-rows layouts, and getNumValue parses table tokens into Integer or Float. copy clones the
 * key vectors and each grid row.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_AR2D extends AdcFunctionBlock {

	private boolean enable;
	/**
	 * Dimensions capped at 15 by the setters; both constructors start them at 2.
	 */
	private int rows;
	private int cols;
	private AdcDataOperand xInput;
	private AdcDataOperand yInput;
	private AdcDataOperand output;
	/**
	 * One x key per column; init fills it with cols entries.
	 */
	private Vector xConstRef;
	private Vector yConstRef;
	/**
	 * A Vector of row Vectors. After init it holds rows+1 rows of cols+1 entries, which is 3 by 3
	 * for the default 2 by 2.
	 */
	private Vector constValues;
	private int initOption;

	public AdcInst_AR2D() {
		enable = false;
		rows = 2;
		cols = 2;
		xInput = null;
		yInput = null;
		output = null;
		xConstRef = new Vector();
		yConstRef = new Vector();
		constValues = new Vector();
		initOption = 0;
	}
	
	public AdcInst_AR2D(String title) {
		super(title);
		enable = false;
		rows = 2;
		cols = 2;
		xInput = null;
		yInput = null;
		output = null;
		xConstRef = new Vector();
		yConstRef = new Vector();
		constValues = new Vector();
		initOption = 0;
	}
	
	public static AdcInst_AR2D DefaultInstance() {
		String title = "2D Array Table";
		return new AdcInst_AR2D(title);
	}

	public boolean getEnable() {
		return enable;
	}
	
	public int getRows() {
		return rows;
	}

	public int getCols() {
		return cols;
	}
	
	public AdcDataOperand getXInput() {
		return validateDataOperand(xInput);
	}
	
	public AdcDataOperand getYInput() {
		return validateDataOperand(yInput);
	}
	
	public AdcDataOperand getOutput() {
		return validateDataOperand(output);
	}

	public Vector getXConstRef() {
		return xConstRef;
	}

	public Vector getYConstRef() {
		return yConstRef;
	}

	public Vector getConstValues() {
		return constValues;
	}

	public int getInitOption() {
		return initOption;
	}
	
	/**
	 * Wraps the x keys into a single inner row, so keys [1, 2] become [[1, 2]].
	 */
	public Vector getXTable() {
		Vector xTable = new Vector();
		Vector table = new Vector();
		int len = getXConstRef().size();
		for (int i=0; i<len; i++) {
			table.add(getXConstRef().get(i));
		}
		xTable.add(table);
		return xTable;
	}
	
	/**
	 * Puts each y key in its own one-element row, forming a column, so keys [5, 6] become [[5],
	 * [6]].
	 */
	public Vector getYTable() {
		Vector yTable = new Vector();
		int rows = getYConstRef().size();
		for (int i=0; i<rows; i++) {
			Vector row = new Vector();
			row.add(getYConstRef().get(i));
			yTable.add(row);
		}
		return yTable;
	}

	public Vector getLookupTable() {
		Vector lookupTable = new Vector();
		int rows = getConstValues().size();
		for (int i=0; i<rows; i++) {
			Vector row = new Vector();
			// New row vectors are built, but the element objects themselves are shared with
			// constValues.
			Vector elements = (Vector) getConstValues().get(i);
			int cols = elements.size();
			for (int j=0; j<cols; j++) {
				row.add(elements.get(j));
			}
			lookupTable.add(row);
		}
		return lookupTable;
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public void setRows(int rows) {
		// Values above 15 are capped, so 20 becomes 15. The key vectors and grid are not resized
		// until init runs again.
		this.rows = rows<=15 ? rows :  15;
	}

	public void setCols(int cols) {
		this.cols = cols<=15 ? cols :  15;
	}
	
	public void setXInput(AdcDataOperand xInput) {
		this.xInput = xInput;
	}
	
	public void setYInput(AdcDataOperand yInput) {
		this.yInput = yInput;
	}
	
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	public void setXConstRef(Vector xRef) {
		this.xConstRef = xRef;
	}

	public void setYConstRef(Vector yRef) {
		this.yConstRef = yRef;
	}

	public void setConstValues(Vector yRow) {
		this.constValues = yRow;
	}

	public void setInitOption(int initOption) {
		this.initOption = initOption;
	}
	
	public void setXTable(Vector xTable) {
		// setup xConstRef
		xConstRef = new Vector();
		// Only the first row of xTable is read, and an empty xTable makes get(0) throw. Null keys
		// are stored as Integer 0.
		Vector table = (Vector) xTable.get(0);
		int cols = table.size();
		for (int i=0; i<cols; i++) {
			Object xk = table.get(i);
			xConstRef.add(xk!=null ? xk : Integer.valueOf(0));
		}
	}

	public void setYTable(Vector yTable) {
		// setup yConstRef
		yConstRef = new Vector();
		int rows = yTable.size();
		for (int i=0; i<rows; i++) {
			Vector table = (Vector) yTable.get(i);
			// Only the first cell of each row is read, which reverses getYTable.
			Object yk = table.get(0);
			yConstRef.add(yk!=null ? yk : Integer.valueOf(0));
		}
	}
	
	public void setLookupTable(Vector yxTable) {
		// setup constValues table
		this.constValues = new Vector();
		int rows = yxTable.size();
		for (int i=0; i<rows; i++) {
			Vector yk = (Vector) yxTable.get(i);
			// Rows are stored by reference, so later changes to the caller's row vectors show up
			// in constValues.
			this.constValues.add(yk);
		}
	}
	
	/*
	 * this function returns a Number based on a given token, the token is expected to be a number and can be
	 * either an integer or a float
	 * returns null (if nullAllowed) or 0 for an empty token
	 */
	public Number getNumValue(String token, boolean nullAllowed) {
		// Result for a null or empty token: null when nullAllowed, otherwise Integer 0.
		Number rval = nullAllowed ? null : Integer.valueOf(0);
		if (token == null || "".equals(token)) return rval;
		// Any dot selects Float parsing, so "1.5" gives 1.5f; an invalid float such as "1.2.3"
		// throws NumberFormatException.
		if (token.toString().contains(".")) {
			// that is a float so convert it to float
			rval = Float.parseFloat(token+"");
		} else {
			//not a float value so convert to an integer
			// strip any leading zeros, otherwise the value is converted as an Octal
			if (token.contains("0x") || token.contains("0X")) {
				// it is a hex value do not strip zeros 
			} else {
				// decimal value strip 0 paddings
				while (token.startsWith("0") && token.length()>1) { token = token.substring(1); }
			}
			// Integer.decode would read "010" as octal 8, so the stripping above makes it decimal
			// 10. Text such as "12a" throws NumberFormatException.
			rval = Integer.decode(token+"");
		}
		return rval;
	}

	/*
	 * this function returns a Number based on a given token, the token is expected to be a number and can be
	 * either an integer or a float
	 * returns 0 for an empty token
	 */
	public Number getNumValue(String token) {
		return getNumValue(token, false);
	}
	
	public Object clone() {
		return copy(new AdcInst_AR2D());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_AR2D) {
			AdcInst_AR2D ip = (AdcInst_AR2D) obj;
			ip.xConstRef = (Vector) (this.xConstRef!=null ? xConstRef.clone() : null);
			ip.yConstRef = (Vector) (this.yConstRef!=null ? yConstRef.clone() : null);
			
			int rows = 0;
			ip.constValues = (Vector) (this.constValues!=null ? constValues.clone() : null);
			rows = this.constValues==null ? 0 : this.constValues.size();
			for (int i=0; i<rows; i++) {
				// Vector.clone is shallow, so each row is cloned as well; the entries inside a row
				// are still shared.
				ip.constValues.set(i, ((Vector)(this.constValues.get(i))).clone());
			}
			ip.enable = this.enable;			
			ip.initOption = this.initOption;
			ip.rows = this.rows;
			ip.cols = this.cols;
			ip.output = (AdcDataOperand) (this.output!=null ? this.output.clone() : null);
			ip.xInput = (AdcDataOperand) (this.xInput!=null ? this.xInput.clone() : null);
			ip.yInput = (AdcDataOperand) (this.yInput!=null ? this.yInput.clone() : null);
		}
		return super.copy(obj);
	}

	public Vector getTunableOperands() {
		// There are two tags in AR2D that can be tuned
		List tuneStrID = Arrays.asList(new String[] { "X Key", "Y Key" });
		// The order must match the labels above, X Key then Y Key.
		List ops = Arrays.asList(new AdcDataOperand[] { getXInput(), getYInput() });
		return pairConstTags(tuneStrID, ops);
	}

	public String getInstructionName() {
		return "AR2D";
	}
	
	public String generateCode() {
		return "AR2D";
	}

	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcInst_AR2D"+"::");
		sb.append(super.toString());
		return sb.toString();
	}
	
	public void init() {
		// The superclass init runs first. Then all existing keys and grid values are discarded and
		// rebuilt from the current rows and cols.
		super.init();
		xConstRef.clear();
		yConstRef.clear();
		this.constValues.clear();
		int rows = getRows();
		int cols = getCols();

		for (int i=0; i<cols; i++) {
			xConstRef.add("0");
		}
		for (int i=0; i<rows; i++) {
			yConstRef.add("0");
		}

		// The extra row and column make rows 2 and cols 3 produce 3 rows of 4 entries each.
		for (int y=0; y<(rows)+1; y++) {
			Vector constRow = new Vector();
			for (int x=0; x<(cols)+1; x++) {
				constRow.add("0");
			}
			this.constValues.add(constRow);  // (rows+1) x (cols+1) matrix
		}
	}
	
	public Object getCurrentStatus() {
		return null;
	}

	public AdcDataOperand[] getStatusOperands() {
		AdcDataOperand[] rval = { getXInput(), getYInput(), getOutput() };
		return rval;
	}

	public Object getMonitorDisplayValues() {
		Object rval = null;
		AdcDataOperand op;
		
		op = getOutput();
		if (op != null) {
			if (op.getData() instanceof AdcAbstractTag) {
				// The output tag's current value is shown; the result is null when no output tag
				// is set.
				rval = getCurrentValue((AdcAbstractTag)(op.getData()));
			}
		}
		return rval;
	}

}
