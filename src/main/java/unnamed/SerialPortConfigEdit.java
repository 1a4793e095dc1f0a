/*
 * Undoable serial port configuration change done by reflection. The constructor snapshots the port
 * by invoking each declared method whose name contains "get". When the new values include "Name",
 * it also records the old and new port-name tags and the ids that reference the old name. undo and
 * redo invoke each declared setter whose property is in the old or new map. They then register the
 * matching tag for the port, rename the collected ids and call the parent.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcSerialPort;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

public final class SerialPortConfigEdit extends DirtyFlagEdit
{
	private AdcSerialPort port = null;
	private HashMap originalValues = null;
	private HashMap newValues = null;
	private NameValuePair originalTag = null;
	private NameValuePair newTag = null;
	private Set tagIds = null;
	
	public
	SerialPortConfigEdit(AdcSerialPort ser, HashMap newValues)
	{
		this.port = ser;
		this.newValues = newValues;
		this.originalValues = new HashMap();
		
		try
		{
			// getDeclaredMethods lists only methods of the port's own runtime class, not inherited
			// ones. Each match is invoked with no arguments, so a getter that takes parameters
			// throws and ends the snapshot.
			Method methods[] = this.port.getClass().getDeclaredMethods();

			for(int i=0; i<methods.length; ++i)
			{
				String name = methods[i].getName();

				// The property is the text after the first "get" in the name, e.g. getBaudRate
				// gives BaudRate.
				int index = name.indexOf("get");

				if(index > -1)
				{
					// get the property name
					String propName = name.substring(index + 3);
					
					this.originalValues.put(propName, methods[i].invoke(this.port, null));
				}
			}
			
			if(newValues.containsKey("Name"))
			{
				// The old tag is looked up by the port's previous name; the new tag takes the new
				// name and keeps the old tag's value.
				this.originalTag = ProjectState.getPortNameRegistry().find((String)this.originalValues.get("Name"));
				this.newTag = new NameValuePair((String)this.newValues.get("Name"), this.originalTag.value);
				// These ids are captured once here, and both undo and redo rename them.
				tagIds = InstructionHelper.findByPortName(this.originalTag.name);
			}
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	public final void
	undo()
	{
		try
		{
			Method methods[] = this.port.getClass().getDeclaredMethods();
			Object[] args = new Object[1];

			for(int i=0; i<methods.length; ++i)
			{
				String name = methods[i].getName();

				// Setter names map to the same keys, e.g. setBaudRate gives BaudRate, which is
				// then looked up in the snapshot.
				int index = name.indexOf("set");

				if(index > -1)
				{
					// get the property name
					String propName = name.substring(index + 3);
					
					// Only properties captured in the snapshot are restored, each passed as the
					// single argument.
					if(this.originalValues.containsKey(propName))
					{
						args[0] = this.originalValues.get(propName);
						methods[i].invoke(this.port, args);
					}
				}
			}
			
			if(this.originalTag != null)
			{
				ProjectState.getPortNameRegistry().putTag(this.originalTag, this.port);
				
				// References are renamed only when at least one id was found.
				if(tagIds != null && tagIds.isEmpty() == false)
					InstructionHelper.renameSerialPorts(this.originalTag.name, tagIds);
			}
			
			super.undo();
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	public final void
	redo()
	{
		try
		{
			Method methods[] = this.port.getClass().getDeclaredMethods();
			Object[] args = new Object[1];

			for(int i=0; i<methods.length; ++i)
			{
				String name = methods[i].getName();

				int index = name.indexOf("set");

				if(index > -1)
				{
					// get the property name
					String propName = name.substring(index + 3);
					
					// Only properties present in the new-value map are applied, so others keep
					// their current values.
					if(this.newValues.containsKey(propName))
					{
						args[0] = this.newValues.get(propName);
						methods[i].invoke(this.port, args);
					}
				}
			}
			
			if(this.newTag != null)
			{
				ProjectState.getPortNameRegistry().putTag(this.newTag, this.port);
				
				if(tagIds != null && tagIds.isEmpty() == false)
					InstructionHelper.renameSerialPorts(this.newTag.name, tagIds);
			}
			
			super.redo();
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	public final String
	getPresentationName()
	{
		// Undo menu text comes from the resource bundle, not from the edit's data.
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "CONFIG_SERIAL_PORT");
	}
}
