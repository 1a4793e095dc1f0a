package unnamed;

/**
 * Bounded input field checked by a RowColumnCountVerifier.
 *
 */
public class VerifiedInputField extends RangeCheckedTextField {

    int index;

    /**
     * Constructor for the VerifiedInputField object
     *
     * @param   minValue  not used, the minimum is always 1
     * @param   maxValue  maximum input allowed
     */
    public  VerifiedInputField(int minValue, int maxValue) {
        // minValue is ignored, so the lower bound is always 1.
        super(1, maxValue);
        setInputVerifier(new RowColumnCountVerifier(this));
    }

    /**
     * True once the editor has set the other dimension's count.
     */
    final boolean isConfigured() {
        return index > 0;
    }
}
