/*
 * Builds a Swing editor window, on top of ModuleParameterValidator, for one AdcInstruction: a
 * drive node choice, auto-read poll timing, an actual-frequency tag, six status tags and twelve
 * tabbed tables whose rows map parameter numbers to tag names. The constructor creates and lays
 * out every component, fills the drive-node combo from the PLC's node list, pairs each tag field
 * with a data type, attaches GsrDriveSelectionListener to the combo and registers all inputs with
 * loadFields under fixed keys. The public configureTabs, which the constructor does not call,
 * takes an AdcInst_GSR, installs cell editors and column widths on each tab's table, and enables
 * each tab by drive type. The overrides answer the base class's hooks with the item lists, the
 * poll rate and offset it validates, and null for the TCP port, slave number and skip percent.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.ModuleParameterValidator;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.TagDataTypeMap;
import unnamed.PlcManager;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.GsrEditorTableModel;
import unnamed.GsrEditorTableModelCopy;
import unnamed.NumberField;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.GsrDriveSelectionListener;
import unnamed.ValueControl;

/**
 * Top-level window (it calls setDefaultCloseOperation, pack and getContentPane) whose components
 * are all created and wired in the constructor; the tables, the drive combo and the drive type
 * labels are public, so code handed this editor, such as the GsrDriveSelectionListener built with
 * it, can reach them directly.
 */
public class AdcInst_GSR_Editor extends ModuleParameterValidator
{
	/**
	 * Assigned only after pack, once layout is done; the superclass constructor is given the same
	 * instruction before any component exists.
	 */
	public AdcInstruction instruction;
	/**
	 * Built first, with this editor passed in, but attached to driveNodeCombo only near the end of
	 * the constructor, after the combo has received its items.
	 */
	private ActionListener actionListener;
	private JLabel pollEveryLabel;
	private ValueBrowserField actualFreqTag;
	public EditableTable analogTable;
	private CommentPanel configPanel;

	/**
	 * One of the six status output fields (with completeTag, successTag, errorTag, timeoutTag and
	 * exceptionStringTag) in the status panel; all of them except exceptionStringTag are paired
	 * with BOOLEAN_OUT in the constructor.
	 */
	private ValueBrowserField inProgressTag;
	public EditableTable commTable;
	private ValueBrowserField completeTag;
	public EditableTable digitalTable;
	public EditableTable displayTable;
	public EditableTable encoderTable;
	private ValueBrowserField errorTag;
	private ValueBrowserField exceptionStringTag;
	public ValueComboBox driveNodeCombo;
	public JLabel driveTypeValueLabel;
	public JLabel driveTypeLabel;
	/**
	 * Registered with loadFields under the InitPollDelay key and read by getAutoPollOffset, which
	 * casts its value to Integer.
	 */
	private NumberField pollOffsetField;
	private JLabel actualFreqLabel;
	private JLabel successLabel;
	private JLabel pollOffsetLabel;
	private JLabel driveNodeLabel;
	private JLabel inProgressLabel;
	private JLabel completeLabel;
	private JLabel exceptionLabel;
	private JLabel pollEveryUnitLabel;
	private JLabel errorLabel;
	private JLabel timeoutLabel;
	private JLabel pollOffsetUnitLabel;
	private JPanel statusPanel;
	private JPanel autoReadPanel;
	private JPanel manualReadPanel;
	private JScrollPane motorScroll;
	private JScrollPane commScroll;
	private JScrollPane encoderScroll;
	private JScrollPane statusScroll;
	private JScrollPane rampScroll;
	private JScrollPane vHzScroll;
	private JScrollPane digitalScroll;
	private JScrollPane analogScroll;
	private JScrollPane presetsScroll;
	private JScrollPane protectionScroll;
	private JScrollPane pidScroll;
	private JScrollPane displayScroll;
	/**
	 * Holds the twelve table tabs in a fixed order; configureTabs passes the tab index to
	 * getGsTabOptions, so reordering the addTab calls changes which options row each table's tab
	 * is enabled by.
	 */
	private JTabbedPane tabbedPane;
	public EditableTable motorTable;
	public EditableTable pidTable;
	/**
	 * Registered under the PollEvery key and read by getAutoPollRate; because the getter casts,
	 * the field's value must be an Integer or null.
	 */
	private NumberField pollEveryField;
	public EditableTable presetsTable;
	public EditableTable protectionTable;
	public EditableTable rampTable;
	public EditableTable statusTable;
	private ValueBrowserField successTag;
	private ValueBrowserField timeoutTag;
	public EditableTable vHzTable;

	/**
	 * Order matters here: components are built and laid out, pack sizes the window, and only then
	 * are the instruction stored, the combo filled, the tag fields typed, the listener attached
	 * and the fields loaded, so loadFields meets a combo that already holds its choices.
	 */
	public AdcInst_GSR_Editor(final Frame frame, final AdcInstruction instruction) {
		super(frame, instruction);
		this.actionListener = new GsrDriveSelectionListener(this);
		this.configPanel = new CommentPanel();
		this.statusPanel = new JPanel();
		this.inProgressTag = new ValueBrowserField();
		this.completeTag = new ValueBrowserField();
		this.errorTag = new ValueBrowserField();
		this.timeoutTag = new ValueBrowserField();
		this.exceptionStringTag = new ValueBrowserField();
		this.inProgressLabel = new JLabel();
		this.completeLabel = new JLabel();
		this.errorLabel = new JLabel();
		this.timeoutLabel = new JLabel();
		this.successTag = new ValueBrowserField();
		this.successLabel = new JLabel();
		this.exceptionLabel = new JLabel();
		this.autoReadPanel = new JPanel();
		this.pollEveryLabel = new JLabel();
		this.pollOffsetLabel = new JLabel();
		this.actualFreqLabel = new JLabel();
		this.actualFreqTag = new ValueBrowserField();
		this.pollEveryUnitLabel = new JLabel();
		this.pollOffsetUnitLabel = new JLabel();
		this.pollEveryField = new NumberField();
		this.pollOffsetField = new NumberField();
		this.driveNodeLabel = new JLabel();
		this.manualReadPanel = new JPanel();
		this.tabbedPane = new JTabbedPane();
		this.motorScroll = new JScrollPane();
		this.motorTable = new EditableTable();
		this.rampScroll = new JScrollPane();
		this.rampTable = new EditableTable();
		this.vHzScroll = new JScrollPane();
		this.vHzTable = new EditableTable();
		this.digitalScroll = new JScrollPane();
		this.digitalTable = new EditableTable();
		this.analogScroll = new JScrollPane();
		this.analogTable = new EditableTable();
		this.presetsScroll = new JScrollPane();
		this.presetsTable = new EditableTable();
		this.protectionScroll = new JScrollPane();
		this.protectionTable = new EditableTable();
		this.pidScroll = new JScrollPane();
		this.pidTable = new EditableTable();
		this.displayScroll = new JScrollPane();
		this.displayTable = new EditableTable();
		this.commScroll = new JScrollPane();
		this.commTable = new EditableTable();
		this.encoderScroll = new JScrollPane();
		this.encoderTable = new EditableTable();
		this.statusScroll = new JScrollPane();
		this.statusTable = new EditableTable();
		this.driveTypeLabel = new JLabel();
		this.driveTypeValueLabel = new JLabel();
		this.driveNodeCombo = new ValueComboBox();
		// Closing disposes the window, releasing its native resources, instead of only hiding it.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.inProgressLabel.setText("In Progress");
		this.completeLabel.setText("Complete");
		this.errorLabel.setText("Error");
		this.timeoutLabel.setText("Timeout");
		this.successLabel.setText("Success");
		// The non-breaking spaces indent the first line of this two-line HTML label so it sits
		// over the second line in the trailing-aligned label column.
		this.exceptionLabel.setText("<html>&nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;Exception<br>Response String</html>");
		// Horizontally, the labels form one trailing-aligned column and the tag fields a
		// leading-aligned column to their right, so the label text ends next to its field whatever
		// its length.
		final GroupLayout groupLayout = new GroupLayout(this.statusPanel);
		this.statusPanel.setLayout(groupLayout);
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.timeoutLabel).addComponent(this.errorLabel).addComponent(this.completeLabel).addComponent(this.inProgressLabel).addComponent(this.successLabel).addComponent(this.exceptionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.successTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.errorTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.timeoutTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.exceptionStringTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.completeTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.inProgressTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		// In Progress and Complete sit in one parallel group, so the Complete row is placed by its
		// fixed 43-pixel gap from the top rather than by the In Progress height; the next rows are
		// 9 pixels apart, and the exception label is pinned to 25 pixels tall and aligned to its
		// field's bottom edge.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inProgressTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.inProgressLabel))).addGroup(groupLayout.createSequentialGroup().addGap(43, 43, 43).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.completeLabel)))).addGap(9, 9, 9).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.successTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.successLabel)).addGap(9, 9, 9).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.errorTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.errorLabel)).addGap(9, 9, 9).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.timeoutTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.timeoutLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.exceptionStringTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.exceptionLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		this.autoReadPanel.setBorder(BorderFactory.createTitledBorder("Auto Read"));
		this.autoReadPanel.setToolTipText("Auto Read");
		this.autoReadPanel.setName("");
		this.pollEveryLabel.setText("Poll Every");
		this.pollOffsetLabel.setText("Poll Offset");
		this.actualFreqLabel.setText("<html>Actual Frequency<br/>&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;(P21.03)</html>");
		this.pollEveryUnitLabel.setText("msec");
		this.pollOffsetUnitLabel.setText("msec");
		this.pollEveryField.setText("integerTextField1");
		this.pollOffsetField.setText("integerTextField2");
		// Three left-aligned rows, Poll Every, Poll Offset and Actual Frequency, each a label, a
		// field and, for the two poll rows, a unit label; the trailing container gap can grow, so
		// the rows keep their preferred widths when the panel widens.
		final GroupLayout groupLayout2 = new GroupLayout(this.autoReadPanel);
		this.autoReadPanel.setLayout(groupLayout2);
		groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addComponent(this.pollOffsetLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pollOffsetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addComponent(this.pollOffsetUnitLabel)).addGroup(groupLayout2.createSequentialGroup().addComponent(this.pollEveryLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pollEveryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pollEveryUnitLabel)).addGroup(groupLayout2.createSequentialGroup().addComponent(this.actualFreqLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.actualFreqTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pollEveryLabel, GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE).addComponent(this.pollEveryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.pollEveryUnitLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pollOffsetLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addComponent(this.pollOffsetUnitLabel).addComponent(this.pollOffsetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.actualFreqTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.actualFreqLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		this.driveNodeLabel.setText("GS Drive Node");
		this.manualReadPanel.setBorder(BorderFactory.createTitledBorder("Manual Read"));
		this.manualReadPanel.setToolTipText("Manual Read");
		this.tabbedPane.setName("pid");
		// Each table starts with no rows and the three columns Param. #, Item and Tagname; column
		// index 2, Tagname, is the one createItems reads operands from and configureTabs gives a
		// tag browser editor, and configureTabs also relies on there being at least three columns.
		this.motorTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.motorTable.setName("motor");
		this.motorScroll.setViewportView(this.motorTable);
		this.tabbedPane.addTab("Motor", this.motorScroll);
		this.rampTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.rampTable.setName("ramp");
		this.rampScroll.setViewportView(this.rampTable);
		this.tabbedPane.addTab("Ramp", this.rampScroll);
		this.vHzTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.vHzTable.setName("vhz");
		this.vHzScroll.setViewportView(this.vHzTable);
		this.tabbedPane.addTab("V-Hz", this.vHzScroll);
		this.digitalTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.digitalTable.setName("digital");
		this.digitalScroll.setViewportView(this.digitalTable);
		this.tabbedPane.addTab("Digital", this.digitalScroll);
		this.analogTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.analogTable.setName("analog");
		this.analogScroll.setViewportView(this.analogTable);
		this.tabbedPane.addTab("Analog", this.analogScroll);
		this.presetsTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.presetsTable.setName("presets");
		this.presetsScroll.setViewportView(this.presetsTable);
		this.tabbedPane.addTab("Presets", this.presetsScroll);
		this.protectionScroll.setName("protection");
		this.protectionTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.protectionTable.setName("protection");
		this.protectionScroll.setViewportView(this.protectionTable);
		this.tabbedPane.addTab("Protection", this.protectionScroll);
		this.pidTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.pidTable.setName("pid");
		this.pidScroll.setViewportView(this.pidTable);
		this.tabbedPane.addTab("PID", this.pidScroll);
		this.displayTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.displayTable.setName("display");
		this.displayScroll.setViewportView(this.displayTable);
		this.tabbedPane.addTab("Display", this.displayScroll);
		// Only the Comm/System table uses GsrEditorTableModelCopy; every other table uses
		// GsrEditorTableModel, and each model is handed this editor.
		this.commTable.setModel(new GsrEditorTableModelCopy(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.commTable.setName("comm_system");
		this.commScroll.setViewportView(this.commTable);
		this.tabbedPane.addTab("Comm/System", this.commScroll);
		this.encoderTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.encoderTable.setName("encoder");
		this.encoderScroll.setViewportView(this.encoderTable);
		this.tabbedPane.addTab("Encoder", this.encoderScroll);
		this.statusTable.setModel(new GsrEditorTableModel(this, new Object[0][], new String[] { "Param. #", "Item", "Tagname" }));
		this.statusTable.setName("status_motor");
		this.statusScroll.setViewportView(this.statusTable);
		this.tabbedPane.addTab("Status Motor", this.statusScroll);
		final GroupLayout groupLayout3 = new GroupLayout(this.manualReadPanel);
		this.manualReadPanel.setLayout(groupLayout3);
		// The tabbed pane prefers 552 by 274 pixels and can grow without limit in both directions,
		// so extra window space goes to the tables.
		groupLayout3.setHorizontalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, groupLayout3.createSequentialGroup().addContainerGap().addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 552, Short.MAX_VALUE).addContainerGap()));
		groupLayout3.setVerticalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout3.createSequentialGroup().addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE).addContainerGap()));
		this.tabbedPane.getAccessibleContext().setAccessibleName("");
		this.driveTypeLabel.setText("GS Drive Type:");
		this.driveTypeValueLabel.setText("GS3");
		// The drive node row (combo fixed at 110 wide) sits top left above the auto-read panel, 31
		// pixels lower; the status panel is 30 pixels to their right; the manual-read panel
		// follows 22 pixels below that block and the comment panel 30 pixels below it.
		final GroupLayout groupLayout4 = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(groupLayout4);
		// The outer parallel group is created non-resizable, so it takes its preferred width, and
		// the comment and manual-read panels, whose maximum is unbounded, stretch to the width of
		// the widest row in it.
		groupLayout4.setHorizontalGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout4.createSequentialGroup().addContainerGap().addGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.configPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.manualReadPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, groupLayout4.createSequentialGroup().addGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.autoReadPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(groupLayout4.createSequentialGroup().addComponent(this.driveNodeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.driveNodeCombo, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addGap(15, 15, 15).addComponent(this.driveTypeLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.driveTypeValueLabel))).addGap(30, 30, 30).addComponent(this.statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		groupLayout4.setVerticalGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout4.createSequentialGroup().addGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout4.createSequentialGroup().addContainerGap().addGroup(groupLayout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.driveNodeLabel).addComponent(this.driveTypeLabel).addComponent(this.driveTypeValueLabel).addComponent(this.driveNodeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(31, 31, 31).addComponent(this.autoReadPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(this.statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(22, 22, 22).addComponent(this.manualReadPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.configPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// pack sizes the window from the preferred sizes just set, before any values are placed
		// into the fields.
		this.pack();
		this.instruction = instruction;
		Vector<Integer> edriveNodes;
		// When the PLC reports no drive nodes the combo gets a single choice of 0, so it always
		// has at least one item; otherwise the node vector itself is passed as both list arguments
		// of setItems.
		if ((edriveNodes = PlcManager.getPlc().getEdriveNodes()).size() == 0) {
			final ArrayList<Integer> list;
			(list = new ArrayList<Integer>()).add(0);
			this.driveNodeCombo.setItems(null, list, list);
		}
		else {
			this.driveNodeCombo.setItems(null, edriveNodes, edriveNodes);
		}
		// Binds the comment panel to this editor before loadFields registers it under the Comment
		// key.
		this.configPanel.bindListeners(this);
		// tagLookup is inherited; each field is paired with one TagDataType: integer output for
		// the frequency, boolean output for the five status bits, string output for the exception
		// response.
		this.actualFreqTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.actualFreqTag.setName("Actual Frequency");
		this.inProgressTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.inProgressTag.setName("In Progress");
		this.completeTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeTag.setName("Complete");
		this.successTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successTag.setName("Success");
		this.errorTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.errorTag.setName("Error");
		this.timeoutTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.timeoutTag.setName("Timeout");
		this.exceptionStringTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.exceptionStringTag.setName("Exception Response String");
		// Attached before loadFields, so if placing a drive node value into the combo raises an
		// action event, GsrDriveSelectionListener receives it.
		this.driveNodeCombo.addActionListener(this.actionListener);
		// The two rows are parallel arrays of 23 entries: the key at each position goes with the
		// component at the same position, for example BusyBit with inProgressTag and InitPollDelay
		// with pollOffsetField, so adding or moving an input means editing both rows together.
		this.loadFields(new Object[][] { { "Comment", "DriveNode", "BusyBit", "CompleteBit", "ErrorBit", "TimeoutBit", "ExceptionString", "SuccessBit", "PollEvery", "InitPollDelay", "ActualFreq", "MotorTable", "RampsTable", "VoltHzTable", "DigitalTable", "AnalogTable", "PresetsTable", "ProtectionTable", "PidTable", "DisplayTable", "CommTable", "EncoderTable", "StatusTable" }, { this.configPanel, this.driveNodeCombo, this.inProgressTag, this.completeTag, this.errorTag, this.timeoutTag, this.exceptionStringTag, this.successTag, this.pollEveryField, this.pollOffsetField, this.actualFreqTag, this.motorTable, this.rampTable, this.vHzTable, this.digitalTable, this.analogTable, this.presetsTable, this.protectionTable, this.pidTable, this.displayTable, this.commTable, this.encoderTable, this.statusTable } });
		// The help button's tooltip comes from HelpManager for this instruction.
		HelpManager.setToolTipForObject(this.configPanel.getHelpButton(), instruction);
	}
	
	@Override
	protected final Collection getExtraItems() {
		return Arrays.asList(this.motorTable, this.rampTable, this.vHzTable, this.digitalTable, this.analogTable, this.presetsTable, this.protectionTable, this.pidTable, this.displayTable, this.commTable, this.encoderTable, this.statusTable);
	}
	
	@Override
	protected final boolean validateAutoPollRate() {
		final boolean validateGsPollRate = this.validateGsPollRate(this.getAutoPollRate());
		return validateGsPollRate & this.validatePollOffset(this.getAutoPollOffset());
	}
	
	@Override
	protected final boolean isInputValid() {
		return this.validate((Boolean)true);
	}
	
	@Override
	protected final Collection getItems() {
		return Arrays.asList(this.actualFreqTag);
	}
	
	@Override
	protected final Collection createItems() {
		final ArrayList<ModuleView> list;
		(list = new ArrayList<ModuleView>()).add(this.actualFreqTag);
		list.add(this.inProgressTag);
		list.add(this.completeTag);
		list.add(this.successTag);
		list.add(this.errorTag);
		list.add(this.timeoutTag);
		list.add(this.exceptionStringTag);
		list.addAll(this.motorTable.getColumnOperands(2));
		list.addAll(this.rampTable.getColumnOperands(2));
		list.addAll(this.vHzTable.getColumnOperands(2));
		list.addAll(this.digitalTable.getColumnOperands(2));
		list.addAll(this.analogTable.getColumnOperands(2));
		list.addAll(this.presetsTable.getColumnOperands(2));
		list.addAll(this.protectionTable.getColumnOperands(2));
		list.addAll(this.pidTable.getColumnOperands(2));
		list.addAll(this.displayTable.getColumnOperands(2));
		list.addAll(this.commTable.getColumnOperands(2));
		list.addAll(this.encoderTable.getColumnOperands(2));
		list.addAll(this.statusTable.getColumnOperands(2));
		return list;
	}
	
	/**
	 * For each tab, in index order, this finds the tab's table, installs its cell editors, resizes
	 * its columns, forces single-row selection and enables or disables the tab; the getDriveType
	 * value of the passed instruction decides the enabled state.
	 */
	public void configureTabs(final AdcInst_GSR adcInst_GSR) {
		for (int i = 0; i < this.tabbedPane.getTabCount(); ++i) {
			// the table is reached through the column header viewport of the tab's scroll pane
			final JScrollPane component;
			// Index 3 is taken as the scroll pane's column header viewport holding a JTableHeader;
			// every tab added in the constructor is a JScrollPane, and a tab laid out any other
			// way would make these casts throw.
			final EditableTable statusTable = (EditableTable)((JTableHeader)((JViewport)(component = (JScrollPane)this.tabbedPane.getComponentAt(i)).getComponent(3)).getComponent(0)).getTable();
			// the first two columns share one editor instance
			final NamedTextField textField = new NamedTextField();
			statusTable.setItems(new ValueControl[] { textField, textField, new ValueBrowserField(tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT)) });
			// statusTable and statusTable2 both name the current tab's table, whichever tab that
			// is, not only the Status Motor table.
			final EditableTable statusTable2 = statusTable;
			int n = 0;
			// Sums the current preferred widths of all columns as the budget that is redistributed
			// below.
			final Iterator<TableColumn> iterator = Collections.list(statusTable2.getColumnModel().getColumns()).iterator();
			while (iterator.hasNext()) {
				n += iterator.next().getPreferredWidth();
			}
			final TableColumnModel columnModel;
			(columnModel = statusTable2.getColumnModel()).getColumn(0).setPreferredWidth(n / 3);
			columnModel.getColumn(1).setPreferredWidth(n / 3 << 2);
			columnModel.getColumn(2).setPreferredWidth(n / 3 << 2);
			statusTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The options array is indexed by drive type minus one, so drive type 1 reads element
			// 0; a drive type of 0 or one past the array length would throw
			// ArrayIndexOutOfBoundsException.
			final boolean[] gsTabOptions = adcInst_GSR.getGsTabOptions(i);
			this.tabbedPane.setEnabledAt(i, gsTabOptions[adcInst_GSR.getDriveType() - 1]);
		}
	}
	
	@Override
	protected final Integer getTcpPortNumber() {
		return null;
	}
	
	@Override
	protected final Integer getSlaveNumber() {
		return null;
	}
	
	@Override
	protected final Integer getAutoPollRate() {
		return (Integer) this.pollEveryField.getValue();
	}
	
	@Override
	protected final Integer getAutoPollOffset() {
		return (Integer) this.pollOffsetField.getValue();
	}
	
	@Override
	protected final Integer getSkipExecutionPercent() {
		return null;
	}
}
