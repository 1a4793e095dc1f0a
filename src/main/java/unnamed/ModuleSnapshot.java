package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleFactory;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class contains information about a module and its tags at a given point in time.
 */
public final class ModuleSnapshot implements Serializable
{
    /** a copy of the module */
    public AdcModule module;
    
    /** the names of the tags attached to the module */
    private Vector tagNames = new Vector();
    
    /** flag if this snapshot is fresh out of the factory */
    public boolean fresh;
    
    /**
     * Creates a snapshot based on the specified module.
     *
     * @param module the module to copy data from
     */
    private ModuleSnapshot(AdcModule module, boolean fresh, byte unused)
    {
        // snapshot off the module
        this.module = fresh ? AdcModuleFactory.NewInstance(module.getModuleId()) : copyModule(module);
        
        // snapshot off the tag names
        AdcProject prj = ProjectState.getProject();
        // Input tags come first, then status tags, and tagNames keeps that order.
        Vector[] tags = { TagUtils.getModuleInputTags(prj, module), TagUtils.getModuleStatusTags(prj, module) };
        // A fresh snapshot records no tag names and holds a new factory instance with the same
        // module id.
        if (!fresh)
        {
            for (Vector tagVect : tags)
            {
                for (Iterator i=tagVect.iterator(); i.hasNext();)
                {
                    AdcTag tag = (AdcTag)i.next();
                    String sysid = tag.getSystemId();
                    String tagName = tag.getTagName();
                    // A tag still named by its system id is stored as an empty string. Each tag
                    // then still takes exactly one slot in tagNames.
                    tagName = tagName.equals(sysid) ? "" : tagName;
                    tagNames.add(tagName);
                }
            }
        }
        this.fresh = fresh;
    }
    
    
    /**
     * Deep copy by serializing into memory and reading it back. The module graph must be
     * Serializable, and any failure is logged and yields null.
     */
    private static AdcModule copyModule(AdcModule module)
    {
        ObjectOutputStream moduleStream = null;
        ObjectInputStream streamIn = null;
        try 
        {
            // Deep copy the module by serializing it into a byte array and deserializing it again.
            ByteArrayOutputStream memOut = new ByteArrayOutputStream();
            moduleStream = new ObjectOutputStream(memOut);
            moduleStream.writeObject(module);
            
            ByteArrayInputStream memIn = new ByteArrayInputStream(memOut.toByteArray());
            streamIn = new ObjectInputStream(memIn);
            return (AdcModule) streamIn.readObject();
        } catch (Exception e) 
        {
            AppLogger.logError(e);
            return null;
        }
        finally
        {
            try { moduleStream.close(); streamIn.close(); } catch (Exception e2) { AppLogger.logError(e2); }
        }
    }
    
    
    ModuleSnapshot(AdcModule module, boolean fresh)
    {
        // The byte argument only selects the private constructor; its value is not used.
        this(module, fresh, (byte)0);
    }
}
