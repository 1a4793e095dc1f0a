/*
 * Provides one shared action that opens the PID tuning frame through showAndActivate. The action's
 * name, short name and tooltip are set to the same label, and its icon is loaded.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class PidTuningAction extends BaseAction {    
	
	private static PidTuningAction instance = null;
	
	private static AdcInstruction instruction = null;
	
	/**
	 * The lock on the class makes concurrent first calls build only one instance.
	 */
	public static synchronized PidTuningAction getInstance() {
		if (instance == null) {
			instance = new PidTuningAction();
			return instance;
		} else {
			return instance;
		}
	}
	
	/**
	 * Constructor. 
	 */
	protected PidTuningAction() {
		super("PID Tuning", new ImageIcon(ResourceUtil.loadImage("apps/images/pid_monitor.png")));
		putValue("SHORTNAME", "PID Tuning");
		putValue("ShortDescription", "PID Tuning");
	}
	
	@Override
	public final void perform(ActionEvent ae) {
        PidTuningFrame.getInstance().showAndActivate();
	}
}
