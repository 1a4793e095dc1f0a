/*
 * Loads a P3-RS module's LCD name, its stop-on-inactive option, its watchdog time, its Ethernet IP
 * settings and its RS-232 and RS-485 ports into Swing controls, and writes the edited values back
 * as options. The constructor builds the controls, fills them from the module and then calls
 * handleStateChange so that the enabled controls match the loaded values. The serial table uses
 * the base class's thirteen rows unchanged, one column per port, with RS-232 first. isInputValid
 * checks the two serial port names against the project's port names. applyChanges writes the LCD
 * name and the stop option only when they changed, the watchdog time only when its field reports
 * isEnabled3, then the IP settings and the serial data.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcSerialPort;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.ConfigDialogBase;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.IpAddressField;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.PortNameRegistry;
import unnamed.ResourceUtil;
import unnamed.RsViewTableModel;
import unnamed.SerialPortTableModel;
import unnamed.ValuedButtonGroup;
import unnamed.ViewApplyListener;
import unnamed.P3RSViewCancelListener;
import unnamed.P3RSViewHelpListener;
import unnamed.ViewStateListener;
import unnamed.P3RSViewModuleInfoListener;

/**
 * Settings dialog of the P3-RS remote slave: LCD name, Ethernet IP settings, the communication
 * watchdog and the RS-232 / RS-485 serial ports. The listeners call the handlers at the end of
 * this class.
 */
public class AdcModule_P3_RS_View extends ConfigDialogBase {

    /**
     * The same object that is passed to the base constructor, kept with its concrete type for the
     * port, LCD name and watchdog getters.
     */
    private AdcModule_P3_RS module;

    private NamedTextField lcdNameField;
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
     * Its state decides whether watchDogField is enabled; both are read again in handleStateChange
     * and applyChanges.
     */
    private JCheckBox stopIfInactiveCheckBox;
    /**
     * Range 1 to 65535 ms. The constructor loads it with setDefaultValue instead of setting text.
     */
    private NumberField watchDogField;
    private JScrollPane serialScroll;
    /**
     * The only table in this dialog; getDisplayTables and createTable both return this instance.
     */
    private EditableTable serialTable;
    /** Row labels and column names of the serial port table. */
    private RsViewTableModel serialLabels;
    private JLabel moduleImage;
    private JLabel descriptionLabel;
    private JPanel enetPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton moduleInfoButton;

    public AdcModule_P3_RS_View(Window owner, AdcModule _module) {
        super(owner, _module);
        setTitle("P3-RS");
        // Throws ClassCastException for any other module type.
        this.module = (AdcModule_P3_RS) _module;

        // Must run first: it creates every control used below and builds serialLabels, which
        // createTableModel passes to the table model.
        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // Only the IP settings of this Ethernet port are edited here; applyChanges fetches the
        // same port again through getEnetPort.
        AdcEthernetPort enet = module.getEnetPort();
        lcdNameField.setText(module.getLcdName());
        setupIpFields(enet, ipModeGroup, lanIpButton, dhcpIpButton, customIpButton, ipField, subnetField, gatewayField);
        stopIfInactiveCheckBox.setSelected(module.getStopIfInactive());
        watchDogField.setDefaultValue(Integer.valueOf(module.getWatchDogTimer()));
        // RS-232 goes in the first data column and RS-485 in the second, matching the column names
        // of serialLabels and the port order in applyChanges.
        setupTable(serialScroll, serialTable, module.getRs232Port(), module.getRs485Port());
        // Runs after the checkbox and the IP mode are loaded, so a module saved with
        // stop-on-inactive off opens with the watchdog field disabled, and one using DHCP opens
        // with the address fields disabled.
        handleStateChange();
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

    @Override
    protected final SerialPortTableModel createTableModel(EditableTable table, AdcSerialPort mainPort, AdcSerialPort hotStandbyPort) {
        // Uses the base table model with the thirteen-row label model. No columns or renderers are
        // overridden, so every row is a base row.
        return new SerialPortTableModel(this, serialLabels, mainPort, hotStandbyPort);
    }

    @Override
    protected final boolean isInputValid() {
        // Reads the current table contents rather than the module, so the check covers edits that
        // have not been applied yet.
        Vector ports[] = (Vector[]) extractTableData(serialTable)[0];
        Vector names = new Vector();
        // Row 0 holds the port name here, because this table has no port type row.
        names.add(ports[0].get(0));
        names.add(ports[1].get(0));
        // Only the two serial names are checked; this dialog has no Ethernet name field.
        return validateNames(PortNameRegistry.getInstance(project), names, "Port");
    }

    @Override
    protected final void applyChanges() {
        // For example, an unchanged LCD name writes nothing, and renaming it writes LcdName with
        // the new text.
        if (!lcdNameField.getText().equals(module.getLcdName())) {
            putOption(module, "LcdName", lcdNameField.getText());
        }
        // Written only when the checkbox differs from the module, so reopening and pressing OK
        // adds no option.
        if (stopIfInactiveCheckBox.isSelected() != module.getStopIfInactive()) {
            putOption(module, "StopIfInactive", Boolean.valueOf(stopIfInactiveCheckBox.isSelected()));
        }
        // The watchdog time is written whenever isEnabled3 returns true, even if the value did not
        // change.
        if (watchDogField.isEnabled3()) {
            putOption(module, "WatchDogTimer", watchDogField.getValue());
        }
        // IP settings are applied before the serial data; this dialog has no Ethernet name,
        // security or timeout settings to write.
        applyIpSettings(module.getEnetPort(), ipModeGroup, ipField, subnetField, gatewayField);
        // RS-232 and RS-485 are passed in table column order, the same order setupTable received
        // them in the constructor.
        applySerialPortData(extractTableData(serialTable), module.getRs232Port(), module.getRs485Port());
    }

    private void initComponents() {
        lcdNameField = new NamedTextField();
        ipModeGroup = new ValuedButtonGroup();
        lanIpButton = new JRadioButton("Use IP Address from LAN");
        dhcpIpButton = new JRadioButton("Use DHCP");
        customIpButton = new JRadioButton("Use the Following");
        ipField = new IpAddressField();
        subnetField = new IpAddressField();
        gatewayField = new IpAddressField();
        stopIfInactiveCheckBox = new JCheckBox("Stop I/O when communication is inactive");
        // Range 1 to 65535 ms.
        watchDogField = new NumberField(false, Integer.valueOf(1), Integer.valueOf(65535));
        serialScroll = new JScrollPane();
        serialTable = new EditableTable();
        moduleImage = new JLabel();
        descriptionLabel = new JLabel();
        enetPanel = new JPanel();
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        helpButton = new JButton("Help");
        moduleInfoButton = new JButton("Module Info");

        okButton.addActionListener(new ViewApplyListener(this));
        cancelButton.addActionListener(new P3RSViewCancelListener(this));
        helpButton.addActionListener(new P3RSViewHelpListener(this));
        moduleInfoButton.addActionListener(new P3RSViewModuleInfoListener(this));
        // The custom IP button and the stop checkbox each get a state listener. Swing fires change
        // events on every button model change, such as hover and press, not only when the
        // selection changes.
        customIpButton.addChangeListener(new ViewStateListener(this));
        stopIfInactiveCheckBox.addChangeListener(new ViewStateListener(this));

        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_RS.png")));
        descriptionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip", "P3_RS_DESC"));
        enetPanel.setBorder(BorderFactory.createTitledBorder("Ethernet Port"));

        // Label rows in the order of SerialPortTableModel.toRow.
        serialLabels = new RsViewTableModel(this, new Object[][]{{"Port Name", null, null}, {"Port Security", null, null}, {"Protocol", null, null}, {"Baud Rate", null, null}, {"Node Address", null, null}, {"Parity", null, null}, {"Data Bits", null, null}, {"Stop Bits", null, null}, {"RTS Off Delay Time", null, null}, {"RTS On Delay Time", null, null}, {"Data Query Timeout", null, null}, {"Modbus Timeout", null, null}, {"Response Delay Time", null, null}}, new String[]{"", "RS-232", "RS-485"});
        // The thirteen label rows above, indices 0 to 12, are the indices isInputValid relies on.
        // The two data columns are RS-232 and RS-485.
        serialScroll.setViewportView(serialTable);

        JLabel ipLabel = new JLabel("IP Address");
        JLabel subnetLabel = new JLabel("Subnet Mask");
        JLabel gatewayLabel = new JLabel("Default Gateway");
        JLabel lcdLabel = new JLabel("LCD Name");
        JLabel watchDogLabel = new JLabel("Watchdog Timer (msec)");

        // The Ethernet panel holds only the IP mode buttons and the address fields, each address
        // fixed at 140 pixels.
        GroupLayout enetLayout = new GroupLayout(enetPanel);
        enetPanel.setLayout(enetLayout);
        enetLayout.setHorizontalGroup(
                enetLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(lanIpButton)
                                .add(dhcpIpButton)
                                .add(customIpButton)
                                .add(ipLabel)
                                .add(subnetLabel)
                                .add(gatewayLabel))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(enetLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(ipField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(subnetField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .add(gatewayField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Each address label sits on the baseline of its field, below the three mode buttons.
        enetLayout.setVerticalGroup(
                enetLayout.createSequentialGroup()
                        .add(lanIpButton)
                        .add(dhcpIpButton)
                        .add(customIpButton)
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(ipLabel).add(ipField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(subnetLabel).add(subnetField))
                        .add(enetLayout.createParallelGroup(GroupLayout.BASELINE).add(gatewayLabel).add(gatewayField))
                        .addContainerGap()
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image is on the left. To its right are the description, the LCD name, the stop
        // checkbox and the watchdog row, then the Ethernet panel beside the serial table. The gap
        // after Module Info prefers 32 pixels and can grow without limit, which pushes OK, Cancel
        // and Help to the right edge.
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
                                                .add(stopIfInactiveCheckBox)
                                                .add(layout.createSequentialGroup()
                                                        .add(watchDogLabel)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(watchDogField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                .add(layout.createSequentialGroup()
                                                        .add(enetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
                                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(lcdLabel).add(lcdNameField))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(stopIfInactiveCheckBox)
                                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(watchDogLabel).add(watchDogField))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(enetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
     * IP mode or watchdog option changed: the address fields are editable only for the custom
     * address, the watchdog time only while inactive communication stops the I/O.
     */
    public void handleStateChange() {
        // With no Ethernet on/off switch in this dialog, the address fields depend only on the
        // custom IP button: choosing DHCP or LAN disables all three.
        boolean custom = customIpButton.isSelected();
        ipField.setEnabled(custom);
        subnetField.setEnabled(custom);
        gatewayField.setEnabled(custom);
        watchDogField.setEnabled(stopIfInactiveCheckBox.isSelected());
    }

    /** Help button: shows the help topic of this module. */
    public void showHelp() {
        // Takes no event; the dialog instance carries all the state.
        showHelpTopic();
    }

    /** Module Info button: opens the module information dialog. */
    public void showModuleInfo() {
        // Passes the P3-RS module held by this dialog.
        openModuleEditor(module);
    }
}
