package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.ActionEvent;

/** Shows the help topic for the selected instruction. */
public final class HelpInstructionAction extends BaseAction {
	private static HelpInstructionAction instance = null;

	/** Get singleton instance */
	public final static synchronized HelpInstructionAction getInstance() {
		if (instance == null) {
			instance = new HelpInstructionAction();
		} 
		return instance;
	}

	/** Constructor */
	protected HelpInstructionAction () {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "HELP_INST_MI"));
	}

	/** This is the method called when the action is run */
	public final void perform (ActionEvent e) {
        // The topic id is the simple class name after its first underscore, e.g. a class
        // AdcInst_ASTAT gives "ASTAT". With no underscore, indexOf returns -1, so the whole simple
        // name is used.
        if (userData instanceof AdcInstruction) {
	        String fullID = userData.getClass().getName();
	        String id = fullID.substring(fullID.lastIndexOf(".") + 1);
	        id = id.substring(id.indexOf("_") + 1);
	        
	        HelpManager.showTopic(id);
        }
    }
    
}
