/*
 * Routes action events from the editor's controls to the matching editor update, choosing by the
 * control's type and its component name. The port radio buttons refresh port options, and the
 * sequencing ones refresh sequence options. The check boxes refresh polling or execution options.
 * The combo boxes refresh sequence options, the controls and the table for the function code, or
 * the execution options for the serial port. Sources of other types or names are ignored.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class MwxEditorActionListener implements ActionListener {

    private AdcInst_MWX_Editor editor;

    public MwxEditorActionListener(final AdcInst_MWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (evt.getSource() instanceof JRadioButton) {
            final String name;
            if (!"ethernetPortOpt".equals(name = ((JRadioButton)evt.getSource()).getName()) && !"serialPortOpt".equals(name)) {
                if ("seqOpt".equals(name) || "nonSeqOpt".equals(name)) {
                    this.editor.updateSequenceOptions();
                }
            }
            else {
                this.editor.updatePortOptions();
            }
        }
        else if (evt.getSource() instanceof BoolCheckBox) {
            final String name;
            if (!"autoPollingChkbx".equals(name = ((BoolCheckBox)evt.getSource()).getName())) {
                if ("skipExecPercChkbx".equals(name)) {
                    this.editor.updateExecOptions();
                }
            }
            else {
                this.editor.updatePollingOptions();
            }
        }
        else if (evt.getSource() instanceof ValueComboBox) {
            final String name2;
            // A function code change runs three updates in this order: sequence options, then
            // controls, then the table.
            if ("modbusFunctionCode".equals(name2 = ((ValueComboBox)evt.getSource()).getName())) {
                this.editor.updateSequenceOptions();
                AdcInst_MWX_Editor.updateControls(this.editor);
                AdcInst_MWX_Editor.updateTable(this.editor);
            }
            else if ("serialPort".equals(name2)) {
                this.editor.updateExecOptions();
            }
        }
    }

}
