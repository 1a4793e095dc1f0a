/*
 * Undoable edit of an Ethernet port's settings. The constructor uses reflection to snapshot every
 * getter value of the port, keyed by the text after "get". Undo and redo then call each setter
 * whose key is in the old or the new value map. When the name changes, the edit also swaps the
 * port's entry in the project's Ethernet port lookup and renames the instructions that refer to
 * the port.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcEthernetPort;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class EthernetPortEdit extends DirtyFlagEdit
{
    private AdcEthernetPort port;
    private HashMap originalValues;
    /**
     * Caller-supplied map from property key to new value; keys must match setter names minus
     * "set", e.g. "Name" for setName.
     */
    private HashMap newValues;
    private NameValuePair originalTag;
    private NameValuePair newTag;
    /**
     * Instructions found referring to the original port name; stays null when the name is not part
     * of the edit.
     */
    private Set relatedNames =  null;
    
    public EthernetPortEdit(AdcEthernetPort port, HashMap newValues)
    {
        this.port = port;
        this.newValues = newValues;
        originalValues = new HashMap();
        try
        {
            Method[] methods = this.port.getClass().getDeclaredMethods();
            Method method;
            String methodName;
            int idx;
            for (int i = 0; i < methods.length; i++)
            {
                method = methods[i];
                methodName = method.getName();
                // Any method whose name contains "get" counts; getIpAddress yields the key
                // "IpAddress" and is invoked with no arguments.
                idx = methodName.indexOf("get");
                if(idx > -1)
                    originalValues.put(methodName.substring(idx + 3), method.invoke(this.port, null));
            }
            // The lookup is searched by the old name captured in the loop above, so this step must
            // follow the snapshot.
            if(newValues.containsKey("Name"))
            {
                originalTag = ProjectState.getEthernetPortLookup().find((String)originalValues.get("Name"));
                // The new entry keeps the original entry's value and changes only its name.
                newTag = new NameValuePair((String)this.newValues.get("Name"), originalTag.value);
                String tagName = originalTag.name;
                HashSet refs = new HashSet();
                refs.addAll(InstructionHelper.findInstructions(tagName, "getEthernetPortName", null, null));
                refs.addAll(InstructionHelper.findInstructions(tagName, "getPortName", "get.*IpAddress", null));
                relatedNames = refs;
            }
        }
        catch (Exception e)
        {
            // Any failure above is only logged; fields not yet assigned keep their null defaults.
            AppLogger.logError(e);
        }

    }

    @Override
    public final void undo()
    {
        try
        {
            
            Method[] methods = port.getClass().getDeclaredMethods();
            Method method;
            String methodName;
            String key;
            int idx;
            Object[] params = new Object[1];
            for (int i = 0; i < methods.length; i++)
            {
                method = methods[i];
                methodName = method.getName();
                idx = methodName.indexOf("set");
                if(idx > -1)
                {
                    key = methodName.substring(idx + 3);
                    // Only keys captured from a getter are restored, so setters with no matching
                    // getter are skipped.
                    if(!originalValues.containsKey(key))
                        continue;
                    params[0] = originalValues.get(key);
                    method.invoke(this.port, params);
                }
            }
            // Set only when the edit changed the name.
            if(originalTag != null)
            {
                ProjectState.getEthernetPortLookup().putTag(originalTag, port);
                if(relatedNames != null && !relatedNames.isEmpty()) 
                    InstructionHelper.renameEthernetPorts(originalTag.name, relatedNames);
            }
            // The superclass undo runs only after the port and lookup are restored; an exception
            // earlier skips it.
            super.undo();
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }    
    
    }

    @Override
    public final void redo()
    {
        try
        {
            Method[] methods = port.getClass().getDeclaredMethods();
            Method method;
            String methodName;
            String key;
            int idx;
            Object[] params = new Object[1];
            for (int i = 0; i < methods.length; i++)
            {
                method = methods[i];
                methodName = method.getName();
                idx = methodName.indexOf("set");
                if(idx > -1)
                {
                    key = methodName.substring(idx + 3);
                    // Only properties present in the new value map are written; the rest keep
                    // their current values.
                    if(!newValues.containsKey(key))
                        continue;
                    params[0] = newValues.get(key);
                    method.invoke(this.port, params);
                }
            }
            if(newTag != null)
            {
                ProjectState.getEthernetPortLookup().putTag(newTag, port);
                if(relatedNames != null && !relatedNames.isEmpty()) 
                    InstructionHelper.renameEthernetPorts(newTag.name, relatedNames);
            }
            super.redo();
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }    
    }

    @Override
    public final String getPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "CONFIG_ETH_PORT");
    }
}
