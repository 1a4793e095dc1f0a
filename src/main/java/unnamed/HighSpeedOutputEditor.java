/*
 * Edits the options of a high-speed output module through the shared HsModulePanel machinery. init
 * caches the module's invert-input flags. select copies the module name and auto-verify option
 * into their fields, then hands the module options to applyOptions, which rebuilds both signal
 * tables. createModOption works in the other direction: it writes the table tag names and the
 * error operand into the module's option object. Module lookups by name go through the PLC held by
 * PlcManager.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsOutputModuleOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class HighSpeedOutputEditor extends HsModulePanel
{
    public HighSpeedOutputEditor(AdcHighSpeedIoModule module, int resourceIndex)
    {
        super(module);
    }

    @Override
    protected final void setCounts()
    {
        inputCount  = 6;
        outputCount = 4;
    }
    
    @Override
    protected final AdcHsModuleOption createModOption()
    {
        // The cast assumes the panel's module is an AdcModule_P3_HSO; any other module class
        // throws ClassCastException here and in select.
        AdcHsOutputModuleOption modOption = 
            ((AdcModule_P3_HSO) module).getModOption();
        
        applyTagNames(inputTable, modOption.getBitLevelInputOptions(), 
            null);
        
        applyTagNames(outputTable, modOption.getBitLevelOutputOptions(), 
            null);
        
        // The error operand is written only when the field reports isEnabled3; otherwise the
        // option keeps its current module error.
        if (errorField.isEnabled3())
        {
            modOption.setModuleError((AdcDataOperand) errorField.getValue());
        }
        
        return modOption;
    }
    
    @Override
    protected final void init()
    {
        AdcHighSpeedIoModule module = this.module;
        
        // The cache is replaced before the null checks, so a missing module or option leaves it
        // empty rather than holding stale flags.
        cachedRows = new Vector();
        
        if (module == null)
        {
            return;
        }
        
        AdcHsModuleOption modOption = module.getModOption();
        if (modOption == null)
        {
            return;
        }
        
        ArrayList list = modOption.getBitLevelInvertInputOptions();        
        if (list == null)
        {
            // If the option has no invert list yet, it is created on the option, and the cache
            // stays empty for this call.
            modOption.initBitLevelInvertInputOptions();
            return;
        }
        
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            Boolean state = (Boolean) it.next();
            // Each flag is copied into a new Boolean; a null element would throw
            // NullPointerException at booleanValue.
            cachedRows.add(new Boolean(state.booleanValue()));
        }
    }
    
    @Override
    protected final void applyOptions(AdcHsModuleOption opt)
    {
        // Rebuild the table model for input signal options
        ArrayList list = opt.getBitLevelInputOptions();
        // A null or empty option list leaves the input table's current rows untouched.
        if ((list != null) && (list.size() > 0))
        {
            Vector rows = HsIoRow.createRowsFromItems(list, context, inputFunctions);
            
            // Rows for functions beyond the option list are appended. For example, with 2 option
            // items and 6 input functions, subList(2, 6) yields the 4 remaining functions, and
            // createRows receives 3 (list.size() + 1). A list longer than the function list makes
            // subList throw.
            List extraFunctions = inputFunctions.subList(
                list.size(), inputFunctions.size());
            Vector extraObjects = new Vector(extraFunctions);
            
            rows.addAll(HsIoRow.createRows(extraObjects.size(), context,
                extraObjects, list.size() + 1));

            ((RowTableModel) inputTable.getModel()).setRows(rows);
        }
        
        // Rebuild the table model for output signal options
        if ((list = opt.getBitLevelOutputOptions()) != null && (list.size() > 0))
        {
            Vector rows = HsIoRow.createRowsFromItems(list, context, outputFunctions);
            
            List extraFunctions = outputFunctions.subList(
                list.size(), outputFunctions.size());
            Vector extraObjects = new Vector(extraFunctions);
            
            rows.addAll(HsIoRow.createRows(extraObjects.size(), context,
                extraObjects, list.size() + 1));

            ((RowTableModel) outputTable.getModel()).setRows(rows);
        }
        
        // Update the module error display
        errorField.setDefaultValue(opt.getModuleError());
    }
    
    @Override
    public final void select(int outPoint)
    {
        AdcModule_P3_HSO hsoModule = (AdcModule_P3_HSO) module;
        
        // All these independent of output point
        String name = hsoModule.getModuleName();
        nameField.setValue((Object) name);
        autoVerifyField.setValue(
            new Integer(hsoModule.getAutoVerifyOption()));

        // Set the module options
        AdcHsOutputModuleOption opt = hsoModule.getModOption();
        // When the module has no options, the tables and the error field keep whatever they showed
        // before.
        if (opt != null)
        {
            applyOptions(opt);
        }
    }
    
    @Override
    protected final AdcHighSpeedIoModule findHsiModule(String name)
    {
        return PlcManager.getPlc().getHsoModule(name);
    }
}
