/*
 * Routes check box and radio button events to the owning editor; check boxes and most radios call
 * back into it, while the enable and disable radios set the dependent control's state directly.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPO_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class CpoEditorActionListener implements ActionListener {
    private AdcInst_CPO_Editor owner;
    
    /**
     * Constructor.
     */
    public CpoEditorActionListener(AdcInst_CPO_Editor owner) {
        this.owner = owner;
    }
    // end of CpoEditorActionListener(AdcInst_CPO_Editor)

    /**
     * Event handler for check box and radio button actions.
     *
     * @param evt Event object
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (evt.getSource() instanceof BoolCheckBox) {
            owner.onCheckBoxChanged();
        } else if (evt.getSource() instanceof JRadioButton) {
            if (evt.getSource() == owner.enableRadio || evt.getSource() == owner.disableRadio) {
                // Enabled only while both the option button and the enable radio are selected, so
                // choosing disable turns it off.
                owner.dependentControl.setEnabled(owner.optionButton.isSelected() && owner.enableRadio.isSelected());
            } else {
                owner.onRadioChanged();
            }
        }
    }
    // end of actionPerformed(ActionEvent)    
}
