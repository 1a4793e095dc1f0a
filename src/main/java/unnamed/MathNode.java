/*
 * Base node for an expression tree built while compiling a MATH statement. Each node links to a
 * parent and up to two children. setLeft must come before setRight, and either call throws
 * MATH_SYNTAX_ERR once the node reports itself full. Each node lazily creates and caches one
 * operand for its result. resolveOperand rejects string and bit tags before handing the operand to
 * the owning statement.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.Vector;

public abstract class MathNode {
    AdcRllStatement_MATH statement;
    MathNode parent = null;
    MathNode left = null;
    MathNode right = null;
    int kind;
    AdcRllOperand operand = null;

    public MathNode(int kind, AdcRllStatement_MATH statement) {
        this.kind = kind;
        this.statement = statement;
    }

    public abstract boolean isTerminal();

    public abstract boolean isFull();

    public boolean isLeaf() {
        return false;
    }

    public void setLeft(MathNode mathNode) {
        // Rejects a second left child and any child on a full node; the child's parent link is set
        // only after the checks pass.
        if (this.isFull() || this.left != null) {
            throw new CompilerException("MATH_SYNTAX_ERR");
        }
        this.left = mathNode;
        mathNode.parent = this;
    }

    public void setRight(MathNode mathNode) {
        // A right child requires an existing left child, so children attach left to right.
        if (this.isFull() || this.left == null) {
            throw new CompilerException("MATH_SYNTAX_ERR");
        }
        this.right = mathNode;
        mathNode.parent = this;
    }

    public final boolean hasRight() {
        if (this.right != null) {
            return true;
        }
        return false;
    }

    public final AdcRllOperand getOperand() {
        if (this.operand == null) {
            AdcRllOperand adcRllOperand = this.createOperand();
            this.operand = adcRllOperand;
        }
        return this.operand;
    }

    protected final AdcRllOperand createOperand() {
        // Each node's result operand is a new ValueOperand in the owning statement's compiler
        // context.
        return new ValueOperand(this.statement.compiler.context, 4);
    }

    AdcRllOperand resolveOperand(AdcDataOperand adcDataOperand, int index) {
        AdcAbstractTag adcAbstractTag = (AdcAbstractTag)adcDataOperand.getData();
        // String and bit tags fail with NON_NUMBER_TAG_TYPE, naming the tag and "string" or
        // "boolean".
        if (TagUtils.isStringTag(adcAbstractTag) || TagUtils.isBitTag(adcAbstractTag)) {
            throw new CompilerException("NON_NUMBER_TAG_TYPE", adcAbstractTag.getDisplayTagName(), TagUtils.isStringTag(adcAbstractTag) ? "string" : "boolean");
        }
        return this.statement.resolveOperand(adcDataOperand, index);
    }

    public Vector getOperandList() {
        return new Vector();
    }

    public final boolean hasParent() {
        if (this.parent != null) {
            return true;
        }
        return false;
    }

    public boolean isConstant() {
        return false;
    }
}
