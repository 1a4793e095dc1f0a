package com.renlalio.core.compile.statement.functionblock.systems;

import com.renlalio.common.model.instruction.AdcInst_LCD;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.ModuleLcdRegistry;
import unnamed.NameValuePair;
import unnamed.PortInstruction;

/**
 * Creates a compiled instruction for <code>AdcInst_LCD</code>.
 */
public class AdcRllStatement_LCD extends PortInstruction {

    /**
     * Constructor.
     *
     * @param compiler compiler to which this statement is being added
     * @param inst the instruction object
     * @param rungInputs the operands for rung inputs
     */
    public AdcRllStatement_LCD(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {
        // Operand 1 is the slot and operand 2 the rung inputs. Operands 3 to 7 follow in fixed
        // positions.
        super(compiler, "LCD", inst, rungInputs);
        AdcInst_LCD lcd = (AdcInst_LCD)inst;

        reserveWorkArea(1);
        writeValue(2, rungInputs, DataTypeSet.inputBitTypes);

        // A destination type of 0 stores -1 and skips the registry lookup, so no LCD name is
        // needed in that case.
        if (lcd.getDestLcdType() == 0) {
            writeValue(3, -1);
        }
        else {
            /* look up the LCD's group; its group number goes into the high byte -- */

            String lcdName = lcd.getLcdName();
            ModuleLcdRegistry lcdReg = ModuleLcdRegistry.forProject(compiler.project);
            NameValuePair entry;
            // An LCD name not in the project's registry stops compilation with LCD_NOT_FOUND.
            if ((entry = lcdReg.find(lcdName)) == null) {
                throw new CompilerException("LCD_NOT_FOUND", lcdName);
            }

            AdcBaseGroup group = (AdcBaseGroup)entry.value;
            // Group 3 gives 3 << 24 = 0x03000000, with the low 24 bits zero. A group number of 128
            // or more sets the sign bit and gives a negative value.
            int cmd = group.getGroupNumber() << 24;
            writeValue(3, cmd);
        }

        // The four display lines fill operands 4 to 7 in order, each limited to word input types.
        writeValue(4, lcd.getLine1(), DataTypeSet.wordInputTypes);
        writeValue(5, lcd.getLine2(), DataTypeSet.wordInputTypes);
        writeValue(6, lcd.getLine3(), DataTypeSet.wordInputTypes);
        writeValue(7, lcd.getLine4(), DataTypeSet.wordInputTypes);

    }

}
