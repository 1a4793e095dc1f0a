/*
 * Turns one MATH-expression token into a terminal node whose operand is a numeric constant or a
 * tag reference. A static cache keyed by tag name or number text reuses one compiled operand per
 * key until clearCache is called. A token that is neither a number nor a valid tag operand raises
 * a CompilerException.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.TreeMap;

public class MathTokenOperand extends MathNode {
	
	// operands shared by tag name or constant text
	private static TreeMap operandCache = new TreeMap();
	
	private String text;
	private Object tagKey;
	
	public MathTokenOperand(String token, AdcRllStatement_MATH statement) {
		super(11, statement);
		text = token;
		Number n = parseNumber(token);
		AdcDataOperand dop = null;
		if (n == null) {
			AdcInst_MATH inst = (AdcInst_MATH) statement.instruction;
			// A non-numeric token must be one of the instruction's tag names and resolve to an
			// AdcAbstractTag, else MATH_INVAL_TOKEN or MATH_INVAL_CELL is thrown.
			if (!inst.isTagName(token)) {
				throw new CompilerException("MATH_INVAL_TOKEN", token);				
			}
			dop = inst.getDataOperand(token);
			if ((dop == null) ||
				(! (dop.getData() instanceof AdcAbstractTag))) {
				throw new CompilerException("MATH_INVAL_CELL", token);
			}
			tagKey = ((AdcAbstractTag) dop.getData()).getTagName();
		} else {
			// Number keys use the parsed value's text, so "0x10" and "16" both decode to Integer
			// 16, share key "16" and share one constant operand.
			tagKey = n.toString();
		}
		AdcRllOperand iop = 
			(AdcRllOperand) operandCache.get(tagKey);
		if (iop == null) {
			iop = (n == null) ? super.resolveOperand(dop, 0) :
				new ConstTagOperand(statement.compiler, new AdcConstTag(n));
			operandCache.put(tagKey, iop);
		}
		this.operand = iop;
	}
	
	/**
	 * Tries "PI" in any case, then Integer.decode, then Float: "0x1F" gives 31, "010" gives octal
	 * 8, "1.5" gives Float 1.5, and "X1" gives null.
	 */
	private static Number parseNumber(String token) {
		if (token.equalsIgnoreCase("PI")) {
			return new Float(3.1415927f);
		}
		try {			
			return Integer.decode(token);
		} catch (Exception e) {
			try {
				return new Float(token);
			} catch (Exception nfe) {
				return null;
			}	
		}
	}
	
	public static void clearCache() {
		operandCache.clear();
	}
	
	protected final Object getTagKey() {
		return tagKey;		
	}
	
	@Override
	public final boolean isFull() {
		return true;
	}
	
	@Override
	public final boolean isTerminal() {
		return true;
	}	
	
	@Override
	public String toString() {
		return text;
	}
	
}
