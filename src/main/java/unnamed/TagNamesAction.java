/*
 * Toggle action that starts selected and, when performed, copies the triggering button's selected
 * state into the action through setSelected2.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public final class TagNamesAction
	extends BaseAction
{
	public TagDetailAction tagNameEditor = 
		new TagDetailAction(this);

		
	public TagNamesAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions",
			"TAG_NAMES_MI"));		    
		putValue("selected", Boolean.TRUE);
	    putValue("SHORTNAME",
	    	ResourceUtil.getText("apps/uilabels/AdcActions",
		    "TAG_NAMES_BTN"));	    		    
	}
	    	
	@Override
	public final void perform(
		ActionEvent		actionEvent) 
	{
		// The event source must be an AbstractButton, or this cast throws ClassCastException.
		boolean isSelected = 
			((AbstractButton)actionEvent.getSource()).isSelected();
		setSelected2(isSelected);
	}

}
