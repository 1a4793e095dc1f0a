package unnamed;

import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.Iterator;
import java.util.Vector;

/**
 * Virtual statement that writes a range to a block operand.
 */
public abstract class MathRangeStatement extends MathStatementEmitter
{
    Vector cells = new Vector();


    /**
     * Create the statement and its output operand.
     * 
     * @param inst 
     */
    public MathRangeStatement(AdcRllStatement_MATH inst)
    {
        super(7, inst);

        this.operand = this.createOperand();
    }


    /**
     * Does statement check for syntax errors.
     * 
     * @return always true
     */
    public final boolean hasSyntaxError()
    {
        // This always returns true, whatever the statement holds.
        return true;
    }


    /**
     * Initialize operands from range specifiers.
     * 
     * @param child 
     */
    @SuppressWarnings({ "synthetic-access", "boxing" })
    @Override
    public final void setLeft(MathNode child)
    {
        // Only a RangeOperator is accepted as the left child.
        if (!(child instanceof RangeOperator))
        {
            throw new CompilerException("MATH_NON_RANGE_ERR", child, this);
        }

        super.setLeft(child);

        AdcRllStatement_MATH stmt = super.statement;
        RangeOperator range = (RangeOperator)child;
        AdcInst_MATH inst = (AdcInst_MATH)stmt.instruction;
        final String left = range.left.toString();
        final String right = range.right.toString();
        Vector operands = inst.getCellLabels(left, right);

        // A null label list or a single-cell range such as A1:A1 is rejected.
        if ((operands == null) || (operands.size() == 1))
        {
            throw new CompilerException("MATH_INVAL_RANGE", left + ":" + right);
        }

        // The two ends keep their original operands. Only interior labels become new operands. For
        // example, labels A1, A2, A3, A4 give left, A2, A3, right.
        cells.add(range.left);

        for (int i = 1; i < (operands.size() - 1); i++)
        {
            final String label = (String)operands.get(i);

            cells.add(new MathTokenOperand(label, stmt));
        }

        cells.add(range.right);
    }


    /**
     * Write data wires to the instruction in a specific order and return the number of elements emitted.
     * 
     * @param index array of word index
     * @return number of range elements written
     */
    @SuppressWarnings("synthetic-access")
    @Override
    public final int emitCode(int [] index)
    {
        final int startIndex = index[0];
        AdcRllStatement_MATH stmt = super.statement;
        Iterator it = cells.iterator();

        while (it.hasNext())
        {
            // Every cell, including both ends, must be a MathTokenOperand.
            final MathTokenOperand term = (MathTokenOperand)it.next();

            // Each cell takes the next index slot in order, and index[0] is advanced in place for
            // the caller.
            stmt.writeValue(index[0]++, term.getOperand(), DataTypeSet.outputBitTypes);
        }

        AdcRllOperand wire = this.getOperand();

        stmt.writeValue(index[0]++, wire, DataTypeSet.outputBitTypesExtended);

        // The output takes one more slot. For example, 4 cells return 5.
        return index[0] - startIndex;
    }


    /**
     * Get the range operand list after properties loaded.
     * 
     * @return cell list
     */
    public final Vector getOperandList()
    {
        return cells;
    }
}
