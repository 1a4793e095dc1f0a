/*
 * Base for modal, fixed-size dialogs that edit one module's ports. Helper methods fill controls
 * from an Ethernet port and build a serial-port table with thirteen value rows and two port
 * columns, one for the main port and one for the hot-standby port. Other helpers copy edited
 * values back with putOption. saveChanges ties these together: it commits any cell still being
 * edited, asks the subclass to validate, then calls the subclass's applyChanges, saves everything
 * and closes the dialog. The pixel sizes headerHeight and rowHeight are shared by the table layout
 * and the name-length limits.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPortKey;
import com.renlalio.common.model.plc.AdcSerialPort;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public abstract class ConfigDialogBase extends ModuleTagDialog
{

    protected TagDataTypeMap flag;
    /**
     * Header height in pixels, used both for the header's preferred height and for the scroll
     * pane's height.
     */
    private int headerHeight;
    /**
     * Besides its name, this value also serves as the maximum name length in
     * setupPortSecurityFields and createColumns.
     */
    protected int rowHeight;

    public ConfigDialogBase(Window w, AdcModule m)
    {
        super(w, m);
        flag = new TagDataTypeMap(false, TagDataType.BOOLEAN_OUT);
        headerHeight = 26;
        rowHeight = 32;
        setModal(true);
        setResizable(false);
    }

    protected final void setupPortSecurityFields(AdcEthernetPort p, NamedTextField name, ValuedButtonGroup security, JRadioButton allowBtn, JRadioButton blockBtn)
    {
        name.setDefaultValue(p.getName());
        name.setMaxLength(rowHeight);
        // The allow button stores 1 and the block button stores 0, and the port's current security
        // value picks which button starts selected.
        security.setChoices(Arrays.asList(new JRadioButton[] {
            allowBtn, blockBtn
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(1), Integer.valueOf(0)
        }));
        security.setDefaultValue(Integer.valueOf(p.getPortSecurity()));
    }

    protected static void setupIpFields(AdcEthernetPort p, ValuedButtonGroup mode, JRadioButton lanBtn, JRadioButton dhcpBtn, JRadioButton customBtn, IpAddressField ip, IpAddressField subnet, IpAddressField gateway)
    {
        // The LAN button stores 0, DHCP stores 1 and custom stores 2.
        mode.setChoices(Arrays.asList(new JRadioButton[] {
            lanBtn, dhcpBtn, customBtn
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)
        }));
        mode.setDefaultValue(Integer.valueOf(p.getIpMode()));
        ip.setValue(p.getIpAddress());
        subnet.setValue(p.getSubnetMask());
        gateway.setValue(p.getDefaultGateway());
        // Address fields are only editable in the custom (static) mode
        boolean e = customBtn.isSelected();
        ip.setEnabled(e);
        subnet.setEnabled(e);
        gateway.setEnabled(e);
    }

    protected static void setupTimeoutFields(AdcEthernetPort p, NumberField queryTimeout, int queryMinMs, int queryMaxMs, NumberField heartbeatTimeout, int heartbeatMinMs, int heartbeatMaxMs, NumberField tcpPort)
    {
        // A null tcpPort skips the Modbus TCP port setup, and applyTimeoutSettings skips it the
        // same way.
        if (tcpPort != null)
        {
            tcpPort.setRange(Integer.valueOf(1), Integer.valueOf(65535));
            tcpPort.setDefaultValue(Integer.valueOf(p.getModbusTcpPort()));
        }
        queryTimeout.setRange(Integer.valueOf(queryMinMs), Integer.valueOf(queryMaxMs));
        // The port holds the data query timeout in units of 100 ms (its encoder scales it by 100);
        // the field shows msec.
        queryTimeout.setDefaultValue(Integer.valueOf(p.getDataQueryTimeout() * 100));
        heartbeatTimeout.setRange(Integer.valueOf(heartbeatMinMs), Integer.valueOf(heartbeatMaxMs));
        // When the port's heartbeat option is off, the field starts as null; applyTimeoutSettings
        // turns a null back into option false with timeout 0.
        heartbeatTimeout.setDefaultValue(p.getHeartbeatTimeoutOption() ? Integer.valueOf(p.getHeartbeatTimeout()) : null);
    }

    @Override
    protected EditableTable[] getTables()
    {
        return new EditableTable[0];
    }

    /**
     * The thirteen controls are in table row order, and applySerialPortData reads them back by the
     * same indices 0 to 12. The four timing panels built with true are rows 8, 9, 11 and 12, whose
     * null values are saved as option off. Row 10 holds the query timeout in x100 msec units, from
     * 1 to 300.
     */
    protected ValueControl[] createColumns()
    {
        NamedTextField lname = new NamedTextField();
        lname.setMaxLength(rowHeight);
        ValueComboBox lcombo = new ValueComboBox(Arrays.asList(new String[] {
            "Read/Write", "Read Only"
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(0), Integer.valueOf(1)
        }));
        // The display order differs from the stored values: Modbus RTU is 1, ASCII / Custom
        // Protocol is 2 and Disabled is 0.
        ValueComboBox lcombo2 = new ValueComboBox(Arrays.asList(new String[] {
            "Modbus RTU", "ASCII / Custom Protocol", "Disabled"
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0)
        }));
        // A change of protocol notifies the dialog through a RowStateUpdater.
        lcombo2.listener = new RowStateUpdater(this);
        ValueComboBox lcombo3 = new ValueComboBox(Arrays.asList(new String[] {
            "1200", "2400", "9600", "19.2K", "33.6K", "38.4K", "57.6K", "115.2K"
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(1200), Integer.valueOf(2400), Integer.valueOf(9600), Integer.valueOf(19200), Integer.valueOf(33600), Integer.valueOf(38400), Integer.valueOf(57600), 
            Integer.valueOf(115000)
        }));
        // The node address field accepts 1 to 247.
        NumberField ifield = new NumberField(false, Integer.valueOf(1), Integer.valueOf(247));
        ValueComboBox lcombo4 = new ValueComboBox(Arrays.asList(new String[] {
            "None", "Odd", "Even"
        }), Arrays.asList(new Integer[] {
            Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)
        }));
        ValueComboBox lcombo5 = new ValueComboBox(Arrays.asList(new Integer[] {
            Integer.valueOf(7), Integer.valueOf(8)
        }));
        ValueComboBox lcombo6 = new ValueComboBox(Arrays.asList(new Integer[] {
            Integer.valueOf(1), Integer.valueOf(2)
        }));
        NumericValuePanel flcombo = new NumericValuePanel(this, true, 0, 5000, "msec");
        NumericValuePanel flcombo2 = new NumericValuePanel(this, true, 0, 5000, "msec");
        NumericValuePanel flcombo3 = new NumericValuePanel(this, false, 1, 300, "x100 msec");
        NumericValuePanel flcombo4 = new NumericValuePanel(this, true, 0, 10000, "msec");
        NumericValuePanel flcombo5 = new NumericValuePanel(this, true, 1, 5000, "msec");
        return (new ValueControl[] {
            lname, lcombo, lcombo2, lcombo3, ifield, lcombo4, lcombo5, lcombo6, flcombo, flcombo2, 
            flcombo3, flcombo4, flcombo5
        });
    }

    protected TableCellRenderer[] createRenderers()
    {
        // Entries are indexed by row like createColumns. A null entry leaves that row's rendering
        // unchanged, while rows 8 to 12 show the same unit suffix as their editing panel.
        TableCellRenderer ltableCellRenderer[] = new TableCellRenderer[13];
        Arrays.fill(ltableCellRenderer, null);
        ltableCellRenderer[8] = new SuffixCellRenderer(this, "msec");
        ltableCellRenderer[9] = new SuffixCellRenderer(this, "msec");
        ltableCellRenderer[10] = new SuffixCellRenderer(this, "x100 msec");
        ltableCellRenderer[11] = new SuffixCellRenderer(this, "msec");
        ltableCellRenderer[12] = new SuffixCellRenderer(this, "msec");
        return ltableCellRenderer;
    }

    protected abstract EditableTable createTable();

    protected int getLabelColumnCount()
    {
        return 2;
    }

    protected int getMinColumnCount()
    {
        return 1;
    }

    protected int getMaxColumnCount()
    {
        return 6;
    }

    /**
     * The cast requires the table to already hold a DefaultTableModel when this is called, and
     * that model is wrapped, not replaced.
     */
    protected SerialPortTableModel createTableModel(EditableTable table, AdcSerialPort mainPort, AdcSerialPort hotStandbyPort)
    {
        return new SerialPortTableModel(this, (DefaultTableModel) table.getModel(), mainPort, hotStandbyPort);
    }

    protected final void setupTable(JScrollPane scroll, EditableTable table, AdcSerialPort mainPort, AdcSerialPort hotStandbyPort)
    {
        // The model must be installed first, because the row-height loop below reads its rows.
        table.setModel(createTableModel(table, mainPort, hotStandbyPort));
        table.paintReadOnlyBackground = false;
        table.setItemsWithRenderers(createColumns(), createRenderers());
        // Columns 1 and 2 are the two port columns.
        table.columnIndices = Arrays.asList(new Integer[] {
            Integer.valueOf(1), Integer.valueOf(2)
        });
        JTableHeader header = table.getTableHeader();
        header.setResizingAllowed(false);
        header.setReorderingAllowed(false);
        header.setPreferredSize(new Dimension(0, headerHeight));
        header.setDefaultRenderer(new TextCellRenderer(this, table));
        int h = 0;
        TableModel tm = table.getModel();
        // A plain text field's preferred height is the lowest row height allowed.
        int minHeight = (new JTextField()).getPreferredSize().height;
        TableCellRenderer lcellRenderer = new DefaultTableCellRenderer();
        int l = tm.getRowCount();
        // Rows grow to fit their label, but are never lower than a text field
        for (int i = 0; i < l; i++)
        {
            Object s = ((ObservableValue) tm.getValueAt(i, 0)).getValue();
            Component renderer = lcellRenderer.getTableCellRendererComponent(table, s, false, false, i, 0);
            int rowHeight = renderer.getPreferredSize().height;
            // For example, with a minimum of 22, a label needing 34 pixels gets a 38-pixel row,
            // while one needing 16 gets 22.
            if (rowHeight > minHeight)
            {
                rowHeight += 4;
            } else
            {
                rowHeight = minHeight;
            }
            table.setRowHeight(i, rowHeight);
            h += rowHeight;
        }

        int w = 0;
        TableColumnModel cm = table.getColumnModel();
        // The starting preferred widths of all columns are summed into the total width w.
        for (Iterator it = Collections.list(cm.getColumns()).iterator(); it.hasNext();)
        {
            TableColumn column = (TableColumn) it.next();
            w += column.getPreferredWidth();
        }

        // Split the total width 3:2:2 between the label and the two port columns
        cm.getColumn(0).setPreferredWidth((w / 7) * 3);
        // Shifting left by one doubles the value. For w = 702 a seventh is 100, so the widths are
        // 300, 200 and 200, and the 2-pixel remainder is dropped.
        cm.getColumn(1).setPreferredWidth((w / 7) << 1);
        cm.getColumn(2).setPreferredWidth((w / 7) << 1);
        // The height adds up every row, the header and two extra pixels.
        scroll.setPreferredSize(new Dimension(w, (h + headerHeight) + 2));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Reads the model's rows in order: column 0 gives the labels, and columns 1 and 2 give one
     * value vector per port. The result is {ports, labels}, so data[0] is the Vector[2] that
     * applySerialPortData expects, with each vector indexed by table row.
     */
    protected Object[] extractTableData(JTable table)
    {
        Vector<String> labels = new Vector<String>();
        Vector ports[] = {
            new Vector(), new Vector()
        };
        for (Iterator it = ((DefaultTableModel) table.getModel()).getDataVector().iterator(); it.hasNext();)
        {
            Vector v = (Vector) it.next();
            labels.add((String) ((ObservableValue) v.get(0)).getValue());
            ports[0].add(((ObservableValue) v.get(1)).getValue());
            ports[1].add(((ObservableValue) v.get(2)).getValue());
        }

        return (new Object[] {
            ports, labels
        });
    }

    /**
     * Port i takes column i of the table data, so only two ports can be given; a third would index
     * past the two column vectors.
     */
    protected void applySerialPortData(Object data[], AdcSerialPort... ports)
    {
        Vector columns[] = (Vector[]) data[0];
        for (int i = 0; i < ports.length; i++)
        {
            AdcSerialPort p = ports[i];
            Vector col = columns[i];
            putOption(p, "Name", (String) col.get(0));
            putOption(p, "PortSecurity", col.get(1));
            putOption(p, "Protocol", col.get(2));
            putOption(p, "BaudRate", col.get(3));
            putOption(p, "NodeAddress", col.get(4));
            putOption(p, "Parity", col.get(5));
            putOption(p, "DataBits", col.get(6));
            putOption(p, "StopBits", col.get(7));
            Object val = col.get(8);
            // For each optional timing, a null cell saves the option as false and the time as 0.
            putOption(p, "RtsOffDelayTimeOption", Boolean.valueOf(val != null));
            putOption(p, "RtsOffDelayTime", val != null ? val : Integer.valueOf(0));
            val = col.get(9);
            putOption(p, "RtsOnDelayTimeOption", Boolean.valueOf(val != null));
            putOption(p, "RtsOnDelayTime", val != null ? val : Integer.valueOf(0));
            // The table edits this value in units of 100 ms
            putOption(p, "DataQueryTimeout", Integer.valueOf(100 * ((Integer) col.get(10)).intValue()));
            val = col.get(11);
            putOption(p, "ModbusTimeoutOption", Boolean.valueOf(val != null));
            putOption(p, "ModbusTimeout", val != null ? val : Integer.valueOf(0));
            val = col.get(12);
            putOption(p, "ResponseDelayTimeOption", Boolean.valueOf(val != null));
            putOption(p, "ResponseDelayTime", val != null ? val : Integer.valueOf(0));
        }

    }

    /**
     * Controls that report not enabled leave the port's setting untouched.
     */
    protected final void applyEthernetNameAndSecurity(AdcEthernetPort p, NamedTextField name, ValuedButtonGroup security)
    {
        if (name.isEnabled3())
        {
            putOption(p, "Name", name.getValue());
        }
        if (security.isEnabled3())
        {
            putOption(p, "PortSecurity", security.getValue());
        }
    }

    protected final void applyIpSettings(AdcEthernetPort p, ValuedButtonGroup mode, IpAddressField ip, IpAddressField subnet, IpAddressField gateway)
    {
        if (mode.isEnabled3())
        {
            putOption(p, "IpMode", mode.getValue());
        }
        if (ip.isEnabled3())
        {
            putOption(p, "IpAddress", ip.getValue());
        }
        if (subnet.isEnabled3())
        {
            putOption(p, "SubnetMask", subnet.getValue());
        }
        if (gateway.isEnabled3())
        {
            putOption(p, "DefaultGateway", gateway.getValue());
        }
    }

    protected final void applyTimeoutSettings(AdcEthernetPort p, NumberField queryTimeout, NumberField heartbeatTimeout, NumberField tcpPort)
    {
        if (queryTimeout.isEnabled3())
        {
            // Whole milliseconds are converted by integer division, the reverse of
            // setupTimeoutFields, so 1550 msec is saved as 15.
            putOption(p, "DataQueryTimeout", Integer.valueOf(((Integer) queryTimeout.getValue()).intValue() / 100));
        }
        if (heartbeatTimeout.isEnabled3())
        {
            Object val = heartbeatTimeout.getValue();
            putOption(p, "HeartbeatTimeoutOption", Boolean.valueOf(val != null));
            putOption(p, "HeartbeatTimeout", val != null ? val : Integer.valueOf(0));
        }
        if (tcpPort != null && tcpPort.isEnabled3())
        {
            putOption(p, "ModbusTcpPort", tcpPort.getValue());
        }
    }

    protected abstract boolean isInputValid();

    protected abstract void applyChanges();

    /**
     * Checks the names in list order and stops at the first problem, showing an error dialog and
     * returning false. Duplicates are tested before blanks, so two empty names report a duplicate.
     * A name already in the index passes only if the module that owns it is this dialog's module.
     */
    protected final boolean validateNames(PrefixIndex idx, List<String> names, String type)
    {
        Vector<String> orig = new Vector<String>(names);
        for (Iterator it = orig.iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            if (names.indexOf(name) != names.lastIndexOf(name))
            {
                JOptionPane.showMessageDialog(this, (new StringBuilder()).append(type).append(" name \"").append(name).append("\" is already used in the same module").toString(), "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (name.trim().length() == 0)
            {
                JOptionPane.showMessageDialog(this, (new StringBuilder()).append(type).append(" name cannot be empty").toString(), "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (!idx.contains(name))
            {
                continue;
            }
            // The name is already registered; find the module that owns it
            AdcModule module = null;
            // If the owner is neither a base group nor a port key, module stays null and the
            // message reports group 0, base 0, slot 0.
            int group = 0;
            int base = 0;
            int slot = 0;
            NameValuePair pair = idx.find(name);
            Object oldPair = pair.value;
            if (oldPair instanceof AdcBaseGroup)
            {
                group = ((AdcBaseGroup) oldPair).getGroupNumber();
                base = 1;
                slot = 0;
                // The owner of a base group name is looked up at base 1, slot 0 of that group.
                module = ((AdcBaseGroup) oldPair).getAdminModule(1, 0);
            } else
            if (oldPair instanceof AdcPortKey)
            {
                group = ((AdcPortKey) oldPair).getGroup();
                base = ((AdcPortKey) oldPair).getBase();
                slot = ((AdcPortKey) oldPair).getSlot();
                module = PlcManager.getPlc().getAdminModule(group, base, slot);
            }
            if (getModule() != module)
            {
                JOptionPane.showMessageDialog(this, (new StringBuilder()).append(type).append(" name \"").append(name).append("\" is already used by module at group ").append(group).append(" base ").append(base).append(" slot ").append(slot).toString(), "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }

        return true;
    }

    @Override
    protected final boolean saveChanges()
    {
        // An open cell editor is stopped first so its pending value reaches the model before
        // validation and applyChanges read it.
        EditableTable tables[] = getDisplayTables();
        int count = tables.length;
        for (int i = 0; i < count; i++)
        {
            EditableTable t = tables[i];
            if (t.isEditing())
            {
                t.getCellEditor().stopCellEditing();
            }
        }

        // Invalid input leaves the dialog open and returns false; valid input is applied, saved
        // and the dialog is disposed.
        if (isInputValid())
        {
            applyChanges();
            saveAll();
            autoClose = true;
            dispose();
            return true;
        } else
        {
            return false;
        }
    }
}
