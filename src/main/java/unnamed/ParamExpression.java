package unnamed;

/**
 * A range bound computed from drive parameters: left and right operands (a parameter name such
 * as "P0.03", or a nested expression) joined by an operator code.
 */
public final class ParamExpression
{
    public final Object left;
    public final Object right;
    public final int operator;

    public ParamExpression(Object left, Object right, int operator)
    {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }
}
