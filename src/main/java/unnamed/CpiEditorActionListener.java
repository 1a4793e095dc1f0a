package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPI_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * This class is to encapsulate the the calls that are activated by action
 * related to changes in the GUI from what ever window will be hosting the
 * editor. This places the responsibility to handle the calls by listening
 * for them and directing the call back to the editor that is generating them.
 */
public final class CpiEditorActionListener implements ActionListener {
    private AdcInst_CPI_Editor editor;

    /**
     * Constructor to be sure to have the reference on the editor to use
     * when calls are generated to this listener.
     *
     * @param aCPI_Editor
     */
    public CpiEditorActionListener(AdcInst_CPI_Editor aCPI_Editor) {
        this.editor = aCPI_Editor;
    }

    /**
     * Invoked when an action occurs.
     *
     * @param e
     */
    public final void actionPerformed(ActionEvent e) {
        // Menu items are checked first. Sources that are neither menu items nor radio buttons are
        // ignored.
        if (e.getSource() instanceof BoolCheckBox) {
            this.editor.handleMenuAction();
        } else if (e.getSource() instanceof JRadioButton) {
            if (e.getSource() == this.editor.modeButton || e.getSource() == this.editor.altModeButton) {
                this.editor.updateMode();
            } else if (e.getSource() == this.editor.enableButton || e.getSource() == this.editor.disableButton) {
                // The dependent control is enabled only while both the condition button and the
                // enable button are selected.
                this.editor.dependentControl.setEnabled(this.editor.conditionButton.isSelected() &&
                        this.editor.enableButton.isSelected());
            } else {
                // Any other radio button falls through to an options update.
                this.editor.updateOptions();
            }
        }
    }
}
