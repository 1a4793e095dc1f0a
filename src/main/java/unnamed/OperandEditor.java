/*
 * Button commands go through the static handleAction by action command. Start removes the old
 * stored settings, resets the chart, builds new settings, stores them, sets the flag and starts a
 * load thread. Records then arrive in handleData. The fields rowIndex, flag, failed, changed and
 * editable together decide button state in updateButtons. Every setter ends by calling it.
 * Subclasses supply the chart, the data object, the option names, the data type and the tag check.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcHistogramDataListener;
import com.renlalio.common.model.histogram.AdcHistogramRecord;
import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Base of the bit and word histogram panels: a row of tags with their colours, a start/stop
 * option with its trigger tag, a sample count, and the chart of the samples read from the PLC.
 * The settings are stored in the PLC with Start (key kept in rowIndex), Read fetches the samples,
 * Save keeps the chart in the project under the histogram name.
 */
public abstract class OperandEditor extends JPanel implements AdcHistogramDataListener, PropertyChangeListener {

	/**
	 * Row i takes COLORS[i % 8], so a ninth row reuses red.
	 */
	private static final Color[] COLORS = {
		Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.ORANGE, Color.PINK, Color.WHITE };

	/** {@link TagColorEntry} of every row that holds a tag. */
	Vector entries = new Vector();
	/** Key of the settings stored in the PLC, -1 when none. */
	int rowIndex = -1;
	/** Result of the last read, -1 on failure. */
	int loadResult = 0;

	/**
	 * This class only stores it.
	 */
	protected ModuleHostPanel host;
	private ChartPanelBase chart;
	private ValueEditorPanel[] tagPanels;
	private OperandComboBox triggerCombo;
	private JComboBox optionCombo;
	private JTextField samplesField;
	private JTextField nameField;
	private JButton selectButton;
	private JButton startButton;
	private JButton stopButton;
	private JButton readButton;
	private JButton saveButton;
	private JButton helpButton;
	/**
	 * The trigger tag operand, set by updateOperand or showModel and used by buildData and save.
	 */
	private AdcDataOperand operand;
	/**
	 * A null or empty name makes save ask the user for one.
	 */
	private String histogramName;
	/** The settings on screen are the ones stored in the PLC. */
	private boolean flag;
	/**
	 * The chart holds data not yet saved. This enables Save.
	 */
	private boolean changed;
	/**
	 * A store or read failed. This disables Read until reset.
	 */
	private boolean failed;
	private boolean editable = true;

	/**
	 * The abstract methods called here run before any subclass field initializers have run.
	 */
	public OperandEditor(ModuleHostPanel host, int maxTags) {
		super(new BorderLayout());
		this.host = host;
		chart = createChartPanel();
		add(chart, BorderLayout.CENTER);

		JPanel tagsPanel = new JPanel(new GridLayout(maxTags, 1));
		tagPanels = new ValueEditorPanel[maxTags];
		for (int i = 0; i < maxTags; i++) {
			tagPanels[i] = new ValueEditorPanel(this, COLORS[i % COLORS.length], false);
			tagPanels[i].setOperandType(new TagDataTypeMap(getDataType()));
			tagsPanel.add(tagPanels[i]);
		}
		add(tagsPanel, BorderLayout.WEST);

		ActionDelegateListener action = new ActionDelegateListener(this);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		nameField = new JTextField(12);
		nameField.setEditable(false);
		selectButton = makeButton("...", "SELECT", action);
		optionCombo = new JComboBox(getOptionNames());
		optionCombo.setActionCommand("OPTION");
		optionCombo.addActionListener(action);
		triggerCombo = new OperandComboBox();
		// Only BOOLEAN_IN tags are offered as the trigger.
		triggerCombo.setSources(ProjectState.getTagDictionary(), new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		triggerCombo.setChangeListener(new DataOperandListener(this));
		triggerCombo.getEditor().getEditorComponent().addFocusListener(new ComboFocusLostListener(this));
		samplesField = new JTextField(6);
		samplesField.addKeyListener(new ClearFlagKeyAdapter(this));
		startButton = makeButton("Start", "START", action);
		stopButton = makeButton("Stop", "STOP", action);
		readButton = makeButton("Read", "READ", action);
		saveButton = makeButton("Save", "SAVE", action);
		helpButton = makeButton("?", "HELP", action);
		configureHelpButton(helpButton);
		top.add(nameField);
		top.add(selectButton);
		top.add(optionCombo);
		top.add(triggerCombo);
		top.add(samplesField);
		top.add(new JLabel(getRangeHint()));
		top.add(startButton);
		top.add(stopButton);
		top.add(readButton);
		top.add(saveButton);
		top.add(helpButton);
		add(top, BorderLayout.NORTH);

		addAncestorListener(new TagDeletionAncestorListener(this));
		// It must come last, because reset reaches updateButtons, which uses every button.
		reset();
	}

	private JButton makeButton(String text, String command, ActionDelegateListener action) {
		JButton button = new JButton(text);
		button.setActionCommand(command);
		button.addActionListener(action);
		return button;
	}

	protected abstract ChartPanelBase createChartPanel();

	protected abstract AdcPlcHistogramData createHistogramData();

	protected abstract String[] getOptionNames();

	protected abstract boolean hasRecordedData();

	protected abstract XYSeriesCollection transformSeries(XYSeriesCollection series);

	protected abstract boolean isValidTag(AdcAbstractTag tag);

	protected abstract TagDataType getDataType();

	protected abstract void showHelpTopic();

	protected abstract void configureHelpButton(Object button);

	protected abstract String getRangeHint();

	/** Clears the chart and forgets the settings stored in the PLC. */
	protected void reset() {
		// A rowIndex of -1 disables Stop and Read until Start stores new settings.
		chart.resetRange();
		chart.resetCounter();
		rowIndex = -1;
		failed = false;
		setFlag(false);
		markChanged(false);
	}

	static void handleAction(OperandEditor editor, ActionEvent e) {
		String command = e.getActionCommand();
		AdcProjectLink link = PlcManager.getLink();
		PlcHistogramCache cache = PlcHistogramCache.getInstance(MessageQueueThread.getInstance());
		if ("SELECT".equals(command)) {
			// Type 0 means a bit histogram, as in save. result[1] holds the model.
			Object[] result = HistogramDialogs.selectHistogram(editor, editor.getHistogramDataType() == 0, null);
			if (result != null) {
				editor.showModel((TrendSeriesModel) result[1]);
			}
		} else if ("OPTION".equals(command)) {
			// A new option makes the stored settings stale, which disables Read.
			editor.setFlag(false);
		} else if ("START".equals(command)) {
			// The previous entry is removed first, so the editor holds at most one stored entry.
			if (editor.rowIndex >= 0 && link != null) {
				cache.removeHistogramData(link, editor.rowIndex);
			}
			// the chart is cleared before the new settings give it their series
			editor.reset();
			AdcPlcHistogramData data = editor.buildData();
			if (data == null) {
				return;
			}
			// With no link, or when the store returns -1, the editor is marked failed and no load
			// thread starts.
			editor.rowIndex = link == null ? -1 : cache.storeHistogramData(link, data, editor);
			if (editor.rowIndex == -1) {
				editor.setFailed(true);
				return;
			}
			editor.setFlag(true);
			// The flag is set before the thread starts.
			new HistogramLoadThread(editor).start();
		} else if ("STOP".equals(command)) {
			if (editor.rowIndex >= 0 && link != null) {
				cache.removeHistogramData(link, editor.rowIndex);
			}
			editor.rowIndex = -1;
			editor.setFlag(false);
		} else if ("READ".equals(command)) {
			// Failure clears the flag through setFailed.
			if (link == null || cache.updateHistogramData(link, editor.rowIndex, editor) < 0) {
				editor.setFailed(true);
			}
		} else if ("SAVE".equals(command)) {
			editor.save();
		} else if ("HELP".equals(command)) {
			editor.showHelpTopic();
		}
	}

	/** Reports a tag the histogram cannot take; key names the message. */
	static void rejectTag(AdcAbstractTag tag, String key) {
		// A null tag leaves an empty name in the message.
		MessageDialog.showError(WindowUtils.getMainFrame(),
				ResourceUtil.getText("apps/uilabels/AdcHistogram", key, tag != null ? tag.getTagName() : ""),
				ResourceUtil.getText("apps/uilabels/AdcHistogram", "ERROR"));
	}

	/** Settings from the screen, or null when a tag or the sample count is refused. */
	private AdcPlcHistogramData buildData() {
		// Entries are replaced even when null is returned.
		AdcPlcHistogramData data = createHistogramData();
		entries = new Vector();
		// The row count is capped at data.getMaxTags(). An empty row stores a null tag at its
		// index.
		for (int i = 0; i < tagPanels.length && i < data.getMaxTags(); i++) {
			AdcDataOperand op = tagPanels[i].getOperand();
			AdcAbstractTag tag = op != null ? op.getTag() : null;
			if (tag != null) {
				if (!isValidTag(tag)) {
					return null;
				}
				// The index keeps the panel row, so tags in rows 0 and 2 give entries 0 and 2.
				TagColorEntry entry = new TagColorEntry(tag, tagPanels[i].getColor());
				entry.index = i;
				entries.addElement(entry);
			}
			data.setTag(i, tag);
		}
		int samples;
		try {
			// The text is trimmed, so " 12 " gives 12. Blank or non-numeric text becomes -1 and
			// fails the range check below.
			samples = Integer.parseInt(samplesField.getText().trim());
		} catch (NumberFormatException ex) {
			samples = -1;
		}
		// Counts of 0 or 70000 are refused. Any count from 1 to 65535 is accepted.
		if (samples < 1 || samples > 65535) {
			MessageDialog.showError(WindowUtils.getMainFrame(), getRangeHint(),
					ResourceUtil.getText("apps/uilabels/AdcHistogram", "ERROR"));
			return null;
		}
		data.setNumSamples(samples);
		data.setStartStopOption(optionCombo.getSelectedIndex());
		data.setStartStopTag(operand != null ? operand.getTag() : null);
		// The chart takes the new entries only once all settings are accepted.
		chart.setEntries(entries);
		chart.refreshChart();
		return data;
	}

	/** Shows a stored histogram: its series, the tags they name and its trigger tag. */
	private void showModel(TrendSeriesModel model) {
		entries = new Vector();
		XYSeriesCollection dataset = model.dataset;
		// A null dataset counts as zero series, so every row is cleared.
		int count = dataset != null ? dataset.getSeriesCount() : 0;
		for (int i = 0; i < tagPanels.length; i++) {
			if (i < count) {
				// Series i is keyed by the tag name for row i.
				AdcAbstractTag tag = tagPanels[i].selectTag((String) dataset.getSeriesKey(i));
				TagColorEntry entry = new TagColorEntry(tag, tagPanels[i].getColor());
				entry.index = i;
				entries.addElement(entry);
			} else {
				tagPanels[i].clear();
			}
		}
		operand = model.getActiveOperand();
		triggerCombo.setValue(operand);
		chart.setEntriesOnly(entries);
		chart.setDataset(transformSeries(dataset));
		chart.refreshChart();
		// A loaded chart matches no stored settings and has nothing unsaved.
		setFlag(false);
		markChanged(false);
	}

	/** Keeps the chart in the project under the histogram name (asked for when there is none). */
	private void save() {
		String name = histogramName;
		if (name == null || name.length() == 0) {
			// Cancel or empty input abandons the save with nothing changed.
			name = JOptionPane.showInputDialog(this, "Histogram Name");
			if (name == null || name.length() == 0) {
				return;
			}
		}
		TrendSeriesModel model = new TrendSeriesModel((XYSeriesCollection) chart.getDataset());
		model.operand = operand;
		boolean bit = getHistogramDataType() == 0;
		if (bit) {
			// The CSV text is stored under the name.
			ProjectState.getProject().getBitHistogramData().put(name, HistogramCsvCodec.encodeCsv(model, true));
		} else {
			ProjectState.getProject().getWordHistogramData().put(name, HistogramCsvCodec.encodeCsv(model, false));
		}
		setHistogramName(name);
		markChanged(false);
	}

	@Override
	public void handleData(Object source, int numSamples, AdcHistogramRecord record) {
		// Each record enables Save.
		chart.setRecord(record);
		markChanged(true);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The deleted tag is the event source and is matched by identity.
		if ("deleted".equals(evt.getPropertyName())) {
			Object deleted = evt.getSource();
			for (int i = 0; i < tagPanels.length; i++) {
				AdcDataOperand op = tagPanels[i].getOperand();
				if (op != null && op.getTag() == deleted) {
					tagPanels[i].clear();
					// Losing a row tag makes the stored settings stale.
					setFlag(false);
				}
			}
			// The trigger tag is cleared both in the field and in the combo box.
			if (operand != null && operand.getTag() == deleted) {
				updateOperand(null);
				triggerCombo.setValue(null);
			}
		} else if ("Online".equals(evt.getPropertyName())) {
			// Start, Stop and Read all depend on the online state.
			updateButtons();
		}
	}

	/** Loads the histogram stored under the given name. */
	public void setText(String name) {
		// Nothing changes when no histogram is returned.
		Object[] result = HistogramDialogs.selectHistogram(this, getHistogramDataType() == 0, name);
		if (result != null) {
			showModel((TrendSeriesModel) result[1]);
		}
	}

	public void refresh() {
		chart.refreshChart();
		revalidate();
		repaint();
	}

	public void setEditable(boolean b) {
		editable = b;
		for (int i = 0; i < tagPanels.length; i++) {
			tagPanels[i].setEditable(b);
		}
		optionCombo.setEnabled(b);
		triggerCombo.setEnabled(b);
		samplesField.setEditable(b);
		updateButtons();
	}

	public void setFlag(boolean b) {
		flag = b;
		updateButtons();
	}

	/**
	 * A new trigger makes the stored settings stale.
	 */
	public void updateOperand(AdcDataOperand op) {
		operand = op;
		setFlag(false);
	}

	public void setHistogramName(String name) {
		histogramName = name;
		nameField.setText(name);
	}

	public void markChanged(boolean b) {
		changed = b;
		updateButtons();
	}

	public void setFailed(boolean b) {
		failed = b;
		// Only a failure clears the flag. setFailed(false) leaves it as it is.
		if (b) {
			flag = false;
		}
		updateButtons();
	}

	/**
	 * Example: online and editable, with rowIndex 3, flag set and no failure, enables Start, Stop
	 * and Read. Offline, only Save and Select can be enabled.
	 */
	private void updateButtons() {
		boolean online = SystemState.isOnline();
		startButton.setEnabled(editable && online);
		stopButton.setEnabled(online && rowIndex >= 0);
		readButton.setEnabled(online && flag && !failed && rowIndex >= 0);
		saveButton.setEnabled(editable && changed);
		selectButton.setEnabled(editable && hasRecordedData());
	}
}
