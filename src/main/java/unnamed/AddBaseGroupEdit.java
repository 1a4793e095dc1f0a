package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Adds a Base Group to a Plc.
 */
public class AddBaseGroupEdit extends DirtyFlagEdit {

	/** A reference to the PLC */
	private AdcPlc plc6;
	/**
	 * Created once in the constructor; undo removes and redo re-adds this same instance, and undo
	 * finds it by equality.
	 */
	public AdcBaseGroup group;
	/** The number of the group */
	private int groupNumber;

	/**
	 * Constructor
	 * @param plc6 Reference to the PLC
	 * @param groupNumber The number of the group
	 */
	public AddBaseGroupEdit( AdcPlc plc6, int groupNumber ) {
		super();
		this.plc6 = plc6;
		this.groupNumber = groupNumber;
		// The constructor only builds the group; it joins the PLC's remote groups only when redo
		// runs.
		this.group = new AdcRemoteBaseGroup();
		final int groupN = this.groupNumber;
		((AdcRemoteBaseGroup)this.group).setGroupNumber( groupN );
	}

	/**
	 * Undo the Add Base Group
	 */
	@Override
	public void undo() {
		// Unlike redo, this removes from the vector as returned rather than from a copy.
		Vector vbg = this.plc6.getRemoteBaseGroups();
		vbg.remove( this.group );
		final HashMap propertyMap = new HashMap();
		propertyMap.put("RemoteBaseGroups", vbg);
		final PlcPropertyUndoEdit propertyEdit = new PlcPropertyUndoEdit( this.plc6, propertyMap );
		// If the property change fails, CannotUndoException is thrown and super.undo does not run.
		if( propertyEdit.apply() ) {
			// Event 34 with -100 is sent only when the removed group is the current secondary
			// group, while redo sends 34 with 4 every time.
			if( PlcManager.getSecondaryGroup() == this.group )
				ListenerRegistry.dispatchOnEdt( this.group, 34, Integer.valueOf( -100 ));
			super.undo();
		}
		else throw new CannotUndoException();
	}

	/**
	 * Redo the Add Base Group
	 */
	@Override
	public void redo() {
		Vector newBaseGroups = new Vector( this.plc6.getRemoteBaseGroups() );
		newBaseGroups.add( this.group );
		
		final HashMap propertyMap = new HashMap();
		propertyMap.put("RemoteBaseGroups", newBaseGroups);
		
		final PlcPropertyUndoEdit propertyEdit = new PlcPropertyUndoEdit( this.plc6, propertyMap );
		// On failure CannotRedoException is thrown and super.redo does not run.
		if( propertyEdit.apply() ) {
			ListenerRegistry.dispatchOnEdt(this.group, 34, Integer.valueOf( 4 ));
			super.redo();
		}
		else throw new CannotRedoException();
	}

	/**
	 * Get Presentation Name
	 * @return The Presentation Name
	 */
	@Override
	public String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_BASEGROUP");
	}

	/**
	 * Get Undo Presentation Name
	 * @return The Undo Presentation Name
	 */
	@Override
	public String getUndoPresentationName() {
		// Undoing this edit is shown to the user as deleting the base group.
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_BASEGROUP");
	}

	/**
	 * Get Redo Presentation Name
	 * @return The Redo Presentation Name
	 */
	@Override
	public String getRedoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_BASEGROUP");
	}

}
