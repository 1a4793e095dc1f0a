/*
 * Loads a P3-ESCM module's two serial ports, its Ethernet port and the on/off switch of each into
 * Swing controls, and writes the edited values back to the module as options. The constructor
 * builds the controls, fills them from the module, then sets which controls are enabled. The
 * serial table has one column per serial port and sixteen rows. createColumns, createRenderers and
 * the label model must list those rows in the same order, and applySerialPortData uses the same
 * indices when it splits off rows 0, 14 and 15 and passes rows 1 to 13 to the base class.
 * isInputValid checks the two serial names and the Ethernet name against the project's port names,
 * and applyChanges writes the switches that changed, then the Ethernet and serial settings.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcSerialPort;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.ConfigDialogBase;
import unnamed.EditableComboEditor;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.IpAddressField;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.NumericValuePanel;
import unnamed.PortNameRegistry;
import unnamed.ResourceUtil;
import unnamed.SerialPortTableModel;
import unnamed.EscmSerialPortTableModel;
import unnamed.SuffixCellRenderer;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.ViewActionListener;
import unnamed.P3ESCMViewHelpListener;
import unnamed.P3ESCMViewModuleInfoListener;
import unnamed.ViewChangeListener;
import unnamed.P3ESCMViewTransmitTextListener;
import unnamed.P3ESCMViewCancelListener;
import unnamed.ViewTableModel;

/**
 * Settings dialog of the P3-ESCM communication module: two serial ports and one Ethernet port,
 * each of which can be switched on or off. The listeners call the handlers at the end of this
 * class.
 */
public class AdcModule_P3_ESCM_View extends ConfigDialogBase {

    /**
     * The same object that is passed to the base constructor, kept with its concrete type so the
     * port getters and selection flags can be reached.
     */
    private AdcModule_P3_ESCM module;

    private JCheckBox port1SelectedBox;
    private JCheckBox port2SelectedBox;
    /** Switches the Ethernet port on; it enables the port panel, its name label and field. */
    public JCheckBox transmitTextToggle;
    /**
     * The Ethernet name label, field and panel are enabled from the Ethernet switch once in the
     * constructor; refreshState never changes them.
     */
    public JLabel transmitTextLabel;
    public NamedTextField transmitTextField;
    public JPanel transmitTextPanel;
    /**
     * Passed with its three buttons to setupIpFields, and read back by applyIpSettings in
     * applyChanges.
     */
    private ValuedButtonGroup ipModeGroup;
    private JRadioButton lanIpButton;
    private JRadioButton dhcpIpButton;
    private JRadioButton customIpButton;
    private IpAddressField ipField;
    private IpAddressField subnetField;
    private IpAddressField gatewayField;
    /**
     * Range 100 to 30000 ms; the constructor passes the same bounds again to setupTimeoutFields.
     */
    private NumberField queryTimeoutField;
    private NumberField heartbeatField;
    private NumberField tcpPortField;
    /**
     * Holds the Read/Write and Read Only choice of the Ethernet port; it is loaded by
     * setupPortSecurityFields and written together with the port name by
     * applyEthernetNameAndSecurity.
     */
    private ValuedButtonGroup enetSecurityGroup;
    private JRadioButton enetAllowButton;
    private JRadioButton enetBlockButton;
    private JScrollPane serialScroll;
    /**
     * The only table in this dialog; getDisplayTables and createTable both return this instance.
     */
    private EditableTable serialTable;
    /** Row labels and column names of the serial port table. */
    private ViewTableModel serialLabels;
    private JLabel moduleImage;
    private JLabel descriptionLabel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton moduleInfoButton;

    public AdcModule_P3_ESCM_View(Window owner, AdcModule _module) {
        super(owner, _module);
        setTitle("P3-ESCM");
        // Throws ClassCastException for any other module type.
        this.module = (AdcModule_P3_ESCM) _module;

        // Must run first: it creates every control used below and builds serialLabels, which
        // createTableModel passes to the table model.
        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // The same Ethernet port object goes to the three setup calls; applyChanges fetches it
        // again through getPort3.
        AdcEthernetPort enet = module.getPort3();
        port1SelectedBox.setSelected(module.getPort1Selected());
        port2SelectedBox.setSelected(module.getPort2Selected());
        transmitTextToggle.setSelected(module.getPort3Selected());
        setupPortSecurityFields(enet, transmitTextField, enetSecurityGroup, enetAllowButton, enetBlockButton);
        setupIpFields(enet, ipModeGroup, lanIpButton, dhcpIpButton, customIpButton, ipField, subnetField, gatewayField);
        // These bounds match the NumberField ranges in initComponents: query timeout 100 to 30000
        // ms and heartbeat 2 to 65535 ms. The TCP port field keeps its own range of 1 to 65535 and
        // gets no bounds here.
        setupTimeoutFields(enet, queryTimeoutField, 100, 30000, heartbeatField, 2, 65535, tcpPortField);
        setupTable(serialScroll, serialTable, module.getPort1(), module.getPort2());
        // The name controls follow the loaded switch here only once; refreshState, called next,
        // covers the other Ethernet controls.
        transmitTextLabel.setEnabled(transmitTextToggle.isSelected());
        transmitTextField.setEnabled(transmitTextToggle.isSelected());
        transmitTextPanel.setEnabled(transmitTextToggle.isSelected());
        // Runs after the Ethernet switch has been loaded from the module, so a port that was saved
        // as off opens with its controls disabled.
        refreshState();
        initControls(moduleInfoButton);

        // Sizes the window to its preferred size only after all values are loaded, so the layout
        // fits the loaded content.
        pack();
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        return module;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        return new EditableTable[]{serialTable};
    }

    @Override
    protected final EditableTable createTable() {
        // Returns the existing table instead of building a new one, so the base class works on the
        // control that initComponents placed in the scroll pane.
        return serialTable;
    }

    /** Row 0 holds the port type, so the protocol and its dependent rows move down by one. */
    @Override
    protected final int getLabelColumnCount() {
        return 3;
    }

    @Override
    protected final int getMinColumnCount() {
        return 2;
    }

    @Override
    protected final int getMaxColumnCount() {
        return 7;
    }

    @Override
    protected final SerialPortTableModel createTableModel(EditableTable table, AdcSerialPort mainPort, AdcSerialPort hotStandbyPort) {
        // Pairs the ESCM table model with the sixteen-row label model built in initComponents.
        return new EscmSerialPortTableModel(this, serialLabels, mainPort, hotStandbyPort);
    }

    /** The port type row first, then the rows of the base table, the heartbeat timeout and its alarm tag. */
    @Override
    protected final ValueControl[] createColumns() {
        Vector columns = new Vector();
        // Row 0. Labels and values are paired by position, so RS-232 is stored as 0 and RS-485 as
        // 1; applySerialPortData saves the stored value as PortType.
        columns.add(new ValueComboBox(Arrays.asList(new String[]{"RS-232", "RS-485"}), Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)})));
        // Rows 1 to 13 are the base class's editors, in the base class's own order.
        columns.addAll(Arrays.asList(super.createColumns()));
        // Row 14, the heartbeat timeout, with a range of 2 to 65535 ms, the same range as the
        // Ethernet heartbeat field.
        columns.add(new NumericValuePanel(this, true, 2, 65535, "msec"));
        // Row 15, the heartbeat alarm tag. Its cell can later hold an operand or typed text, and
        // applySerialPortData handles both.
        EditableComboEditor alarmTag = new EditableComboEditor();
        alarmTag.setTagSource(tagLookup);
        columns.add(alarmTag);
        // The array has sixteen entries, one per label row, only when the base class returns
        // exactly thirteen.
        return (ValueControl[]) columns.toArray(new ValueControl[columns.size()]);
    }

    @Override
    protected final TableCellRenderer[] createRenderers() {
        Vector renderers = new Vector();
        // Renderers are indexed by row like createColumns: null in rows 0 and 15, the base
        // renderers in rows 1 to 13.
        renderers.add(null);
        renderers.addAll(Arrays.asList(super.createRenderers()));
        // Row 14 is shown with the msec suffix.
        renderers.add(new SuffixCellRenderer(this, "msec"));
        renderers.add(null);
        return (TableCellRenderer[]) renderers.toArray(new TableCellRenderer[renderers.size()]);
    }

    @Override
    protected final void applySerialPortData(Object data[], AdcSerialPort... ports) {
        // data[0] holds one Vector per serial port, each with its sixteen row values in label
        // order; data[1] is passed on unchanged.
        Vector columns[] = (Vector[]) data[0];
        // The base rows 1 to 13 are passed on as rows 0 to 12.
        Vector baseColumns[] = new Vector[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // subList(1, 14) takes indices 1 through 13, which is thirteen values. The copy is a
            // separate list, so the base call works without rows 0, 14 and 15.
            baseColumns[i] = new Vector(columns[i].subList(1, 14));
        }
        // The base class writes the shared serial settings first; the loop then adds the three
        // options that only this module has.
        super.applySerialPortData(new Object[]{baseColumns, data[1]}, ports);
        // ports[i] is paired with columns[i], so ports must arrive in table column order, Port 1
        // then Port 2, as applyChanges passes them.
        for (int i = 0; i < ports.length; i++) {
            Vector col = columns[i];
            putOption(ports[i], "PortType", col.get(0));
            Object val = col.get(14);
            // An empty heartbeat cell turns the option off and stores 0. A cell holding 500 stores
            // true and 500.
            putOption(ports[i], "HeartbeatTimeoutOption", Boolean.valueOf(val != null));
            putOption(ports[i], "HeartbeatTimeout", val != null ? val : Integer.valueOf(0));
            // The cell holds an operand as loaded, or the text typed into the tag editor.
            val = col.get(15);
            // For example, an operand gives its tag name, a null cell gives an empty name, and any
            // other value gives its toString text.
            putOption(ports[i], "HeartbeatAlarmTagName", val instanceof AdcDataOperand ? ((AdcDataOperand) val).getTagName() : val == null ? "" : val.toString());
        }
    }

    @Override
    protected final boolean isInputValid() {
        // Reads the current table contents rather than the module, so the check covers edits that
        // have not been applied yet.
        Vector ports[] = (Vector[]) extractTableData(serialTable)[0];
        Vector names = new Vector();
        // Row 1 holds the port name here, because row 0 holds the port type.
        names.add(ports[0].get(1));
        names.add(ports[1].get(1));
        // The Ethernet name goes in the same list as the two serial names, so one validateNames
        // call checks all three against the project's port name registry.
        names.add(transmitTextField.getText());
        return validateNames(PortNameRegistry.getInstance(project), names, "Port");
    }

    @Override
    protected final void applyChanges() {
        // Each switch is written only when it differs from the module, so an unchanged switch adds
        // no option.
        if (port1SelectedBox.isSelected() != module.getPort1Selected()) {
            putOption(module, "Port1Selected", Boolean.valueOf(port1SelectedBox.isSelected()));
        }
        if (port2SelectedBox.isSelected() != module.getPort2Selected()) {
            putOption(module, "Port2Selected", Boolean.valueOf(port2SelectedBox.isSelected()));
        }
        if (transmitTextToggle.isSelected() != module.getPort3Selected()) {
            putOption(module, "Port3Selected", Boolean.valueOf(transmitTextToggle.isSelected()));
        }
        // The Ethernet name, security, IP and timeout settings are written whether or not the
        // Ethernet switch is on.
        AdcEthernetPort enet = module.getPort3();
        applyEthernetNameAndSecurity(enet, transmitTextField, enetSecurityGroup);
        applyIpSettings(enet, ipModeGroup, ipField, subnetField, gatewayField);
        applyTimeoutSettings(enet, queryTimeoutField, heartbeatField, tcpPortField);
        // Port 1 and Port 2 are passed in table column order, which applySerialPortData requires.
        applySerialPortData(extractTableData(serialTable), module.getPort1(), module.getPort2());
    }

    private void initComponents() {
        port1SelectedBox = new JCheckBox("Use Serial Port 1");
        port2SelectedBox = new JCheckBox("Use Serial Port 2");
        transmitTextToggle = new JCheckBox("Use Ethernet Port");
        transmitTextLabel = new JLabel("Port Name");
        transmitTextField = new NamedTextField();
        transmitTextPanel = new JPanel();
        ipModeGroup = new ValuedButtonGroup();
        lanIpButton = new JRadioButton("Use IP Address from LAN");
        dhcpIpButton = new JRadioButton("Use DHCP");
        customIpButton = new JRadioButton("Use the Following");
        ipField = new IpAddressField();
        subnetField = new IpAddressField();
        gatewayField = new IpAddressField();
        queryTimeoutField = new NumberField(false, Integer.valueOf(100), Integer.valueOf(30000));
        heartbeatField = new NumberField(true, Integer.valueOf(2), Integer.valueOf(65535));
        // TCP port range 1 to 65535.
        tcpPortField = new NumberField(false, Integer.valueOf(1), Integer.valueOf(65535));
        enetSecurityGroup = new ValuedButtonGroup();
        enetAllowButton = new JRadioButton("Read/Write");
        enetBlockButton = new JRadioButton("Read Only");
        serialScroll = new JScrollPane();
        serialTable = new EditableTable();
        moduleImage = new JLabel();
        descriptionLabel = new JLabel();
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        helpButton = new JButton("Help");
        moduleInfoButton = new JButton("Module Info");

        okButton.addActionListener(new ViewActionListener(this));
        cancelButton.addActionListener(new P3ESCMViewCancelListener(this));
        helpButton.addActionListener(new P3ESCMViewHelpListener(this));
        moduleInfoButton.addActionListener(new P3ESCMViewModuleInfoListener(this));
        // The Ethernet switch has two change listeners and the custom IP button has one. Swing
        // fires change events on every button model change, such as hover and press, not only when
        // the selection changes.
        transmitTextToggle.addChangeListener(new P3ESCMViewTransmitTextListener(this));
        transmitTextToggle.addChangeListener(new ViewChangeListener(this));
        customIpButton.addChangeListener(new ViewChangeListener(this));

        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_ESCM.png")));
        descriptionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip", "P3_ESCM_DESC"));
        transmitTextPanel.setBorder(BorderFactory.createTitledBorder("Ethernet Port"));

        // Label rows in the order of EscmSerialPortTableModel.toRow.
        serialLabels = new ViewTableModel(this, new Object[][]{{"Port Type", null, null}, {"Port Name", null, null}, {"Port Security", null, null}, {"Protocol", null, null}, {"Baud Rate", null, null}, {"Node Address", null, null}, {"Parity", null, null}, {"Data Bits", null, null}, {"Stop Bits", null, null}, {"RTS Off Delay Time", null, null}, {"RTS On Delay Time", null, null}, {"Data Query Timeout", null, null}, {"Modbus Timeout", null, null}, {"Response Delay Time", null, null}, {"Heartbeat Timeout", null, null}, {"Heartbeat Alarm Tag", null, null}}, new String[]{"", "Port 1", "Port 2"});
        // The sixteen label rows above, indices 0 to 15, are the indices that createColumns,
        // applySerialPortData and isInputValid rely on. The two data columns are Port 1 and Port
        // 2.
        serialScroll.setViewportView(serialTable);

        JLabel ipLabel = new JLabel("IP Address");
        JLabel subnetLabel = new JLabel("Subnet Mask");
        JLabel gatewayLabel = new JLabel("Default Gateway");
        JLabel queryLabel = new JLabel("Data Query Timeout (msec)");
        JLabel heartbeatLabel = new JLabel("Heartbeat Timeout (msec)");
        JLabel tcpPortLabel = new JLabel("Modbus TCP Port");

        // Ethernet panel. One column holds the labels and radio buttons and a second holds the
        // fields. Name and address fields are fixed at 140 pixels and number fields at 80.
        GroupLayout enetLayout = new GroupLayout(transmitTextPanel);
        transmitTextPanel.setLayout(enetLayout);
        enetLayout.setHorizontalGroup(
                enetLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(transmitTextLabel)
                                .add(enetAllowButton)
                                .add(enetBlockButton)
                                .add(lanIpButton)
                                .add(dhcpIpButton)
                                .add(customIpButton)
                                .add(ipLabel)
                                .add(subnetLabel)
                                .add(gatewayLabel)
                                .add(queryLabel)
                                .add(heartbeatLabel)
                                .add(tcpPortLabel))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(transmitTextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(ipField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(subnetField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(gatewayField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(queryTimeoutField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .add(heartbeatField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .add(tcpPortField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Each label sits on the baseline of its field, with extra gaps before the IP mode buttons
        // and before the timeouts.
        enetLayout.setVerticalGroup(
                enetLayout.createSequentialGroup()
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(transmitTextLabel).add(transmitTextField))
                        .add(enetAllowButton)
                        .add(enetBlockButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lanIpButton)
                        .add(dhcpIpButton)
                        .add(customIpButton)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(ipLabel).add(ipField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(subnetLabel).add(subnetField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(gatewayLabel).add(gatewayField))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(queryLabel).add(queryTimeoutField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(heartbeatLabel).add(heartbeatField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(tcpPortLabel).add(tcpPortField))
                        .addContainerGap()
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image is on the left. To its right are the description, the three switches in one
        // row, and the Ethernet panel beside the serial table. The gap after Module Info prefers
        // 32 pixels and can grow without limit, which pushes OK, Cancel and Help to the right
        // edge.
        layout.setHorizontalGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(layout.createSequentialGroup()
                                        .add(moduleImage)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(descriptionLabel)
                                                .add(layout.createSequentialGroup()
                                                        .add(port1SelectedBox)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(port2SelectedBox)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(transmitTextToggle))
                                                .add(layout.createSequentialGroup()
                                                        .add(transmitTextPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(serialScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                        .add(moduleInfoButton)
                                        .addPreferredGap(LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                                        .add(okButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(cancelButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(helpButton)))
                        .addContainerGap()
        );
        // OK, Cancel and Help share one width; Module Info keeps its own.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        // The image and the right column start at the same top, the button row follows both, and
        // the last gap can grow.
        layout.setVerticalGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(moduleImage)
                                .add(layout.createSequentialGroup()
                                        .add(descriptionLabel)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(port1SelectedBox).add(port2SelectedBox).add(transmitTextToggle))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(transmitTextPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .add(serialScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(moduleInfoButton)
                                .add(okButton)
                                .add(cancelButton)
                                .add(helpButton))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Ethernet port switch or IP mode changed: the other Ethernet controls follow the port switch,
     * and the address fields are editable only for the custom address.
     */
    public void refreshState() {
        boolean enet = transmitTextToggle.isSelected();
        enetAllowButton.setEnabled(enet);
        enetBlockButton.setEnabled(enet);
        lanIpButton.setEnabled(enet);
        dhcpIpButton.setEnabled(enet);
        customIpButton.setEnabled(enet);
        // Both conditions are needed: with the port off but Use the Following still selected, the
        // address fields stay disabled.
        boolean custom = enet && customIpButton.isSelected();
        ipField.setEnabled(custom);
        subnetField.setEnabled(custom);
        gatewayField.setEnabled(custom);
        queryTimeoutField.setEnabled(enet);
        heartbeatField.setEnabled(enet);
        tcpPortField.setEnabled(enet);
    }

    /** OK button: validates, applies and saves the changes, then closes. */
    public static void onOk(AdcModule_P3_ESCM_View view, ActionEvent event) {
        // The event is not read; the dialog instance carries all the state.
        view.saveChanges();
    }

    /** Help button: shows the help topic of this module. */
    public static void onHelp(AdcModule_P3_ESCM_View view, ActionEvent event) {
        view.showHelpTopic();
    }

    /** Module Info button: opens the module information dialog. */
    public static void onModuleInfo(AdcModule_P3_ESCM_View view, ActionEvent event) {
        // A static method of this class can read the view's private module field.
        view.openModuleEditor(view.module);
    }
}
