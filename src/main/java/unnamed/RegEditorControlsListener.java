/*
 * Routes action events from the controls of an AdcInst_REG_Editor to that editor's handlers. Each
 * source is compared by reference with the editor's control fields, so this listener only acts
 * when it is registered on those exact component instances. Each match calls one editor method,
 * passing operand number 1 or 2 where the method takes one.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_REG_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RegEditorControlsListener implements ActionListener
{
	private AdcInst_REG_Editor editor; 
    public RegEditorControlsListener(AdcInst_REG_Editor editor) 
    {
    	this.editor = editor;
    }
    
    /**
     * Dispatches on the identity of the event source. Sources that are not a ValueComboBox or
     * BoolCheckBox, or that match no known control, are ignored.
     */
    @Override
    public final void actionPerformed(ActionEvent ae) 
    {
        Object obj = ae.getSource();
        if (obj instanceof ValueComboBox) {
            // The mode combo has no operand number, while each operand combo passes its own number
            // to operandChanged.
            if (obj == editor.modeCombo) {
            	editor.modeChanged();
            } else if (obj == editor.operand1Combo) {
            	editor.operandChanged(1);
            } else if (obj == editor.operand2Combo) {
            	editor.operandChanged(2);
            }
        } else if (obj instanceof BoolCheckBox) {
        	if (obj == editor.editOperand1Item) {
            	editor.editOperand(1);
            } else if (obj == editor.editOperand2Item) {
            	editor.editOperand(2);
            } else if (obj == editor.selectOperand1Item) {
            	editor.operandChanged(1);
            } else if (obj == editor.selectOperand2Item) {
            	editor.operandChanged(2);
            } else if (obj == editor.clearOperand1Item) {
            	editor.clearOperand(1);
            } else if (obj == editor.clearOperand2Item) {
            	editor.clearOperand(2);
            } else if (obj == editor.browseOperand1Item) {
            	editor.browseOperand(1);
            } else if (obj == editor.browseOperand2Item) {
            	editor.browseOperand(2);
            }
        }
    }
}
