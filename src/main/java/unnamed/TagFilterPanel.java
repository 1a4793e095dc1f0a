/*
 * Builds a Swing panel that filters the current project's tags either by Modbus address range or
 * by a numeric data-type code, and lists the matches in a table. createPanel must run first: it
 * creates every control, registers this object as their action listener, fills checkBoxByType with
 * a data-type key for each type box, and ends by clicking the PLC radio. All later events go
 * through actionPerformed. The radios switch which group of boxes is enabled, and the show-all
 * boxes copy their state to their group. Generate calls applyModbusAddressFilter or
 * applyDataTypeFilter, which collect matches into selectedTags and pass them to setTableTags,
 * while Close detaches every listener and disposes the window. The static frame and owner fields
 * are shared by all instances and are cleared on close only when they refer to this panel's
 * window.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * One instance listens to every button and box it creates, and also serves as the window listener
 * and the tag event listener, so all state changes pass through this object's own methods.
 */
public final class TagFilterPanel implements ActionListener, WindowListener, TagEventListener {

	/** Frame containing this panel. */
	public static JFrame frame;

	/** Dialog containing this panel. */
	public static BaseDialog owner;

	/** The window in which this panel is contained. */
	public Window window;

	/** Radio boxes. */
	private JRadioButton modTypeRadio;
	/**
	 * Both radios are placed in one ButtonGroup in createPanel, and the final doClick there
	 * selects this one. Clicking inside a ButtonGroup cannot clear both, so Generate always finds
	 * one mode selected and runs exactly one filter.
	 */
	private JRadioButton plcTypeRadio;

	/** Modbus check boxes. */
	private JCheckBox showAllModbusBox;
	/**
	 * Each group box adds one address window in applyModbusAddressFilter, tested on both the start
	 * and the last address of a tag; for example group1 requires a start of at least 100000 and a
	 * last address of at most 165536.
	 */
	private JCheckBox group0Box;
	private JCheckBox group1Box;
	private JCheckBox group3Box;
	private JCheckBox group4Box;

	/** PLC check boxes. */
	private JCheckBox showAllPlcBox;
	/**
	 * Every box from here through sysStringBox is stored in checkBoxByType under one data-type key
	 * in createPanel. A new type box needs that put and also lines in the show-all, enable and
	 * close code, otherwise the filter skips it or it ignores mode changes.
	 */
	private JCheckBox diBox;
	private JCheckBox doBox;
	private JCheckBox mstBox;
	private JCheckBox ais32Box;
	private JCheckBox aif32Box;
	private JCheckBox aos32Box;
	private JCheckBox internalBitsBox;
	private JCheckBox internalBits1dBox;
	private JCheckBox internalBits2dBox;
	private JCheckBox internalS32Box;
	private JCheckBox internalS32Array1dBox;
	private JCheckBox internalS32Array2dBox;
	private JCheckBox internalF32Box;
	private JCheckBox internalF32Array1dBox;
	private JCheckBox internalF32Array2dBox;
	private JCheckBox internalS16Box;
	private JCheckBox internalS16Array1dBox;
	private JCheckBox internalS16Array2dBox;
	private JCheckBox internalUs16Box;
	private JCheckBox internalUs16Array1dBox;
	private JCheckBox internalUs16Array2dBox;
	private JCheckBox hex8Box;
	private JCheckBox hex8Array1dBox;
	private JCheckBox hex8Array2dBox;
	private JCheckBox bcd16Box;
	private JCheckBox bcd16Array1dBox;
	private JCheckBox bcd16Array2dBox;
	private JCheckBox bcd32Box;
	private JCheckBox bcd32Array1dBox;
	private JCheckBox bcd32Array2dBox;
	private JCheckBox stringBox;
	private JCheckBox stringArray1dBox;
	private JCheckBox stringArray2dBox;
	private JCheckBox sysBitsRoBox;
	private JCheckBox sysBitsRwBox;
	private JCheckBox sysInt16RoBox;
	private JCheckBox sysInt16RwBox;
	private JCheckBox sysStringBox;

	/** Buttons. */
	private JButton generateButton;
	private JButton helpButton;
	/**
	 * Clicking this button is the single cleanup path; windowClosing clicks it too, so closing the
	 * window by its frame control runs the same steps.
	 */
	private JButton closeButton;

	/** Map of checkboxes, keyed by the data type written as a String. */
	private HashMap checkBoxByType = new HashMap();

	/** Tags matching the selected criteria. */
	private Vector selectedTags;

	/** The table containing TagNames. */
	DataTable table;

	/** The TableModel for the table. */
	private RowTableModel tableModel;


	/**
	 * Creates every control and the table and returns the outer panel for the caller to place in a
	 * window. It must run before any other method, because the handlers dereference the fields it
	 * fills. The window field is not set here; Close disposes a window only when something else
	 * has assigned it.
	 */
	public final JComponent createPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		// A 20 pixel empty margin on all four sides separates the content from the window edge.
		panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// The outer grid has one column; each section below goes on the next gridy row of this
		// same constraints object.
		gbc.anchor = GridBagConstraints.LINE_START;
		// Every label comes from ResourceUtil using the same bundle path plus a key, so visible
		// text is changed in that resource rather than here.
		JLabel titleLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "VIEWONLY_FILTER_TITLE"));
		panel.add(titleLabel, gbc);

		gbc.gridy++;
		// Because gbc is reused, this top inset of 10 and the horizontal fill stay in force for
		// every later row unless reset, which gives each section the same gap and full width.
		gbc.insets.top = 10;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		modTypeRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MOD_TYPE"));
		plcTypeRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PLC_TYPE"));
		modTypeRadio.addActionListener(this);
		plcTypeRadio.addActionListener(this);
		// The group makes the radios mutually exclusive; each still sends its own ActionEvent to
		// actionPerformed.
		ButtonGroup bg = new ButtonGroup();
		bg.add(modTypeRadio);
		bg.add(plcTypeRadio);
		JPanel radioPanel = new JPanel(new GridBagLayout());
		radioPanel.setBorder(BorderFactory.createEtchedBorder());
		GridBagConstraints rc = new GridBagConstraints();
		rc.gridx = 0;
		rc.gridy = 0;
		// Both columns get weightx 0.5, so extra width is split evenly between the Modbus side and
		// the PLC side.
		rc.weightx = 0.5;
		rc.fill = GridBagConstraints.HORIZONTAL;
		rc.anchor = GridBagConstraints.LINE_START;
		radioPanel.add(modTypeRadio, rc);
		rc.gridx++;
		rc.insets.left = 10;
		rc.weightx = 0.5;
		radioPanel.add(plcTypeRadio, rc);

		// The second row of radioPanel holds the option panels directly under their radio, column
		// 0 for Modbus and column 1 for PLC.
		rc.gridy++;
		rc.gridx = 0;
		rc.insets.left = 0;
		rc.fill = GridBagConstraints.BOTH;
		rc.anchor = GridBagConstraints.FIRST_LINE_START;
		// This weighty of 1.0 applies only to the Modbus panel added next; it is set back to 0.0
		// before the PLC panel is added.
		rc.weighty = 1.0;

		// The show-all box is also unchecked automatically when any single box of its group is
		// clicked, through the last branches of actionPerformed.
		showAllModbusBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SHOW_ALL"));
		group0Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GROUP_0"));
		group1Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GROUP_1"));
		group3Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GROUP_3"));
		group4Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GROUP_4"));
		showAllModbusBox.addActionListener(this);
		group0Box.addActionListener(this);
		group1Box.addActionListener(this);
		group3Box.addActionListener(this);
		group4Box.addActionListener(this);

		JPanel modbusPanel = new JPanel(new GridBagLayout());
		modbusPanel.setBorder(BorderFactory.createEtchedBorder());
		GridBagConstraints modbusConstraints = new GridBagConstraints();
		modbusConstraints.gridx = 0;
		modbusConstraints.gridy = 0;
		modbusConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		// Left and right insets of 12 indent the Modbus boxes from the etched border.
		modbusConstraints.insets.left = 12;
		modbusConstraints.insets.right = 12;
		modbusPanel.add(showAllModbusBox, modbusConstraints);
		modbusConstraints.gridy++;
		// Only group0Box gets the 15 pixel top inset, which sets the group boxes apart from
		// show-all; it is reset to 0 before the next box.
		modbusConstraints.insets.top = 15;
		modbusPanel.add(group0Box, modbusConstraints);
		modbusConstraints.gridy++;
		modbusConstraints.insets.top = 0;
		modbusPanel.add(group1Box, modbusConstraints);
		modbusConstraints.gridy++;
		modbusPanel.add(group3Box, modbusConstraints);
		modbusConstraints.gridy++;
		modbusPanel.add(group4Box, modbusConstraints);
		modbusConstraints.gridy++;
		// The glue in the last row takes all spare height, which keeps the boxes packed at the top
		// of the panel.
		modbusConstraints.weighty = 1.0;
		modbusPanel.add(Box.createGlue(), modbusConstraints);

		radioPanel.add(modbusPanel, rc);

		rc.gridx++;
		rc.weighty = 0.0;
		// The PLC side has its own show-all box, which is never put into checkBoxByType, so the
		// data-type lookup can never return it.
		showAllPlcBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SHOW_ALL"));
		showAllPlcBox.addActionListener(this);

		diBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DI"));
		diBox.addActionListener(this);
		// Keys are the decimal string of the code, matching how applyDataTypeFilter builds its
		// lookup key with String.valueOf on tag.getDataType(). For example a tag whose data type
		// is 12 finds doBox under the key "12".
		checkBoxByType.put(String.valueOf(11), diBox);
		doBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DO"));
		doBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(12), doBox);
		mstBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MST"));
		mstBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(180), mstBox);
		ais32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AIS32"));
		ais32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(41), ais32Box);
		aif32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AIF32"));
		aif32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(61), aif32Box);
		aos32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AOS32"));
		aos32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(42), aos32Box);
		internalBitsBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_BITS"));
		internalBitsBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(14), internalBitsBox);
		// Several boxes share the same 1D_ARRAY or 2D_ARRAY label; only their row in the grid and
		// their map key, such as 15 here versus 45 for the S32 array, tell them apart.
		internalBits1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		internalBits1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(15), internalBits1dBox);
		internalBits2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		internalBits2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(16), internalBits2dBox);
		internalS32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_S32"));
		internalS32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(43), internalS32Box);
		internalS32Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		internalS32Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(45), internalS32Array1dBox);
		internalS32Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		internalS32Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(46), internalS32Array2dBox);
		internalF32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_F32"));
		internalF32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(63), internalF32Box);
		internalF32Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		internalF32Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(65), internalF32Array1dBox);
		internalF32Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		internalF32Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(66), internalF32Array2dBox);
		internalS16Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_S16"));
		internalS16Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(23), internalS16Box);
		internalS16Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		internalS16Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(25), internalS16Array1dBox);
		internalS16Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		internalS16Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(26), internalS16Array2dBox);
		internalUs16Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_US16"));
		internalUs16Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(33), internalUs16Box);
		internalUs16Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		internalUs16Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(35), internalUs16Array1dBox);
		internalUs16Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		internalUs16Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(36), internalUs16Array2dBox);
		hex8Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "HEX_8"));
		hex8Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(173), hex8Box);
		hex8Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		hex8Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(175), hex8Array1dBox);
		hex8Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		hex8Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(176), hex8Array2dBox);
		bcd16Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD_16"));
		bcd16Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(93), bcd16Box);
		bcd16Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		bcd16Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(95), bcd16Array1dBox);
		bcd16Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		bcd16Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(96), bcd16Array2dBox);
		bcd32Box = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD_32"));
		bcd32Box.addActionListener(this);
		checkBoxByType.put(String.valueOf(103), bcd32Box);
		bcd32Array1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		bcd32Array1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(105), bcd32Array1dBox);
		bcd32Array2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		bcd32Array2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(106), bcd32Array2dBox);
		stringBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STRING"));
		stringBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(113), stringBox);
		stringArray1dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_ARRAY"));
		stringArray1dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(115), stringArray1dBox);
		stringArray2dBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_ARRAY"));
		stringArray2dBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(116), stringArray2dBox);
		// The read-only pair is registered before the read-write pair; the grid below places the
		// read-only boxes on one row and the read-write boxes plus the string box on the next.
		sysBitsRoBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_BITS_RO"));
		sysBitsRoBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(141), sysBitsRoBox);
		sysInt16RoBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_INT_16_RO"));
		sysInt16RoBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(151), sysInt16RoBox);
		sysBitsRwBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_BITS_RW"));
		sysBitsRwBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(142), sysBitsRwBox);
		sysInt16RwBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_INT_16_RW"));
		sysInt16RwBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(152), sysInt16RwBox);
		sysStringBox = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_STRING"));
		sysStringBox.addActionListener(this);
		checkBoxByType.put(String.valueOf(160), sysStringBox);

		// Row 0 of plcPanel holds show-all; row 1 holds the left grid, a vertical separator and
		// the right grid in columns 0, 1 and 2.
		JPanel plcPanel = new JPanel(new GridBagLayout());
		plcPanel.setBorder(BorderFactory.createEtchedBorder());
		GridBagConstraints plcConstraints = new GridBagConstraints();
		plcConstraints.gridx = 0;
		plcConstraints.gridy = 0;
		plcConstraints.anchor = GridBagConstraints.LINE_START;
		plcConstraints.insets.left = 10;
		plcPanel.add(showAllPlcBox, plcConstraints);
		// gridy now stays at 1 for all three parts of the second row; only gridx advances.
		plcConstraints.gridy++;

		// Each row of this grid has up to three boxes in columns 0 to 2, in the order scalar, 1D
		// array, 2D array for the internal types, followed by a separator row.
		JPanel plcChoicePanel = new JPanel(new GridBagLayout());
		plcChoicePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		GridBagConstraints plcChoiceConstraints = new GridBagConstraints();
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy = 0;
		plcChoiceConstraints.insets.left = 5;
		plcChoiceConstraints.anchor = GridBagConstraints.LINE_START;
		plcChoicePanel.add(diBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(doBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(mstBox, plcChoiceConstraints);

		// The same steps repeat after each row: fill HORIZONTAL and gridwidth 3 let the separator
		// span all three columns, then NONE and 1 are restored. Without the restore the next box
		// would stretch across three cells.
		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		// The no-argument SeparatorLine is used for the horizontal rules between rows; the one
		// placed between the two grids is given vertical fill instead.
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;

		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(ais32Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(aif32Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(aos32Box, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;

		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(internalBitsBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalBits1dBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalBits2dBox, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;

		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(internalS32Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalS32Array1dBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalS32Array2dBox, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;
		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(internalF32Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalF32Array1dBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalF32Array2dBox, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;

		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(internalS16Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalS16Array1dBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalS16Array2dBox, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;

		plcChoiceConstraints.gridy++;
		plcChoiceConstraints.gridx = 0;
		plcChoicePanel.add(internalUs16Box, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalUs16Array1dBox, plcChoiceConstraints);
		plcChoiceConstraints.gridx++;
		plcChoicePanel.add(internalUs16Array2dBox, plcChoiceConstraints);

		plcChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoiceConstraints.gridwidth = 3;
		plcChoiceConstraints.gridx = 0;
		plcChoiceConstraints.gridy++;
		plcChoicePanel.add(new SeparatorLine(), plcChoiceConstraints);
		plcChoiceConstraints.fill = GridBagConstraints.NONE;
		plcChoiceConstraints.gridwidth = 1;
		// The left grid goes to column 0 of row 1, still carrying the left inset of 10 set for the
		// show-all box.
		plcPanel.add(plcChoicePanel, plcConstraints);

		plcConstraints.gridx++;
		plcConstraints.fill = GridBagConstraints.VERTICAL;
		// The separator sits in column 1 with vertical fill, so it stretches to the height of the
		// taller of the two grids.
		plcPanel.add(new SeparatorLine(1), plcConstraints);
		plcConstraints.gridx++;
		// Fill is reset so the right grid keeps its preferred size.
		plcConstraints.fill = GridBagConstraints.NONE;

		// The right grid follows the same row-then-separator pattern as the left one, with its own
		// constraints object starting again at column 0, row 0.
		JPanel plcChoicePanel2 = new JPanel(new GridBagLayout());
		plcChoicePanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridBagConstraints plcChoice2Constraints = new GridBagConstraints();
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy = 0;
		plcChoice2Constraints.insets.left = 5;
		plcChoice2Constraints.anchor = GridBagConstraints.LINE_START;
		plcChoicePanel2.add(hex8Box, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(hex8Array1dBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(hex8Array2dBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		// BCD16 boxes in the same scalar, 1D, 2D order as the internal types.
		plcChoice2Constraints.gridy++;
		plcChoice2Constraints.gridx = 0;
		plcChoicePanel2.add(bcd16Box, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(bcd16Array1dBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(bcd16Array2dBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		plcChoice2Constraints.gridy++;
		plcChoice2Constraints.gridx = 0;
		plcChoicePanel2.add(bcd32Box, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(bcd32Array1dBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(bcd32Array2dBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		plcChoice2Constraints.gridy++;
		plcChoice2Constraints.gridx = 0;
		plcChoicePanel2.add(stringBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(stringArray1dBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(stringArray2dBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		// The read-only row has only two boxes, leaving column 2 empty; the separator below still
		// spans three columns.
		plcChoice2Constraints.gridy++;
		plcChoice2Constraints.gridx = 0;
		plcChoicePanel2.add(sysBitsRoBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(sysInt16RoBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		// The read-write row fills all three columns, with the system string box last.
		plcChoice2Constraints.gridy++;
		plcChoice2Constraints.gridx = 0;
		plcChoicePanel2.add(sysBitsRwBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(sysInt16RwBox, plcChoice2Constraints);
		plcChoice2Constraints.gridx++;
		plcChoicePanel2.add(sysStringBox, plcChoice2Constraints);

		plcChoice2Constraints.fill = GridBagConstraints.HORIZONTAL;
		plcChoice2Constraints.gridwidth = 3;
		plcChoice2Constraints.gridx = 0;
		plcChoice2Constraints.gridy++;
		plcChoicePanel2.add(new SeparatorLine(), plcChoice2Constraints);
		plcChoice2Constraints.fill = GridBagConstraints.NONE;
		plcChoice2Constraints.gridwidth = 1;

		plcPanel.add(plcChoicePanel2, plcConstraints);

		// The PLC panel goes to column 1 of radioPanel's second row, with weighty already set back
		// to 0.0.
		radioPanel.add(plcPanel, rc);
		// The whole radio section becomes one row of the outer grid, filled horizontally with the
		// 10 pixel top gap.
		panel.add(radioPanel, gbc);

		gbc.gridy++;
		// This bottom inset of 5 also stays in gbc for the remaining rows.
		gbc.insets.bottom = 5;
		// The horizontal gap of 12 separates the note, which takes the center and any spare width,
		// from the Generate button at the line end.
		JPanel buttonPanel = new JPanel(new BorderLayout(12, 0));
		JLabel noteLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NOTE_1"));
		buttonPanel.add(noteLabel, BorderLayout.CENTER);
		generateButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GENERATE_BTN"));
		// The table is rebuilt only when Generate is pressed; clicking boxes alone never changes
		// its rows.
		generateButton.addActionListener(this);
		buttonPanel.add(generateButton, BorderLayout.LINE_END);
		panel.add(buttonPanel, gbc);
		gbc.gridy++;
		// Weights of 1.0 on both axes make the table row absorb any extra window size.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		JPanel tablePanel = new JPanel(new GridBagLayout());
		GridBagConstraints ltc = new GridBagConstraints();
		ltc.anchor = GridBagConstraints.FIRST_LINE_START;
		ltc.gridx = 0;
		ltc.gridy = 0;
		// The note label sits to the left of the table, anchored at the top, while the table cell
		// gets all the weight.
		JLabel modLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NOTE_2"));
		tablePanel.add(modLabel, ltc);
		ltc.gridx++;
		ltc.insets.left = 10;
		ltc.fill = GridBagConstraints.BOTH;
		ltc.weightx = 1.0;
		ltc.weighty = 1.0;

		// The model starts with the same createRows(20) set that setTableTags uses for an empty
		// result, so the table has its usual shape before the first Generate.
		table = new DataTable();
		tableModel = new SortedList();
		// The column names come from TagNameRecord. The renderer code below reaches columns 2 and
		// 3, so that list must hold at least four names or getColumn fails.
		tableModel.setColumnIdentifiers(ArrayUtil.toVector(TagNameRecord.getColumnNames()));
		tableModel.setRows(TagNameRecord.createRows(20));
		// The model must be attached before getColumnModel is read, because the columns reached
		// below are created from the model's identifiers.
		table.setModel(tableModel);

		// Cell selection lets single cells be picked, and the transfer handler receives both this
		// panel and the table.
		table.setCellSelectionEnabled(true);
		table.setTransferHandler(new CellTransferHandler(this, table));
		ColoredCellRenderer tableRenderer = new ColoredCellRenderer();
		table.setRowHeight(16);
		// The Object.class default covers every column without its own renderer; columns 2 and 3
		// are overridden below.
		table.setDefaultRenderer(Object.class, tableRenderer);
		// The popup listener is given this panel rather than the table.
		table.addMouseListener(new TagFilterTablePopupListener(this));

		ArrayList leftCols  = new ArrayList();
		ArrayList rightCols = new ArrayList();
		// Indices 0 and 1 go in the second list and 2 and 3 in the first, in that order, when both
		// are passed to setFrozenColumns.
		rightCols.add(new Integer(0));
		rightCols.add(new Integer(1));
		leftCols.add(new Integer(2));
		leftCols.add(new Integer(3));
		table.setFrozenColumns(leftCols, rightCols);
		TableColumnModel cols = table.getColumnModel();
		// One renderer instance serves both columns; Swing asks a renderer to paint one cell at a
		// time, so sharing it is fine.
		PaddedValueField cellField = new PaddedValueField();
		// getColumn throws if the model has fewer than three columns at this point.
		TableColumn col = cols.getColumn(2);
		col.setCellRenderer(cellField);
		col = cols.getColumn(3);
		col.setCellRenderer(cellField);

		JScrollPane scrollPane = new JScrollPane(table);
		// The preferred height of 90 is only a baseline; the weights and BOTH fill on this row let
		// the scroll pane grow with the window.
		scrollPane.setPreferredSize(new Dimension(0, 90));
		tablePanel.add(scrollPane, ltc);
		panel.add(tablePanel, gbc);

		// Weights go back to 0.0 so the button row keeps its natural height and all extra space
		// stays with the table row.
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.LINE_END;
		// The button grid is created for two buttons, help and close, added in that order.
		ButtonGridPanel buttons = new ButtonGridPanel(2);
		helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "HELP"));
		helpButton.addActionListener(this);
		closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "CLOSE"));
		closeButton.addActionListener(this);
		buttons.addButton(helpButton);
		buttons.addButton(closeButton);
		panel.add(buttons, gbc);

		// doClick fires actionPerformed at once, which disables the Modbus boxes and enables the
		// type boxes. It must stay last, because that handler touches every box field and would
		// hit null fields if run earlier.
		plcTypeRadio.doClick(); // default to plc selected
		return panel;
	}


	/**
	 * One handler serves every control, matching by identity on the event source. Specific sources
	 * are tested first; the last two branches catch any other source, which in practice are the
	 * individual boxes. A new control that registers this listener needs its own branch above
	 * them, or its clicks will only uncheck show-all.
	 */
	@Override
	public final void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == modTypeRadio) {
			// Only enabled state changes. Selections in the disabled group are kept, so switching
			// back restores earlier picks.
			setModbusOptionsEnabled(true);
			setTypeOptionsEnabled(false);
		}
		else if (ae.getSource() == plcTypeRadio) {
			setModbusOptionsEnabled(false);
			setTypeOptionsEnabled(true);
		}
		else if (ae.getSource() == showAllModbusBox) {
			// setSelected does not fire an ActionEvent, so copying the state does not reach the
			// final branches, and show-all stays checked.
			boolean selected = showAllModbusBox.isSelected();
			group0Box.setSelected(selected);
			group1Box.setSelected(selected);
			group3Box.setSelected(selected);
			group4Box.setSelected(selected);
		}
		else if (ae.getSource() == showAllPlcBox) {
			// This list must name every box in checkBoxByType, or show-all would leave some types
			// out of the visible selection.
			boolean selected = showAllPlcBox.isSelected();
			diBox.setSelected(selected);
			doBox.setSelected(selected);
			mstBox.setSelected(selected);
			ais32Box.setSelected(selected);
			aif32Box.setSelected(selected);
			aos32Box.setSelected(selected);
			internalBitsBox.setSelected(selected);
			internalBits1dBox.setSelected(selected);
			internalBits2dBox.setSelected(selected);
			internalS32Box.setSelected(selected);
			internalS32Array1dBox.setSelected(selected);
			internalS32Array2dBox.setSelected(selected);
			internalF32Box.setSelected(selected);
			internalF32Array1dBox.setSelected(selected);
			internalF32Array2dBox.setSelected(selected);
			internalS16Box.setSelected(selected);
			internalS16Array1dBox.setSelected(selected);
			internalS16Array2dBox.setSelected(selected);
			internalUs16Box.setSelected(selected);
			internalUs16Array1dBox.setSelected(selected);
			internalUs16Array2dBox.setSelected(selected);
			hex8Box.setSelected(selected);
			hex8Array1dBox.setSelected(selected);
			hex8Array2dBox.setSelected(selected);
			bcd16Box.setSelected(selected);
			bcd16Array1dBox.setSelected(selected);
			bcd16Array2dBox.setSelected(selected);
			bcd32Box.setSelected(selected);
			bcd32Array1dBox.setSelected(selected);
			bcd32Array2dBox.setSelected(selected);
			stringBox.setSelected(selected);
			stringArray1dBox.setSelected(selected);
			stringArray2dBox.setSelected(selected);
			sysBitsRoBox.setSelected(selected);
			sysInt16RoBox.setSelected(selected);
			sysBitsRwBox.setSelected(selected);
			sysInt16RwBox.setSelected(selected);
			sysStringBox.setSelected(selected);
		}
		else if (ae.getSource() == closeButton) {
			// Every control is detached from this listener, so nothing reaches actionPerformed
			// once the map below is emptied and the window is gone.
			showAllPlcBox.removeActionListener(this);
			diBox.removeActionListener(this);
			doBox.removeActionListener(this);
			mstBox.removeActionListener(this);
			ais32Box.removeActionListener(this);
			aif32Box.removeActionListener(this);
			aos32Box.removeActionListener(this);
			internalBitsBox.removeActionListener(this);
			internalBits1dBox.removeActionListener(this);
			internalBits2dBox.removeActionListener(this);
			internalS32Box.removeActionListener(this);
			internalS32Array1dBox.removeActionListener(this);
			internalS32Array2dBox.removeActionListener(this);
			internalF32Box.removeActionListener(this);
			internalF32Array1dBox.removeActionListener(this);
			internalF32Array2dBox.removeActionListener(this);
			internalS16Box.removeActionListener(this);
			internalS16Array1dBox.removeActionListener(this);
			internalS16Array2dBox.removeActionListener(this);
			internalUs16Box.removeActionListener(this);
			internalUs16Array1dBox.removeActionListener(this);
			internalUs16Array2dBox.removeActionListener(this);
			hex8Box.removeActionListener(this);
			hex8Array1dBox.removeActionListener(this);
			hex8Array2dBox.removeActionListener(this);
			bcd16Box.removeActionListener(this);
			bcd16Array1dBox.removeActionListener(this);
			bcd16Array2dBox.removeActionListener(this);
			bcd32Box.removeActionListener(this);
			bcd32Array1dBox.removeActionListener(this);
			bcd32Array2dBox.removeActionListener(this);
			stringBox.removeActionListener(this);
			stringArray1dBox.removeActionListener(this);
			stringArray2dBox.removeActionListener(this);
			sysBitsRoBox.removeActionListener(this);
			sysInt16RoBox.removeActionListener(this);
			sysBitsRwBox.removeActionListener(this);
			sysInt16RwBox.removeActionListener(this);
			sysStringBox.removeActionListener(this);

			group0Box.removeActionListener(this);
			group1Box.removeActionListener(this);
			group3Box.removeActionListener(this);
			group4Box.removeActionListener(this);
			modTypeRadio.removeActionListener(this);
			plcTypeRadio.removeActionListener(this);
			showAllModbusBox.removeActionListener(this);
			showAllPlcBox.removeActionListener(this);
			generateButton.removeActionListener(this);
			helpButton.removeActionListener(this);
			closeButton.removeActionListener(this);
			// With the map empty, applyDataTypeFilter would find no box for any type; the generate
			// listener is already detached by now.
			checkBoxByType.clear();
			// If no window was ever assigned, Close only detaches listeners and empties the map.
			if (window != null) {
				window.dispose();
				// Each static is cleared only when it refers to this window; for example a frame
				// pointing at another window is left unchanged.
				frame = (frame == window) ? null : frame;
				owner = (owner == window) ? null : owner;
			}
		}
		else if (ae.getSource() == helpButton) {
			// the help button has no action here
		}
		else if (ae.getSource() == generateButton) {
			// A fresh Vector on every Generate keeps matches from an earlier run from piling up in
			// the table.
			selectedTags = new Vector();
			// The selected radio chooses the filter; both filters finish by calling setTableTags.
			if (modTypeRadio.isSelected()) applyModbusAddressFilter();
			else if (plcTypeRadio.isSelected()) applyDataTypeFilter();
		}
		// Any other check box clears the 'show all' box of the active mode.
		else if (modTypeRadio.isSelected()) showAllModbusBox.setSelected(false);
		else if (plcTypeRadio.isSelected()) showAllPlcBox.setSelected(false);
	}


	/** Filters project TagNames and displays those matching selected Modbus address criteria. */
    private void applyModbusAddressFilter() {
        // Every element of the project's tag list is cast to AdcTag, so a list holding any other
        // type would stop the loop with a ClassCastException.
        Vector tags = ProjectState.getProject().getTags();
        // Show-all ignores the group boxes and keeps any tag whose start address is above 0; a tag
        // starting at 0 is dropped.
        if (showAllModbusBox.isSelected()) {
            for (int n = 0; n < tags.size(); n++) {
                AdcTag tag = (AdcTag) tags.elementAt(n);
                if (tag.getModbusStartAddr() > 0) selectedTags.add(tag);
            }
        }
        else {
            for (int n = 0; n < tags.size(); n++) {
                AdcTag tag = (AdcTag) tags.elementAt(n);
                // A tag matches if any selected window holds both its start and its last address.
                // For example, with start 400001 and last 400010, group4 matches (400001 >= 400000
                // and 400010 <= 465536), but group3 alone does not, since 400010 > 365536. A tag
                // at 100 to 110 matches group0.
                boolean found = group0Box.isSelected() && (tag.getModbusStartAddr() > 0)
                                 && tag.getModbusLastAddr() <= 65536;
                found = found || (group1Box.isSelected() && tag.getModbusStartAddr() >= 100000
                                 && tag.getModbusLastAddr() <= 165536);
                found = found || (group3Box.isSelected() && tag.getModbusStartAddr() >= 300000
                                 && tag.getModbusLastAddr() <= 365536);
                found = found || (group4Box.isSelected() && tag.getModbusStartAddr() >= 400000
                                 && tag.getModbusLastAddr() <= 465536);
                // found is one flag per tag, so a tag inside several selected windows is added
                // only once.
                if (found) selectedTags.add(tag);
            }
        }
        // An empty result shows the placeholder rows rather than an empty table.
        setTableTags(selectedTags);
    }


	/** Filters project TagNames and displays those matching selected data type criteria. */
	private void applyDataTypeFilter() {
		// This reads the same project tag list as the Modbus filter.
		Vector tags = ProjectState.getProject().getTags();
		// Show-all sends the full project list straight to the table without checking data types,
		// and selectedTags stays empty on this path.
		if (showAllPlcBox.isSelected()) {
			setTableTags(tags);
			return;
		}
		for (int n = 0; n < tags.size(); n++) {
			AdcTag tag = (AdcTag) tags.elementAt(n);
			// The int code is turned into the same decimal string used as the map key; for example
			// 41 gives "41" and finds ais32Box.
			int tagDataType = tag.getDataType();
			// Look up the check box corresponding to the tag's data type; types without a box are skipped.
			Object obj = checkBoxByType.get(String.valueOf(tagDataType));
			// A tag whose type has no box in the map gives null and is skipped; otherwise it is
			// added only when that box is checked.
			if (obj != null && ((JCheckBox) obj).isSelected()) selectedTags.add(tag);
		}
		// An empty selection again leads to the placeholder rows.
		setTableTags(selectedTags);
	}


	/** Fills table with tag name records. Add blank rows if no tags selected. */
	private void setTableTags(Vector tags) {
		// Zero tags gives the same createRows(20) set used at startup, so the table keeps its
		// size.
		if (tags.size() == 0) {
			tableModel.setRows(TagNameRecord.createRows(20));
			return;
		}
		// The rows built from the tags replace all current rows in the model.
		Vector filteredRows = TagNameRecord.fromTags(tags);
		tableModel.setRows(filteredRows);
	}


	/** Sets 'enabled' state of modbus addressing fields. */
	private void setModbusOptionsEnabled(boolean enabled) {
		// Only enabled state is changed; checked state is left untouched.
		showAllModbusBox.setEnabled(enabled);
		group0Box.setEnabled(enabled);
		group1Box.setEnabled(enabled);
		group3Box.setEnabled(enabled);
		group4Box.setEnabled(enabled);
	}


	/** Sets 'enabled' state of data type fields. */
	private void setTypeOptionsEnabled(boolean enabled) {
		// This list must cover every mapped box as well as show-all, so that switching modes greys
		// out or enables the whole PLC group together.
		showAllPlcBox.setEnabled(enabled);
		diBox.setEnabled(enabled);
		doBox.setEnabled(enabled);
		mstBox.setEnabled(enabled);
		ais32Box.setEnabled(enabled);
		aif32Box.setEnabled(enabled);
		aos32Box.setEnabled(enabled);
		internalBitsBox.setEnabled(enabled);
		internalBits1dBox.setEnabled(enabled);
		internalBits2dBox.setEnabled(enabled);
		internalS32Box.setEnabled(enabled);
		internalS32Array1dBox.setEnabled(enabled);
		internalS32Array2dBox.setEnabled(enabled);
		internalF32Box.setEnabled(enabled);
		internalF32Array1dBox.setEnabled(enabled);
		internalF32Array2dBox.setEnabled(enabled);
		internalS16Box.setEnabled(enabled);
		internalS16Array1dBox.setEnabled(enabled);
		internalS16Array2dBox.setEnabled(enabled);
		internalUs16Box.setEnabled(enabled);
		internalUs16Array1dBox.setEnabled(enabled);
		internalUs16Array2dBox.setEnabled(enabled);
		hex8Box.setEnabled(enabled);
		hex8Array1dBox.setEnabled(enabled);
		hex8Array2dBox.setEnabled(enabled);
		bcd16Box.setEnabled(enabled);
		bcd16Array1dBox.setEnabled(enabled);
		bcd16Array2dBox.setEnabled(enabled);
		bcd32Box.setEnabled(enabled);
		bcd32Array1dBox.setEnabled(enabled);
		bcd32Array2dBox.setEnabled(enabled);
		stringBox.setEnabled(enabled);
		stringArray1dBox.setEnabled(enabled);
		stringArray2dBox.setEnabled(enabled);
		sysBitsRoBox.setEnabled(enabled);
		sysInt16RoBox.setEnabled(enabled);
		sysBitsRwBox.setEnabled(enabled);
		sysInt16RwBox.setEnabled(enabled);
		sysStringBox.setEnabled(enabled);
	}


	/** Do nothing - implement TagEventListener. */
	@Override
	public final void release() {}

	/** Closing the window acts like the 'close' button. */
	@Override
	public final void windowClosing(WindowEvent e) { closeButton.doClick(); }

	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowOpened(WindowEvent e) {}
	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowClosed(WindowEvent e) {}
	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowDeactivated(WindowEvent e) {}
	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowActivated(WindowEvent e) {}
	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowIconified(WindowEvent e) {}
	/** Do nothing - implement WindowListener. */
	@Override
	public final void windowDeiconified(WindowEvent e) {}
}
