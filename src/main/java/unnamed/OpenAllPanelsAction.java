package unnamed;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;

/**
 * An action that will automatically open all dockable panels.	
 */
public final class OpenAllPanelsAction extends BaseAction {
	private static OpenAllPanelsAction instance = null;


    /**
     * Lazily creates the single shared action. It is synchronized so two concurrent first calls
     * cannot build two instances.
     */
    public static synchronized OpenAllPanelsAction getInstance() {
    	if (instance == null) {
    		instance = new OpenAllPanelsAction();
    	}

    	return instance;
    }


    protected OpenAllPanelsAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", 
        				"OPEN_ALL_PANELS_MI"));

		String tmp_text;

		tmp_text = ResourceUtil.getText("apps/uilabels/AdcActions", 
										"OPEN_ALL_PANELS_MI");
		// Stores the same menu label text under the "SHORTNAME" key.
		putValue("SHORTNAME", tmp_text);
   } // constructor


    @Override
    public final void perform(ActionEvent e) {
		MainFrame	mf = MainFrame.getInstance();
		

		// get all the frames, or mdi handlers, from the docking manager and
		// display them one at a time
		List mdi_frames = mf.getDockingManager().getAllFrameNames();
		Iterator iter = mdi_frames.iterator();
		String one_frame_name;
		
		// Every name the docking manager reports is passed to showFrame in list order, with no
		// check of whether that frame is already shown.
		while (iter.hasNext()) {
			one_frame_name = (String)iter.next();
			mf.getDockingManager().showFrame(one_frame_name);
		} // while
		
    } // perform()

} // OpenAllPanelsAction
