package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.Vector;

/**
 * This class represents a MATH expression.
 *
 */
public abstract class MathExpressionNode extends MathNode {

    public MathExpressionNode(int type, AdcRllStatement_MATH nodeData) {
        super(type, nodeData);
    }

    public final boolean isFull() {
        // return false because an expression is never full
        return false;
    }

    public final boolean isTerminal() {
        // return true iff:
        // 1) this node contains a valid left operand and
        // 2) there is a syntax error or there is a right operand
        if (left != null) {
            if (hasSyntaxError() || hasRight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Left is added even when null, so the list always has at least one entry. Right is added only
     * when it is set.
     */
    public java.util.Vector getOperandList() {
        Vector operandList = new Vector();
        operandList.add(left);
        if (right != null) {
            operandList.add(right);
        }
        return operandList;
    }

    /**
     * Always reports a leaf, whatever operands are attached.
     */
    public boolean isLeaf() {
        return true;
    }

    /**
     * Once a syntax error is reported, attaching a right operand throws instead of storing it.
     */
    public void setRight(MathNode node) {
        if (hasSyntaxError()) {
            throw new CompilerException("MATH_SYNTAX_ERR");
        } else {
            super.setRight(node);
        }
    }

    // to be overriden
    public abstract boolean hasSyntaxError();
}
