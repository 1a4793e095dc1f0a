/*
 * Swing panel for testing a high-speed I/O module live. It shows six input states, four outputs
 * (3–6) with Edit checkboxes and overload/short-circuit flags, and position, velocity and a fault
 * icon for each of two channels, beside one setup tab per named channel. The Start and Stop
 * buttons set the inherited running flag and start or stop the session. updateActiveState then
 * enables the widgets only while the module is both active and running, and blanks every displayed
 * value otherwise. The base-class callbacks (setInput, setOutput, setChannelNPosition/Velocity,
 * onDataUpdate) write incoming values into the tables, fields and icons. Send Edit(s) turns the
 * Edit column into an eight-entry command vector and passes it to updateChannelSetups.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsTestData;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

public final class HsoTestPanel extends HsIoModuleView implements ActionListener
{
    /**
     * Shared by every instance. setCh1Fault and setCh2Fault show resetIcon when a channel's fault
     * flag is true and clearIcon when it is false.
     */
    static final ImageIcon resetIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_rset.png"));
    static final ImageIcon clearIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_clear.png"));

    private JButton helpButton;
    private JButton sendEditsButton;
    private JButton startButton;
    private JButton stopButton;
    /**
     * The icon is swapped by setCh1Fault/setCh2Fault. The disabled icon set in initComponents
     * appears when setSubtreeEnabled disables the label.
     */
    private JLabel ch1FaultIcon;
    private JLabel ch2FaultIcon;
    /**
     * These fields are read-only. setChannel1Position and the other setters fill them with the
     * decimal text of a long, and updateActiveState blanks them while not monitoring.
     */
    private NumberField ch1PositionField;
    private NumberField ch2PositionField;
    private NumberField ch1VelocityField;
    private NumberField ch2VelocityField;
    /**
     * Has six rows in one column; rows 0..5 hold inputs P1..P6 (see setInputText).
     */
    private EditableTable inputTable;
    private JScrollPane inputScroll;
    private JScrollPane outputScroll;
    private JLabel ch1OverloadLabel;
    private JLabel ch2OverloadLabel;
    private JLabel ch1PositionLabel;
    private JLabel ch1PositionUnitLabel;
    private JLabel ch2PositionLabel;
    private JLabel ch2PositionUnitLabel;
    private JLabel ch1VelocityLabel;
    private JLabel ch1VelocityUnitLabel;
    private JLabel ch2VelocityLabel;
    private JLabel ch2VelocityUnitLabel;
    private JLabel input1Label;
    private JLabel input2Label;
    private JLabel input3Label;
    private JLabel input4Label;
    private JLabel input5Label;
    private JLabel input6Label;
    private JLabel output3Label;
    private JLabel output4Label;
    private JLabel output5Label;
    private JLabel output6Label;
    /**
     * Has four rows for outputs P3..P6 and three columns: 0 Value, 1 Edit (user-editable), 2
     * OVL/SC.
     */
    private EditableTable outputTable;
    private JPanel ch1Panel;
    private JPanel ch2Panel;
    private JideTabbedPane channelTabs;
    private JPanel inputPanel;
    private JPanel outputPanel;

    public HsoTestPanel(final AdcHighSpeedIoModule module)
    {
        // The base constructor must run first, because the channel loop below reads this.module
        // from the base class.
        super(module);

        // Every component field is null until initComponents runs, so it must come before any
        // table configuration.
        initComponents();

        configureHeader(inputTable.getTableHeader());

        inputTable.setRowSelectionAllowed(false);
        inputTable.setColumnSelectionAllowed(false);
        inputTable.setCellSelectionEnabled(false);

        // createValueRenderer returns null when the module is inactive. A null column renderer
        // makes JTable fall back to its default renderer for the column class.
        inputTable.getColumnModel().getColumn(0).setCellRenderer(createValueRenderer());

        configureHeader(outputTable.getTableHeader());

        outputTable.setRowSelectionAllowed(false);
        outputTable.setColumnSelectionAllowed(false);
        outputTable.getColumnModel().getColumn(0).setCellRenderer(createValueRenderer());
        // The OVL/SC column uses the numbered variant of the checkbox renderer; the value columns
        // use the plain one.
        outputTable.getColumnModel().getColumn(2).setCellRenderer(createRenderer(isActive(), true));
        // Only the Edit column gets a cell editor. buildEditCommand later reads its Boolean values
        // back from the model.
        final AdcBooleanCellEditor editor = new AdcBooleanCellEditor();
        outputTable.getColumnModel().getColumn(1).setCellEditor(editor);
        outputTable.getColumnModel().getColumn(1).setCellRenderer(createValueRenderer());

        // channelSetups is inherited. If it is already non-null, the loop is skipped and this
        // panel's channelTabs receives no tabs.
        if (channelSetups == null)
        {
            channelSetups = new Vector<HsTestConfigPanel>();

            final AdcHsChannelSetup[] channels = this.module.getNamedChannels();

            // Builds one HsTestConfigPanel per named channel. Each is added as a tab titled with
            // the channel name and appended to channelSetups in the same order.
            for (int i = 0; i < channels.length; i++)
            {
                final HsTestConfigPanel channelPanel = new HsTestConfigPanel(this, channels[i]);

                channelTabs.addTab(channels[i].getChannelName(), channelPanel);
                channelSetups.add(channelPanel);
            }
        }

        // establish event processing
        startButton.addActionListener(this);
        // All four buttons go to this panel's actionPerformed, which dispatches on the event
        // source.
        stopButton.addActionListener(this);
        sendEditsButton.addActionListener(this);
        helpButton.addActionListener(this);

        testConfig.getOutput1();
        testConfig.getOutput2();
        testConfig.getOutput3();
        testConfig.getOutput4();

        // Runs the base-class version explicitly, then this class's override, which sets button,
        // table and subtree enable states and clears values when not monitoring.
        super.updateActiveState();

        this.updateActiveState();
    }

    /**
     * Creates every widget, fills the table models with placeholder rows and builds five
     * GroupLayouts. There is one layout each for the input panel, the output panel and the two
     * channel panels, and one for the whole view.
     */
    private void initComponents()
    {
        this.inputPanel = new JPanel();
        this.inputScroll = new JScrollPane();
        this.inputTable = new EditableTable();
        this.input6Label = new JLabel();

        this.input3Label = new JLabel();
        this.input2Label = new JLabel();
        this.input5Label = new JLabel();
        this.input4Label = new JLabel();
        this.input1Label = new JLabel();
        this.outputPanel = new JPanel();
        this.outputScroll = new JScrollPane();
        this.outputTable = new EditableTable();
        this.output4Label = new JLabel();
        this.output3Label = new JLabel();
        this.output5Label = new JLabel();
        this.output6Label = new JLabel();
        this.sendEditsButton = new JButton();

        this.ch1Panel = new JPanel();
        this.ch1PositionLabel = new JLabel();
        this.ch1PositionField = new NumberField();
        this.ch1PositionUnitLabel = new JLabel();
        this.ch1VelocityLabel = new JLabel();
        this.ch1VelocityField = new NumberField();
        this.ch1VelocityUnitLabel = new JLabel();
        this.ch1OverloadLabel = new JLabel();
        this.ch1FaultIcon = new JLabel();
        this.helpButton = new JButton();

        this.ch2Panel = new JPanel();
        this.ch2PositionLabel = new JLabel();
        this.ch2PositionField = new NumberField();
        this.ch2PositionUnitLabel = new JLabel();
        this.ch2VelocityLabel = new JLabel();
        this.ch2VelocityField = new NumberField();
        this.ch2VelocityUnitLabel = new JLabel();
        this.ch2OverloadLabel = new JLabel();
        this.ch2FaultIcon = new JLabel();
        this.startButton = new JButton();
        this.stopButton = new JButton();

        this.channelTabs = new JideTabbedPane();

        inputPanel.setBorder(BorderFactory.createTitledBorder("Input Status"));

        // Six placeholder rows with "" in the single Value column. setInputText later replaces
        // each with a Boolean, or with null for blank.
        inputTable.setModel(new SingleColumnTableModel(this,
            new Object[][] { { "" }, { "" }, { "" }, { "" }, { "" }, { "" } },
            new String[] { "Value" }));
        inputScroll.setViewportView(inputTable);

        // Each input label is right-aligned and takes its text from the AdcModuleView resource
        // bundle with ":" appended. The same pattern is used for the output labels below.
        input6Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input6Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_6") + ":");

        input3Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input3Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_3") + ":");

        input2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input2Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_2") + ":");

        input5Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input5Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_5") + ":");

        input4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input4Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_4") + ":");

        input1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        input1Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_1") + ":");

        // Places the six labels in one column to the left of a 69-pixel-wide table scroll pane.
        // The trailing container gap can grow to Short.MAX_VALUE, so extra width goes to the right
        // of the table.
        final GroupLayout jPanel1Layout = new GroupLayout(inputPanel);
        inputPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(input1Label)
                    .addComponent(input2Label)
                    .addComponent(input3Label)
                    .addComponent(input4Label)
                    .addComponent(input5Label)
                    .addComponent(input6Label)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(inputScroll, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        // Labels are stacked after a 22-pixel top gap with 2–3 pixel spacing. The scroll pane sits
        // in parallel at a fixed height of 126 pixels.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup() 
                .addGap(22, 22, 22)
                .addComponent(input1Label)
                .addGap(3, 3, 3)
                .addComponent(input2Label)
                .addGap(2, 2, 2)
                .addComponent(input3Label)
                .addGap(2, 2, 2)
                .addComponent(input4Label)
                .addGap(2, 2, 2)
                .addComponent(input5Label)
                .addGap(2, 2, 2)
                .addComponent(input6Label)
            )
            .addComponent(inputScroll, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
        );

        outputPanel.setBorder(BorderFactory.createTitledBorder("Output Status / Control"));

        // Four rows for outputs P3..P6. Value starts as "", while Edit and OVL/SC start as null
        // until the setters or the user fill them.
        outputTable.setModel(new ReadOnlyFlagTableModel(this,
            new Object[][] { { "", null, null }, { "", null, null }, { "", null, null }, { "", null, null }, },
            new String[] { "Value", "Edit", "OVL/SC" }));
        outputScroll.setViewportView(outputTable);

        output4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        output4Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_4") + ":");

        output3Label.setHorizontalAlignment(SwingConstants.RIGHT);
        output3Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_3") + ":");

        output5Label.setHorizontalAlignment(SwingConstants.RIGHT);
        output5Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_5") + ":");

        output6Label.setHorizontalAlignment(SwingConstants.RIGHT);
        output6Label.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_6") + ":");

        sendEditsButton.setText("Send Edit(s)");

        // Puts the Send Edit(s) button above a row made of a trailing-aligned label column and a
        // 152-pixel-wide output table. Labels 3 and 4 sit in a non-resizable subgroup.
        final GroupLayout jPanel2Layout = new GroupLayout(outputPanel);
        outputPanel.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(sendEditsButton)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(output6Label)
                            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(output3Label, GroupLayout.Alignment.LEADING)
                                .addComponent(output4Label, GroupLayout.Alignment.LEADING)
                            )
                            .addComponent(output5Label)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(outputScroll, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                    )
                )
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        // The button is at the top, followed by a related gap that can stretch from 11 pixels.
        // Below it the labels (after a 22-pixel gap) sit beside a scroll pane fixed at 92 pixels
        // high.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(sendEditsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(output3Label)
                        .addGap(2, 2, 2)
                        .addComponent(output4Label)
                        .addGap(2, 2, 2)
                        .addComponent(output5Label)
                        .addGap(2, 2, 2)
                        .addComponent(output6Label)
                    )
                    .addComponent(outputScroll, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                )
            )
        );

        // The titled border matters later: setSubtreeEnabled only recolours titles and descends
        // into JPanels whose border is a TitledBorder.
        ch1Panel.setBorder(BorderFactory.createTitledBorder("Channel 1 Feedback"));

        ch1PositionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "POSITION"));

        // The field is made non-editable and non-focusable and given the panel's background, so
        // the user cannot type into it; only the setChannel1 setters change its text.
        ch1PositionField.setBackground(this.getBackground());
        ch1PositionField.setEditable(false);
        ch1PositionField.setText(null);
        ch1PositionField.setFocusable(false);
        ch1PositionField.setRequestFocusEnabled(false);

        ch1PositionUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_POS_UNIT"));

        ch1VelocityLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "VELOCITY"));

        ch1VelocityField.setBackground(this.getBackground());
        ch1VelocityField.setEditable(false);
        ch1VelocityField.setText(null);
        ch1VelocityField.setFocusable(false);
        ch1VelocityField.setRequestFocusEnabled(false);

        ch1VelocityUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_VEL_UNIT"));

        ch1OverloadLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OVERLOAD_SSC_FAULT"));

        ch1FaultIcon.setHorizontalAlignment(SwingConstants.CENTER);
        // Loads the same image path as the static clearIcon, but as a separate ImageIcon. The
        // disabled image is what a disabled JLabel paints.
        ch1FaultIcon.setIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_clear.png")));
        ch1FaultIcon.setDisabledIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_disable.png")));
        ch1FaultIcon.setRequestFocusEnabled(false);
        
        // Three rows: position label, 84-pixel field and unit; velocity label, field and unit;
        // then a 15-pixel fault icon followed by the overload label.
        final GroupLayout jPanel3Layout = new GroupLayout(ch1Panel);
        ch1Panel.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(ch1PositionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch1PositionField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch1PositionUnitLabel)
            )
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(ch1VelocityLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch1VelocityField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch1VelocityUnitLabel)
            )
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ch1FaultIcon, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch1OverloadLabel)
            )
        );

        // Position and velocity rows are baseline-aligned 1 pixel apart. The fault row is fixed at
        // 15 pixels for the icon and ends with a container gap.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ch1PositionLabel)
                    .addComponent(ch1PositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ch1PositionUnitLabel)
                )
                .addGap(1, 1, 1)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ch1VelocityLabel)
                    .addComponent(ch1VelocityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ch1VelocityUnitLabel)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ch1FaultIcon, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ch1OverloadLabel)
                )
                .addContainerGap()
            )
        );

        helpButton.setText("Help");

        ch2Panel.setBorder(BorderFactory.createTitledBorder("Channel 2 Feedback"));

        ch2PositionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "POSITION"));

        ch2PositionField.setBackground(this.getBackground());
        ch2PositionField.setEditable(false);
        ch2PositionField.setText(null);
        ch2PositionField.setFocusable(false);
        ch2PositionField.setRequestFocusEnabled(false);

        ch2PositionUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_POS_UNIT"));

        ch2VelocityLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "VELOCITY"));

        ch2VelocityField.setBackground(this.getBackground());
        ch2VelocityField.setEditable(false);
        ch2VelocityField.setText(null);
        ch2VelocityField.setFocusable(false);
        ch2VelocityField.setRequestFocusEnabled(false);

        ch2VelocityUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_VEL_UNIT"));

        ch2OverloadLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OVERLOAD_SSC_FAULT"));

        // Set up the same way as the channel 1 icon, with the same clear and disabled images.
        ch2FaultIcon.setHorizontalAlignment(SwingConstants.CENTER);
        ch2FaultIcon.setIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_clear.png")));
        ch2FaultIcon.setDisabledIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/cbx_disable.png")));
        ch2FaultIcon.setRequestFocusEnabled(false);

        // Horizontally the same as the channel 1 layout. In the vertical group below, the fault
        // row can stretch to Short.MAX_VALUE and there is no trailing container gap.
        final GroupLayout jPanel4Layout = new GroupLayout(ch2Panel);
        ch2Panel.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(ch2PositionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch2PositionField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch2PositionUnitLabel)
            )
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(ch2VelocityLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch2VelocityField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch2VelocityUnitLabel)
            )
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ch2FaultIcon, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ch2OverloadLabel)
            )
        );

        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ch2PositionLabel)
                    .addComponent(ch2PositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ch2PositionUnitLabel)
                )
                .addGap(1, 1, 1)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ch2VelocityLabel)
                    .addComponent(ch2VelocityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ch2VelocityUnitLabel)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(ch2OverloadLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ch2FaultIcon, GroupLayout.DEFAULT_SIZE, 15, Short.MAX_VALUE)
                )
            )
        );

        // These captions have no resource lookup, unlike the labels.
        startButton.setText("Start Monitoring");

        stopButton.setText("Stop Monitoring");

        // The tab pane is opaque with an explicit background colour, and its minimum and preferred
        // sizes are both pinned to 300x310.
        channelTabs.setBackground(new Color(236, 233, 216));
        channelTabs.setBorder(BorderFactory.createEtchedBorder());
        channelTabs.setMinimumSize(new Dimension(300, 310));
        channelTabs.setOpaque(true);
        channelTabs.setPreferredSize(new Dimension(300, 310));

        // channelTabs fills the left side. The right side holds the input and output panels in one
        // row, the two channel panels in a second row, and a button row indented 100 pixels.
        final GroupLayout bottomPanelLayout = new GroupLayout(this);
        this.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(channelTabs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(bottomPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(bottomPanelLayout.createSequentialGroup()
                                .addComponent(inputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(bottomPanelLayout.createSequentialGroup()
                                .addComponent(ch1Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ch2Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                        )
                    )
                    .addGroup(bottomPanelLayout.createSequentialGroup()
                        .addGap(100, 100, 100)
                        .addComponent(startButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stopButton)
                        .addGap(18, 18, 18)
                        .addComponent(helpButton)
                    )
                )
            )
        );

        // The output panel can stretch vertically to match the input panel. ch1Panel has a
        // preferred height of 92 and can grow. The buttons share a baseline, and channelTabs spans
        // the full height in parallel.
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(outputPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(inputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(ch1Panel, 0, 92, Short.MAX_VALUE)
                    .addComponent(ch2Panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(bottomPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(stopButton)
                    .addComponent(helpButton)
                    .addComponent(startButton)
                )
            )
            .addComponent(channelTabs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }

    /**
     * Walks a component array recursively and applies the enabled flag. JLabels and JCheckBoxes
     * are toggled directly. A JideTabbedPane has its children recursed and is then toggled itself.
     * An HsChannelTestPanel is notified through onEnabledChanged and not recursed. A JPanel is
     * recursed only if it has a TitledBorder. Any other component type, such as buttons, scroll
     * panes and tables, is skipped. Because of that skip, updateActiveState's own enable settings
     * for the buttons and tables are not overwritten here.
     */
    private void setSubtreeEnabled(final Component[] root, final boolean enabled)
    {
        // A null array or a null element is skipped, so the recursion never dereferences a missing
        // child.
        if (root == null)
            return;

        for (Component comp : root)
        {
            if (comp == null)
                continue;

            if (comp instanceof JLabel ||
                comp instanceof JCheckBox)
            {
                comp.setEnabled(enabled);
            }
            else if (comp instanceof JideTabbedPane)
            {
                // Recursing into the tab pane's components reaches the channel tab panels. Each is
                // then handled by whichever branch matches its type.
                final Component[] tbPaneChildrenComponents = ((JideTabbedPane)comp).getComponents();

                setSubtreeEnabled(tbPaneChildrenComponents, enabled);

                comp.setEnabled(enabled);
            }
            else if (comp instanceof HsChannelTestPanel)
            {
                ((HsChannelTestPanel)comp).onEnabledChanged(enabled);
            }
            else if (comp instanceof JPanel)
            {
                final Border border = ((JPanel)comp).getBorder();

                // Only a titled panel gets its title recoloured through WindowUtils.setTitleColor2
                // and its children walked. An untitled JPanel is only toggled itself.
                if (border != null &&
                    (border instanceof TitledBorder))
                {
                    WindowUtils.setTitleColor2(border, enabled);

                    final Component[] panelChildrenComponents = ((JPanel)comp).getComponents();

                    setSubtreeEnabled(panelChildrenComponents, enabled);
                }

                // Runs for every JPanel, titled or not, after any recursion.
                comp.setEnabled(enabled);
            }
        }
    }

    @Override
    protected final void updateActiveState()
    {
        // enabled is true only when the module is active and monitoring is running. For example,
        // active=true and running=false gives Start on, Stop and Send off, disabled tables and
        // blank values; active=false turns everything off whatever running says.
        final boolean running = this.isRunning();

        final boolean active = isActive();
        final boolean enabled = active && running;

        startButton.setEnabled(active && !running);
        stopButton.setEnabled(enabled);
        sendEditsButton.setEnabled(enabled);

        // The renderer is replaced on every call: null when disabled (so the table's default
        // renderer is used) and a new CheckBoxCellRenderer when enabled.
        inputTable.getColumnModel().getColumn(0).setCellRenderer(createRenderer(enabled, false));
        ((DefaultTableCellRenderer)inputTable.getTableHeader().getDefaultRenderer()).setEnabled(enabled);
        inputTable.setEnabled(enabled);
        inputTable.repaint();

        outputTable.getColumnModel().getColumn(0).setCellRenderer(createRenderer(enabled, false));
        outputTable.getColumnModel().getColumn(2).setCellRenderer(createRenderer(enabled, true));
        outputTable.getColumnModel().getColumn(1).setCellRenderer(createRenderer(enabled, false));
        ((DefaultTableCellRenderer)outputTable.getTableHeader().getDefaultRenderer()).setEnabled(enabled);
        outputTable.setEnabled(enabled);
        outputTable.repaint();

        // Runs after the buttons and tables are set. It only touches labels, checkboxes, tab
        // panes, channel test panels and panels, so it does not undo the settings above.
        setSubtreeEnabled(this.getComponents(), enabled);

        // clear all displayed values while not monitoring
        if (!active || (active && !running))
        {
            setInputText(PriorityLevel.P1, "");
            setInputText(PriorityLevel.P2, "");
            setInputText(PriorityLevel.P3, "");
            setInputText(PriorityLevel.P4, "");
            setInputText(PriorityLevel.P5, "");
            setInputText(PriorityLevel.P6, "");
            setOutputValueText(PortNumber.P3, "");
            setOutputValueText(PortNumber.P4, "");
            setOutputValueText(PortNumber.P5, "");
            setOutputValueText(PortNumber.P6, "");
            setOutputEditText(PortNumber.P3, "");
            setOutputEditText(PortNumber.P4, "");
            setOutputEditText(PortNumber.P5, "");
            setOutputEditText(PortNumber.P6, "");
            setOutputFaultText(PortNumber.P3, "");
            setOutputFaultText(PortNumber.P4, "");
            setOutputFaultText(PortNumber.P5, "");
            setOutputFaultText(PortNumber.P6, "");
            ch1PositionField.setText("");
            ch1VelocityField.setText("");
            ch2PositionField.setText("");
            ch2VelocityField.setText("");
            setCh1Fault(false);
            setCh2Fault(false);
        }
    }

    @Override
    public final void markActive()
    {
        // The running flag is untouched, so a non-running panel comes back with Start enabled and
        // everything else still disabled.
        super.markActive();

        this.updateActiveState();
    }

    @Override
    public final void markInactive()
    {
        // The order is: mark inactive, clear the running flag through the base stopRunning,
        // refresh the widgets (which blanks all values because active is now false), and only then
        // end the session.
        super.markInactive();

        super.stopRunning();

        this.updateActiveState();

        stopSession();
    }

    @Override
    public final void refresh()
    {
        // Refreshing only ends the session and re-evaluates the enable state; no values are
        // re-read here.
        this.stopMonitoring();
    }

    @Override
    protected final void setChannel1Position(final long position)
    {
        // The long is shown as plain decimal text with no scaling; for example, 1500 becomes
        // "1500".
        ch1PositionField.setText(String.valueOf(position));
    }

    @Override
    protected final void setChannel1Velocity(final long velocity)
    {
        ch1VelocityField.setText(String.valueOf(velocity));
    }

    @Override
    protected final void setChannel2Position(final long position)
    {
        ch2PositionField.setText(String.valueOf(position));
    }

    @Override
    protected final void setChannel2Velocity(final long velocity)
    {
        ch2VelocityField.setText(String.valueOf(velocity));
    }

    /**
     * Returns null when enabled is false, so a column given this result uses JTable's default
     * renderer. When enabled is true it returns a new renderer bound to this panel with the
     * numbered flag passed through.
     */
    private CheckBoxCellRenderer createRenderer(final boolean enabled, final boolean numbered)
    {
        CheckBoxCellRenderer retval = null;

        if (enabled)
            retval = new CheckBoxCellRenderer(this, numbered);

        return retval;
    }

    private CheckBoxCellRenderer createValueRenderer()
    {
        // Decides by isActive alone, not running. The constructor uses it for the initial
        // renderers, and updateActiveState replaces them with running-aware ones straight away.
        return createRenderer(isActive(), false);
    }

    @Override
    protected final void setInput(final PriorityLevel inputNumber, final Boolean value)
    {
        // value must be non-null, since toString on null throws. "true" or "false" is parsed back
        // into a Boolean by setInputText.
        setInputText(inputNumber, value.toString());
    }

    /**
     * Maps P1..P6 to rows 0..5; any other level leaves row at 0. An empty string stores null
     * (blank cell). Otherwise Boolean.valueOf stores TRUE only for "true" in any letter case; for
     * example, P3 with "true" puts TRUE in row 2.
     */
    private void setInputText(final PriorityLevel inputNumber, final String value)
    {
        int row = 0;

             if (inputNumber == PriorityLevel.P1) row = 0;
        else if (inputNumber == PriorityLevel.P2) row = 1;
        else if (inputNumber == PriorityLevel.P3) row = 2;
        else if (inputNumber == PriorityLevel.P4) row = 3;
        else if (inputNumber == PriorityLevel.P5) row = 4;
        else if (inputNumber == PriorityLevel.P6) row = 5;

        inputTable.setValueAt((value.isEmpty()) ? null : Boolean.valueOf(value), row, 0);
    }

    /**
     * Pins the header height by setting its preferred size to its current preferred size.
     * Reordering is disabled so the view column indexes 0–2 used with getColumnModel always match
     * the model columns read by buildEditCommand.
     */
    private static void configureHeader(final JTableHeader tableHeader)
    {
        if (tableHeader != null)
        {
            tableHeader.setPreferredSize(tableHeader.getPreferredSize());
            tableHeader.setResizingAllowed(false);
            tableHeader.setReorderingAllowed(false);
        }
    }

    private void setCh1Fault(final boolean overload)
    {
        ch1FaultIcon.setIcon((overload) ? resetIcon : clearIcon);
    }

    private void setCh2Fault(final boolean overload)
    {
        ch2FaultIcon.setIcon((overload) ? resetIcon : clearIcon);
    }

    /**
     * Reads six fault bits from one update. The channel 1 and 2 bits drive the fault icons. The
     * output 3–6 bits go through setOutputValue, which writes them into the OVL/SC column (2), not
     * the Value column.
     */
    @Override
    protected final void onDataUpdate(final AdcHsTestData data)
    {
        setCh1Fault(data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_CHANNEL_1));
        setCh2Fault(data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_CHANNEL_2));
        setOutputValue(PortNumber.P3, data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_OUTPUT_3));
        setOutputValue(PortNumber.P4, data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_OUTPUT_4));
        setOutputValue(PortNumber.P5, data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_OUTPUT_5));
        setOutputValue(PortNumber.P6, data.getFaultState(AdcHsTestData.HsoFaultBits.OVERLOAD_SC_OUTPUT_6));
    }

    /**
     * Maps P3..P6 to rows 0..3 of the Edit column (1); any other port falls through to row 0. ""
     * stores null, and other text is parsed with Boolean.valueOf.
     */
    private void setOutputEditText(final PortNumber outputNumber, final String value)
    {
        int row = 0;

             if (outputNumber == PortNumber.P3) row = 0;
        else if (outputNumber == PortNumber.P4) row = 1;
        else if (outputNumber == PortNumber.P5) row = 2;
        else if (outputNumber == PortNumber.P6) row = 3;

        outputTable.setValueAt((value.isEmpty()) ? null : Boolean.valueOf(value), row, 1);
    }

    @Override
    protected final void setOutput(final PortNumber outputNumber, final Boolean value)
    {
        // Same contract as setInput: a null value throws, and the Boolean round-trips through its
        // text into the Value column (0).
        setOutputValueText(outputNumber, value.toString());
    }

    private void setOutputValueText(final PortNumber outputNumber, final String value)
    {
        int row = 0;

             if (outputNumber == PortNumber.P3) row = 0;
        else if (outputNumber == PortNumber.P4) row = 1;
        else if (outputNumber == PortNumber.P5) row = 2;
        else if (outputNumber == PortNumber.P6) row = 3;

        outputTable.setValueAt((value.isEmpty()) ? null : Boolean.valueOf(value), row, 0);
    }

    private void setOutputValue(final PortNumber outputNumber, final Boolean value)
    {
        // Despite its name, this writes the flag into column 2 (OVL/SC) through
        // setOutputFaultText.
        setOutputFaultText(outputNumber, value.toString());
    }

    /**
     * Same row mapping as the other output setters (P3..P6 to rows 0..3, anything else row 0),
     * writing to column 2.
     */
    private void setOutputFaultText(final PortNumber outputNumber, final String value)
    {
        int row = 0;

             if (outputNumber == PortNumber.P3) row = 0;
        else if (outputNumber == PortNumber.P4) row = 1;
        else if (outputNumber == PortNumber.P5) row = 2;
        else if (outputNumber == PortNumber.P6) row = 3;

        outputTable.setValueAt((value.isEmpty()) ? null : Boolean.valueOf(value), row, 2);
    }

    /**
     * Builds an eight-entry Integer vector for updateChannelSetups. Entries 0–3 are always 2.
     * Entries 4–7 are 1 when the Edit cell of rows 0–3 (outputs 3–6) holds Boolean.TRUE, and 0 for
     * null or false. For example, Edit checked on outputs 3 and 5 gives [2,2,2,2,1,0,1,0].
     */
    @SuppressWarnings("unchecked")
    private Vector buildEditCommand()
    {
        final Vector commands = new Vector();

        try
        {
            final TableModel model = outputTable.getModel();

            // entries 0-3: fixed value 2
            commands.add(0, Integer.valueOf(2));
            commands.add(1, Integer.valueOf(2));
            commands.add(2, Integer.valueOf(2));
            commands.add(3, Integer.valueOf(2));

            // entries 4-7: 1 if the output's Edit box is checked, else 0
            commands.add(4, Integer.valueOf(((Boolean)model.getValueAt(0, 1) == Boolean.TRUE) ? 1 : 0));
            commands.add(5, Integer.valueOf(((Boolean)model.getValueAt(1, 1) == Boolean.TRUE) ? 1 : 0));
            commands.add(6, Integer.valueOf(((Boolean)model.getValueAt(2, 1) == Boolean.TRUE) ? 1 : 0));
            commands.add(7, Integer.valueOf(((Boolean)model.getValueAt(3, 1) == Boolean.TRUE) ? 1 : 0));

            return commands;
        }
        catch (Exception e)
        {
            // If reading the model throws, for instance a ClassCastException from a non-Boolean
            // cell, the entries already added are kept and the rest are padded with 2 up to eight.
            // A failure at entry 5 gives [2,2,2,2,x,2,2,2].
            while (commands.size() < 8)
                commands.add(Integer.valueOf(2));

            return commands;
        }
    }

    private void stopMonitoring()
    {
        // Ends the session, then re-evaluates the widgets from whatever isRunning reports
        // afterwards. This method does not set the running flag itself.
        stopSession();

        this.updateActiveState();
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // Dispatches on the event source, comparing by reference against the four buttons
        // registered in the constructor.
        final Object source = e.getSource();

        if (source == startButton)
        {
            // The running flag is set and the widgets enabled before startSession is called, so
            // the tables and fields are already enabled when the session begins.
            setRunning(true);
            this.updateActiveState();

            startSession();
        }
        else if (source == stopButton)
        {
            stopMonitoring();
        }
        else if (source == sendEditsButton)
            updateChannelSetups(buildEditCommand());
        else if (source == helpButton)
            HelpManager.showTopic("HSO_TEST");
    }
}
