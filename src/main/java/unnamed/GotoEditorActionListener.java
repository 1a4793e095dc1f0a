/*
 * Routes action events from the GOTO instruction editor's controls back into that editor, choosing
 * the editor call by the kind of component that fired. Combo boxes reselect or apply the link
 * type, check boxes report a menu selection, and radio buttons pick link type 0 to 3 and apply it.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GOTO_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class GotoEditorActionListener implements ActionListener {
	private AdcInst_GOTO_Editor gotoEdit;
	
	public GotoEditorActionListener(AdcInst_GOTO_Editor edit) {
		gotoEdit = edit;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		
		if(e.getSource() instanceof ValueComboBox){
			ValueComboBox cb = (ValueComboBox)e.getSource();
			if( ! "cbChannelName".equals(cb.getName())){
				
				// reselect the current link type
				gotoEdit.selectLinkType( gotoEdit.getSelectedLinkType());
				
			}else {
				// the channel name changed
				gotoEdit.updateChannelName();
				
				gotoEdit.applyLinkType( gotoEdit.getSelectedLinkType(), null);
			}
			
		}else if(e.getSource() instanceof BoolCheckBox){
			gotoEdit.menuItemSelected();
		}else if(e.getSource() instanceof JRadioButton){
			JRadioButton radio = (JRadioButton)e.getSource();		
			// The value stays 0 when the button is none of the four known buttons, so such a
			// button selects link type 0.
			int linkType = 0;

			// get the link type based on what radio button source triggered
			if (radio == gotoEdit.firstLinkTypeButton) {
				linkType = 0;
			}else if (radio == gotoEdit.secondLinkTypeButton) {
				linkType = 1;
			}else if (radio == gotoEdit.thirdLinkTypeButton) {
				linkType = 2;
			}else if (radio == gotoEdit.fourthLinkTypeButton) {
				linkType = 3;
			}
			
			gotoEdit.selectLinkType(linkType);
			
			gotoEdit.applyLinkType(linkType, null);	
		}
			
	}
}
