/*
 * Routes action events from the MRX editor's radio buttons, check boxes and combo boxes to the
 * matching editor update method. The method is chosen by the source component's class and then its
 * name.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class MrxEditorActionListener implements ActionListener {

    private AdcInst_MRX_Editor editor;

    public MrxEditorActionListener(AdcInst_MRX_Editor m) {
      editor = m;
    }

    public final void actionPerformed(ActionEvent e) {
      if (e.getSource() instanceof JRadioButton) {
        JRadioButton src  = (JRadioButton)e.getSource();
        String name = src.getName();
        // A name not listed in these branches falls through with no update, so renaming a
        // component stops it from refreshing the editor.
        if ("ethernetPortOpt".equals(name) ||
            "serialPortOpt".equals(name)) {
          editor.updatePortOptions();
        }
		else if ("seqOpt".equals(name) ||
          "nonSeqOpt".equals(name)) {
   				editor.updateSequenceOptions();
        }
      }
	  else if (e.getSource() instanceof BoolCheckBox) {
        BoolCheckBox boolbx= (BoolCheckBox)e.getSource();
        String name = boolbx.getName();
        if ("autoPollingChkbx".equals(name)) {
          editor.updateAutoPolling();
        }
		else if ("skipExecPercChkbx".equals(name)) {
				editor.updateExecutionOptions();
        }
      }
	  else if (e.getSource() instanceof ValueComboBox) {
		String name = ((ValueComboBox) e.getSource()).getName();
		// The function code is updated first, so the address range and length are refreshed after
		// the editor has taken the new code.
		if ("modbusFunctionCode".equals(name)) {
			editor.updateFunctionCode();
			AdcInst_MRX_Editor.refreshAddressRange(editor);
			AdcInst_MRX_Editor.refreshLength(editor);
		}
		else if ("serialPort".equals(name)) {
			// The serial port combo and the skip-execution check box both lead to the same
			// execution options update.
			editor.updateExecutionOptions();
		}

	  }
    }
}
