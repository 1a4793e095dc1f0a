package unnamed;

/**
 * The outcome of an operation handed back to the waiting caller: a return code (0 is success) and
 * the data the operation produced.
 */
public final class OperationResult {

    public int returnCode = 0;
    public Object parameter = null;

    public OperationResult() {
    }

    public OperationResult(int code, Object data) {
        returnCode = code;
        parameter = data;
    }
}
