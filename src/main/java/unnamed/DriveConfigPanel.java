package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.awt.BorderLayout;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Parameter tables of a GS drive for the GS drive properties dialog: one tab per parameter group
 * the drive has, each filled by its family's builder (GS1 GsParamListBuilder, GS2 DriveParamBuilder,
 * GS3 ParameterPageBuilder). validateInput checks the values against
 * their ranges and stores them in the drive's group data by the rows' value names; refresh reads
 * the drive's configuration over the PAC link (GsReadDialog) and shows the values read.
 */
public final class DriveConfigPanel extends JPanel
{
    /** Group names; "get" + name + "Data" is the drive's getter. GS1 and GS2 have no Encoder. */
    private static final String[] GROUPS = { "Motor", "Ramps", "VoltHz", "Digital", "Analog",
        "Presets", "Protection", "Pid", "Display", "Comm", "Encoder" };

    private AdcGsDriveModule module;
    /** The tables, paired by index with the group data in parts. */
    private Vector tables = new Vector();
    private Vector parts = new Vector();

    public DriveConfigPanel(AdcGsDriveModule gs)
    {
        super(new BorderLayout());
        module = gs;
        JTabbedPane tabs = new JTabbedPane();
        for (int i = 0; i < GROUPS.length; i++)
        {
            Object part;
            try
            {
                part = gs.getClass().getMethod("get" + GROUPS[i] + "Data").invoke(gs);
            }
            catch (Exception e)
            {
                // this drive has no such group
                continue;
            }
            if (!(part instanceof Copyable))
                continue;
            DataTable table = new DataTable();
            RowTableModel model = new RowTableModel(new Vector(), ArrayUtil.toVector(ModuleParameterRow.getColumnNames()));
            table.setModel(model);
            // Each drive family has its own builder, with its own ranges
            if (gs instanceof com.renlalio.common.model.plc.AdcGs1DriveModule)
                GsParamListBuilder.populateParams(table, model, (Copyable) part, gs);
            else if (gs instanceof com.renlalio.common.model.plc.AdcGs3DriveModule)
                ParameterPageBuilder.populate(table, model, (Copyable) part, gs);
            else
                DriveParamBuilder.populateDriveItems(table, model, (Copyable) part, gs);
            table.getColumnModel().getColumn(2).setCellEditor(new ConfigCellEditor(this, new LimitedTextField()));
            tables.add(table);
            parts.add(part);
            tabs.addTab(GROUPS[i], new JScrollPane(table));
        }
        add(tabs, BorderLayout.CENTER);
    }

    /**
     * Stores the table values in the group data. A value outside its range is reported and
     * nothing is stored.
     *
     * @return true when every value is in range
     */
    public final boolean validateInput()
    {
        for (int i = 0; i < tables.size(); i++)
        {
            DataTable table = (DataTable) tables.get(i);
            if (table.getCellEditor() != null)
                table.getCellEditor().stopCellEditing();
            for (Iterator it = ((RowTableModel) table.getModel()).rows.iterator(); it.hasNext();)
            {
                ModuleParameterRow row = (ModuleParameterRow) it.next();
                Object value = row.getValue2(2);
                if (row.getValueName() == null || row.range == null || !(value instanceof Number))
                    continue;
                if (row.range.compareValue((Number) value) != 0)
                {
                    MessageDialog.showMessage(this, row.getPartNum() + " " + row.item + ": " + row.rangeText,
                        "GS Drive Properties");
                    return false;
                }
            }
        }
        for (int i = 0; i < tables.size(); i++)
        {
            Object part = parts.get(i);
            for (Iterator it = ((RowTableModel) ((DataTable) tables.get(i)).getModel()).rows.iterator(); it.hasNext();)
            {
                ModuleParameterRow row = (ModuleParameterRow) it.next();
                if (row.getValueName() != null && row.getValue2(2) instanceof Number)
                    setValue(part, row.getValueName(), row.getNumericValue());
            }
        }
        return true;
    }

    /** Calls part's one-argument setter "set" + name with the number in its parameter type. */
    private static void setValue(Object part, String name, Number number)
    {
        Method[] methods = part.getClass().getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            Class[] types = methods[i].getParameterTypes();
            if (!methods[i].getName().equals("set" + name) || types.length != 1)
                continue;
            Object arg;
            if (types[0] == Float.TYPE || types[0] == Float.class)
                arg = Float.valueOf(number.floatValue());
            else if (types[0] == Double.TYPE || types[0] == Double.class)
                arg = Double.valueOf(number.doubleValue());
            else if (types[0] == Short.TYPE || types[0] == Short.class)
                arg = Short.valueOf(number.shortValue());
            else if (types[0] == Byte.TYPE || types[0] == Byte.class)
                arg = Byte.valueOf(number.byteValue());
            else
                arg = Integer.valueOf(number.intValue());
            try
            {
                methods[i].invoke(part, arg);
            }
            catch (Exception e)
            {
                AppLogger.logError(e);
            }
            return;
        }
    }

    /**
     * Reads the drive's configuration from the PAC and puts each value read into the row of its
     * parameter number. Nothing changes when the read is cancelled or fails.
     */
    public final void refresh()
    {
        GsReadDialog dialog = new GsReadDialog(SwingUtilities.getWindowAncestor(this), module);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        Map results = dialog.results;
        if (results == null)
            return;
        for (int i = 0; i < tables.size(); i++)
        {
            DataTable table = (DataTable) tables.get(i);
            for (Iterator it = ((RowTableModel) table.getModel()).rows.iterator(); it.hasNext();)
            {
                ModuleParameterRow row = (ModuleParameterRow) it.next();
                Object value = results.get(Integer.valueOf(row.getPartIndex()));
                if (row.getPartNum().length() > 0 && value instanceof Integer)
                    row.setScaledValue(((Integer) value).intValue());
            }
            table.repaint();
        }
    }
}
