/*
 * Edits a DWX instruction through a clone, so reading a new export file or picking another
 * procedure changes only the clone while the dialog is open. updateServerFields shows the clone's
 * server settings and fills the procedure combo from its configuration. updateTagTable applies the
 * selected procedure to the clone, rebuilds both mapping tables, and copies the configuration and
 * tables into observable values that loadFields binds to the instruction's properties. The
 * procedure and Ethernet port combos and the Automatic Polling box share one
 * DwxEditorActionListener, and the Browse button has its own listener. isInputValid refuses while
 * no configuration is held and otherwise calls the inherited validate, and the overrides below
 * return the poll rate, offset, TCP port and slave number.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDWXConfiguration;
import com.renlalio.common.model.instruction.AdcDWXProcedure;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DWX;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.DwxConfigBrowseListener;
import unnamed.DwxEditableTableModel;
import unnamed.DwxEditorActionListener;
import unnamed.EditableColumnsTableModel;
import unnamed.HelpManager;
import unnamed.ModuleParameterValidator;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ObservableValue;
import unnamed.ProjectState;
import unnamed.ResourceUtil;
import unnamed.MessageDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor dialog for the DWX instruction: runs a procedure of a DataWorx server, whose
 * configuration (server, procedures and their tag mappings) is read from the server's export
 * file. The file is read into a copy of the instruction; OK hands the copy's settings on.
 */
public class AdcInst_DWX_Editor extends ModuleParameterValidator
{
	/** The export file's path; set by the Browse button. */
	public ConfigPathField configPathField;
	/** The configuration read from the export file; null once a file could not be read. */
	public AdcDWXConfiguration selectedConfig;
	/** A copy of the edited instruction, holding the configuration read while the dialog is open. */
	public AdcInst_DWX instruction;

	private CommentPanel commentPanel;
	private JButton browseButton;
	/**
	 * The server name, IP address and TCP port are shown read-only, filled from the copy by
	 * updateServerFields.
	 */
	private NamedTextField serverNameField;
	private NamedTextField slaveIpField;
	private NumberField tcpPortField;
	private ValueComboBox ethernetPortField;
	/**
	 * Lists the configuration's procedures by name, and its values are the procedure IDs.
	 */
	private ValueComboBox procedureCombo;
	private NamedTextField procedureTypeField;
	private NamedTextField sqlField;
	/**
	 * The database-field-to-tag mappings of the selected procedure, rebuilt by updateTagTable.
	 */
	private JTable mappingTable;
	/**
	 * The DB Where Fields of the selected procedure, with the same two columns.
	 */
	private JTable whereTable;
	private BoolCheckBox autoPollingBox;
	private NumberField pollingRateField;
	/**
	 * Kept as fields, unlike the other labels, so autoPollingChanged can disable them along with
	 * their fields.
	 */
	private JLabel pollingRateFieldLabel;
	private NumberField pollingOffsetField;
	private JLabel pollingOffsetFieldLabel;
	private ValueBrowserField busyField;
	private ValueBrowserField completeField;
	private ValueBrowserField successField;
	private ValueBrowserField errorField;
	private ValueBrowserField timeoutField;
	private ValueBrowserField errorStringField;
	/** The settings the dialog has no control for; OK takes them from the copy. */
	private ObservableValue configValue = new ObservableValue();
	/**
	 * Holds the copy's mapping table for the MappingTable property and is set by updateTagTable.
	 */
	private ObservableValue mappingValue = new ObservableValue();
	/**
	 * Holds the copy's where table for the WhereTable property.
	 */
	private ObservableValue whereValue = new ObservableValue();

	public AdcInst_DWX_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);
		// Every later step in this class reads and changes this clone rather than the instruction
		// passed in.
		this.instruction = (AdcInst_DWX) instruction.clone();
		this.selectedConfig = this.instruction.getAdcDWXConfiguration();

		this.commentPanel = new CommentPanel();
		this.configPathField = new ConfigPathField();
		this.configPathField.setColumns(30);
		this.configPathField.setEditable(false);
		this.browseButton = new JButton("Browse...");
		this.serverNameField = new NamedTextField(20);
		this.serverNameField.setEditable(false);
		this.slaveIpField = new NamedTextField(20);
		this.slaveIpField.setEditable(false);
		this.tcpPortField = new NumberField();
		this.tcpPortField.setEditable(false);
		this.ethernetPortField = new ValueComboBox();
		this.procedureCombo = new ValueComboBox();
		this.procedureTypeField = new NamedTextField(20);
		this.procedureTypeField.setEditable(false);
		this.sqlField = new NamedTextField(30);
		this.sqlField.setEditable(false);
		this.mappingTable = new JTable();
		this.whereTable = new JTable();
		this.autoPollingBox = new BoolCheckBox("Automatic Polling");
		this.autoPollingBox.setName("autoPollingChkbx");
		this.pollingRateField = new NumberField();
		this.pollingRateFieldLabel = new JLabel("Polling Rate (ms)");
		this.pollingOffsetField = new NumberField();
		this.pollingOffsetFieldLabel = new JLabel("Polling Offset (ms)");
		this.busyField = new ValueBrowserField();
		this.completeField = new ValueBrowserField();
		this.successField = new ValueBrowserField();
		this.errorField = new ValueBrowserField();
		this.timeoutField = new ValueBrowserField();
		this.errorStringField = new ValueBrowserField();
		// The tables scroll inside panes held at 300 by 90 pixels.
		JScrollPane mappingScroll = new JScrollPane(this.mappingTable);
		mappingScroll.setPreferredSize(new java.awt.Dimension(300, 90));
		JScrollPane whereScroll = new JScrollPane(this.whereTable);
		whereScroll.setPreferredSize(new java.awt.Dimension(300, 90));

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// names and parts are parallel arrays of 20 entries, so index i gives the label and
		// control of row i. Empty names give blank labels for the Browse button and the Automatic
		// Polling box, and the two null names go unused because those rows get the stored polling
		// labels.
		String[] names = {"DataWorx Export File", "", "DataWorx Server", "IP Address", "Modbus TCP Port", "Ethernet Port", "Procedure", "Procedure Type", "SQL Statement", "DB Map Fields", "DB Where Fields", "", null, null, "In Progress", "Complete", "Success", "Error", "Timeout", "Response String"};
		JComponent[] parts = {this.configPathField, this.browseButton, this.serverNameField, this.slaveIpField, this.tcpPortField, this.ethernetPortField, this.procedureCombo, this.procedureTypeField, this.sqlField, mappingScroll, whereScroll, this.autoPollingBox, this.pollingRateField, this.pollingOffsetField, this.busyField, this.completeField, this.successField, this.errorField, this.timeoutField, this.errorStringField};
		for (int i = 0; i < parts.length; i++)
		{
			// Rows 12 and 13 use the polling labels held in fields, so autoPollingChanged can
			// enable and disable them; every other row gets a fresh label.
			JLabel label = i == 12 ? this.pollingRateFieldLabel : i == 13 ? this.pollingOffsetFieldLabel : new JLabel(names[i]);
			labels.addComponent(label);
			controls.addComponent(parts[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label).addComponent(parts[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		// Labels and controls form two columns with the comment panel spanning below, at a
		// preferred width of 300 and free to grow; vertically, an 18-pixel gap comes before it.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.commentPanel.bindListeners(this);

		// Five Boolean output tags report the run state, and one string output tag receives the
		// response text; each field is named after its label.
		this.busyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.busyField.setName("In Progress");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.successField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successField.setName("Success");
		this.errorField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.errorField.setName("Error");
		this.timeoutField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.timeoutField.setName("Timeout");
		this.errorStringField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.errorStringField.setName("Response String");

		// The selectable Ethernet port names serve as both display text and stored values.
		List ethernetPorts = ProjectState.getEthernetPortLookup().getSelectableNames();
		this.ethernetPortField.setItems(null, ethernetPorts, ethernetPorts);
		// This runs before loadFields, so the procedure combo already lists the configuration's
		// procedure IDs when the loaded ProcedureID is applied.
		updateServerFields();

		// Property names and controls are matched by position, 17 each; the last three are
		// observable values rather than controls, and they carry the configuration and the two
		// tables.
		this.loadFields(new Object[][]{{"Comment", "ServerConfigPath", "SlaveIpAddress", "EthernetPortName", "ProcedureID", "AutoPolling", "PollingRate", "PollingOffset", "BusyBit", "CompleteBit", "SuccessBit", "ErrorBit", "TimeoutBit", "ErrorString", "AdcDWXConfiguration", "MappingTable", "WhereTable"}, {this.commentPanel, this.configPathField, this.slaveIpField, this.ethernetPortField, this.procedureCombo, this.autoPollingBox, this.pollingRateField, this.pollingOffsetField, this.busyField, this.completeField, this.successField, this.errorField, this.timeoutField, this.errorStringField, this.configValue, this.mappingValue, this.whereValue}});
		// updateTagTable then applies the loaded procedure to the copy, fills both tables and
		// resets the three observable values from the copy.
		updateTagTable();
		autoPollingChanged();

		// Listeners are attached only after loading and the first updates, and pack runs last so
		// the dialog is sized with the fields already filled.
		DwxEditorActionListener listener = new DwxEditorActionListener(this);
		this.autoPollingBox.addActionListener(listener);
		this.procedureCombo.addActionListener(listener);
		this.ethernetPortField.addActionListener(listener);
		this.browseButton.addActionListener(new DwxConfigBrowseListener(this));

		this.pack();
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), instruction);
	}

	/**
	 * Only the six status and response operands are listed; the tag columns of the tables are not
	 * part of this list.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.busyField, this.completeField, this.successField, this.errorField, this.timeoutField, this.errorStringField});
	}

	/**
	 * Shows the server of the configuration the copy holds and lists its procedures; the server's
	 * address becomes the instruction's slave address.
	 */
	public void updateServerFields()
	{
		// The configuration is re-read on each call, so one newly read into the copy replaces the
		// previous one here, and so does null.
		this.selectedConfig = this.instruction.getAdcDWXConfiguration();
		this.serverNameField.setText(this.instruction.getServerName());
		this.slaveIpField.setValue(this.instruction.getServerIPAddress());
		this.tcpPortField.setText(Integer.toString(this.instruction.getModbusTcpPort()));
		List names = new ArrayList();
		List ids = new ArrayList();
		// A missing configuration or procedure list means the loop does not run, which leaves both
		// lists empty.
		Vector procedures = this.selectedConfig != null ? this.selectedConfig.getAdcProcedures() : null;
		for (Iterator it = procedures != null ? procedures.iterator() : null; it != null && it.hasNext();)
		{
			AdcDWXProcedure procedure = (AdcDWXProcedure) it.next();
			names.add(procedure.getProcedureComboName());
			ids.add(Integer.valueOf(procedure.getProcedureID()));
		}
		// With no procedures the combo gets a single entry, the copy's procedure name with ID -1,
		// so the list is never empty and get(0) below cannot fail.
		if (ids.isEmpty())
		{
			names.add(this.instruction.getProcedureName());
			ids.add(Integer.valueOf(-1));
		}
		// The refill makes its first entry the default; the loaded procedure stays the default.
		Object loaded = this.procedureCombo.getDefaultValue();
		Integer current = Integer.valueOf(this.instruction.getProcedureID());
		this.procedureCombo.setItems(null, names, ids);
		if (loaded != null)
		{
			this.procedureCombo.setDefaultValue(loaded);
		}
		// The copy's procedure is kept if the new list has it; otherwise the first entry is taken.
		// Example: with IDs 3 and 7, a current ID of 7 selects 7 and a current ID of 5 selects 3;
		// with no procedures, the -1 entry is chosen.
		this.procedureCombo.setValue(ids.contains(current) ? current : ids.get(0));
	}

	/**
	 * Shows the selected procedure's type, statement and the database fields with the tags they
	 * are mapped to.
	 */
	public void updateTagTable()
	{
		// An empty selection counts as -1, the same ID the no-procedure entry uses.
		Integer id = (Integer) this.procedureCombo.getValue();
		int procedureID = id == null ? -1 : id.intValue();
		this.instruction.setProcedureID(procedureID);
		// Without a configuration the copy keeps its stored mappings, so a file that could not be
		// read leaves the current tables in place.
		if (this.selectedConfig != null)
		{
			// the mappings are taken afresh from the procedure now selected
			this.instruction.setMappingDBField(null);
			this.instruction.setMappingTagField(null);
			this.instruction.setWhereDBField(null);
			this.instruction.setWhereTagField(null);
		}
		// The type name and SQL statement are looked up by the ID just set.
		this.procedureTypeField.setText(this.instruction.getProcedureTypeName(procedureID));
		this.sqlField.setText(this.instruction.getSQLStatement(procedureID));
		Object[] columns = {"DB Field", "Tag"};
		// The mapping table uses a DwxEditableTableModel and the where table an
		// EditableColumnsTableModel; both get the same two column titles and this editor.
		this.mappingTable.setModel(new DwxEditableTableModel(this, rows(this.instruction.getMappingTable()), columns));
		this.whereTable.setModel(new EditableColumnsTableModel(this, rows(this.instruction.getWhereTable()), columns));
		// loadFields bound these three values to the instruction's properties, so they must be
		// refreshed whenever the copy changes.
		this.configValue.setValue(this.instruction.getAdcDWXConfiguration());
		this.mappingValue.setValue(this.instruction.getMappingTable());
		this.whereValue.setValue(this.instruction.getWhereTable());
	}

	/** Each row as its field name and the name of its tag. */
	private static Object[][] rows(Vector table)
	{
		// Each element is a row Vector whose element 0 is the field name and element 1 an
		// AdcDataOperand or null; an empty table gives an empty array, while a null table fails
		// here.
		Object[][] rows = new Object[table.size()][];
		for (int i = 0; i < rows.length; i++)
		{
			Vector row = (Vector) table.get(i);
			AdcDataOperand tag = (AdcDataOperand) row.get(1);
			// A row with no tag shows an empty name.
			rows[i] = new Object[]{row.get(0), tag != null ? tag.getTagName() : ""};
		}
		return rows;
	}

	/**
	 * Polling rate and offset are used only with Automatic Polling checked.
	 */
	public void autoPollingChanged()
	{
		boolean polling = this.autoPollingBox.isSelected();
		this.pollingRateField.setEnabled(polling);
		this.pollingRateFieldLabel.setEnabled(polling);
		this.pollingOffsetField.setEnabled(polling);
		this.pollingOffsetFieldLabel.setEnabled(polling);
	}

	/**
	 * Another procedure or port was picked.
	 */
	public void valueChanged()
	{
		// updateTagTable clears the copy's mappings whenever a configuration is held, so picking
		// another Ethernet port also rebuilds the tables from the procedure's fresh mappings.
		updateTagTable();
	}

	/**
	 * The export file must have been read; with Automatic Polling the rate and offset must lie in
	 * the DataWorx range.
	 */
	@Override
	protected boolean isInputValid()
	{
		// A null configuration means no export file has been read, or the last read failed; the
		// message shown depends on whether a path was chosen.
		if (this.selectedConfig == null)
		{
			// An empty path selects REMOTE_LOC_NOT_SPECIFIED and any other path
			// REMOTE_TAGDB_NOT_READ; both texts and the title come from the AdcInstPropDialog
			// resources.
			String key = ((String) this.configPathField.getValue()).length() == 0 ? "REMOTE_LOC_NOT_SPECIFIED" : "REMOTE_TAGDB_NOT_READ";
			MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", key), ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", "ERROR"));
			return false;
		}
		// The inherited check is told whether automatic polling is on.
		return validate(Boolean.valueOf(this.autoPollingBox.isSelected()));
	}

	@Override
	protected boolean validateAutoPollRate()
	{
		// The rate is checked against the DataWorx limits first, and because of && the offset is
		// checked only if the rate passes.
		return validateDwxPollRate(getAutoPollRate()) && validatePollOffset(getAutoPollOffset());
	}

	@Override
	protected Integer getTcpPortNumber()
	{
		// The port and slave number come from the copy, which was filled from the export file, not
		// from a field of the dialog.
		return Integer.valueOf(this.instruction.getModbusTcpPort());
	}

	@Override
	protected Integer getSlaveNumber()
	{
		return Integer.valueOf(this.instruction.getSlaveNodeNum());
	}

	@Override
	protected Integer getAutoPollRate()
	{
		return (Integer) this.pollingRateField.getValue();
	}

	@Override
	protected Integer getAutoPollOffset()
	{
		return (Integer) this.pollingOffsetField.getValue();
	}

	@Override
	protected Integer getSkipExecutionPercent()
	{
		// This dialog has no skip-execution setting, so none is returned.
		return null;
	}

	/**
	 * The export file's path, shown as text.
	 */
	public static final class ConfigPathField extends NamedTextField
	{
		/**
		 * Stores the path as the field's value, which isInputValid reads back with getValue.
		 */
		public void setPath(String path)
		{
			setValue(path);
		}
	}
}
