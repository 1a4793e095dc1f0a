/*
 * Shows a settings dialog for a P3-550 CPU module: its LCD name, its Ethernet port options, and a
 * table with one column each for the RS-232 and RS-485 ports. refreshView copies module values
 * into the controls; the constructor calls it once, and the Refresher runs it again after a delay.
 * applyChanges writes the controls back through putOption and inherited apply helpers.
 * isInputValid checks the Ethernet and serial port names through PortNameRegistry. The overrides
 * createTable, createTableModel, createColumns and createRenderers supply the serial table, its
 * model, and an extra control and renderer at index 13 for the heartbeat timeout row, which
 * applySerialPortData stores per port.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcSerialPort;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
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
import javax.swing.Timer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.ConfigDialogBase;
import unnamed.EditableTable;
import unnamed.HeartbeatTableModel;
import unnamed.HelpManager;
import unnamed.IpAddressField;
import unnamed.P3550ViewModuleInfoListener;
import unnamed.ModuleViewFocusListener;
import unnamed.ModuleViewStateListener;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.NumericValuePanel;
import unnamed.P3550ModuleRefreshListener;
import unnamed.P3550TableModel;
import unnamed.P3550ViewApplyListener;
import unnamed.P3550ViewChangeListener;
import unnamed.P3550ViewCommandListener;
import unnamed.P3550ViewFocusListener;
import unnamed.P3550SubnetFieldFocusListener;
import unnamed.P3550GatewayFieldFocusListener;
import unnamed.P3550ViewRunListener;
import unnamed.P3550ViewStartListener;
import unnamed.PortNameRegistry;
import unnamed.ResourceUtil;
import unnamed.SerialPortTableModel;
import unnamed.SuffixCellRenderer;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.P3550ViewCancelListener;

/**
 * Settings dialog of the P3-550 CPU: the LCD name, the Ethernet port and the RS-232 / RS-485
 * serial ports. The button and field listeners call the handlers at the end of this class.
 */
public class AdcModule_P3_550_View extends ConfigDialogBase {

    /**
     * Same object as the constructor's _module argument under its concrete type; refreshView reads
     * from it and applyChanges writes to it.
     */
    private AdcModule_P3_550 module;

    // Ethernet port controls
    private NamedTextField enetNameField;
    /**
     * Read/Write and Read Only buttons; setupPortSecurityFields fills them in refreshView and
     * applyEthernetNameAndSecurity reads them back.
     */
    private ValuedButtonGroup enetSecurityGroup;
    private JRadioButton enetAllowButton;
    private JRadioButton enetBlockButton;
    /**
     * Three IP modes: LAN, DHCP and custom. Only customIpButton carries a change listener;
     * updateState enables the address fields for the custom mode.
     */
    private ValuedButtonGroup ipModeGroup;
    private JRadioButton lanIpButton;
    private JRadioButton dhcpIpButton;
    private JRadioButton customIpButton;
    /** IP address, subnet mask, default gateway and data query timeout, in tab order. */
    public IpAddressField firstField;
    public IpAddressField secondField;
    public IpAddressField thirdField;
    /**
     * Range 100 to 30000 ms, set at construction and again through setupTimeoutFields; both places
     * must agree.
     */
    public NumberField fourthField;
    /**
     * Range 2 to 65535 ms, the same range as the serial heartbeat column added in createColumns.
     */
    private NumberField heartbeatField;
    /** The Modbus TCP port option; it enables the three controls below. */
    public JCheckBox enableCheckBox;
    /**
     * Enabled in refreshView exactly when enableCheckBox is selected, like the two controls below.
     */
    public JLabel firstDependentControl;
    /**
     * The Modbus TCP port number, 1 to 65535; applyTimeoutSettings receives it when changes are
     * applied.
     */
    public NumberField secondDependentControl;
    public JLabel thirdDependentControl;

    private NamedTextField lcdNameField;
    private JScrollPane serialScroll;
    private EditableTable serialTable;
    /** Row labels and column names of the serial port table. */
    private P3550TableModel serialLabels;
    private JLabel moduleImage;
    private JLabel descriptionLabel;
    private JPanel enetPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton monitorButton;
    private JButton moduleInfoButton;
    private JButton ipInfoButton;
    private JButton reloadButton;

    /** Reloads the view from the module a given number of milliseconds after a request. */
    public final Refresher refresher = new Refresher();

    public AdcModule_P3_550_View(Window owner, AdcModule _module) {
        super(owner, _module);
        setTitle("P3-550");
        // Throws ClassCastException for any other module type.
        this.module = (AdcModule_P3_550) _module;

        // initComponents must come first, because refreshView fills the fields it creates, and
        // both must finish before pack measures the dialog.
        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        refreshView();
        // Three buttons are passed here, including Current IP Settings; Reload is not passed, and
        // its listener is added in initComponents.
        initControls(monitorButton, moduleInfoButton, ipInfoButton);

        pack();
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        return module;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // Returns the same table as createTable, wrapped in a new array on each call.
        return new EditableTable[]{serialTable};
    }

    @Override
    protected final EditableTable createTable() {
        return serialTable;
    }

    /** Adds the heartbeat timeout row (13) to the serial port table. */
    @Override
    protected final SerialPortTableModel createTableModel(EditableTable table, AdcSerialPort mainPort, AdcSerialPort hotStandbyPort) {
        // The labels come from serialLabels, so the table can be set up again by refreshView.
        return new HeartbeatTableModel(this, serialLabels, mainPort, hotStandbyPort);
    }

    @Override
    protected final ValueControl[] createColumns() {
        Vector columns = new Vector(Arrays.asList(super.createColumns()));
        // Appends the heartbeat control: true flag, range 2 to 65535, suffix msec. It lands after
        // the base controls, which lines up with renderers[13] and the heartbeat label row when
        // the base returns 13 controls.
        columns.add(new NumericValuePanel(this, true, 2, 65535, "msec"));
        // The raw Vector is copied into a correctly sized ValueControl array, so the cast holds;
        // an element of any other type would make toArray throw ArrayStoreException.
        return (ValueControl[]) columns.toArray(new ValueControl[columns.size()]);
    }

    @Override
    protected final TableCellRenderer[] createRenderers() {
        // copyOf pads with null when the base array is shorter than 14 and drops entries past
        // index 13 when it is longer. With 13 base renderers, indices 0 to 12 are kept and index
        // 13 is set below.
        TableCellRenderer[] renderers = Arrays.copyOf(super.createRenderers(), 14);
        renderers[13] = new SuffixCellRenderer(this, "msec");
        return renderers;
    }

    @Override
    protected final void applySerialPortData(Object data[], AdcSerialPort... ports) {
        // The base stores the standard rows first; this override adds only the two heartbeat
        // options.
        super.applySerialPortData(data, ports);
        // data[0] must be an array of Vectors, one per port, in the same order as ports; any other
        // type throws ClassCastException here.
        Vector columns[] = (Vector[]) data[0];
        // Bounded by ports.length, so columns needs at least that many entries; applyChanges
        // passes two ports, RS-232 then RS-485.
        for (int i = 0; i < ports.length; i++) {
            // An empty heartbeat cell switches the option off and stores 0.
            Object val = columns[i].get(13);
            // A cell holding 500 stores HeartbeatTimeoutOption true and HeartbeatTimeout 500.
            putOption(ports[i], "HeartbeatTimeoutOption", Boolean.valueOf(val != null));
            putOption(ports[i], "HeartbeatTimeout", val != null ? val : Integer.valueOf(0));
        }
    }

    @Override
    protected final boolean isInputValid() {
        // The order is the Ethernet name, then the RS-232 and RS-485 names taken from row 0, the
        // Port Name row.
        Vector names = new Vector();
        names.add(enetNameField.getText());
        Vector ports[] = (Vector[]) extractTableData(serialTable)[0];
        names.add(ports[0].get(0));
        names.add(ports[1].get(0));
        // project is an inherited field; validateNames gets the registry for that project, the
        // three names and the string Port.
        return validateNames(PortNameRegistry.getInstance(project), names, "Port");
    }

    @Override
    protected final void applyChanges() {
        // The option is written only when the text differs from the stored name, so an unchanged
        // name issues no putOption.
        if (!lcdNameField.getText().equals(module.getLcdName())) {
            putOption(module, "LcdName", lcdNameField.getText());
        }
        AdcEthernetPort enet = module.getEnetPort();
        // Each helper reads back the same controls that the matching setup call in refreshView
        // fills, so the argument lists of the two must change together.
        applyEthernetNameAndSecurity(enet, enetNameField, enetSecurityGroup);
        applyIpSettings(enet, ipModeGroup, firstField, secondField, thirdField);
        applyTimeoutSettings(enet, fourthField, heartbeatField, secondDependentControl);
        // Compared first, like the LCD name, so an unchanged checkbox writes nothing.
        if (enableCheckBox.isSelected() != enet.getModbusTcpPortOption()) {
            putOption(enet, "ModbusTcpPortOption", Boolean.valueOf(enableCheckBox.isSelected()));
        }
        // The port order RS-232 then RS-485 matches the table's column order and indexes 0 and 1
        // in isInputValid.
        applySerialPortData(extractTableData(serialTable), module.getRs232Port(), module.getRs485Port());
    }

    /**
     * Creates all components with their texts, attaches listeners, then lays out enetPanel and the
     * content pane that contains it.
     */
    private void initComponents() {
        enetNameField = new NamedTextField();
        enetSecurityGroup = new ValuedButtonGroup();
        enetAllowButton = new JRadioButton("Read/Write");
        enetBlockButton = new JRadioButton("Read Only");
        ipModeGroup = new ValuedButtonGroup();
        lanIpButton = new JRadioButton("Use IP Address from LAN");
        dhcpIpButton = new JRadioButton("Use DHCP");
        customIpButton = new JRadioButton("Use the Following");
        firstField = new IpAddressField();
        secondField = new IpAddressField();
        thirdField = new IpAddressField();
        // The 100 to 30000 range must match the one passed to setupTimeoutFields in refreshView.
        fourthField = new NumberField(false, Integer.valueOf(100), Integer.valueOf(30000));
        heartbeatField = new NumberField(true, Integer.valueOf(2), Integer.valueOf(65535));
        enableCheckBox = new JCheckBox("Modbus TCP Port");
        firstDependentControl = new JLabel("Port Number");
        // Range 1 to 65535, the same range that thirdDependentControl prints.
        secondDependentControl = new NumberField(false, Integer.valueOf(1), Integer.valueOf(65535));
        thirdDependentControl = new JLabel("(1 - 65535)");
        lcdNameField = new NamedTextField();
        serialScroll = new JScrollPane();
        serialTable = new EditableTable();
        moduleImage = new JLabel();
        descriptionLabel = new JLabel();
        enetPanel = new JPanel();
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        helpButton = new JButton("Help");
        monitorButton = new JButton("Monitor");
        moduleInfoButton = new JButton("Module Info");
        ipInfoButton = new JButton("Current IP Settings");
        reloadButton = new JButton("Reload");

        okButton.addActionListener(new P3550ViewApplyListener(this));
        cancelButton.addActionListener(new P3550ViewCancelListener(this));
        helpButton.addActionListener(new P3550ViewCommandListener(this));
        monitorButton.addActionListener(new P3550ViewRunListener(this));
        moduleInfoButton.addActionListener(new P3550ViewModuleInfoListener(this));
        ipInfoButton.addActionListener(new P3550ViewStartListener(this));
        reloadButton.addActionListener(new P3550ModuleRefreshListener(this));
        // A radio button also fires change events when it is deselected, so switching from custom
        // to LAN or DHCP also reaches this listener.
        customIpButton.addChangeListener(new ModuleViewStateListener(this));
        // Fires on each state change of the checkbox, including changes made by setSelected in
        // refreshView.
        enableCheckBox.addChangeListener(new P3550ViewChangeListener(this));
        firstField.addFocusListener(new P3550ViewFocusListener(this));
        secondField.addFocusListener(new P3550SubnetFieldFocusListener(this));
        thirdField.addFocusListener(new P3550GatewayFieldFocusListener(this));
        fourthField.addFocusListener(new ModuleViewFocusListener(this));

        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_550.png")));
        descriptionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip", "P3_550_DESC"));
        enetPanel.setBorder(BorderFactory.createTitledBorder("Ethernet Port"));

        // Label rows in the order of SerialPortTableModel.toRow, then the heartbeat row.
        serialLabels = new P3550TableModel(this, new Object[][]{{"Port Name", null, null}, {"Port Security", null, null}, {"Protocol", null, null}, {"Baud Rate", null, null}, {"Node Address", null, null}, {"Parity", null, null}, {"Data Bits", null, null}, {"Stop Bits", null, null}, {"RTS Off Delay Time", null, null}, {"RTS On Delay Time", null, null}, {"Data Query Timeout", null, null}, {"Modbus Timeout", null, null}, {"Response Delay Time", null, null}, {"Heartbeat Timeout", null, null}}, new String[]{"", "RS-232", "RS-485"});
        serialScroll.setViewportView(serialTable);

        // These labels are locals because nothing reads them after layout.
        JLabel nameLabel = new JLabel("Port Name");
        JLabel ipLabel = new JLabel("IP Address");
        JLabel subnetLabel = new JLabel("Subnet Mask");
        JLabel gatewayLabel = new JLabel("Default Gateway");
        JLabel queryLabel = new JLabel("Data Query Timeout (msec)");
        JLabel heartbeatLabel = new JLabel("Heartbeat Timeout (msec)");
        JLabel lcdLabel = new JLabel("LCD Name");

        GroupLayout enetLayout = new GroupLayout(enetPanel);
        enetPanel.setLayout(enetLayout);
        // Two columns: labels and radio buttons on the left, fields on the right with fixed widths
        // of 140 for the name and addresses and 80 for the numbers; the trailing gap absorbs extra
        // width.
        enetLayout.setHorizontalGroup(
                enetLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(nameLabel)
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
                                .add(enableCheckBox)
                                .add(firstDependentControl))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(enetNameField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(firstField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(secondField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(thirdField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(fourthField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .add(heartbeatField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .add(enetLayout.createSequentialGroup()
                                        .add(secondDependentControl, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(thirdDependentControl)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Each label shares a baseline row with its field; radio buttons stack with no gap between
        // them, and related gaps separate the security, IP and timeout blocks.
        enetLayout.setVerticalGroup(
                enetLayout.createSequentialGroup()
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(nameLabel).add(enetNameField))
                        .add(enetAllowButton)
                        .add(enetBlockButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lanIpButton)
                        .add(dhcpIpButton)
                        .add(customIpButton)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(ipLabel).add(firstField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(subnetLabel).add(secondField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(gatewayLabel).add(thirdField))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(queryLabel).add(fourthField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(heartbeatLabel).add(heartbeatField))
                        .add(enableCheckBox)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(firstDependentControl).add(secondDependentControl).add(thirdDependentControl))
                        .addContainerGap()
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image sits to the left of a column holding the description, the LCD name row, and
        // the Ethernet panel beside the serial table; the button row sits below, with a growing
        // gap before OK.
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
                                                        .add(lcdLabel)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(lcdNameField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                                                .add(layout.createSequentialGroup()
                                                        .add(enetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(serialScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                        .add(monitorButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(moduleInfoButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(ipInfoButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(reloadButton)
                                        .addPreferredGap(LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                                        .add(okButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(cancelButton)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(helpButton)))
                        .addContainerGap()
        );
        // OK, Cancel and Help all take the width of the widest of the three.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(moduleImage)
                                .add(layout.createSequentialGroup()
                                        .add(descriptionLabel)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(lcdLabel).add(lcdNameField))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(enetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .add(serialScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(monitorButton)
                                .add(moduleInfoButton)
                                .add(ipInfoButton)
                                .add(reloadButton)
                                .add(okButton)
                                .add(cancelButton)
                                .add(helpButton))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Fills every control from the module; edits not yet applied are discarded.
     */
    public void refreshView() {
        // All Ethernet settings come from this one port object; the serial table is rebuilt last
        // from both serial ports.
        AdcEthernetPort enet = module.getEnetPort();
        lcdNameField.setText(module.getLcdName());
        setupPortSecurityFields(enet, enetNameField, enetSecurityGroup, enetAllowButton, enetBlockButton);
        setupIpFields(enet, ipModeGroup, lanIpButton, dhcpIpButton, customIpButton, firstField, secondField, thirdField);
        // These range numbers repeat the NumberField constructor ranges for fourthField and
        // heartbeatField.
        setupTimeoutFields(enet, fourthField, 100, 30000, heartbeatField, 2, 65535, secondDependentControl);
        enableCheckBox.setSelected(enet.getModbusTcpPortOption());
        // setSelected with an unchanged value fires no change event, so the enabled state of the
        // three Modbus controls is set here directly.
        firstDependentControl.setEnabled(enableCheckBox.isSelected());
        secondDependentControl.setEnabled(enableCheckBox.isSelected());
        thirdDependentControl.setEnabled(enableCheckBox.isSelected());
        setupTable(serialScroll, serialTable, module.getRs232Port(), module.getRs485Port());
    }

    /** IP mode change: the address fields are editable only for the custom address. */
    public void updateState() {
        // Choosing LAN or DHCP disables all three address fields; the values they hold are left as
        // they are.
        boolean custom = customIpButton.isSelected();
        firstField.setEnabled(custom);
        secondField.setEnabled(custom);
        thirdField.setEnabled(custom);
    }

    /** Monitor button: adds the module tags to data view. */
    public void showMonitor() {
        monitorTags();
    }

    /** Help button: shows the help topic of this module. */
    public void showHelp() {
        showHelpTopic();
    }

    /** Module Info button: opens the module information dialog. */
    public void handleAction() {
        openModuleEditor(module);
    }

    /** A field that gains focus selects its text, so typing replaces it. */
    public static void handleFocusGained(AdcModule_P3_550_View view, FocusEvent event) {
        // Components that are not text components, such as buttons, are left alone.
        if (event.getComponent() instanceof JTextComponent) {
            ((JTextComponent) event.getComponent()).selectAll();
        }
    }

    /**
     * Runs refreshView once, the given number of milliseconds after the last request.
     */
    public final class Refresher implements ActionListener {
        /**
         * Null until the first request; after that it holds the latest timer, whether running or
         * stopped.
         */
        private Timer timer;

        public void requestRefresh(Integer delay) {
            // Stopping the pending timer collapses requests into one. With a 500 ms delay,
            // requests at 0 and 300 ms give a single refresh at about 800 ms.
            if (timer != null) {
                timer.stop();
            }
            // A null delay throws NullPointerException on unboxing. A Swing Timer fires on the
            // event dispatch thread, so refreshView updates the controls on that thread.
            timer = new Timer(delay.intValue(), this);
            // Single shot, so each timer yields at most one refresh.
            timer.setRepeats(false);
            timer.start();
        }

        public void actionPerformed(ActionEvent e) {
            // Runs once the last pending timer expires, after any earlier timer has been stopped.
            refreshView();
        }
    }
}
