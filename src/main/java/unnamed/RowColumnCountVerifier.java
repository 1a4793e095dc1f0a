/*
 * Adds a product limit to the basic range check: the entered count times model.index must not
 * exceed 65535.
 */
package unnamed;

import javax.swing.JComponent;

/**
 * Verifier for row/column count
 */
public final class RowColumnCountVerifier extends RangeInputVerifier {
    private VerifiedInputField model;

    protected RowColumnCountVerifier(VerifiedInputField model) {
        super(model);

        this.model = model;
    }

    public boolean checkRange(final JComponent input, final Integer currentValue) {
        // Requires a configured model; this is checked only when assertions are enabled.
        assert model.isConfigured();

        // do basic bounds test
        boolean inputVerified = super.checkRange(input, currentValue);

        if (inputVerified) {
            // With model.index 100, entering 700 gives 70000 and is rejected, and the dialog
            // offers 1 to 655.
            if (!(inputVerified = ((currentValue.intValue() * model.index) <= 65535))) {
                MessageDialog.showMessage(input,
                        "<html>Total number of cells (rows times columns) cannot exceed 65535<br>please enter a number between 1 and "
                        + (65535 / model.index) + "</html>",
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OUT_OF_RANGE"));
            }
        }

        return inputVerified;
    }
}
