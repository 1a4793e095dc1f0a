/*
 * Passes the value of the control that fired the callback to the editor as its operand. That value
 * must be an AdcDataOperand or null, otherwise the cast fails.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

final class DataOperandListener implements CallbackListener {

    private OperandEditor editor;

    DataOperandListener(OperandEditor initiatingEditor) {
        editor = initiatingEditor;
    }

    @Override
    public final void handle(ValueControl target) {
        AdcDataOperand operand = (AdcDataOperand) target.getValue();
        editor.updateOperand(operand);
    }
}
