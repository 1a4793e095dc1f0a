/*
 * Filterable view of the IO tag table that wraps a source TableModel. The nine category filters
 * are attached to the SysId column, and a text search filter is attached to column -1, which JIDE
 * treats as any column. The filters are combined in OR mode rather than AND mode, and filtering is
 * switched on during construction, so the view is filtered from the start.
 */
package unnamed;

import com.jidesoft.grid.AbstractFilter;

import javax.swing.table.TableModel;

/**
 * Filter model for the IO table
 */
public final class IoFilterTableModel extends AndOrFilterableTableModel
{

    /**
     * All filters are public fields, each created with this model and a display label. They are
     * registered in the constructor in an order that differs from their declaration order.
     */
    public AbstractFilter discreteInputsFilter = new DigitalInputFilter(this, "Include Discrete Inputs");
    public AbstractFilter discreteOutputsFilter = new DigitalOutputFilter(this, "Include Discrete Outputs");
    public AbstractFilter analogInputsFilter = new AnalogInputFilter(this, "Include Analog Inputs");
    public AbstractFilter analogOutputsFilter = new Aos32TableFilter(this, "Include Analog Outputs");
    public AbstractFilter internalBooleansFilter = new CTagTableFilter(this, "Include Internal Booleans");
    public AbstractFilter internalIntegersFilter = new IntegerTypeFilter(this, "Include Internal Integers");
    public AbstractFilter internalFloatsFilter = new FloatTypeFilter(this, "Include Internal Floats");
    public AbstractFilter systemDataFilter = new RegisterPrefixFilter(this, "Include System Data");
    public AbstractFilter stringsFilter = new StringPrefixFilter(this, "Include Strings");
    public TextContainsFilter textSearchFilter = new TextContainsFilter(this, "Include if text found");

    public IoFilterTableModel(TableModel model)
    {
        super(model);
        addFilter(TagnameColumn.SysId.ordinal(), discreteInputsFilter);
        addFilter(TagnameColumn.SysId.ordinal(), discreteOutputsFilter);
        addFilter(TagnameColumn.SysId.ordinal(), internalBooleansFilter);
        addFilter(TagnameColumn.SysId.ordinal(), analogInputsFilter);
        addFilter(TagnameColumn.SysId.ordinal(), analogOutputsFilter);
        addFilter(TagnameColumn.SysId.ordinal(), internalIntegersFilter);
        addFilter(TagnameColumn.SysId.ordinal(), internalFloatsFilter);
        addFilter(TagnameColumn.SysId.ordinal(), systemDataFilter);
        addFilter(TagnameColumn.SysId.ordinal(), stringsFilter);
        addFilter(-1, textSearchFilter);

        // Both settings are made after every filter is added, so the first filtering pass sees the
        // full set.
        this.setAndMode(false);
        this.setFiltersApplied(true);
    }    
}
