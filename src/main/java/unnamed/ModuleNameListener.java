package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_WHSO_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the editor when the module name combo box fires an action.
 */
public final class ModuleNameListener implements ActionListener {

    /**
     * Internal reference to the caller.
     */
    private AdcInst_WHSO_Editor editor;

    /**
     * Constructs a new ModuleNameListener object.
     * @param optionPanel the WHSO instruction editor
     */
    public ModuleNameListener(AdcInst_WHSO_Editor optionPanel) {
        editor = optionPanel;
    }

    /** {@inheritDoc} */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only a ValueComboBox named "cbModuleName" refreshes the unit labels. Other sources
        // sharing this listener are ignored.
        if (event.getSource() instanceof ValueComboBox) {
            ValueComboBox combo = (ValueComboBox) event.getSource();
            if ("cbModuleName".equals(combo.getName())) {
                editor.updateUnitLabels();
            }
        }
    }
}
