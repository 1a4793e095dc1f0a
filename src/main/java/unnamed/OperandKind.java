package unnamed;

/**
 * Operand type enumeration.
 */
public enum OperandKind {

    /**
     * Not yet defined.
     */
    UNDEFINED,
    /**
     * Formula operand.
     */
    FORMULA,
    /**
     * Tag operand.
     */
    TAG;
}
