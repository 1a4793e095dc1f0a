/*
 * Builds the settings dialog for a P3-16AD-1 module. The constructor casts the module, builds the
 * widgets, passes the buttons and tables to inherited helpers, and then packs. Besides a point
 * table and a status table, the point table carries a third column, Ch. Select. When the dialog
 * opens, this column is filled from the module's channel option bytes, and applyOptions writes it
 * back under the key ChannelOption. Both steps use column index 2. getDisplayTables returns the
 * sixteen-row point table first and the thirty-four-row status table second, and applyOptions
 * treats tables[0] as the point table.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16AD_1;

import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.BooleanColumnTable;
import unnamed.Module16AD1StatusTableModel;
import unnamed.EditableTable;
import unnamed.Module16AD1PointTableModel;
import unnamed.FirstViewActionListener;
import unnamed.HelpManager;
import unnamed.P16AD1ViewCancelListener;
import unnamed.ModuleViewGListener;
import unnamed.ModuleViewHListener;
import unnamed.NamedTextField;
import unnamed.SecondViewActionListener;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * All fields, including module and the widgets, are still null while the superclass constructor
 * runs, because they are assigned only after super(parent, module) returns.
 */
public class AdcModule_P3_16AD_1_View extends BooleanColumnTable {
    @Override
    public final AdcModule getModule() {
        // Returns the narrowed field, which is the same object as the constructor argument typed
        // as the subclass.
        return this.module;
    }

    private AdcModule_P3_16AD_1 module;

    public AdcModule_P3_16AD_1_View(final Window parent,
    		final AdcModule module) {
        super(parent, module);
        setTitle("P3-16AD-1");
        // The cast throws ClassCastException for any module that is not an AdcModule_P3_16AD_1.
        this.module = (AdcModule_P3_16AD_1) module; 
        // Must run before the helpers below, which take okButton, the radio buttons and both
        // tables; these are all null until this call.
        initComponents();
        
        this.configureDefaultButton(okButton);
        this.bindEscapeToClose(cancelButton);
        // set up option buttons
        initAutoVerifyOptions(buttonGroup, autoVerifyButton, noVerifyButton, this.module);

        // set up point and status tables
        {
        	// The block limits the scope of nameField. The one instance, capped at 32 characters,
        	// is listed for both the Point and User Tagname columns, with a BoolCheckBox(0) for
        	// column 2. The fractions 0.20, 0.50 and 0.30 add up to 1.0 across the three columns.
        	NamedTextField nameField;
            nameField = new NamedTextField();
            nameField.setMaxLength(32);
            addRow(pointTable, new ValueControl[] {nameField, nameField, new BoolCheckBox(0)}, new float[] {0.20f, 0.50f, 0.30f});
        }
        // Two equal fractions, one for each of the status table's two columns.
        setupTable(statusTable, 0.5f, 0.5f);
        
		initControls(monitorButton, moduleInfoButton);
                    
        // column 2 holds the per-channel selection
        setBooleanColumnFromBytes(pointTable, 2, this.module.getChannelOption(), 0);        
        // Index 2 is zero-based, so it targets Ch. Select after Point (0) and User Tagname (1).
        // This is the same column the channel option bytes were just loaded into.
        installSelectAllHeader(pointTable, 2);  
        // Comes after every table helper, so the window is sized from its finished contents.
        pack();
        HelpManager.setToolTipForObject(helpButton, module); 
    }
    /**
     * Returns the group filled in initComponents, holding the two verification radio buttons.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        return buttonGroup;
    }
    /**
     * pointTable must stay first, because applyOptions reads tables[0] and takes its column 2 as
     * the channel selection. A new array is built on each call.
     */
    @Override
    protected final EditableTable[] getDisplayTables() {
        return new EditableTable[] {pointTable, statusTable};
    }
   
    
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private EditableTable pointTable;
    private JScrollPane pointScrollPane;
    private JLabel imageLabel;
    private JLabel titleLabel;
    private JPanel imagePanel;
    private JScrollPane statusScrollPane;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private ValuedButtonGroup buttonGroup;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    private EditableTable statusTable;
    
// @formatter:off    
	private void initComponents() 
	{
		buttonGroup = new ValuedButtonGroup();
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();
		imageLabel = new JLabel();
		imagePanel = new JPanel();
		titleLabel = new JLabel();
		autoVerifyButton = new JRadioButton();
		noVerifyButton = new JRadioButton();
		pointScrollPane = new JScrollPane();
		pointTable = new EditableTable();
		statusScrollPane = new JScrollPane();
		statusTable = new EditableTable();
		monitorButton = new JButton();
		moduleInfoButton = new JButton();

		okButton.setText("OK");
		// Each button listener below is given this dialog, which exposes applyChanges,
		// openModuleInfo, openMonitor and openHelp as public methods.
		okButton.addActionListener(new ModuleViewHListener(this));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new P16AD1ViewCancelListener(this));

		helpButton.setText("Help");
		helpButton.addActionListener(new ModuleViewGListener(this));

		// If the image is missing from the classpath, getResource returns null and building the
		// ImageIcon fails.
		imageLabel.setIcon(new ImageIcon(getClass().getResource(
				"/apps/modules/cardimages/P3_16AD_1.png")));

		imagePanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(
				255, 255, 255)));

		titleLabel.setText("16 Channel 16 Bit Current Sinking In");

		buttonGroup.add(autoVerifyButton);
		autoVerifyButton.setText("Automatic Module Verification");
		autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		autoVerifyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		buttonGroup.add(noVerifyButton);
		noVerifyButton.setText("No Verification and Enable Hot Swap");
		noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		noVerifyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		// Sixteen rows numbered "1" to "16", each with a null tagname and a null selection. The
		// constructor later fills the selection column from getChannelOption.
		pointTable.setModel(new Module16AD1PointTableModel(this, new Object[][] {
				{ "1", null, null }, { "2", null, null }, { "3", null, null },
				{ "4", null, null }, { "5", null, null }, { "6", null, null },
				{ "7", null, null }, { "8", null, null }, { "9", null, null },
				{ "10", null, null }, { "11", null, null },
				{ "12", null, null }, { "13", null, null },
				{ "14", null, null }, { "15", null, null },
				{ "16", null, null } }, new String[] { "Point",
				"User Tagname", "Ch. Select" }));
		pointScrollPane.setViewportView(pointTable);

		// Thirty-four rows: Module Failed and Missing 24V, then an under-range and an over-range
		// row for each channel from 1 to 16 (2 + 16 + 16).
		statusTable
				.setModel(new Module16AD1StatusTableModel(this, new Object[][] {
						{ "Module Failed", null },
						{ "Missing 24V", null },
						{ "Under Range Error (ch1)", null },
						{ "Under Range Error (ch2)", null },
						{ "Under Range Error (ch3)", null },
						{ "Under Range Error (ch4)", null },
						{ "Under Range Error (ch5)", null },
						{ "Under Range Error (ch6)", null },
						{ "Under Range Error (ch7)", null },
						{ "Under Range Error (ch8)", null },
						{ "Under Range Error (ch9)", null },
						{ "Under Range Error (ch10)", null },
						{ "Under Range Error (ch11)", null },
						{ "Under Range Error (ch12)", null },
						{ "Under Range Error (ch13)", null },
						{ "Under Range Error (ch14)", null },
						{ "Under Range Error (ch15)", null },
						{ "Under Range Error (ch16)", null },
						{ "Over Range Error (ch1)", null },
						{ "Over Range Error (ch2)", null },
						{ "Over Range Error (ch3)", null },
						{ "Over Range Error (ch4)", null },
						{ "Over Range Error (ch5)", null },
						{ "Over Range Error (ch6)", null },
						{ "Over Range Error (ch7)", null },
						{ "Over Range Error (ch8)", null },
						{ "Over Range Error (ch9)", null },
						{ "Over Range Error (ch10)", null },
						{ "Over Range Error (ch11)", null },
						{ "Over Range Error (ch12)", null },
						{ "Over Range Error (ch13)", null },
						{ "Over Range Error (ch14)", null },
						{ "Over Range Error (ch15)", null },
						{ "Over Range Error (ch16)", null } }, new String[] {
						"Status Bit Item", "User Tagname" }));
		statusScrollPane.setViewportView(statusTable);

		GroupLayout imagePanelLayout = new GroupLayout(imagePanel);
		imagePanel.setLayout(imagePanelLayout);

		// The inner parallel group is created non-resizable. The point pane has a minimum and
		// preferred width of 0 and an unbounded maximum, so it is stretched to the group's width,
		// which is set by its widest member, such as the status pane at 297. The trailing gap,
		// preferred 101, grows with the panel.
		imagePanelLayout
				.setHorizontalGroup(imagePanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(imagePanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(imagePanelLayout
										.createParallelGroup(
												GroupLayout.LEADING, false)
										.add(autoVerifyButton)
										.add(noVerifyButton)
										.add(titleLabel)
										.add(statusScrollPane,
												GroupLayout.DEFAULT_SIZE, 297,
												Short.MAX_VALUE)
										.add(pointScrollPane, 0, 0,
												Short.MAX_VALUE))
								.addContainerGap(101, Short.MAX_VALUE)));
		// Only the gap above the point table can grow. The tables keep 194 and 181, with a
		// container gap below.
		imagePanelLayout
				.setVerticalGroup(imagePanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(2, imagePanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(titleLabel)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(autoVerifyButton)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(noVerifyButton)
								.addPreferredGap(LayoutStyle.RELATED,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.add(pointScrollPane,
										GroupLayout.PREFERRED_SIZE, 194,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(statusScrollPane,
										GroupLayout.PREFERRED_SIZE, 181,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));

		monitorButton.setText("Monitor");
		// The Monitor listener is given this dialog, so it can reach openMonitor.
		monitorButton.addActionListener(new SecondViewActionListener(this));

		moduleInfoButton.setText("Module Info");
		moduleInfoButton.addActionListener(new FirstViewActionListener(this));

		final GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);

		// The image row comes first, then the button row. The gap before OK is preferred at 43 and
		// can grow, which keeps OK, Cancel and Help on the right edge.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				layout.createSequentialGroup()
						.addContainerGap()
						.add(layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(layout.createSequentialGroup()
										.add(imageLabel)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(imagePanel,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
								.add(layout.createSequentialGroup()
										.add(monitorButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(moduleInfoButton)
										.addPreferredGap(
												LayoutStyle.RELATED, 43,
												Short.MAX_VALUE).add(okButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(cancelButton)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(helpButton)))
						.addContainerGap()));

		// OK, Cancel and Help share the width of the widest of the three.
		layout.linkSize(
				new Component[] { cancelButton, helpButton, okButton },
				GroupLayout.HORIZONTAL);

		// The image panel is fixed at 485 tall and the gap above the buttons is a fixed related
		// gap. Extra height therefore goes to the unbounded container gap below the button row,
		// not above it.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(layout
						.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(imageLabel).add(imagePanel,
										GroupLayout.PREFERRED_SIZE, 485,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout
								.createParallelGroup(GroupLayout.BASELINE)
								.add(cancelButton)
								.add(monitorButton)
								.add(moduleInfoButton)
								.add(okButton)
								.add(helpButton))
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));
	}
// @formatter:on

	public void applyChanges() {
		// Public pass-through to the inherited saveChanges, so that any listener holding this
		// dialog can start a save.
		saveChanges();
	}
	
	public void openModuleInfo() {
		// Passes the cast field; it refers to the same object the constructor received.
		openModuleEditor(module);
	}
	
	public void openMonitor() {
		monitorTags();
	}
	
	public void openHelp() {
		showHelpTopic();
	}
	
	/**
	 * Runs the inherited option handling first. Then, only when isEnabled3 is true on tables[0],
	 * it also puts ChannelOption; otherwise this override adds nothing beyond the superclass call.
	 */
	@Override
	protected final void applyOptions(AdcModule module,
			ValuedButtonGroup optionGroup, EditableTable[] tables,
			ValueControl... fields) {
		super.applyOptions(module, optionGroup, tables, fields);
		if (tables[0].isEnabled3()) {
			// Reads column 2 as Byte values, the same column setBooleanColumnFromBytes filled
			// during construction. Moving Ch. Select to a different index means changing the
			// constructor load, the header install and this call together.
			putOption(module, "ChannelOption",
					buildColumnArray(tables[0], 2, Byte.class, new int[] { 0, 1 }));
		}
	}
}
