package com.renlalio.core.compile.statement.stage;

import com.renlalio.common.model.instruction.AdcInst_SGRST;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.InstructionEditorBase;
import unnamed.StageBlock;

/**
 * <code>AdcRllStatement_SGRST</code> compiles the 'Stage Reset' instruction.
 */
public class AdcRllStatement_SGRST extends InstructionEditorBase {
	/**
	 * Both names are set only by the constructor and read in apply.
	 */
	private String startStageName = null;
	private String endStageName = null;
	private Vector stageIds = new Vector();
	
	public AdcRllStatement_SGRST( AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {	
		super(compiler, "SGRST", inst);

        writeValue(1, rungInputs, DataTypeSet.inputBitTypes);
 
		// get the range of stages to reset
		AdcInst_SGRST sgrst = (AdcInst_SGRST)inst;
		startStageName = sgrst.getStartStageName();
		endStageName = sgrst.getEndStageName();        
 	}
	
	/**
	 * Build the names of all stages from the start to the end stage and record an entry for each.
	 */
	@Override
	public final void apply(Map nameTable) {
		Vector stageNames = new Vector();
		
		//assume that stage prefix ends with . or -
		int pos = startStageName.indexOf(".");
        // A '.' separator pads stage numbers to two digits. With no '.', the '-' separator is used
        // and numbers pad to four digits.
        String delimiter = "00";
		if (pos < 0) {
			pos = startStageName.indexOf("-");            
            delimiter = "0000";
		}
		
		// The pre-increment keeps the separator in the prefix, so "A.7" gives prefix "A." and
		// number 7. With neither separator, pos becomes 0 and the prefix is empty.
		String prefix = startStageName.substring(0, ++pos);
		int start = Integer.parseInt(startStageName.substring(pos));
		// The end name is cut at the start name's offset, so both names need the same prefix
		// length. A non-numeric tail throws NumberFormatException.
		int end = Integer.parseInt(endStageName.substring(pos));
		// A start greater than the end produces no names.
		for (int i = start; i <= end; i++) {
			// Padding takes the pad string minus one character per digit: 7 with "00" gives "07",
			// and 12 with "0000" gives "0012". A number longer than the pad string throws
			// StringIndexOutOfBoundsException.
			String number = String.valueOf(i);
			// zero-pad the stage number
			StringBuffer stageNumber = new StringBuffer(delimiter.substring(number.length()));
			stageNumber.append(number);
			stageNames.add(prefix + stageNumber.toString());
		}
		
		// look up each stage name in the nameTable
		StageBlock stage;
		for (Iterator ix = stageNames.iterator(); ix.hasNext(); ) {
			stage = (StageBlock)nameTable.get(ix.next());
			
			// stageIds gains one entry per generated name, whether or not the table holds that
			// name.
			stageIds.add(new Integer(0));
		}    
    }
}
