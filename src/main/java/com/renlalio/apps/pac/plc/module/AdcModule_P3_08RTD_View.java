/*
 * Builds the configuration dialog for an eight-channel RTD input card. The constructor creates
 * every Swing control, lays them out with GroupLayout and loads the four option combos and both
 * tables from the module and its project tags. It then hands the controls to inherited helpers.
 * The base class gets the controls back through the overridden hooks. setupTable puts the two
 * status tags first, applyOptions writes settings into the module under string keys, and
 * commitTagNames renames the per-channel error tags. The input range combo decides whether the
 * temperature scale combo is enabled. Static helpers take the view as an argument and expose its
 * channel table, the ohm-range check and the button actions outside the class.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08RTD;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.BooleanColumnTable;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleViewActionForwarderF;
import unnamed.ModuleViewActionForwarderC;
import unnamed.ModuleViewActionForwarderI;
import unnamed.ModuleViewActionForwarderK;
import unnamed.ModuleViewNoOpActionListener;
import unnamed.NamedTextField;
import unnamed.ObservableValue;
import unnamed.P08RtdCellRenderer;
import unnamed.RtdCellEditor;
import unnamed.RtdChannelTableModel;
import unnamed.RtdTableModel;
import unnamed.RtdViewActionListener;
import unnamed.RtdViewCommitListener;
import unnamed.TagUtils;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Configuration dialog for the P3-08RTD resistance temperature device input module.
 * <p>
 * The UI includes:
 * <ul>
 *   <li>A card image and a panel with a title label and two module verification radio buttons.</li>
 *   <li>Four combo boxes: Input Range, Digital Filter, Temperature Scale and Burnout Detection.
 *       The Temperature Scale combo is disabled when any ohms input range (codes 7-13) is selected.</li>
 *   <li>A channel table (8 rows: Point, User Tagname, Ch. Select, Burnout Error, Under Range Error,
 *       Over Range Error) and a module status table (Module Failed, Module Not Ready).</li>
 * </ul>
 * Footer buttons: Monitor, Module Info, OK, Cancel and Help.
 * </p>
 */
public class AdcModule_P3_08RTD_View extends BooleanColumnTable
{
    /**
     * The constructor's module argument, narrowed to the RTD type so the option getters can seed
     * the combos and the channel-select column.
     */
    private AdcModule_P3_08RTD module;
    private EditableTable channelTable;
    private ValuedButtonGroup verificationGroup;
    private JRadioButton autoVerifyButton;
    private JLabel burnoutLabel;
    private ValueComboBox burnoutCombo;
    private JButton cancelButton;
    private JLabel descriptionLabel;
    private JLabel imageLabel;
    private JPanel imagePanel;
    private JLabel inputRangeLabel;
    private ValueComboBox inputRangeCombo;
    private JScrollPane channelScrollPane;
    private JButton helpButton;
    private JLabel digitalFilterLabel;
    /**
     * Holds the Digital Filter choices. The layout pairs it with digitalFilterLabel, and
     * applyOptions saves its code under the "Resolution" key.
     */
    private ValueComboBox resolutionCombo;
    private JButton moduleInfoButton;
    private JRadioButton noVerificationButton;
    private JButton okButton;
    private JButton monitorButton;
    private EditableTable statusTable;
    private JScrollPane statusScrollPane;
    private ValueComboBox tempScaleCombo;
    private JLabel temperatureScaleLabel;

    public AdcModule_P3_08RTD_View(Window owner, AdcModule module)
    {
        // The superclass is built with the untyped module first. The cast two lines down throws
        // ClassCastException if any other module type is passed in.
        super(owner, module);
        setTitle("P3-08RTD");
        this.module = (AdcModule_P3_08RTD) module;

        this.verificationGroup = new ValuedButtonGroup();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.helpButton = new JButton();
        this.imageLabel = new JLabel();
        this.imagePanel = new JPanel();
        this.descriptionLabel = new JLabel();
        this.autoVerifyButton = new JRadioButton();
        this.noVerificationButton = new JRadioButton();
        this.channelScrollPane = new JScrollPane();
        this.channelTable = new EditableTable();
        this.statusScrollPane = new JScrollPane();
        this.statusTable = new EditableTable();
        this.inputRangeLabel = new JLabel();
        this.inputRangeCombo = new ValueComboBox();
        this.digitalFilterLabel = new JLabel();
        this.resolutionCombo = new ValueComboBox();
        this.tempScaleCombo = new ValueComboBox();
        this.burnoutCombo = new ValueComboBox();
        this.temperatureScaleLabel = new JLabel();
        this.burnoutLabel = new JLabel();
        this.monitorButton = new JButton();
        this.moduleInfoButton = new JButton();

        // okButton
        this.okButton.setText("OK");
        // Each button listener is constructed with this view. The static on* helpers at the end of
        // the class offer the matching actions to code outside it.
        this.okButton.addActionListener(new RtdViewActionListener(
            this));

        // cancelButton
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ModuleViewActionForwarderF(
            this));

        // helpButton
        this.helpButton.setText("Help");
        this.helpButton.addActionListener(new ModuleViewActionForwarderC(
            this));

        // imageLabel
        this.imageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08RTD.png")));

        // imagePanel
        this.imagePanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        // descriptionLabel
        this.descriptionLabel.setText("8 Channel 16 Bit Resistance Temperature Device");

        // verificationGroup + autoVerifyButton
        this.verificationGroup.add(this.autoVerifyButton);
        this.autoVerifyButton.setText("Automatic Module Verification");
        this.autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // verificationGroup + noVerificationButton
        this.verificationGroup.add(this.noVerificationButton);
        this.noVerificationButton.setText("No Verification and Enable Hot Swap");
        this.noVerificationButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.noVerificationButton.setMargin(new Insets(0, 0, 0, 0));

        // statusTable model
        this.statusTable.setModel(new RtdTableModel(
            this,
            new Object[][] {
                {"Module Failed", null},
                {"Module Not Ready", null}
            },
            new String[] {"Status Bit Item", "User Tagname"}));
        this.statusScrollPane.setViewportView(this.statusTable);

        // channelTable model
        this.channelTable.setModel(new RtdChannelTableModel(
            this,
            new Object[][] {
                {"1", null, null, null, null, null},
                {"2", null, null, null, null, null},
                {"3", null, null, null, null, null},
                {"4", null, null, null, null, null},
                {"5", null, null, null, null, null},
                {"6", null, null, null, null, null},
                {"7", null, null, null, null, null},
                {"8", null, null, null, null, null}
            },
            new String[] {"Point", "User Tagname", "Ch. Select",
                          "Burnout Error", "<html>Under Range<br>Error</html>", "<html>Over Range<br>Error</html>"}));
        this.channelScrollPane.setViewportView(this.channelTable);

        this.inputRangeLabel.setText("Input Range");
        this.digitalFilterLabel.setText("Digital Filter");
        // This listener is attached to the Digital Filter combo before it has any items; setItems
        // runs only after the layout is built.
        this.resolutionCombo.addActionListener(new ModuleViewNoOpActionListener(
            this));
        this.temperatureScaleLabel.setText("Temperature Scale");
        this.burnoutLabel.setText("Burnout Detection");

        // imagePanel layout
        GroupLayout imagePanelLayout = new GroupLayout(this.imagePanel);
        this.imagePanel.setLayout(imagePanelLayout);
        // Only the channel table's scroll pane may grow horizontally, from 520 up to
        // Short.MAX_VALUE. The status pane is fixed at 297 and the combos at their given widths,
        // so extra width goes to the channel grid.
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(imagePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(this.channelScrollPane, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                        .add(this.autoVerifyButton)
                        .add(this.noVerificationButton)
                        .add(this.descriptionLabel)
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(this.temperatureScaleLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.tempScaleCombo, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(this.inputRangeLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.inputRangeCombo, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(this.digitalFilterLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.resolutionCombo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(this.burnoutLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.burnoutCombo, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                        .add(this.statusScrollPane, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap()));
        // The Temperature Scale and Burnout rows line up through a fixed 12-pixel pad before the
        // label rather than by baseline. The channel pane is the only part that grows vertically,
        // while the status pane stays at 66.
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(imagePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(this.descriptionLabel)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.autoVerifyButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.noVerificationButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(this.inputRangeLabel)
                        .add(this.inputRangeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(this.digitalFilterLabel)
                        .add(this.resolutionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(12, 12, 12)
                            .add(this.temperatureScaleLabel))
                        .add(imagePanelLayout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.tempScaleCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(imagePanelLayout.createSequentialGroup()
                            .add(12, 12, 12)
                            .add(this.burnoutLabel))
                        .add(imagePanelLayout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.burnoutCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(9, 9, 9)
                    .add(this.channelScrollPane, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.statusScrollPane, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                    .add(11, 11, 11)));

        this.monitorButton.setText("Monitor");
        this.monitorButton.addActionListener(new ModuleViewActionForwarderK(
            this));

        this.moduleInfoButton.setText("Module Info");
        this.moduleInfoButton.addActionListener(new ModuleViewActionForwarderI(
            this));

        // contentPane layout
        GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPaneLayout.createSequentialGroup()
                            .add(this.imageLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(contentPaneLayout.createSequentialGroup()
                            .add(this.monitorButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.moduleInfoButton)
                            .addPreferredGap(LayoutStyle.RELATED, 175, Short.MAX_VALUE)
                            .add(this.okButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.cancelButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.helpButton)))
                    .addContainerGap()));
        // OK, Cancel and Help are forced to a common width so the footer buttons match.
        contentPaneLayout.linkSize(new Component[] {this.cancelButton, this.helpButton, this.okButton}, GroupLayout.HORIZONTAL);
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(this.imageLabel)
                        .add(this.imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(this.cancelButton)
                        .add(this.monitorButton)
                        .add(this.moduleInfoButton)
                        .add(this.okButton)
                        .add(this.helpButton))
                    .addContainerGap()));

        // Inherited setup runs after the layout. The OK and Cancel buttons go to base-class
        // helpers, and the verification group with its two radio buttons is initialised from the
        // typed module.
        this.configureDefaultButton(this.okButton);
        this.bindEscapeToClose(this.cancelButton);
        initAutoVerifyOptions(this.verificationGroup, this.autoVerifyButton, this.noVerificationButton, this.module);

        // Combo box items and initial values
        this.inputRangeCombo.setItems(null,
            Arrays.asList("jPt100", "Pt100", "Pt1000", "Cu10", "Cu25", "Ni120",
                          "0-10000 ohms", "0-6250 ohms", "0-3125 ohms",
                          "0-1562.5 ohms", "0-781.25 ohms", "0-390.625 ohms", "0-195.3125 ohms"),
            Arrays.asList((Integer) 0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13));
        // Applies the module's stored code only after setItems, so the code-to-label lists are
        // already in place.
        this.inputRangeCombo.setDefaultValue(Integer.valueOf(this.module.getInputRange()));
        // This listener is added after the initial value is set and receives this view.
        // refreshTempScale and isOhmRange expose the same ohm-range logic statically.
        this.inputRangeCombo.addActionListener(new RtdViewCommitListener(
            this));
        // Filter codes follow list order, so "56 msec" is code 3.
        this.resolutionCombo.setItems(null,
            Arrays.asList("488 msec", "88 msec", "75 msec", "56 msec", "48 msec"),
            Arrays.asList((Integer) 0, 1, 2, 3, 4));
        this.resolutionCombo.setDefaultValue(Integer.valueOf(this.module.getResolution()));
        // Scale codes are not consecutive: Degrees C is 0 and Degrees F is 4, so Fahrenheit is
        // stored as 4, not 1.
        this.tempScaleCombo.setItems(null,
            Arrays.asList("Degrees C", "Degrees F"),
            Arrays.asList((Integer) 0, 4));
        this.tempScaleCombo.setDefaultValue(Integer.valueOf(this.module.getTempScale()));
        // Burnout codes are 1 for low side and 3 for high side. No entry carries code 0 or 2.
        this.burnoutCombo.setItems(null,
            Arrays.asList("Low Side Burnout Detection", "High Side Burnout Detection"),
            Arrays.asList((Integer) 1, 3));
        this.burnoutCombo.setDefaultValue(Integer.valueOf(this.module.getBurnout()));
        // One 32-character name field fills five of the six channel column slots and is also
        // shared by the three error-column editors below.
        NamedTextField nameField = new NamedTextField();
        nameField.setMaxLength(32);
        // The six controls and six weights line up with the six channel columns. Index 2 is the
        // check box for Ch. Select, and Point gets the smallest weight, 0.2.
        this.addRow(this.channelTable,
            new ValueControl[] { nameField, nameField, new BoolCheckBox(0), nameField, nameField, nameField },
            new float[] { 0.2f, 0.5f, 0.3f, 0.5f, 0.5f, 0.5f });
        // Runs the overridden setupTable below, which fills the status table and moves its two
        // tags to the front of the inherited tag list.
        this.setupTable(this.statusTable, 0.5f, 0.5f);
        this.initControls(this.monitorButton, this.moduleInfoButton);
        // Column 2 is loaded from the module's channel option bytes starting at offset 0, and the
        // header of that same column gets the select-all control. applyOptions later writes this
        // column back under "ChannelOption".
        this.setBooleanColumnFromBytes(this.channelTable, 2, this.module.getChannelOption(), 0);
        this.installSelectAllHeader(this.channelTable, 2);
        // Columns 3-5 receive each channel's burnout, under-range and over-range tag names from
        // the project. commitTagNames reads these same three column indexes back, so the indexes
        // must stay in step.
        this.fillColumn(this.channelTable, 3, TagUtils.getBurnoutErrorNames(this.project, this.module));
        this.fillColumn(this.channelTable, 4, TagUtils.getUnderRangeErrorNames(this.project, this.module));
        this.fillColumn(this.channelTable, 5, TagUtils.getOverRangeErrorNames(this.project, this.module));
        // Each error column gets its own editor and renderer instance, all built with this view.
        // The three editors share nameField, so its 32-character limit applies to every error-tag
        // name.
        this.channelTable.getColumnModel().getColumn(3).setCellEditor(new RtdCellEditor(
            this, nameField));
        this.channelTable.getColumnModel().getColumn(3).setCellRenderer(new P08RtdCellRenderer(
            this));
        this.channelTable.getColumnModel().getColumn(4).setCellEditor(new RtdCellEditor(
            this, nameField));
        this.channelTable.getColumnModel().getColumn(4).setCellRenderer(new P08RtdCellRenderer(
            this));
        this.channelTable.getColumnModel().getColumn(5).setCellEditor(new RtdCellEditor(
            this, nameField));
        this.channelTable.getColumnModel().getColumn(5).setCellRenderer(new P08RtdCellRenderer(
            this));
        // Enables or disables the scale combo once for the initial input range. pack then sizes
        // the dialog to the preferred sizes of the finished layout.
        this.updateTempScaleEnabled();
        this.pack();
        HelpManager.setToolTipForObject(this.helpButton, module);
    }

    @Override
    public final AdcModule getModule()
    {
        // Returns the typed field, the same instance the constructor received.
        return module;
    }

    /**
     * Builds the status table with a shared 32-character name field, the Failed and Not Ready
     * status tags in row order, and weights f1 and f2. The constructor passes 0.5 for each.
     */
    @Override
    protected final void setupTable(EditableTable table, float f1, float f2)
    {
        NamedTextField nameField = new NamedTextField();
        nameField.setMaxLength(32);
        Vector<AdcTag> orderedTags = new Vector<>();
        orderedTags.add(TagUtils.getFailedStatusTag(project, module));
        orderedTags.add(TagUtils.getNotReadyStatusTag(project, module));
        setupTableColumns(table, new ValueControl[] { nameField, nameField }, orderedTags,
            new float[] { f1, f2 });
        // The status tag list leads with the same two tags, so validation and commit pair each
        // status row with its own tag.
        tags.removeAll(orderedTags);
        // Example: tags [A, Failed, B, NotReady] become [A, B] after removeAll, then [Failed,
        // NotReady, A, B] after the insert at index 0. Neither status tag ends up listed twice.
        tags.addAll(0, orderedTags);
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        // Returns the same group the two radio buttons were added to in the constructor.
        return verificationGroup;
    }

    @Override
    protected final ValueControl[] createRenderers()
    {
        // Order is input range, digital filter, temperature scale, burnout. applyOptions reads
        // these combos through their fields, not through this array.
        return new ValueControl[] { inputRangeCombo, resolutionCombo, tempScaleCombo, burnoutCombo };
    }

    @Override
    protected final EditableTable[] getDisplayTables()
    {
        // The channel table is index 0 and the status table index 1. applyOptions and
        // commitTagNames both treat index 0 as the channel table.
        return new EditableTable[] { channelTable, statusTable };
    }

    @Override
    protected final void commitTagNames(EditableTable[] tables)
    {
        // The base-class commit runs first. The loop then handles only the three error columns of
        // the channel table.
        super.commitTagNames(tables);
        Vector[] tagOrderingArray = getTagLists();
        EditableTable firstTable = tables[0];
        // Error tags are searched in the second list returned by getTagLists.
        Vector tagList = tagOrderingArray[1];
        DefaultTableModel tableModel = (DefaultTableModel) firstTable.getModel();
        Vector dataVector = tableModel.getDataVector();
        int size = dataVector.size();
        for (int i = 0; i < size; i++)
        {
            // In each error cell, the default value is matched against a tag's display name by
            // findTag, and the current value is the new name handed to setTagName. A cell is
            // written only when it reports isEnabled3.
            ObservableValue entry = (ObservableValue) ((Vector) dataVector.get(i)).get(3);
            if (entry.isEnabled3())
            {
                setTagName(findTag(tagList, (String) entry.getDefaultValue()), (String) entry.getValue());
            }
            // Under-range column, handled the same way as column 3.
            ObservableValue entry2 = (ObservableValue) ((Vector) dataVector.get(i)).get(4);
            if (entry2.isEnabled3())
            {
                setTagName(findTag(tagList, (String) entry2.getDefaultValue()), (String) entry2.getValue());
            }
            // Over-range column, handled the same way as column 3.
            ObservableValue entry3 = (ObservableValue) ((Vector) dataVector.get(i)).get(5);
            if (entry3.isEnabled3())
            {
                setTagName(findTag(tagList, (String) entry3.getDefaultValue()), (String) entry3.getValue());
            }
        }
    }

    /**
     * Linear scan that returns the first tag whose display name equals tagNameSuffix. It returns
     * null when nothing matches or the list is empty.
     */
    private static AdcTag findTag(Vector tagOrdering, String tagNameSuffix)
    {
        AdcTag matchedTag = null;
        int size = tagOrdering.size();
        for (int i = 0; i < size; i++)
        {
            // The assert sits inside the loop, so it is checked only for a non-empty list with
            // assertions enabled. Without assertions, a null suffix throws NullPointerException at
            // equals.
            assert tagNameSuffix != null;
            if (tagNameSuffix.equals(((AdcTag) tagOrdering.get(i)).getDisplayTagName()))
            {
                matchedTag = (AdcTag) tagOrdering.get(i);
                break;
            }
        }
        return matchedTag;
    }

    /**
     * The scale combo stays enabled only while a sensor range, codes 0-5, is selected.
     */
    private void updateTempScaleEnabled()
    {
        boolean enable = !isOhmRangeSelected();
        tempScaleCombo.setEnabled(enable);
    }

    private boolean isOhmRangeSelected()
    {
        boolean result = false;

        // The Integer is unboxed for every comparison, so a null selection would throw
        // NullPointerException. Example: "0-781.25 ohms" yields 11 and returns true, while "Ni120"
        // yields 5 and returns false.
        Integer value = (Integer) inputRangeCombo.getValue();
        if (value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13)
            result = true;
        return result;
    }

    @Override
    protected final void applyOptions(AdcModule module, ValuedButtonGroup group,
                                      EditableTable[] displayTableList, ValueControl... rendererList)
    {
        // The base class applies its options first. Each later putOption runs only when its table
        // or combo reports isEnabled3.
        super.applyOptions(module, group, displayTableList, rendererList);

        if (displayTableList[0].isEnabled3())
        {
            // Column 2 of the channel table is turned into a Byte array using the pair {0, 1}.
            // This is the column the constructor filled from getChannelOption.
            putOption(module, "ChannelOption", buildColumnArray(displayTableList[0], 2, Byte.class, new int[]{0, 1}));
        }
        if (inputRangeCombo.isEnabled3())
            putOption(module, "InputRange", inputRangeCombo.getValue());
        if (resolutionCombo.isEnabled3())
            putOption(module, "Resolution", resolutionCombo.getValue());
        // Combos store codes rather than labels, so Degrees F is written as 4 and High Side
        // Burnout Detection as 3.
        if (tempScaleCombo.isEnabled3())
            putOption(module, "TempScale", tempScaleCombo.getValue());
        if (burnoutCombo.isEnabled3())
            putOption(module, "Burnout", burnoutCombo.getValue());
    }

    /**
     * Static accessors take the view explicitly to reach private state. This one returns the live
     * table, not a copy.
     */
    public static EditableTable getChannelTable(AdcModule_P3_08RTD_View instance)
    {
        return instance.channelTable;
    }

    public static void refreshTempScale(AdcModule_P3_08RTD_View instance)
    {
        instance.updateTempScaleEnabled();
    }

    public static boolean isOhmRange(AdcModule_P3_08RTD_View instance)
    {
        return instance.isOhmRangeSelected();
    }

    /**
     * OK saves, Cancel disposes the dialog and Help shows the help topic. The event argument is
     * not read by any of these helpers.
     */
    public static void onOk(AdcModule_P3_08RTD_View instance, ActionEvent event)
    {
        instance.saveChanges();
    }

    public static void onCancel(AdcModule_P3_08RTD_View instance, ActionEvent event)
    {
        instance.dispose();
    }

    public static void onHelp(AdcModule_P3_08RTD_View instance, ActionEvent event)
    {
        instance.showHelpTopic();
    }

    public static void onMonitor(AdcModule_P3_08RTD_View instance, ActionEvent event)
    {
        instance.monitorTags();
    }

    public static void onModuleInfo(AdcModule_P3_08RTD_View instance, ActionEvent event)
    {
        // Passes the typed module field, the same object the constructor received.
        instance.openModuleEditor(instance.module);
    }

}
