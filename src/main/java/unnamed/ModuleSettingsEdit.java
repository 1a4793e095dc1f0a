package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class stores data necessary for undo/redo of a change
 * to a module's settings.
 */
public final class ModuleSettingsEdit extends DirtyFlagEdit
{
    /** the module to edit. */
    private AdcModule module;

    /** the module's base group. */
    private int baseGroup;

    /** hashmap of original values. */
    private HashMap originalValues = new HashMap();

    /** hashmap of new values. */
    private HashMap newValues;

    /** store the types.. */
    private Vector setterTypes = new Vector();

    /** settings for elements which may be associated to data operands. */
    private Set lcdNames = null;
    
    /** settings for elements which may be associated to data operands. */
    private Set ch1Setup = null;
    
    /** settings for elements which may be associated to data operands. */
    private Set ch2Setup = null;

    /**
     * Constructor.
     * @param baseGroup the base group
     * @param module the module to edit
     * @param settings the new settings, keyed by property name
     *
     */
    public ModuleSettingsEdit(int baseGroup, int x, int y,
                              AdcModule module, HashMap settings)
    {
        super();

        this.baseGroup = baseGroup;
        this.module = module;
        // Keeps the caller's map itself, so later changes to it alter what redo applies.
        this.newValues = settings;

        Class clazz = module.getClass();
        // Keys are property names without the get/set prefix; e.g. "LcdName" maps to getLcdName
        // and setLcdName.
        for (Iterator ivalues = newValues.keySet().iterator(); ivalues.hasNext();)
        {
            String attribute = (String)ivalues.next();
            try
            {
                // getMethod finds public methods only. On any failure the error is logged and the
                // attribute gets no setter type and no original value.
                Method getter = clazz.getMethod("get" + attribute);
                Class returnType = getter.getReturnType();
                // Types are stored in newValues key order; undo and redo look each type up again
                // from the attribute's getter by name.
                setterTypes.add(returnType);

                // Originals are read here, so the edit must be created before the settings are
                // applied to the module.
                Object originalValue = getter.invoke(module);
                originalValues.put(attribute, originalValue);

            }
            catch (Exception ex)
            {
                AppLogger.logError(ex);
            }
        }

        // find specfic elements to handle
        if (settings.containsKey("LcdName"))
        {
            // if the lcd name has changed, set up for update
            // of UsageContext
            lcdNames = InstructionHelper.findByLcdName((String)originalValues.get("LcdName"));
        }
        
        // find specfic elements to handle
        if (this.newValues.containsKey("Ch1Setup"))
        {
            // Instructions are looked up by the channel setup the module had before the change.
            ch1Setup = InstructionHelper.findByChannel(originalValues.get("Ch1Setup"));
        }
   
        // find specfic elements to handle
        if (this.newValues.containsKey("Ch2Setup"))
        {
            ch2Setup = InstructionHelper.findByChannel(originalValues.get("Ch2Setup"));
        }

    }


    /**
     Undo this edit.
     */
    @Override
    public final void undo()
    {
        Class clazz = module.getClass();

        int i = 0;
        for (Iterator ivalues = originalValues.keySet().iterator(); ivalues.hasNext(); i++)
        {
            String attribute = (String)ivalues.next();

            try
            {
                String setterName = "set" + attribute;
                // The setter is found by the getter's return type, so each setter must take
                // exactly that type; invoke unboxes values for primitive parameters.
                Class argType = clazz.getMethod("get" + attribute).getReturnType();
                Method setter = clazz.getMethod(setterName, argType);
                // A failing setter is logged and the loop goes on with the next attribute.
                setter.invoke(module, originalValues.get(attribute));
            }
            catch (Exception ex)
            {
                AppLogger.logError(ex);
            }

            // Runs after the setter, so the usage context sees the restored name.
            if (attribute.equals("LcdName"))
            {
                // name changed, update usagecontext for lcd
                ProjectState.getModuleLcdRegistry().registerModule(PlcManager.getPlc().getBaseGroup(baseGroup), module);
            }

            // Exact class match: subclasses of these two classes get no destination updates.
            if (clazz == AdcModule_P3_HSO.class ||
            						clazz == AdcModule_P3_HSI.class)
            {
                if (attribute.equals("Ch1Setup") ||
                	attribute.equals("Ch2Setup"))
                {
                	// channel setup changed, update destination in qa instr
                	ProjectState.getHighSpeedChannelRegistry().unregisterModule(module);
                	ProjectState.getHighSpeedChannelRegistry().registerModule(module);
                }

                if (attribute.equals("ModuleName"))
                {
                	// name changed, update destination in aq instr
                	ProjectState.getHighSpeedIoRegistry().removeModule(module);
                	ProjectState.getHighSpeedIoRegistry().addModule(module);
                }
            }
        }

        // look for lcd settings to restore
        boolean bShouldNotify = false;
        // Uses the instructions found at construction; undo gives them back the old name.
        if (this.lcdNames != null && this.lcdNames.size() > 0)
        {
            // apply the old name to the affected instructions
            String oldName = (String)originalValues.get("LcdName");
            InstructionHelper.setInstructionProperty(oldName,
            										 "setLcdName",
            										 lcdNames);
            bShouldNotify = true;
        }

        // look for ch1 settings to restore
        if (this.ch1Setup != null && this.ch1Setup.size() > 0)
        {
            // apply the old ch1 setup to the affected instructions
            Object oldName = originalValues.get("Ch1Setup");
            InstructionHelper.renameChannel(oldName,
            								ch1Setup);
            bShouldNotify = true;
        }

        // look for ch2 settings to restore
        if (this.ch2Setup != null && this.ch2Setup.size() > 0)
        {
            // apply the old ch2 setup to the affected instructions
            Object oldName = originalValues.get("Ch2Setup");
            InstructionHelper.renameChannel(oldName,
            								ch2Setup);
            bShouldNotify = true;
        }

        
        // The tree is notified only when some instruction was changed; the module notification
        // below is always sent.
        if (bShouldNotify)
        {
        	// update the configuration tree
            ListenerRegistry.dispatchOnEdt(this, 50,
                                Integer.valueOf(0));
        }

        // fire off change to reset icon and update cfg detail pane
        ListenerRegistry.dispatchOnEdt(module, 25,
                            Integer.valueOf(8));

        // Hands over to the base undo only after the module and instructions are restored.
        super.undo();
    }


    /**
     Redo this edit.
     */
    @Override
    public final void redo()
    {
        Class clazz = module.getClass();

        int i = 0;
        // Redo walks newValues and finds setter types from the getters, as undo does.
        for (Iterator ivalues = newValues.keySet().iterator(); ivalues.hasNext(); i++)
        {
            String attribute = (String)ivalues.next();
            try
            {
                String setterName = "set" + attribute;
                Class argType = clazz.getMethod("get" + attribute).getReturnType();
                Method setter = clazz.getMethod(setterName, argType);
                setter.invoke(module, newValues.get(attribute));
            }
            catch (Exception ex)
            {
                AppLogger.logError(ex);
            }

            // Runs after the setter, so the usage context sees the new name.
            if (attribute.equals("LcdName"))
            {
                // name changed, update usagecontext for lcd
                ProjectState.getModuleLcdRegistry().registerModule(PlcManager.getPlc().getBaseGroup(baseGroup), module);
            }

            
            if (clazz == AdcModule_P3_HSO.class ||
            	clazz == AdcModule_P3_HSI.class)
            {
                if (attribute.equals("Ch1Setup") ||
                	attribute.equals("Ch2Setup"))
                {
                    // channel setup changed, update destination in qa instr
                    ProjectState.getHighSpeedChannelRegistry().unregisterModule(module);
                    ProjectState.getHighSpeedChannelRegistry().registerModule(module);
                }
                
                if (attribute.equals("ModuleName"))
                {
                	// name changed, update destination in aq instr
                	ProjectState.getHighSpeedIoRegistry().removeModule(module);
                	ProjectState.getHighSpeedIoRegistry().addModule(module);
                }
            }
        }

        // look for lcd settings to set
        boolean bShouldNotify = false;
        // The same instructions as undo receive the new name.
        if (this.lcdNames != null && this.lcdNames.size() > 0)
        {
            // apply the new name to the affected instructions
            String newName = (String)newValues.get("LcdName");
            InstructionHelper.setInstructionProperty(newName,
            										 "setLcdName",
            										 lcdNames);
            bShouldNotify = true;
        }

        // look for ch1 setup settings to set
        if (this.ch1Setup != null && this.ch1Setup.size() > 0)
        {
            // apply the new ch1 setup to the affected instructions
            Object newName = newValues.get("Ch1Setup");
            InstructionHelper.renameChannel(newName,
								        ch1Setup);
            bShouldNotify = true;
        }

        // look for ch2 setup settings to set
        if (this.ch2Setup != null && this.ch2Setup.size() > 0)
        {
            // apply the new ch2 setup to the affected instructions
            Object newName = newValues.get("Ch2Setup");
            InstructionHelper.renameChannel(newName,
								        ch2Setup);
            bShouldNotify = true;
        }

        
        // The tree is notified only when some instruction was changed.
        if (bShouldNotify)
        {
            // update tree
            ListenerRegistry.dispatchOnEdt(this, 50,
                                Integer.valueOf(0));
        }

        // fire off change to reset icon and update cfg detail pane
        ListenerRegistry.dispatchOnEdt(module, 25,
                            Integer.valueOf(8));

        // Hands over to the base redo only after the new values are in place.
        super.redo();
    }


    /**
     The presentation name for the edit.

     @return The presentation name for the edit.
     */
    @Override
    public final String getPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_MODULE");
    }
}
