/*
 * Refreshes the editor's unit labels when an action comes from a ValueComboBox named
 * "cbChannelName"; events from any other source are ignored.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_SPOS_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ChannelNameActionListener implements ActionListener {
  private AdcInst_SPOS_Editor editor;
  
  public ChannelNameActionListener(AdcInst_SPOS_Editor editor) {
    this.editor = editor;
  }
  
  public final void actionPerformed(ActionEvent event) {
    ValueComboBox source;
    // The match is on the component's name string, so renaming that combo box stops the updates.
    if (event.getSource() instanceof ValueComboBox && "cbChannelName".equals((source = (ValueComboBox)event.getSource()).getName()))
      this.editor.updateUnitLabels(); 
  }
}
