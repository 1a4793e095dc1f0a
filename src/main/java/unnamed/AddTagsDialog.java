/*
 * Collects the settings for creating one or more tags (name, a data type picked from basic, 1D or
 * 2D lists, string length, array size, initial value, retentive flag, Modbus address and count),
 * checks them, and starts creation on a background thread. The constructor builds the components
 * and layouts, fills the three type-name lists from ProjectTagTableModel.getDataTypeInfo, and
 * attaches the listener classes. The selected list index maps through the matching id list to a
 * type id. updateLayout uses that id to pick the initial-value card and address prefix, and
 * validateInput uses it for its checks. The running flag, set by startAdd and cleared by
 * clearRunning, stops closeDialog from disposing the dialog while creation is under way. One
 * instance is held statically until closeDialog clears it.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;

import java.awt.event.ActionListener;

public final class AddTagsDialog extends BaseDialog implements RegistryChangeHandler {

	@Override
	public final void handleChange(final Object event, final int what, final Object arg1, final Object arg2) {
		// Reacts only to events of kind 11, the kind this dialog registers for at the end of its
		// constructor, and only when arg1 is an Integer different from arg2.
		if (what == 11 && (arg1 instanceof Integer) && !arg1.equals(arg2)) {
			final int id = ((Integer) arg1).intValue();
			// The id -100 closes the dialog through closeDialog, so nothing happens while a
			// creation run is still going.
			if (id == -100) {
				closeDialog();
			}
		}
	} // handleChange
	
	/**
	 * types[0] holds type ids and types[1] the names at the same positions. Each id in the three
	 * id lists is looked up in types[0], and the name at that index is appended, so the name
	 * vectors stay index-aligned with basicIds, oneDIds and twoDIds. An id absent from types[0]
	 * gives index -1, and get(-1) throws.
	 */
	private void populateTypeNames(final List[] types) {
		for (Integer typeId : (List<Integer>) basicIds) {
			int idx = types[0].indexOf(typeId);
			basicNames.add((String) types[1].get(idx));
		}
		
		for (Integer typeId : (List<Integer>) oneDIds) {
			int idx = types[0].indexOf(typeId);
			oneDNames.add((String) types[1].get(idx));
		}
		
		for (Integer typeId : (List<Integer>) twoDIds) {
			int idx = types[0].indexOf(typeId);
			twoDNames.add((String) types[1].get(idx));
		}
	}
	
	/**
	 * Shared by getInstance and reset to null by closeDialog, so the next getInstance call after a
	 * close builds a fresh dialog.
	 */
	private static AddTagsDialog instance = null;

	public static AddTagsDialog getInstance(Window owner) {
		if (instance == null)
			instance = new AddTagsDialog(owner);
		return instance;
	}

	/**
	 * 0, 1 or 2 for basic, 1D or 2D; set by showArrayType and read by selectedTagId to choose
	 * which id list to index.
	 */
	private int arrayType = 0;
	/**
	 * Nine type ids each. Position i in an id list matches position i in its names vector once
	 * populateTypeNames has run; the names are Vectors because they are passed to
	 * JList.setListData.
	 */
	private List basicIds = Arrays.asList(new Integer[] { 14, 173, 23, 33, 93, 43, 103, 63, 113 });
	private Vector basicNames = new Vector();
	private List oneDIds = Arrays.asList(new Integer[] { 15, 175, 25, 35, 95, 45, 105, 65, 115 });
	private Vector oneDNames = new Vector();
	private List twoDIds = Arrays.asList(new Integer[] { 16, 176, 26, 36, 96, 46, 106, 66, 116 });
	private Vector twoDNames = new Vector();

	Timer timer = null;
	TimerTask timerTask = null;

	int tickCount = 0;
	int lastValue = 0;

	/**
	 * Set back to 0 by resetRetryCount.
	 */
	int retryCount = 0;

	/**
	 * True from startAdd until clearRunning; closeDialog refuses to close and updateAddButtons
	 * leaves the buttons alone while it is set.
	 */
	boolean running = false;

	/**
	 * closeRequested is set by updateAddButtons when the name changes during a run. closeWhenDone
	 * is set by onAddAndClose when the run has not finished yet.
	 */
	boolean closeRequested = false;
	boolean closeWhenDone = false;

	private DocumentListener nameListener = new DocumentChangeListener(this);
	private ActionListener radioListener = new ArrayModeListener(this);

	/**
	 * Private so instances come only through getInstance. Creates every component, sets texts,
	 * limits and card layouts, lays out the address panel and the content pane, then sets the
	 * initial type list state before attaching listeners.
	 */
	private AddTagsDialog(Window owner) {
		super(owner, "Add Tags");
		setResizable(false);

		AddTagsDialog lang = this;

		lang.arrayTypeGroup = new ValuedButtonGroup();
		new JSlider();
		lang.tagNameLabel = new JLabel();
		lang.tagNameField = new LimitedTextField();
		lang.tagNameField.setMaxLength(32);
		lang.charactersLabel = new JLabel();
		lang.columnsLabel = new JLabel();
		lang.rowsLabel = new JLabel();
		lang.addressPanel = new JPanel();
		lang.modbusLabel = new JLabel();
		lang.consecutiveLabel = new JLabel();
		lang.addressPrefixLabel = new JLabel();
		lang.modbusAddressField = new NumberField();
		lang.plusLabel = new JLabel();
		lang.valueCards = new JPanel();
		lang.uint8Field = new RangeCheckedTextField();
		lang.int16Field = new RangeCheckedTextField();
		lang.uint16Field = new RangeCheckedTextField();
		lang.int32Field = new RangeCheckedTextField();
		lang.bcd16Field = new RangeCheckedTextField();
		lang.bcd32Field = new RangeCheckedTextField();
		lang.float32Field = new NumberTextField();
		lang.stringField = new LimitedTextField();
		lang.boolCheckBox = new BoolCheckBox();
		lang.retentiveBox = new BoolCheckBox();
		lang.retentiveLabel = new JLabel();
		lang.initialValueLabel = new JLabel();
		lang.countField = new NumberField();
		lang.helpButton = new JButton();
		lang.cancelButton = new JButton();
		lang.addButton = new JButton();
		lang.addCloseButton = new JButton();
		lang.twoDRadio = new JRadioButton();
		lang.oneDRadio = new JRadioButton();
		lang.basicRadio = new JRadioButton();
		lang.listScroll = new JScrollPane();
		lang.typeList = new JList();
		lang.dataTypeLabel = new JLabel();
		lang.progressCards = new JPanel();
		lang.messageLabel = new JLabel();
		lang.progressBar = new JProgressBar();
		lang.blankLabel = new JLabel();
		lang.charactersField = new NumberField();
		// These three fields disallow an empty value and get 15, 1 and 1 as defaults, matching the
		// texts set on them further down.
		lang.charactersField.allowNull = false;
		lang.charactersField.setDefaultValue(Integer.valueOf(15));
		lang.columnsField = new NumberField();
		lang.columnsField.allowNull = false;
		lang.columnsField.setDefaultValue(Integer.valueOf(1));
		lang.rowsField = new NumberField();
		lang.rowsField.allowNull = false;
		lang.rowsField.setDefaultValue(Integer.valueOf(1));

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		lang.tagNameLabel.setText("Tag Name");
		// Name input is capped at 32 characters. The name document listener is added later to this
		// replacement document, so this line must stay before that.
		lang.tagNameField.setDocument(new LimitedDocument(32));
		lang.charactersLabel.setText("Characters");
		lang.charactersLabel.setEnabled(false);
		lang.columnsLabel.setText("Columns");
		lang.columnsLabel.setEnabled(false);
		lang.rowsLabel.setText("Rows");
		lang.rowsLabel.setEnabled(false);
		lang.modbusLabel.setText("Modbus Address");
		lang.consecutiveLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lang.consecutiveLabel.setText("Consecutive Tags to Create");
		lang.addressPrefixLabel.setText("000000");
		lang.modbusAddressField.setText("integerTextField1");
		lang.modbusAddressField.allowNull = true;
		lang.plusLabel.setText("+");
		// Card names given here ("uint8", "int16", …, "string", "bool") must match the strings
		// updateLayout passes to CardLayout.show.
		lang.valueCards.setLayout(new CardLayout());
		// Each numeric card gets the value range of its type: 0..255, -32768..32767, 0..65535, the
		// full int range, 0..9999 for four BCD digits and 0..99999999 for eight. The precision of
		// 8, 16 or 32 follows the width in each card's name.
		lang.uint8Field.setMaxValue(255);
		lang.uint8Field.setMinValue(0);
		lang.uint8Field.setVerifyOnFocus(false);
		lang.uint8Field.setPrecision(8);
		lang.uint8Field.setPattern("Initial Value");
		lang.valueCards.add(lang.uint8Field, "uint8");
		lang.int16Field.setMaxValue(32767);
		lang.int16Field.setMinValue(-32768);
		lang.int16Field.setVerifyOnFocus(false);
		lang.int16Field.setPrecision(16);
		lang.int16Field.setPattern("Initial Value");
		lang.valueCards.add(lang.int16Field, "int16");
		lang.uint16Field.setMaxValue(65535);
		lang.uint16Field.setMinValue(0);
		lang.uint16Field.setVerifyOnFocus(false);
		lang.uint16Field.setPrecision(16);
		lang.uint16Field.setPattern("Initial Value");
		lang.valueCards.add(lang.uint16Field, "uint16");
		lang.int32Field.setMaxValue(2147483647);
		lang.int32Field.setMinValue(-2147483648);
		lang.int32Field.setVerifyOnFocus(false);
		lang.int32Field.setPrecision(32);
		lang.int32Field.setPattern("Initial Value");
		lang.valueCards.add(lang.int32Field, "int32");
		lang.bcd16Field.setMaxValue(9999);
		lang.bcd16Field.setMinValue(0);
		lang.bcd16Field.setVerifyOnFocus(false);
		lang.bcd16Field.setPrecision(16);
		lang.bcd16Field.setPattern("Initial Value");
		lang.valueCards.add(lang.bcd16Field, "bcd16");
		lang.bcd32Field.setMaxValue(99999999);
		lang.bcd32Field.setMinValue(0);
		lang.bcd32Field.setVerifyOnFocus(false);
		lang.bcd32Field.setPrecision(32);
		lang.bcd32Field.setPattern("Initial Value");
		lang.valueCards.add(lang.bcd32Field, "bcd32");
		lang.float32Field.setText("constantTextField1");
		lang.valueCards.add(lang.float32Field, "float32");
		// The string card is capped at 128 characters, the same ceiling validateInput puts on the
		// character count. updateCharactersField casts this document to LimitedDocument to narrow
		// the limit.
		lang.stringField.setDocument(new LimitedDocument(128));
		lang.valueCards.add(lang.stringField, "string");
		lang.boolCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		lang.boolCheckBox.setMargin(new Insets(0, 0, 0, 0));
		lang.valueCards.add(lang.boolCheckBox, "bool");
		lang.retentiveBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		lang.retentiveBox.setMargin(new Insets(0, 0, 0, 0));
		lang.retentiveLabel.setText("Retentive");
		lang.initialValueLabel.setText("Initial Value");
		lang.countField.setText("integerTextField1");
		lang.countField.setDefaultValue(Integer.valueOf(1));
		lang.countField.allowNull = false;

		// The address panel stacks the retentive row, the initial-value row holding the card
		// panel, the Modbus address row (label, prefix, "+", offset) and the consecutive-count
		// row, with labels right-aligned against their inputs.
		final GroupLayout panelLayout = new GroupLayout(lang.addressPanel);
		lang.addressPanel.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panelLayout.createSequentialGroup()
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addGroup(panelLayout.createSequentialGroup().addGap(24, 24, 24)
														.addComponent(lang.retentiveLabel)
														.addGap(12, 12, 12))
												.addGroup(GroupLayout.Alignment.TRAILING,
														panelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(lang.initialValueLabel).addGap(10, 10, 10)))
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addComponent(lang.retentiveBox, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(lang.valueCards, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addGroup(panelLayout.createSequentialGroup().addContainerGap().addComponent(lang.modbusLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lang.addressPrefixLabel)
										.addGap(4, 4, 4).addComponent(lang.plusLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.modbusAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGroup(panelLayout.createSequentialGroup().addContainerGap()
										.addComponent(lang.consecutiveLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		// Vertical order matches the horizontal groups: retentive, initial value (label nudged 9
		// px to line up with the card), address row and count row on shared baselines, then slack
		// at the bottom.
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup().addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(lang.retentiveBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(lang.retentiveLabel))
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panelLayout.createSequentialGroup()
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.valueCards, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGroup(panelLayout.createSequentialGroup().addGap(9, 9, 9)
										.addComponent(lang.initialValueLabel)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(lang.modbusLabel)
								.addComponent(lang.addressPrefixLabel)
								.addComponent(lang.plusLabel)
								.addComponent(lang.modbusAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(lang.consecutiveLabel)
								.addComponent(lang.countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		lang.helpButton.setText("Help");
		lang.helpButton.addActionListener(new AddTagsListener(lang));
		lang.cancelButton.setText("Cancel");
		lang.cancelButton.addActionListener(new AddTagsCommitListener(lang));
		lang.addButton.setText("Add");
		lang.addButton.addActionListener(new AddListener(lang));
		lang.addCloseButton.setText("Add and Close");
		lang.addCloseButton.addActionListener(new AddCloseListener(lang));
		lang.twoDRadio.setText("2D Array");
		lang.twoDRadio.setActionCommand("2D Array");
		lang.oneDRadio.setText("1D Array");
		lang.oneDRadio.setActionCommand("1D Array");
		lang.basicRadio.setText("Basic  ");
		lang.basicRadio.setActionCommand("Name");
		lang.typeList.setModel(new javax.swing.DefaultListModel());
		lang.typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lang.listScroll.setViewportView(lang.typeList);
		lang.dataTypeLabel.setText("Data Type");
		// progressCards switches between the "Add Complete!" message, the progress bar and an
		// empty label; the constructor ends by showing "blank".
		lang.progressCards.setDoubleBuffered(false);
		lang.progressCards.setLayout(new CardLayout());
		lang.messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lang.messageLabel.setText("Add Complete!");
		lang.progressCards.add(lang.messageLabel, "msg");
		lang.progressBar.setStringPainted(true);
		lang.progressCards.add(lang.progressBar, "bar");
		lang.progressCards.add(lang.blankLabel, "blank");
		lang.charactersField.setText("15");
		lang.charactersField.setEnabled(false);
		lang.columnsField.setText("1");
		lang.columnsField.setEnabled(false);
		lang.rowsField.setText("1");
		lang.rowsField.setEnabled(false);

		// Left column: right-aligned labels. Middle: name field, radio buttons and the type list.
		// Right: characters/columns/rows fields above the address panel. A bottom row holds the
		// 150-px progress area and the four buttons.
		final GroupLayout dialogLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(dialogLayout);
		dialogLayout.setHorizontalGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(dialogLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(dialogLayout.createSequentialGroup()
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addComponent(lang.tagNameLabel)
												.addComponent(lang.dataTypeLabel))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addComponent(lang.listScroll)
												.addGroup(dialogLayout.createSequentialGroup()
														.addComponent(lang.basicRadio)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(lang.oneDRadio)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(lang.twoDRadio))
												.addComponent(lang.tagNameField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(dialogLayout.createSequentialGroup()
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(lang.addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addGroup(dialogLayout.createSequentialGroup()
														.addGap(29, 29, 29)
														.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																.addComponent(lang.charactersLabel)
																.addComponent(lang.columnsLabel)
																.addComponent(lang.rowsLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addComponent(lang.charactersField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(lang.rowsField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(lang.columnsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
								.addGroup(dialogLayout.createSequentialGroup().addComponent(lang.progressCards, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.addCloseButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.cancelButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.helpButton)))));
		// Add, Cancel and Help share one width. Add and Close is not linked.
		dialogLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { lang.addButton, lang.cancelButton, lang.helpButton });
		// The list scroll pane is fixed at 146 px high, and the bottom row aligns the buttons on
		// their baseline beside the 22-px progress area.
		dialogLayout.setVerticalGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(dialogLayout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(dialogLayout.createSequentialGroup()
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(lang.tagNameLabel)
												.addComponent(lang.tagNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(lang.basicRadio)
												.addComponent(lang.oneDRadio)
												.addComponent(lang.twoDRadio)
												.addComponent(lang.dataTypeLabel))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.listScroll, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
								.addGroup(dialogLayout.createSequentialGroup().addGap(3, 3, 3)
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(lang.rowsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(lang.rowsLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(lang.columnsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(lang.columnsLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
										.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(dialogLayout.createSequentialGroup().addGap(7, 7, 7)
														.addComponent(lang.charactersField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addGroup(dialogLayout.createSequentialGroup().addGap(9, 9, 9)
														.addComponent(lang.charactersLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(lang.addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(lang.helpButton)
										.addComponent(lang.cancelButton)
										.addComponent(lang.addButton)
										.addComponent(lang.addCloseButton))
								.addComponent(lang.progressCards, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))));
		pack();
		// Must run before showArrayType so the name vectors are filled when the first list is
		// shown.
		populateTypeNames(ProjectTagTableModel.getDataTypeInfo());

		// Codes 0, 1 and 2 line up with the arrayType values that showArrayType and selectedTagId
		// use.
		final JRadioButton[] aButton = { basicRadio, oneDRadio, twoDRadio };
		final Integer[] code = { 0, 1, 2 };
		arrayTypeGroup.setChoices( Arrays.asList(aButton), Arrays.asList(code));

		// The initial type list, selection and card are set up directly here. The radio and list
		// listeners are attached only afterwards, so this setup does not pass through them.
		basicRadio.setSelected(true);
		showArrayType(arrayType);
		updateLayout();

		basicRadio.addActionListener(radioListener);
		oneDRadio.addActionListener(radioListener);
		twoDRadio.addActionListener(radioListener);
		typeList.addListSelectionListener(new SelectionChangeListener(this));

		// A single java.util.Timer for the progress task; closeDialog cancels it, and a cancelled
		// Timer rejects new schedules.
		timer = new Timer();

		// Added to the 32-character document installed above; adding it before that replacement
		// would leave it on a discarded document.
		tagNameField.getDocument().addDocumentListener(nameListener);
		charactersField.addFocusListener(new RefreshOnFocusListener(this));
		// Add and Add and Close start disabled because the name is empty; updateAddButtons enables
		// them once the name has text.
		setButtonsEnabled(false);
		((CardLayout) progressCards.getLayout()).show(progressCards, "blank");
		// Add is the default button, which is why startAdd refreshes the focused field itself.
		this.configureDefaultButton(addButton);
		this.bindEscapeToClose(cancelButton);
		
		// Registers for event kind 11, the only kind handleChange acts on.
		ListenerRegistry.addListener(11, this);
		
	}

	private JLabel plusLabel;
	private RangeCheckedTextField uint8Field;
	JPanel progressCards;
	private NumberTextField float32Field;
	private JLabel dataTypeLabel;
	NumberField columnsField;
	JLabel addressPrefixLabel;
	BoolCheckBox retentiveBox;
	private JLabel consecutiveLabel;
	JProgressBar progressBar;
	private JRadioButton basicRadio;
	NumberField countField;
	NumberField modbusAddressField;
	private ValuedButtonGroup arrayTypeGroup;
	private JLabel retentiveLabel;
	private RangeCheckedTextField bcd32Field;
	private RangeCheckedTextField int32Field;
	private JButton cancelButton;
	private RangeCheckedTextField int16Field;
	private JLabel tagNameLabel;
	JList typeList;
	LimitedTextField tagNameField;
	LimitedTextField stringField;
	NumberField rowsField;
	JPanel valueCards;
	private JButton addCloseButton;
	private JLabel initialValueLabel;
	private JRadioButton oneDRadio;
	private JLabel modbusLabel;
	private JRadioButton twoDRadio;
	private RangeCheckedTextField bcd16Field;
	private JPanel addressPanel;
	JLabel columnsLabel;
	JLabel charactersLabel;
	private BoolCheckBox boolCheckBox;
	private RangeCheckedTextField uint16Field;
	private JButton helpButton;
	private JButton addButton;
	JLabel rowsLabel;
	private JLabel messageLabel;
	private JLabel blankLabel;
	NumberField charactersField;
	private JScrollPane listScroll;

	/**
	 * Stores the type before swapping the list data, then selects the first row so selectedTagId
	 * has a valid index. An unknown type keeps the current list data but is still stored, and
	 * selectedTagId then returns 0.
	 */
	private void showArrayType(int type) {
		arrayType = type;
		switch (type) {
		case 0:
			typeList.setListData(basicNames);
			break;
		case 1:
			typeList.setListData(oneDNames);
			break;
		case 2:
			typeList.setListData(twoDNames);
			break;
		default:
			break;
		}
		typeList.setSelectedIndex(0);

	} // showArrayType

	// Builds count names from base by incrementing its trailing number (up to 9 digits), keeping leading zeros.
	static List generateNames(String base, int count) {
		List result = new ArrayList();
		int idx = base.length() - 1;

		// The loop body is empty: it only walks idx left over at most nine trailing digits. Nine
		// digits keep Integer.parseInt within int range.
		for (int i = 0; (i < 9) && (idx >= 0) && Character.isDigit(base.charAt(idx)); i++, idx--) {
			;
		}

		// idx now points at the first digit, or at base.length() when there are none. Example
		// "Tag007": prefix "Tag", suffix "007", sufLen 3, sufVal 7.
		idx += 1;
		String prefix = base.substring(0, idx);
		String suffix = base.substring(idx, base.length());

		int sufLen = suffix.length();
		int sufVal = (sufLen > 0 ? Integer.parseInt(suffix) : 0);

		for (int i = 0; i < count; i++) {
			String sufStr = String.valueOf(sufVal);
			int padLen = sufLen - sufStr.length();
			// The pad is taken from the suffix's own leading characters, which are zeros, because
			// the number only grows. "Tag007" with count 3 gives Tag007, then "8" padded with "00"
			// to Tag008, then Tag009. "Tag" with count 3 gives Tag, Tag1, Tag2, and count 0 gives
			// an empty list.
			String padStr = padLen <= 0 ? "" : suffix.substring(0, padLen);
			// The first name always keeps the base text unchanged, so "Tag" stays "Tag" rather
			// than becoming "Tag0".
			result.add(prefix + (i > 0 ? padStr + sufStr : suffix));
			sufVal += 1;
		}
		return result;

	} // generateNames

	/**
	 * Reads the type id of the selected row and shows the first card whose type test matches,
	 * checking bit before the numeric types and falling back to "string".
	 */
	final void updateLayout() {
		int typeId = selectedTagId();
		boolean boolDT = TagUtils.isBitType(typeId);
		boolean u8DT = TagUtils.isUint8Type(typeId);
		boolean s16DT = TagUtils.isInt16Type(typeId);
		boolean u16DT = TagUtils.isUint16Type(typeId);
		boolean b16DT = TagUtils.isBcd16Type(typeId);
		boolean s32DT = TagUtils.isInt32Type(typeId);
		boolean b32DT = TagUtils.isBcd32Type(typeId);
		boolean f32DT = TagUtils.isFloat32Type(typeId);
		String card = (boolDT ? "bool" :
				u8DT ? "uint8" :
						s16DT ? "int16" :
								u16DT ? "uint16" :
										b16DT ? "bcd16" :
												s32DT ? "int32" :
														b32DT ? "bcd32" :
																f32DT ? "float32" : "string")
		;
		((CardLayout) valueCards.getLayout()).show(valueCards, card);
		// Bit types get prefix 000000 and all others 400000. validateInput parses this text and
		// adds the offset, e.g. 400000 + 10 = 400010.
		addressPrefixLabel.setText(boolDT ? "000000" : "400000");

	} // updateLayout

	/**
	 * Maps the list index through the id list of the current array type, e.g. arrayType 1 and
	 * index 2 give oneDIds[2] = 25. With no selection the index is -1 and get throws;
	 * showArrayType always selects row 0 first.
	 */
	final int selectedTagId() {
		int result = 0;
		int idx = typeList.getSelectedIndex();
		if (arrayType == 0) {
			result = ((Integer) basicIds.get(idx)).intValue();
		} else if (arrayType == 1) {
			result = ((Integer) oneDIds.get(idx)).intValue();
		} else if (arrayType == 2) {
			result = ((Integer) twoDIds.get(idx)).intValue();
		}
		return result;

	} // selectedTagId

	private void setButtonsEnabled(boolean value) {
		addCloseButton.setEnabled(value);
		addButton.setEnabled(value);
	} // setButtonsEnabled

	final void startAdd() {
		// Enter (the default button) leaves the focus in the field: check it as losing the focus
		// to a click on Add does, so an emptied field goes back to its last value.
		if (getFocusOwner() instanceof BaseField) ((BaseField) getFocusOwner()).refresh();
		// running is set before the thread starts, so closeDialog and updateAddButtons already see
		// the run as active while the task begins.
		setButtonsEnabled(false);
		running = true;
		(new Thread(new TagCreationTask(this))).start();
	} // startAdd

	/**
	 * Does nothing while a run is active. Otherwise it disposes the window, cancels and drops the
	 * timer, and clears the singleton so getInstance builds a new dialog.
	 */
	final void closeDialog() {
		if (!running) {
			dispose();
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			instance = null;
		}

	} // closeDialog

	// Enables the character count for string types and applies it as the limit of the initial value.
	static void updateCharactersField(AddTagsDialog dialog) {
		// A character count of 0 skips both the trim and the limit change. Otherwise existing text
		// is cut to the count first, e.g. "ABCDEFGHIJ" with 4 becomes "ABCD", and then the
		// document limit is set to it.
		boolean isString = TagUtils.isStringType(dialog.selectedTagId());
		dialog.charactersField.setEnabled(isString);
		dialog.charactersLabel.setEnabled(isString);
		if (isString) {
			Integer maxLength = (Integer) dialog.charactersField.getValue();
			if (maxLength.intValue() != 0) {
				String text = dialog.stringField.getText();
				int length = text.length();
				if (length > 0) {
					int end = length < maxLength.intValue() ? length : maxLength.intValue();
					dialog.stringField.setText(text.substring(0, end));
				}
				LimitedDocument document = (LimitedDocument) dialog.stringField.getDocument();
				document.setMaxLength(maxLength.intValue());
			}
		}
	} // updateCharactersField

	static void updateAddButtons(AddTagsDialog dialog) {
		// When idle, the add buttons follow whether the name is non-empty, and closeRequested is
		// cleared. During a run the buttons are left as they are and closeRequested is set
		// instead.
		if (!dialog.running) {
			dialog.setButtonsEnabled(!dialog.tagNameField.getText().isEmpty());
			dialog.closeRequested = false;
			return;
		}
		dialog.closeRequested = true;
	} // updateAddButtons

	/**
	 * Clears running whatever value is passed and always returns false.
	 */
	static boolean clearRunning(AddTagsDialog dialog, boolean value) {
		dialog.running = false;
		return false;
	} // clearRunning

	/**
	 * Goes through closeDialog, so Cancel has no effect while a run is active.
	 */
	static void onCancel(AddTagsDialog dialog, ActionEvent event) {
		dialog.closeDialog();
	} // onCancel

	/**
	 * Checks run in order and stop at the first failure, each showing its own error box: name,
	 * count 1..999, name clashes, string length, rows and columns, cell total, Modbus range and
	 * availability, and finally the visible initial-value editor.
	 */
	static boolean validateInput(AddTagsDialog dialog, int typeId) {
		String name = dialog.tagNameField.getText().trim();
		if (name.length() == 0) {
			JOptionPane.showMessageDialog(dialog, "Tag name is empty", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!TagUtils.isValidTagName(name)) {
			JOptionPane.showMessageDialog(dialog, "Tag name is too long or contains illegal characters", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		int count = (Integer) dialog.countField.getValue();
		if (count < 1 || count > 999) {
			JOptionPane.showMessageDialog(dialog, "Number of tags to create must be at least 1 and at most 999",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Builds all count names the run would create and reports the first one already in the
		// project.
		Vector tags = ProjectState.getProject().getTags();
		String existing = null;
		for (String tagName : (List<String>) generateNames(name, count)) {
			if (TagUtils.findTagByName(tags, tagName) != null) {
				existing = tagName;
				break;
			}
		}
		if (existing != null) {
			JOptionPane.showMessageDialog(dialog, "Tag name '" + existing + "' already exists", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		int characters = (Integer) dialog.charactersField.getValue();
		if (TagUtils.isStringType(typeId) && (characters < 1 || characters > 128)) {
			JOptionPane.showMessageDialog(dialog, "Number of characters must be at least 1 and at most 128", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Columns count only for array type codes and rows only for 2D types; otherwise each is
		// taken as 1.
		int columns = TagUtils.isArrayTypeCode(typeId) ? ((Integer) dialog.columnsField.getValue()).intValue() : 1;
		int rows = TagUtils.is2DType(typeId) ? ((Integer) dialog.rowsField.getValue()).intValue() : 1;
		if (rows < 1 || rows > 65535) {
			JOptionPane.showMessageDialog(dialog, "Number of rows must be at least 1 and at most 65535", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (columns < 1 || columns > 65535) {
			JOptionPane.showMessageDialog(dialog, "Number of columns must be at least 1 and at most 65535", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Division avoids int overflow in rows × columns. With 300 columns, 65535 / 300 = 218, so
		// 300 rows are rejected.
		if (65535 / columns < rows) {
			JOptionPane.showMessageDialog(dialog, "Number of cells (rows times columns) cannot exceed 65535", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
		Integer offset = (Integer) dialog.modbusAddressField.getValue();
		// An empty offset is allowed and skips both address checks. A value must lie in 1..65536.
		if (offset != null && (offset.intValue() < 1 || offset.intValue() > 65536)) {
			JOptionPane.showMessageDialog(dialog, "Modbus must be at least 1 and at most 65536", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The start is prefix + offset, and the length is count × columns × rows × cells per item.
		// Strings size by character count, other types by the project's address size. E.g. 2 tags
		// of 3 columns, 1 row and size 2 starting at 400100 need 12 addresses.
		if (offset != null && !modbusAddrOption.isAvailable(typeId,
				Integer.parseInt(dialog.addressPrefixLabel.getText()) + offset.intValue(), 0,
				count * columns * rows * (TagUtils.isStringType(typeId)
						? AdcString.ModbusSize(((Integer) dialog.charactersField.getValue()).intValue())
						: modbusAddrOption.getAddressSize(typeId)))) {
			JOptionPane.showMessageDialog(dialog, "One or more modbus addresses are not available", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Verify the initial value editor that is currently shown
		Component visible = null;
		Component[] components = dialog.valueCards.getComponents();
		int componentCount = dialog.valueCards.getComponentCount();
		// The empty loop stops at the first visible card; CardLayout shows one card at a time, so
		// that is the editor in use.
		for (int i = 0; i < componentCount && !(visible = components[i]).isVisible(); i++) {
		}
		InputVerifier verifier = ((JComponent) visible).getInputVerifier();
		return verifier == null || verifier.verify((JComponent) visible);
	} // validateInput

	/**
	 * Forwards to generateNames; the dialog argument is not used.
	 */
	static List generateTagNames(AddTagsDialog dialog, String base, int count) {
		return generateNames(base, count);
	} // generateTagNames

	/**
	 * Zeroes retryCount regardless of value and always returns 0.
	 */
	static int resetRetryCount(AddTagsDialog dialog, int value) {
		dialog.retryCount = 0;
		return 0;
	} // resetRetryCount

	/**
	 * Runs ProgressTask at once and then every 200 ms on the shared timer, which must not have
	 * been cancelled by closeDialog.
	 */
	static void startProgressTimer(AddTagsDialog dialog) {
		dialog.timerTask = new ProgressTask(dialog);
		dialog.timer.schedule(dialog.timerTask, 0L, 200L);
	} // startProgressTimer

	/**
	 * Only swaps the list data and resets the selection to row 0; it does not call updateLayout
	 * itself.
	 */
	static void selectArrayType(AddTagsDialog dialog, int type) {
		dialog.showArrayType(type);
	} // selectArrayType

	static void onAdd(AddTagsDialog dialog, ActionEvent event) {
		dialog.startAdd();
	} // onAdd

	/**
	 * startAdd always sets running, so an immediate close happens only if the task has already
	 * cleared it. Otherwise closeWhenDone records the request.
	 */
	static void onAddAndClose(AddTagsDialog dialog, ActionEvent event) {
		dialog.startAdd();
		if (!dialog.running) {
			dialog.closeDialog();
			return;
		}
		dialog.closeWhenDone = true;
	} // onAddAndClose

} // AddTagsDialog
