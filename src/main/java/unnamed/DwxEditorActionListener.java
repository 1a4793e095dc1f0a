/*
 * Routes action events to the DWX editor by their source type. A check box named autoPollingChkbx
 * triggers autoPollingChanged, and any ValueComboBox triggers valueChanged.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_DWX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DwxEditorActionListener implements ActionListener {

    private AdcInst_DWX_Editor editor;

    public DwxEditorActionListener(AdcInst_DWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getSource() instanceof BoolCheckBox) {
            BoolCheckBox menuitem = (BoolCheckBox) actionevent.getSource();
            // Other BoolCheckBox sources are ignored, and the constant is the receiver, so a null
            // component name simply fails the test.
            if ("autoPollingChkbx".equals(menuitem.getName())) editor.autoPollingChanged();
        } else if (actionevent.getSource() instanceof ValueComboBox) {
            editor.valueChanged();
        }
    }

}
