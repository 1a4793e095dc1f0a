/*
 * Action for one catalog instruction, cached by shortcut so each shortcut maps to a single
 * instance. Creation instantiates and initialises the instruction class, sets the short name and
 * tooltip from the catalog and turns off checkEnabled. perform does nothing; the action holds the
 * instruction for callers of getInstruction and fires a class-wide listener list along with the
 * base listeners.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import java.awt.event.ActionEvent;
import java.util.HashMap;

public final class InstructionAction
    extends BaseAction 
{
    /**
     * Keyed by shortcut string, so two catalog entries with the same shortcut share one action.
     */
    private static HashMap instances = new HashMap();
    /**
     * Static, so listeners added here are shared by every InstructionAction and dispatched from
     * each of them.
     */
    private static UniqueEventListenerList listeners2 = new UniqueEventListenerList();
    
    private AdcInstruction instruction = null;
    
    /**
     * Synchronized so the check-then-put cannot create two actions for one shortcut under
     * concurrent calls.
     */
    public static synchronized InstructionAction getInstance(InstructionCatalog$Instruction instr)
    {    
        InstructionAction action;
        
        if ((action = (InstructionAction)instances.get(instr.getShortCut())) == null)
        {
            action = new InstructionAction(instr); 
            instances.put(instr.getShortCut(), action);
        }
        return action;
    }
    
    private InstructionAction(InstructionCatalog$Instruction instr)
    {
        super(instr.getName(),instr.getImage());
        // When creation or init throws, the error is logged and construction goes on, leaving the
        // instruction null or not fully initialised for getInstruction to return.
        try
        {
            this.instruction = (AdcInstruction)instr.getInstructionClass().newInstance();
            this.instruction.init();
        }
        catch (Exception _ex)
        {
            AppLogger.logError(_ex);
        }
        
        putValue("SHORTNAME", instr.getShortCut());
        putValue("ShortDescription", instr.getName() + "  (" + instr.getShortCut() + ")");        
        
        // Instructions with a symbol icon also get the name-and-shortcut text as their Name value;
        // the rest keep the name given to the super constructor.
        if (instr.hasSymbolIcon())
        {
            String s;
            s = instr.getName() + "  (" + instr.getShortCut() + ")";
            this.putValue("Name", s);
        }
        this.checkEnabled = false;
    }
 
    @Override
    public final void perform(ActionEvent ae)
    {
    }
    
    public final AdcInstruction getInstruction()
    {
        return instruction;
    }
    
    /** 
     * Multi-listener methods on UniqueEventListenerList
     **/
    public static void addListener2(ConfigEventListener l)
    {
        listeners2.add(ConfigEventListener.class, l);
    }
    
    public static void removeListener2(ConfigEventListener l)
    {
        listeners2.remove(ConfigEventListener.class, l);
    }
    
    @Override
    public final boolean hasListeners()
    {
        // Reports listeners when either the base list or the shared static list has any.
        return super.hasListeners() || listeners2.getListenerCount() > 0;
    }
    
    @Override
    public final void fireListeners()
    {
        super.fireListeners();
        dispatch(listeners2);
    }
    
}
