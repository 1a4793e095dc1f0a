/*
 * Builds a modal options dialog whose tabbed controls are filled from AppPreferences and written
 * back to it when OK is pressed. The constructor first builds every widget through initComponents.
 * It then removes the Data View tab unless SystemSettings.isInDev() is true, gives each control
 * its stored value with setDefaultValue, and brings dependent controls in line through
 * updateHistoryChoices and updateGraphingEnabled before packing. While the dialog is open,
 * listeners keep controls in step: the poll-rate radios swap the graph-history list, and the
 * graphing, backup and auto-save checkboxes enable their sub-controls. okButtonActionPerformed
 * writes back each control whose isEnabled3 is true and pushes several values to DataView2Panel,
 * the ladder listeners and open tag ports, while Cancel and closing the window only dispose.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Modal, non-resizable dialog; setModal, setResizable, pack and dispose come from the BaseDialog
 * chain. The parent window is passed straight to super.
 */
public final class OptionsDialog extends BaseDialog {

        /**
         * Colour swatch panels built in the constructor, not in initComponents, and each is placed
         * inside its matching colorButton. Swatch N shows colour N: edit status, tag deleted,
         * properties differ and new tag, in that order.
         */
        JPanel colorSwatch1 = null;
	JPanel colorSwatch2 = null;
	JPanel colorSwatch3 = null;
	JPanel colorSwatch4 = null;

        /**
         * Colours picked in this session, one per swatch; each stays null until its button opens
         * the chooser. okButtonActionPerformed saves only the non-null ones, so untouched colours
         * keep their stored preference.
         */
        Color selectedColor1 = null;
	Color selectedColor2 = null;
	Color selectedColor3 = null;
	Color selectedColor4 = null;

        /**
         * Item values for the graph-history combo when the 250 mSec radio is selected, paired
         * index by index with pollIntervalLabels. Each value is the label's seconds times 1000;
         * for example, entry 3 is 2 * 60 * 1000 = 120000, labelled "2 min". Both arrays must keep
         * the same length (7) and order, or labels and values drift apart in setItems.
         */
        static private final Integer[] pollIntervalValues = {
		15 * 1000,
		30 * 1000,
		60 * 1000,
		2 * 60 * 1000,
		3 * 60 * 1000,
		4 * 60 * 1000,
		5 * 60 * 1000
	};

        /**
         * Item values for the graph-history combo when the 1 Sec radio is selected, paired index
         * by index with historyLabels. Each value is the label's minutes times 60; for example, "3
         * min" maps to 180. Five entries each.
         */
        static private final Integer[] historyValues = {
		60,
		2 * 60,
		3 * 60,
		4 * 60,
		5 * 60
	};

        /**
         * Display text for pollIntervalValues, matched by position. Changing one array without the
         * other makes the combo show a label that stores a different number.
         */
        static private final String[] pollIntervalLabels = {
		"15 sec",
		"30 sec",
		"1 min",
		"2 min",
		"3 min",
		"4 min",
		"5 min"
	};
	/**
	 * Display text for historyValues, matched by position. There are five entries, 1 to 5 min.
	 */
	static private final String[] historyLabels = {
		"1 min",
		"2 min",
		"3 min",
		"4 min",
		"5 min"
	};

	  /** Creates new form OptionsDialog */
    public OptionsDialog(java.awt.Window parent) {
        // The dialog is owned by the given window, so it stays on top of it and, once modal,
        // blocks input to it.
        super(parent);

        // Every widget field below is null until initComponents runs, so it must come before any
        // call that touches a control.
        initComponents();
        // if the feature flag is not set, remove the data view
        if (!SystemSettings.isInDev()) {
            // dataViewTab is always added in initComponents, so indexOfComponent finds a real
            // index here (3, after Project Save, Project Transfer and Ladder). Removing it hides
            // that tab's controls, but the fields still exist and are still read by
            // okButtonActionPerformed.
            int dataViewTabIndex = tabbedPane.indexOfComponent(dataViewTab);
            tabbedPane.removeTabAt(dataViewTabIndex);
        }

        // Attaches the help tooltip for the "OPTIONS" key to the Help button.
        HelpManager.setToolTip(helpButton, "OPTIONS");

	// The auto-save interval, in the minutes shown by minutesLabel, is kept at 1 or above by the
	// field's lower bound.
	autoSaveIntervalField.setMinValue(Integer.valueOf(1));
	// Each BoolCheckBox, NumberField and NamedTextField is handed its stored preference through
	// setDefaultValue. The same getters' setters are called in okButtonActionPerformed, so every
	// pair here has a matching write there.
	autoSaveCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isAutoSave()));
	csvAutoSaveCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isAutoCsv()));

	autoSaveIntervalField.setDefaultValue(Integer.valueOf(AppPreferences.getAutoSaveTime()));
	backupCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isBackup()));
	backupLocationField.setDefaultValue(AppPreferences.getBackupLocation());

        replaceWarningCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isReplaceWarning()));

        uploadRetentiveCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isUploadRetentive()));
        uploadRs232CheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isUploadRs232()));
        uploadRs485CheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isUploadRs485()));

        transferDocumentationCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isTransferDoc()));
        transferGsDriveCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isTransferGs()));
        copyRetentiveCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isCopyRetentive()));

        // setChoices pairs buttons with values by position: Normal stores 0 and With Shadow stores
        // 1. The choices must be set before setDefaultValue, so that the stored integer has a
        // button to match.
        lineStyleGroup.setChoices(Arrays.asList(new Object[] { normalLineRadio, shadowLineRadio }), Arrays.asList(new Object[] { Integer.valueOf(0), Integer.valueOf(1) }));
        lineStyleGroup.setDefaultValue(Integer.valueOf(AppPreferences.getLadderLineStyle()));

	// Thickness values are 1 for Normal and 2 for Double, not 0 and 1.
	lineThicknessGroup.setChoices(Arrays.asList(new Object[] { normalThicknessRadio, doubleThicknessRadio }), Arrays.asList(new Object[] { Integer.valueOf(1), Integer.valueOf(2) }));
        // The orientation mapping is reversed relative to the button order: Horizontal stores 1
        // and Vertical stores 0. The same integer goes to AppPreferences.setDvLayout and
        // DataView2Panel.setOrientation on OK.
        graphOrientationGroup.setChoices(Arrays.asList(new Object[] { horizontalSplitRadio, verticalSplitRadio }), Arrays.asList(new Object[] { Integer.valueOf(1), Integer.valueOf(0) }));
        // The poll rate is stored as a choice code, not in milliseconds: 250 mSec stores 0 and 1
        // Sec stores 1. That code is what AppPreferences.setPollTime and
        // DataView2Panel.refreshModel receive.
        pollRateGroup.setChoices(Arrays.asList(new Object[] { pollRate250msRadio, pollRate1SecRadio }), Arrays.asList(new Object[] { Integer.valueOf(0), Integer.valueOf(1) }));
	// The thickness default is applied here, after the other groups get their choices; it only
	// needs its own setChoices above to have run first.
	lineThicknessGroup.setDefaultValue(Integer.valueOf(AppPreferences.getLadderLineThickness()));
        blockFillContactsCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isUseBlockfillContactStates()));

        enableGraphingCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isEnableDvGraphing()));
        graphOrientationGroup.setDefaultValue(Integer.valueOf(AppPreferences.getDvLayout()));
        // The poll-rate default is set before updateHistoryChoices, so the history list chosen
        // below follows the radio state left by this call.
        pollRateGroup.setDefaultValue(Integer.valueOf(AppPreferences.getPollTime()));

	blockFillDiscretesCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isEnhanceDiscretes()));
	enableAutoEditsCheckBox.setDefaultValue(Boolean.valueOf(AppPreferences.isEnableAutoEdits()));

        // The swatches are plain JPanels made here, so they exist only once the constructor
        // reaches this point.
        colorSwatch1 = new JPanel();
	colorSwatch2 = new JPanel();
	colorSwatch3 = new JPanel();
	colorSwatch4 = new JPanel();

        // Fixed 30 by 10 size for each swatch.
        colorSwatch1.setSize(30, 10);
        colorSwatch2.setSize(30, 10);
        colorSwatch3.setSize(30, 10);
        colorSwatch4.setSize(30, 10);

        // A black line border keeps a light or white swatch visible against the button.
        colorSwatch1.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        colorSwatch2.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        colorSwatch3.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        colorSwatch4.setBorder(BorderFactory.createLineBorder(Color.BLACK));

        // Each swatch starts with the stored colour; the chooser handler later replaces its
        // background with the picked colour.
        colorSwatch1.setBackground(AppPreferences.getEditStatusColor());
        colorSwatch2.setBackground(AppPreferences.getTagDeletedColor());
        colorSwatch3.setBackground(AppPreferences.getPropsDifferColor());
        colorSwatch4.setBackground(AppPreferences.getNewTagColor());

        // Adding the swatch as a child of the button makes the button face show the colour. The
        // button stays the click target for colorButtonActionPerformed.
        colorButton1.add(colorSwatch1);
        colorButton2.add(colorSwatch2);
        colorButton3.add(colorSwatch3);
        colorButton4.add(colorSwatch4);

	// This fills the combo's item list before the stored history value is applied on the next
	// line, so that value is set against the labels and values that match the current poll-rate
	// radio.
	updateHistoryChoices();

        // The stored charting history goes into the combo that updateHistoryChoices has just
        // filled.
        graphHistoryCombo.setDefaultValue(Integer.valueOf(AppPreferences.getChartingHistory()));

	// Remote timeout in seconds, as shown by secondsLabel.
	timeoutField.setDefaultValue(Integer.valueOf(AppPreferences.getRemoteCommTimeout()));

	// This runs after enableGraphingCheckBox has its default, so the graphing sub-controls open
	// enabled or disabled to match the stored setting.
	updateGraphingEnabled();
	
	// Modal, so the caller's setVisible(true) blocks until OK, Cancel or window close disposes the
	// dialog.
	setModal(true);
        setResizable(false);

        // pack comes last, so the preferred sizes include the removed tab, the swatches and the
        // filled combo.
        pack();

    }


        /**
         * Swaps the graph-history combo between two item lists, based only on which poll-rate
         * radio is selected. With 250 mSec it uses the seven 15 sec to 5 min entries, and
         * otherwise the five 1 to 5 min entries. It is called once by the constructor and again by
         * both radios' action handlers. The first argument to setItems is passed as null in both
         * branches.
         */
        final void updateHistoryChoices()
	{
	  // Any state other than 250 mSec selected, including 1 Sec, takes the else branch.
	  if (pollRate250msRadio.isSelected()) {
	    graphHistoryCombo.setItems(null, Arrays.asList(pollIntervalLabels), Arrays.asList(pollIntervalValues));
	  } else {
	    graphHistoryCombo.setItems(null, Arrays.asList(historyLabels), Arrays.asList(historyValues));
	  }
	}

  /**
   * Enables or disables the eight graphing sub-controls (layout label and radios, poll-rate label
   * and radios, history label and combo) to match enableGraphingCheckBox. The checkbox itself is
   * left enabled so it can be turned back on. It runs from the constructor and from the checkbox's
   * action listener.
   */
  final void updateGraphingEnabled()
  {
    boolean enableGraphing = enableGraphingCheckBox.isSelected();

    splitPaneLayoutLabel.setEnabled(enableGraphing);
    horizontalSplitRadio.setEnabled(enableGraphing);
    verticalSplitRadio.setEnabled(enableGraphing);
    dataPollRateLabel.setEnabled(enableGraphing);
    pollRate250msRadio.setEnabled(enableGraphing);
    pollRate1SecRadio.setEnabled(enableGraphing);
    graphHistoryLabel.setEnabled(enableGraphing);
    graphHistoryCombo.setEnabled(enableGraphing);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    // Four layouts are declared up front; the other panels declare their GroupLayout inline where
    // it is built.
    org.jdesktop.layout.GroupLayout projectSaveLayout;
    org.jdesktop.layout.GroupLayout remotePacLayout;
    org.jdesktop.layout.GroupLayout projectSaveGroupLayout;
    org.jdesktop.layout.GroupLayout contentPaneLayout;

    // Button groups are created before the radios, so each radio can be added to its group further
    // down.
    lineStyleGroup = new ValuedButtonGroup();
    lineStyleGroup = new ValuedButtonGroup();
    lineThicknessGroup = new ValuedButtonGroup();
    graphOrientationGroup = new ValuedButtonGroup();
    pollRateGroup = new ValuedButtonGroup();
    // Every field read elsewhere in the class is assigned in this block. Each component must be
    // created here before the layouts below reference it.
    okButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    helpButton = new javax.swing.JButton();
    tabbedPane = new javax.swing.JTabbedPane();
    projectSavePanel = new javax.swing.JPanel();
    projectSaveGroupPanel = new javax.swing.JPanel();
    autoSaveIntervalField = new NumberField();
    minutesLabel = new javax.swing.JLabel();
    autoSaveCheckBox = new BoolCheckBox();
    backupCheckBox = new BoolCheckBox();
    backupLocationLabel = new javax.swing.JLabel();
    browseButton = new javax.swing.JButton();
    backupLocationField = new NamedTextField();
    csvAutoSaveCheckBox = new BoolCheckBox();
    projectTransferTab = new javax.swing.JPanel();
    transferFromPacPanel = new javax.swing.JPanel();
    uploadRetentiveCheckBox = new BoolCheckBox();
    uploadRs232CheckBox = new BoolCheckBox();
    uploadRs485CheckBox = new BoolCheckBox();
    transferToPacPanel = new javax.swing.JPanel();
    transferDocumentationCheckBox = new BoolCheckBox();
    transferGsDriveCheckBox = new BoolCheckBox();
    copyRetentiveCheckBox = new BoolCheckBox();
    ladderTab = new javax.swing.JPanel();
    lineStylePanel = new javax.swing.JPanel();
    shadowLineRadio = new javax.swing.JRadioButton();
    normalLineRadio = new javax.swing.JRadioButton();
    lineStyleSampleLabel = new javax.swing.JLabel();
    lineStyleLabel = new javax.swing.JLabel();
    lineThicknessPanel = new javax.swing.JPanel();
    normalThicknessRadio = new javax.swing.JRadioButton();
    doubleThicknessRadio = new javax.swing.JRadioButton();
    lineThicknessLabel1 = new javax.swing.JLabel();
    lineThicknessLabel2 = new javax.swing.JLabel();
    warningMessagePanel = new javax.swing.JPanel();
    replaceWarningCheckBox = new BoolCheckBox();
    monitorModePanel = new javax.swing.JPanel();
    blockFillContactsCheckBox = new BoolCheckBox();
    dataViewTab = new javax.swing.JPanel();
    graphingPanel = new javax.swing.JPanel();
    enableGraphingCheckBox = new BoolCheckBox();
    horizontalSplitRadio = new javax.swing.JRadioButton();
    verticalSplitRadio = new javax.swing.JRadioButton();
    splitPaneLayoutLabel = new javax.swing.JLabel();
    dataPollRateLabel = new javax.swing.JLabel();
    pollRate250msRadio = new javax.swing.JRadioButton();
    pollRate1SecRadio = new javax.swing.JRadioButton();
    graphHistoryLabel = new javax.swing.JLabel();
    graphHistoryCombo = new ValueComboBox();
    appearancePanel = new javax.swing.JPanel();
    tagEditedLabel = new javax.swing.JLabel();
    colorButton1 = new javax.swing.JButton();
    colorButton3 = new javax.swing.JButton();
    tagPropertiesDifferLabel = new javax.swing.JLabel();
    tagDeletedLocalLabel = new javax.swing.JLabel();
    colorButton2 = new javax.swing.JButton();
    tagOnlyLocalLabel = new javax.swing.JLabel();
    colorButton4 = new javax.swing.JButton();
    blockFillDiscretesCheckBox = new BoolCheckBox();
    functionalityPanel = new javax.swing.JPanel();
    enableAutoEditsCheckBox = new BoolCheckBox();
    connectionTab = new javax.swing.JPanel();
    remotePacPanel = new javax.swing.JPanel();
    timeoutLabel = new javax.swing.JLabel();
    retryNoteLabel = new javax.swing.JLabel();
    timeoutField = new NumberField();
    secondsLabel = new javax.swing.JLabel();

    // With DISPOSE_ON_CLOSE, closing the window works like Cancel: nothing is written to
    // AppPreferences.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Options");
    okButton.setText("OK");
    // OK, Cancel and Help each get their own anonymous listener, and each forwards to the private
    // handler of the same name.
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        okButtonActionPerformed(evt);
      }
    });

    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });

    helpButton.setText("Help");
    helpButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        helpButtonActionPerformed(evt);
      }
    });

    projectSaveGroupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
    // The field starts disabled; autoSaveCheckBoxStateChanged is the only code here that enables
    // it.
    autoSaveIntervalField.setText("integerTextField1");
    autoSaveIntervalField.setEnabled(false);
    minutesLabel.setText("minutes");
    autoSaveCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    autoSaveCheckBox.setText("<html>Automatically save the project to the<br>indicated project location every:</html>");
    autoSaveCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // A ChangeListener fires on any button model change, including rollover and press, not just
    // selection. The handler reads isSelected each time, so the extra events leave the same
    // result.
    autoSaveCheckBox.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(javax.swing.event.ChangeEvent evt) {
        autoSaveCheckBoxStateChanged(evt);
      }
    });

    // Like auto-save, the backup checkbox drives the enabled state of its dependent controls
    // through a ChangeListener.
    backupCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    backupCheckBox.setText("Maintain a separate backup copy of the project. (Project name.backup.adpro)");
    backupCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    backupCheckBox.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(javax.swing.event.ChangeEvent evt) {
        backupCheckBoxStateChanged(evt);
      }
    });

    backupLocationLabel.setText("Project Backup Location");
    browseButton.setText("Browse");
    // Browse starts disabled and is enabled only by backupCheckBoxStateChanged.
    browseButton.setEnabled(false);
    browseButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        browseButtonActionPerformed(evt);
      }
    });

    // The backup path cannot be typed or focused. browseButtonActionPerformed is the only code
    // here that changes its value.
    backupLocationField.setEditable(false);
    backupLocationField.setEnabled(false);
    backupLocationField.setFocusable(false);
    csvAutoSaveCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    csvAutoSaveCheckBox.setText("Automatically save CSV file. (Project name.csv)");
    csvAutoSaveCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // Horizontal layout of the save group: the auto-save row sits beside the interval field and
    // minutes label, and the backup location rows are indented by a fixed 17 pixels under the
    // backup checkbox. The location field stretches (preferred 345) so Browse stays on the right
    // edge.
    projectSaveGroupLayout = new org.jdesktop.layout.GroupLayout(projectSaveGroupPanel);
    projectSaveGroupPanel.setLayout(projectSaveGroupLayout);
    projectSaveGroupLayout.setHorizontalGroup(
      projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(projectSaveGroupLayout.createSequentialGroup()
        .addContainerGap()
        .add(projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(projectSaveGroupLayout.createSequentialGroup()
            .add(autoSaveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(autoSaveIntervalField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(minutesLabel))
          .add(backupCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(projectSaveGroupLayout.createSequentialGroup()
            .add(17, 17, 17)
            .add(projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(org.jdesktop.layout.GroupLayout.TRAILING, projectSaveGroupLayout.createSequentialGroup()
                .add(backupLocationField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(browseButton))
              .add(backupLocationLabel)))
          .add(csvAutoSaveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap())
    );
    // Vertical layout: the interval field starts 20 pixels down, so it lines up with the second
    // line of the two-line HTML checkbox label instead of its top.
    projectSaveGroupLayout.setVerticalGroup(
      projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(projectSaveGroupLayout.createSequentialGroup()
        .add(projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(projectSaveGroupLayout.createSequentialGroup()
            .add(20, 20, 20)
            .add(projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
              .add(autoSaveIntervalField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(minutesLabel)))
          .add(projectSaveGroupLayout.createSequentialGroup()
            .addContainerGap()
            .add(autoSaveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(backupCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(backupLocationLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(projectSaveGroupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(browseButton)
          .add(backupLocationField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(csvAutoSaveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(20, Short.MAX_VALUE))
    );
    // The save group fills the tab's width and is padded below by a gap of at least 192, which
    // keeps the tab's height comparable to the other tabs.
    projectSaveLayout = new org.jdesktop.layout.GroupLayout(projectSavePanel);
    projectSavePanel.setLayout(projectSaveLayout);
    projectSaveLayout.setHorizontalGroup(
      projectSaveLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(projectSaveLayout.createSequentialGroup()
        .addContainerGap()
        .add(projectSaveGroupPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
    projectSaveLayout.setVerticalGroup(
      projectSaveLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(projectSaveLayout.createSequentialGroup()
        .addContainerGap()
        .add(projectSaveGroupPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(192, Short.MAX_VALUE))
    );
    // Tab index 0.
    tabbedPane.addTab("Project Save", projectSavePanel);

    // Options applied when a project is transferred from the PAC.
    transferFromPacPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Transfer Project from PAC Options"));
    uploadRetentiveCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    uploadRetentiveCheckBox.setText("Upload current retentive values and copy to initial values");
    uploadRetentiveCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    uploadRs232CheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    uploadRs232CheckBox.setText("Upload current CPU RS-232 settings and copy to project");
    uploadRs232CheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    uploadRs485CheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    uploadRs485CheckBox.setText("Upload current CPU RS-485 settings and copy to project");
    uploadRs485CheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // Three checkboxes stacked at their preferred size, with trailing space absorbing extra width.
    org.jdesktop.layout.GroupLayout fromPacLayout = new org.jdesktop.layout.GroupLayout(transferFromPacPanel);
    transferFromPacPanel.setLayout(fromPacLayout);
    fromPacLayout.setHorizontalGroup(
      fromPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(fromPacLayout.createSequentialGroup()
        .addContainerGap()
        .add(fromPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(uploadRetentiveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(uploadRs232CheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(uploadRs485CheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(154, Short.MAX_VALUE))
    );
    fromPacLayout.setVerticalGroup(
      fromPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(fromPacLayout.createSequentialGroup()
        .addContainerGap()
        .add(uploadRetentiveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(uploadRs232CheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(uploadRs485CheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Options applied when a project is transferred to the PAC.
    transferToPacPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Transfer Project to PAC Options"));
    transferDocumentationCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    transferDocumentationCheckBox.setText("Transfer documentation (instruction and ladder rung comments)");
    transferDocumentationCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    transferGsDriveCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    transferGsDriveCheckBox.setText("Transfer GS drive configuration");
    transferGsDriveCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    copyRetentiveCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    copyRetentiveCheckBox.setText("Copy current retentive tag values to initial values");
    copyRetentiveCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // Same stacked arrangement as the from-PAC panel.
    org.jdesktop.layout.GroupLayout toPacLayout = new org.jdesktop.layout.GroupLayout(transferToPacPanel);
    transferToPacPanel.setLayout(toPacLayout);
    toPacLayout.setHorizontalGroup(
      toPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(toPacLayout.createSequentialGroup()
        .addContainerGap()
        .add(toPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(transferDocumentationCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(transferGsDriveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(copyRetentiveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(122, Short.MAX_VALUE))
    );
    toPacLayout.setVerticalGroup(
      toPacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(toPacLayout.createSequentialGroup()
        .addContainerGap()
        .add(transferDocumentationCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(transferGsDriveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(copyRetentiveCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Both transfer panels stretch to the tab's full width, with the from-PAC panel above the
    // to-PAC panel.
    org.jdesktop.layout.GroupLayout projectTransferLayout = new org.jdesktop.layout.GroupLayout(projectTransferTab);
    projectTransferTab.setLayout(projectTransferLayout);
    projectTransferLayout.setHorizontalGroup(
      projectTransferLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(org.jdesktop.layout.GroupLayout.TRAILING, projectTransferLayout.createSequentialGroup()
        .addContainerGap()
        .add(projectTransferLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
          .add(org.jdesktop.layout.GroupLayout.LEADING, transferToPacPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(transferFromPacPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    projectTransferLayout.setVerticalGroup(
      projectTransferLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(projectTransferLayout.createSequentialGroup()
        .addContainerGap()
        .add(transferFromPacPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(transferToPacPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(135, Short.MAX_VALUE))
    );
    // Tab index 1.
    tabbedPane.addTab("Project Transfer", projectTransferTab);

    // Radios are added to lineStyleGroup here, and the constructor later maps them to values with
    // setChoices.
    lineStylePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Line Style"));
    lineStyleGroup.add(shadowLineRadio);
    shadowLineRadio.setText("With Shadow");
    shadowLineRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    shadowLineRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
    lineStyleGroup.add(normalLineRadio);
    normalLineRadio.setText("Normal");
    normalLineRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    normalLineRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // Radios sit in one column; the sample and text labels sit in a second column, each row
    // aligned with one radio. Both labels get no text or icon in the shown code.
    org.jdesktop.layout.GroupLayout lineStyleLayout = new org.jdesktop.layout.GroupLayout(lineStylePanel);
    lineStylePanel.setLayout(lineStyleLayout);
    lineStyleLayout.setHorizontalGroup(
      lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(lineStyleLayout.createSequentialGroup()
        .addContainerGap()
        .add(lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(normalLineRadio)
          .add(shadowLineRadio))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
          .add(lineStyleSampleLabel, 0, 0, Short.MAX_VALUE)
          .add(lineStyleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
        .addContainerGap(260, Short.MAX_VALUE))
    );
    lineStyleLayout.setVerticalGroup(
      lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(lineStyleLayout.createSequentialGroup()
        .add(lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(lineStyleLabel)
          .add(normalLineRadio))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(lineStyleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(shadowLineRadio)
          .add(lineStyleSampleLabel))
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Same two-row arrangement as line style, with value 1 for Normal and 2 for Double set in the
    // constructor.
    lineThicknessPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Line Thickness"));
    lineThicknessGroup.add(normalThicknessRadio);
    normalThicknessRadio.setText("Normal");
    normalThicknessRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    normalThicknessRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
    lineThicknessGroup.add(doubleThicknessRadio);
    doubleThicknessRadio.setText("Double");
    doubleThicknessRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    doubleThicknessRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
    org.jdesktop.layout.GroupLayout lineThicknessLayout = new org.jdesktop.layout.GroupLayout(lineThicknessPanel);
    lineThicknessPanel.setLayout(lineThicknessLayout);
    // The thickness labels sit beside Normal only; the Double row has the radio alone with a wide
    // trailing gap.
    lineThicknessLayout.setHorizontalGroup(
      lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(lineThicknessLayout.createSequentialGroup()
        .addContainerGap()
        .add(lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(lineThicknessLayout.createSequentialGroup()
            .add(normalThicknessRadio, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(lineThicknessLabel2)
              .add(lineThicknessLabel1))
            .addContainerGap(311, Short.MAX_VALUE))
          .add(lineThicknessLayout.createSequentialGroup()
            .add(doubleThicknessRadio)
            .addContainerGap(394, Short.MAX_VALUE)))
      )
    );
    lineThicknessLayout.setVerticalGroup(
      lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(lineThicknessLayout.createSequentialGroup()
        .add(lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(lineThicknessLabel1)
          .add(normalThicknessRadio))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(lineThicknessLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(lineThicknessLabel2)
          .add(doubleThicknessRadio))
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // A single checkbox for the instruction-replace warning, stored through setReplaceWarning on
    // OK.
    warningMessagePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Warning Message Options"));
    replaceWarningCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    replaceWarningCheckBox.setText("Show warning message when replacing an instruction");
    replaceWarningCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    org.jdesktop.layout.GroupLayout warningMessageLayout = new org.jdesktop.layout.GroupLayout(warningMessagePanel);
    warningMessagePanel.setLayout(warningMessageLayout);
    warningMessageLayout.setHorizontalGroup(
      warningMessageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(warningMessageLayout.createSequentialGroup()
        .addContainerGap()
        .add(replaceWarningCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(172, Short.MAX_VALUE))
    );
    warningMessageLayout.setVerticalGroup(
      warningMessageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(warningMessageLayout.createSequentialGroup()
        .add(replaceWarningCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // This checkbox keeps its default border and margin, unlike the others, and its height is
    // fixed at 15 in the vertical layout.
    monitorModePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Monitor Mode Display State Options"));
    blockFillContactsCheckBox.setText("Use Block Fills on Contacts and Coils");
    org.jdesktop.layout.GroupLayout monitorModeLayout = new org.jdesktop.layout.GroupLayout(monitorModePanel);
    monitorModePanel.setLayout(monitorModeLayout);
    monitorModeLayout.setHorizontalGroup(
      monitorModeLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(monitorModeLayout.createSequentialGroup()
        .addContainerGap()
        .add(blockFillContactsCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(252, Short.MAX_VALUE))
    );
    monitorModeLayout.setVerticalGroup(
      monitorModeLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(monitorModeLayout.createSequentialGroup()
        .add(blockFillContactsCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // The four ladder panels stretch to full width, stacked as line style, thickness, warning and
    // monitor mode.
    org.jdesktop.layout.GroupLayout ladderLayout = new org.jdesktop.layout.GroupLayout(ladderTab);
    ladderTab.setLayout(ladderLayout);
    ladderLayout.setHorizontalGroup(
      ladderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(org.jdesktop.layout.GroupLayout.TRAILING, ladderLayout.createSequentialGroup()
        .addContainerGap()
        .add(ladderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
          .add(org.jdesktop.layout.GroupLayout.LEADING, monitorModePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(lineStylePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(org.jdesktop.layout.GroupLayout.LEADING, lineThicknessPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(warningMessagePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    ladderLayout.setVerticalGroup(
      ladderLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(ladderLayout.createSequentialGroup()
        .addContainerGap()
        .add(lineStylePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(lineThicknessPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(warningMessagePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(monitorModePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(79, Short.MAX_VALUE))
    );
    // Tab index 2.
    tabbedPane.addTab("Ladder", ladderTab);

    // Graphing panel: the enable checkbox, split-pane orientation, poll rate and history combo.
    graphingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Graphing"));
    enableGraphingCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    enableGraphingCheckBox.setText("Enable Graphing");
    enableGraphingCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // An ActionListener fires only on user clicks, so the dependent controls are updated there and
    // again once by the constructor after the default is set.
    enableGraphingCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        enableGraphingCheckBoxActionPerformed(evt);
      }
    });

    // Horizontal starts selected here; the constructor's graphOrientationGroup.setDefaultValue
    // then applies the stored layout.
    graphOrientationGroup.add(horizontalSplitRadio);
    horizontalSplitRadio.setSelected(true);
    horizontalSplitRadio.setText("Horizontal");
    graphOrientationGroup.add(verticalSplitRadio);
    verticalSplitRadio.setText("Vertical");
    splitPaneLayoutLabel.setText("Splitpane Layout");
    dataPollRateLabel.setText("Data Poll Rate");
    pollRateGroup.add(pollRate250msRadio);
    // 250 mSec starts selected before pollRateGroup.setDefaultValue runs, so this is what the
    // radios show if no default has been applied.
    pollRate250msRadio.setSelected(true);
    pollRate250msRadio.setText("250 mSec");
    // Both poll-rate radios call updateHistoryChoices, so switching rate rebuilds the history list
    // immediately.
    pollRate250msRadio.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        pollRate250msRadioActionPerformed(evt);
      }
    });

    pollRateGroup.add(pollRate1SecRadio);
    pollRate1SecRadio.setText("1 Sec");
    pollRate1SecRadio.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        pollRate1SecRadioActionPerformed(evt);
      }
    });

    graphHistoryLabel.setText("Graph History");
    org.jdesktop.layout.GroupLayout graphingPanelLayout = new org.jdesktop.layout.GroupLayout(graphingPanel);
    graphingPanel.setLayout(graphingPanelLayout);
    // The history label and combo sit to the right of the radios; the combo is fixed at 61 pixels
    // wide. Sub-controls are indented 17 plus 10 pixels under the enable checkbox.
    graphingPanelLayout.setHorizontalGroup(
      graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(graphingPanelLayout.createSequentialGroup()
        .addContainerGap()
        .add(graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(graphingPanelLayout.createSequentialGroup()
            .add(enableGraphingCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 97, Short.MAX_VALUE)
            .add(graphHistoryLabel)
            .add(10, 10, 10))
          .add(graphingPanelLayout.createSequentialGroup()
            .add(17, 17, 17)
            .add(graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(graphingPanelLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(horizontalSplitRadio)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(verticalSplitRadio))
              .add(splitPaneLayoutLabel)
              .add(dataPollRateLabel)
              .add(graphingPanelLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(pollRate250msRadio)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(pollRate1SecRadio)))
            .add(101, 101, 101)))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
        .add(graphHistoryCombo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 61, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .add(116, 116, 116))
    );
    graphingPanelLayout.setVerticalGroup(
      graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(graphingPanelLayout.createSequentialGroup()
        .add(enableGraphingCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(splitPaneLayoutLabel)
          .add(graphHistoryLabel)
          .add(graphHistoryCombo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(horizontalSplitRadio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(verticalSplitRadio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
        .add(dataPollRateLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(graphingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(pollRate250msRadio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(pollRate1SecRadio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Appearance panel: four labelled colour buttons in a two-by-two grid, plus the discretes
    // block-fill checkbox.
    appearancePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Appearance"));
    tagEditedLabel.setText("Tag Edited Not Sent to PAC:");
    // All four colour buttons share colorButtonActionPerformed, which tells them apart by event
    // source.
    colorButton1.setForeground(new java.awt.Color(51, 51, 255));
    colorButton1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    colorButton1.setIconTextGap(0);
    colorButton1.setMargin(new java.awt.Insets(2, 2, 2, 2));
    colorButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        colorButtonActionPerformed(evt);
      }
    });

    colorButton3.setForeground(new java.awt.Color(51, 51, 255));
    colorButton3.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    colorButton3.setIconTextGap(0);
    colorButton3.setMargin(new java.awt.Insets(2, 2, 2, 2));
    colorButton3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        colorButtonActionPerformed(evt);
      }
    });

    tagPropertiesDifferLabel.setText("Tag Properties Differ from PAC:");
    tagDeletedLocalLabel.setText("Tag Deleted in Local Project:");
    colorButton2.setForeground(new java.awt.Color(51, 51, 255));
    colorButton2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    colorButton2.setIconTextGap(0);
    colorButton2.setMargin(new java.awt.Insets(2, 2, 2, 2));
    colorButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        colorButtonActionPerformed(evt);
      }
    });

    tagOnlyLocalLabel.setText("Tag Only Exists in Local Project:");
    colorButton4.setForeground(new java.awt.Color(51, 51, 255));
    colorButton4.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    colorButton4.setIconTextGap(0);
    colorButton4.setMargin(new java.awt.Insets(2, 2, 2, 2));
    colorButton4.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        colorButtonActionPerformed(evt);
      }
    });

    blockFillDiscretesCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    blockFillDiscretesCheckBox.setText("Use Block Fills on Discretes");
    blockFillDiscretesCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    // Its handler does nothing; the checkbox's value is read only when OK is pressed.
    blockFillDiscretesCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        blockFillDiscretesCheckBoxActionPerformed(evt);
      }
    });

    org.jdesktop.layout.GroupLayout appearancePanelLayout = new org.jdesktop.layout.GroupLayout(appearancePanel);
    appearancePanel.setLayout(appearancePanelLayout);
    // The two left buttons (1 and 3) follow their labels, and the two right buttons (4 and 2)
    // share a column. Each button is 35 pixels wide and 18 high.
    appearancePanelLayout.setHorizontalGroup(
      appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(appearancePanelLayout.createSequentialGroup()
        .addContainerGap()
        .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(appearancePanelLayout.createSequentialGroup()
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
              .add(org.jdesktop.layout.GroupLayout.LEADING, appearancePanelLayout.createSequentialGroup()
                .add(tagEditedLabel)
                .add(20, 20, 20)
                .add(colorButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
              .add(appearancePanelLayout.createSequentialGroup()
                .add(tagPropertiesDifferLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(colorButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
            .add(18, 18, 18)
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(tagOnlyLocalLabel)
              .add(tagDeletedLocalLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(colorButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(colorButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
          .add(blockFillDiscretesCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(44, Short.MAX_VALUE))
    );
    appearancePanelLayout.setVerticalGroup(
      appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(appearancePanelLayout.createSequentialGroup()
        .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(appearancePanelLayout.createSequentialGroup()
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
              .add(colorButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(tagEditedLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
              .add(tagPropertiesDifferLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(colorButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
          .add(appearancePanelLayout.createSequentialGroup()
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
              .add(colorButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(tagDeletedLocalLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(appearancePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(org.jdesktop.layout.GroupLayout.TRAILING, tagOnlyLocalLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(org.jdesktop.layout.GroupLayout.TRAILING, colorButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
        .add(18, 18, 18)
        .add(blockFillDiscretesCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Functionality panel holding only the auto-edits checkbox.
    functionalityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Functionality"));
    enableAutoEditsCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    enableAutoEditsCheckBox.setText("Enable Auto Edits");
    enableAutoEditsCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
    org.jdesktop.layout.GroupLayout functionalityLayout = new org.jdesktop.layout.GroupLayout(functionalityPanel);
    functionalityPanel.setLayout(functionalityLayout);
    functionalityLayout.setHorizontalGroup(
      functionalityLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(functionalityLayout.createSequentialGroup()
        .addContainerGap()
        .add(enableAutoEditsCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(344, Short.MAX_VALUE))
    );
    functionalityLayout.setVerticalGroup(
      functionalityLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(functionalityLayout.createSequentialGroup()
        .add(enableAutoEditsCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(35, Short.MAX_VALUE))
    );
    // Appearance, graphing and functionality panels stacked at full width on the Data View tab.
    org.jdesktop.layout.GroupLayout dataViewLayout = new org.jdesktop.layout.GroupLayout(dataViewTab);
    dataViewTab.setLayout(dataViewLayout);
    dataViewLayout.setHorizontalGroup(
      dataViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(org.jdesktop.layout.GroupLayout.TRAILING, dataViewLayout.createSequentialGroup()
        .addContainerGap()
        .add(dataViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
          .add(org.jdesktop.layout.GroupLayout.LEADING, functionalityPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(org.jdesktop.layout.GroupLayout.LEADING, graphingPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(appearancePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    dataViewLayout.setVerticalGroup(
      dataViewLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(dataViewLayout.createSequentialGroup()
        .addContainerGap()
        .add(appearancePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(graphingPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
        .add(functionalityPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap())
    );
    // Tab index 3; this is the tab the constructor removes outside development mode.
    tabbedPane.addTab("Data View", dataViewTab);

    // Connection tab: the remote PAC timeout field and a fixed note.
    remotePacPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Remote PAC Communication"));
    timeoutLabel.setText("Timeout");
    // The note tells the user the new timeout needs a reconnect. okButtonActionPerformed also
    // pushes it to currently collected ports when the linked source matches.
    retryNoteLabel.setText("<html>Note: Retry count is fixed at 3.<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Please disconnect from and re-connect to PAC to have the new value take effect.</html>");
    secondsLabel.setText("seconds (1-30)");
    remotePacLayout = new org.jdesktop.layout.GroupLayout(remotePacPanel);
    remotePacPanel.setLayout(remotePacLayout);
    // The timeout row puts its label, field and seconds label on one line, with the note below.
    remotePacLayout.setHorizontalGroup(
      remotePacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(remotePacLayout.createSequentialGroup()
        .addContainerGap()
        .add(remotePacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(remotePacLayout.createSequentialGroup()
            .add(timeoutLabel)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
            .add(timeoutField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(secondsLabel))
          .add(retryNoteLabel))
        .addContainerGap(22, Short.MAX_VALUE))
    );
    remotePacLayout.setVerticalGroup(
      remotePacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(remotePacLayout.createSequentialGroup()
        .add(remotePacLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(timeoutLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(timeoutField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(secondsLabel))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(retryNoteLabel)
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // The remote PAC panel fills the tab's width, with a gap of at least 264 below it.
    org.jdesktop.layout.GroupLayout connectionLayout = new org.jdesktop.layout.GroupLayout(connectionTab);
    connectionTab.setLayout(connectionLayout);
    connectionLayout.setHorizontalGroup(
      connectionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(connectionLayout.createSequentialGroup()
        .addContainerGap()
        .add(remotePacPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
    connectionLayout.setVerticalGroup(
      connectionLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(connectionLayout.createSequentialGroup()
        .addContainerGap()
        .add(remotePacPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(264, Short.MAX_VALUE))
    );
    // Tab index 4, or 3 once Data View has been removed.
    tabbedPane.addTab("Connection", connectionTab);

    // The content pane puts the tabs above a right-aligned row of OK, Cancel and Help. The tab
    // pane prefers a width of 496 and can stretch.
    contentPaneLayout = new org.jdesktop.layout.GroupLayout(getContentPane());
    getContentPane().setLayout(contentPaneLayout);
    contentPaneLayout.setHorizontalGroup(
      contentPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(contentPaneLayout.createSequentialGroup()
        .addContainerGap()
        .add(contentPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(org.jdesktop.layout.GroupLayout.TRAILING, contentPaneLayout.createSequentialGroup()
            .add(okButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(cancelButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(helpButton))
          .add(tabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
        .addContainerGap())
    );
    // linkSize gives the three buttons the width of the widest one.
    contentPaneLayout.linkSize(new java.awt.Component[] {cancelButton, helpButton, okButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

    // The button row stays at the bottom, baseline-aligned, below the tab pane.
    contentPaneLayout.setVerticalGroup(
      contentPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(org.jdesktop.layout.GroupLayout.TRAILING, contentPaneLayout.createSequentialGroup()
        .addContainerGap()
        .add(tabbedPane)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(contentPaneLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(cancelButton)
          .add(helpButton)
          .add(okButton))
        .addContainerGap())
    );
  }

  /**
   * The backup path field and Browse are usable only while backups are on.
   */
  private void backupCheckBoxStateChanged(javax.swing.event.ChangeEvent evt) {
    boolean isChecked = backupCheckBox.isSelected();
    backupLocationField.setEnabled(isChecked);
    browseButton.setEnabled(isChecked);
  }

  /**
   * The interval field follows the auto-save checkbox.
   */
  private void autoSaveCheckBoxStateChanged(javax.swing.event.ChangeEvent evt) {
    autoSaveIntervalField.setEnabled(autoSaveCheckBox.isSelected());
  }

  /**
   * Both poll-rate handlers only rebuild the history list. The chosen rate is read from
   * pollRateGroup when OK is pressed.
   */
  private void pollRate1SecRadioActionPerformed(java.awt.event.ActionEvent evt) {
    updateHistoryChoices();
  }

  private void pollRate250msRadioActionPerformed(java.awt.event.ActionEvent evt) {
    updateHistoryChoices();
  }

  /**
   * Empty handler; the discretes checkbox's value is applied only in okButtonActionPerformed.
   */
  private void blockFillDiscretesCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
  }

  // shared by the four color buttons; a cancelled chooser leaves the selection null
  void colorButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // JColorChooser.showDialog(parent, title, initial) opens a modal chooser. The new
    // JColorChooser passed first serves only as the parent component, and the third argument sets
    // the colour shown first. The result replaces the swatch background right away.
    if (evt.getSource() == colorButton1) {
      selectedColor1 = JColorChooser.showDialog(new JColorChooser(AppPreferences.getEditStatusColor()), "Choose Color", AppPreferences.getEditStatusColor());
      colorSwatch1.setBackground(selectedColor1);
      return;
    }
    // Same flow for the tag-deleted colour.
    if (evt.getSource() == colorButton2) {
      selectedColor2 = JColorChooser.showDialog(new JColorChooser(AppPreferences.getTagDeletedColor()), "Choose Color", AppPreferences.getTagDeletedColor());
      colorSwatch2.setBackground(selectedColor2);
      return;
    }
    if (evt.getSource() == colorButton3) {
      // The chooser opens on the stored properties-differ colour, which is the third argument.
      selectedColor3 = JColorChooser.showDialog(new JColorChooser(AppPreferences.getTagDeletedColor()), "Choose Color", AppPreferences.getPropsDifferColor());
      colorSwatch3.setBackground(selectedColor3);
      return;
    }
    // Last branch, so no return is needed; an event from any other source changes nothing.
    if (evt.getSource() == colorButton4) {
      selectedColor4 = JColorChooser.showDialog(new JColorChooser(AppPreferences.getNewTagColor()), "Choose Color", AppPreferences.getNewTagColor());
      colorSwatch4.setBackground(selectedColor4);
    }
  }

  /**
   * Opens the help topic "OPTION".
   */
  private void helpButtonActionPerformed(java.awt.event.ActionEvent evt) {
    HelpManager.showTopic("OPTION");
  }

  /**
   * Disposing without saving drops every pending change, including the picked colours held in
   * selectedColor1 to 4.
   */
  private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    dispose();
  }

  /**
   * Forwarded from the checkbox's ActionListener.
   */
  private void enableGraphingCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    updateGraphingEnabled();
  }

  /**
   * Opens a directory chooser on the current backup path and, on approval, stores the chosen
   * directory's path in the read-only field.
   */
  private void browseButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // String.valueOf turns a null value into the text "null", which is then handed to DriveChooser
    // as the start location.
    String currentLocation = String.valueOf(backupLocationField.getValue());
    // The image loaded from the resource path is handed to DriveChooser along with the start
    // location and a true flag.
    DriveChooser chooser = new DriveChooser(currentLocation, ResourceUtil.loadImage("apps/images/open.png"), true);
    chooser.setApproveButtonText("Select");
    // setFileSelectionMode rejects unknown modes with an IllegalArgumentException. Any exception
    // is logged and the dialog still opens with whatever mode it had.
    try {
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    } catch (Exception e) {
      AppLogger.logError(e);
    }
    // Open dialog with "Select" as the approve text and a title read from the AdcProjectProperties
    // labels under SELECT_BACKUP_DIR.
    chooser.setDialogType(JFileChooser.OPEN_DIALOG);
    chooser.setDialogTitle(ResourceUtil.getText("apps/uilabels/AdcProjectProperties", "SELECT_BACKUP_DIR"));
    // The main frame is the parent, not this dialog.
    int action = chooser.showOpenDialog(WindowUtils.getMainFrame());
    // A cancel or error result leaves the field unchanged.
    if (action == JFileChooser.APPROVE_OPTION)
    {
      backupLocationField.setValue(chooser.getSelectedFile().toString());
    }
  }

  /**
   * One entry for the dialog's buttons (OptionsActionListener): the event's source picks the
   * button's handler.
   */
  void onActionPerformed(java.awt.event.ActionEvent evt) {
    // Matches by identity against the four button fields. browseButton is included here even
    // though initComponents also gives it its own listener; any other source does nothing.
    Object source = evt.getSource();
    if (source == okButton) {
      okButtonActionPerformed(evt);
    } else if (source == cancelButton) {
      cancelButtonActionPerformed(evt);
    } else if (source == helpButton) {
      helpButtonActionPerformed(evt);
    } else if (source == browseButton) {
      browseButtonActionPerformed(evt);
    }
  }

  /**
   * Commits the dialog's state and closes it. Each preference is written only when its control's
   * isEnabled3 is true, so a control for which it is false keeps its stored value. Several writes
   * also push the new value to a live consumer: the project listeners, DataView2Panel,
   * InstructionLabelRenderer or open tag ports. dispose runs only after all writes, so an
   * exception from a cast or call above leaves the dialog open with some preferences already
   * saved.
   */
  private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // getValue is cast to Boolean and unboxed, so a null value here would throw before anything
    // after it is saved.
    if (autoSaveCheckBox.isEnabled3()) {
      Boolean autoSave = (Boolean) autoSaveCheckBox.getValue();
      AppPreferences.setAutoSave(autoSave.booleanValue());
      // Notifies project listeners with code 17 and the new flag; code 18 below carries the
      // interval. dispatchOnEdt is handed the current project and the value.
      ListenerRegistry.dispatchOnEdt(ProjectState.getProject(), 17, autoSave);
    }
    // The interval arrives as an Integer in minutes, at least 1 given the field's minimum.
    if (autoSaveIntervalField.isEnabled3()) {
      Integer autoSaveInterval = (Integer) autoSaveIntervalField.getValue();
      AppPreferences.setAutoSaveTime(autoSaveInterval.intValue());
      ListenerRegistry.dispatchOnEdt(ProjectState.getProject(), 18, autoSaveInterval);
    }
    // The backup flag and location are saved independently, so the location can still be saved
    // when backups are off.
    if (backupCheckBox.isEnabled3()) {
      AppPreferences.setBackup(((Boolean) backupCheckBox.getValue()).booleanValue());
    }
    if (backupLocationField.isEnabled3()) {
      AppPreferences.setBackupLocation((String) backupLocationField.getValue());
    }
    if (csvAutoSaveCheckBox.isEnabled3()) {
      AppPreferences.setAutoCsv(((Boolean) csvAutoSaveCheckBox.getValue()).booleanValue());
    }
    if (replaceWarningCheckBox.isEnabled3()) {
      AppPreferences.setReplaceWarning(((Boolean) replaceWarningCheckBox.getValue()).booleanValue());
    }
    if (uploadRetentiveCheckBox.isEnabled3()) {
      AppPreferences.setUploadRetentive(((Boolean) uploadRetentiveCheckBox.getValue()).booleanValue());
    }
    if (uploadRs232CheckBox.isEnabled3()) {
      AppPreferences.setUploadRs232(((Boolean) uploadRs232CheckBox.getValue()).booleanValue());
    }
    if (uploadRs485CheckBox.isEnabled3()) {
      AppPreferences.setUploadRs485(((Boolean) uploadRs485CheckBox.getValue()).booleanValue());
    }
    if (transferDocumentationCheckBox.isEnabled3()) {
      AppPreferences.setTransferDoc(((Boolean) transferDocumentationCheckBox.getValue()).booleanValue());
    }
    if (transferGsDriveCheckBox.isEnabled3()) {
      AppPreferences.setTransferGs(((Boolean) transferGsDriveCheckBox.getValue()).booleanValue());
    }
    if (copyRetentiveCheckBox.isEnabled3()) {
      AppPreferences.setCopyRetentive(((Boolean) copyRetentiveCheckBox.getValue()).booleanValue());
    }
    // The new graphing flag is saved and also sent to the DataView2Panel instance, so the view can
    // change without a restart.
    if (enableGraphingCheckBox.isEnabled3()) {
      Boolean graphingEnabled = (Boolean) enableGraphingCheckBox.getValue();
      AppPreferences.setEnableDvGraphing(graphingEnabled.booleanValue());
      ((DataView2Panel) DataView2Panel.getInstance()).setShown(graphingEnabled);
    }
    // Orientation is 1 for Horizontal and 0 for Vertical, per the constructor's setChoices.
    if (graphOrientationGroup.isEnabled3()) {
      Integer newGraphOrientation = (Integer) graphOrientationGroup.getValue();
      AppPreferences.setDvLayout(newGraphOrientation.intValue());
      ((DataView2Panel) DataView2Panel.getInstance()).setOrientation(newGraphOrientation);
    }
    // The poll rate is the 0 or 1 code from setChoices, passed unchanged to both the preference
    // and refreshModel.
    if (pollRateGroup.isEnabled3()) {
      Integer newGraphPollRate = (Integer) pollRateGroup.getValue();
      AppPreferences.setPollTime(newGraphPollRate.intValue());
      DataView2Panel.getInstance();
      DataView2Panel.refreshModel(newGraphPollRate);
    }
    // The discretes block-fill flag goes to the preference and to DataView2Panel.setBooleanOption.
    if (blockFillDiscretesCheckBox.isEnabled3()) {
      Boolean blockFillDiscretes = (Boolean) blockFillDiscretesCheckBox.getValue();
      AppPreferences.setEnhanceDiscretes(blockFillDiscretes.booleanValue());
      DataView2Panel.getInstance();
      DataView2Panel.setBooleanOption(blockFillDiscretes);
    }
    if (enableAutoEditsCheckBox.isEnabled3()) {
      AppPreferences.setEnableAutoEdits(((Boolean) enableAutoEditsCheckBox.getValue()).booleanValue());
    }
    // Only colours picked this session are saved; null means the button was not used or the
    // chooser was cancelled. Each colour is also pushed to DataView2Panel through its own setter:
    // background, foreground, grid and legend, in order 1 to 4.
    if (selectedColor1 != null) {
      AppPreferences.setEditStatusColor(selectedColor1);
      DataView2Panel.getInstance();
      DataView2Panel.setBackgroundColor(selectedColor1);
    }
    if (selectedColor2 != null) {
      AppPreferences.setTagDeletedColor(selectedColor2);
      DataView2Panel.getInstance();
      DataView2Panel.setForegroundColor(selectedColor2);
    }
    if (selectedColor3 != null) {
      AppPreferences.setPropsDifferColor(selectedColor3);
      DataView2Panel.getInstance();
      DataView2Panel.setGridColor(selectedColor3);
    }
    if (selectedColor4 != null) {
      AppPreferences.setNewTagColor(selectedColor4);
      DataView2Panel.getInstance();
      DataView2Panel.setLegendColor(selectedColor4);
    }
    // The history value is the integer paired with the selected label, for example 120000 for "2
    // min" under 250 mSec, or 120 for "2 min" under 1 Sec.
    if (graphHistoryCombo.isEnabled3()) {
      AppPreferences.setChartingHistory(((Integer) graphHistoryCombo.getValue()).intValue());
      DataView2Panel.getInstance();
      DataView2Panel.setDataCount(((Integer) graphHistoryCombo.getValue()).intValue());
    }

    // ladderChanged becomes true whenever either line group's isEnabled3 is true, not only when a
    // value differs from the stored one, and it triggers a single notification below.
    boolean ladderChanged = false;
    if (lineStyleGroup.isEnabled3()) {
      AppPreferences.setLadderLineStyle(((Integer) lineStyleGroup.getValue()).intValue());
      ladderChanged = true;
    }
    if (lineThicknessGroup.isEnabled3()) {
      AppPreferences.setLadderLineThickness(((Integer) lineThicknessGroup.getValue()).intValue());
      ladderChanged = true;
    }
    // Block-fill contacts also updates InstructionLabelRenderer straight from the checkbox's
    // selected state, which is separate from the ladderChanged notification.
    if (blockFillContactsCheckBox.isEnabled3()) {
      AppPreferences.setUseBlockfillContactStates(((Boolean) blockFillContactsCheckBox.getValue()).booleanValue());
      InstructionLabelRenderer.setDebugMode(blockFillContactsCheckBox.isSelected());
    }
    // A single event with code 50 and the Integer 20 is sent for any number of ladder changes.
    if (ladderChanged) {
      ListenerRegistry.dispatchOnEdt(this, 50, Integer.valueOf(20));
    }

    // The new timeout in seconds is saved, then applied to existing ports when a link is present.
    if (timeoutField.isEnabled3()) {
      int newTimeout = ((Integer) timeoutField.getValue()).intValue();
      AppPreferences.setRemoteCommTimeout(newTimeout);
      // apply the new timeout to the open connections of a linked project
      AdcProjectLink link = PlcManager.getLink();
      // The ports are updated only when PlcManager has a link whose getLinkSource() is 1;
      // otherwise only the preference changes.
      if (link != null && link.getLinkSource() == 1) {
        // Each collected port is cast to AbstractTagValue and given the new timeout through
        // setMode, so every element must be of that type.
        for (Object connection : TagPortCache.collectPorts()) {
          ((AbstractTagValue) connection).setMode(newTimeout);
        }
      }
    }

    // Closes the dialog after all writes, ending the modal wait in the caller.
    dispose();
  }

  /**
   * Widget fields assigned in initComponents. The package-private ones (checkboxes, number fields,
   * button groups, colour buttons, the history combo and Browse) can be read by other classes in
   * this package, while the private ones are used only here.
   */
  private javax.swing.JPanel graphingPanel;
  BoolCheckBox blockFillContactsCheckBox;
  private javax.swing.JPanel projectSavePanel;
  private javax.swing.JLabel secondsLabel;
  BoolCheckBox uploadRetentiveCheckBox;
  BoolCheckBox backupCheckBox;
  private javax.swing.JRadioButton doubleThicknessRadio;
  private javax.swing.JLabel tagEditedLabel;
  BoolCheckBox enableAutoEditsCheckBox;
  private javax.swing.JButton okButton;
  BoolCheckBox autoSaveCheckBox;
  BoolCheckBox transferDocumentationCheckBox;
  /**
   * Holds the remote timeout in seconds, read on OK and pushed to ports.
   */
  NumberField timeoutField;
  private javax.swing.JLabel tagDeletedLocalLabel;
  private javax.swing.JPanel functionalityPanel;
  BoolCheckBox blockFillDiscretesCheckBox;
  private javax.swing.JLabel tagPropertiesDifferLabel;
  private javax.swing.JPanel connectionTab;
  private javax.swing.JPanel remotePacPanel;
  private javax.swing.JPanel appearancePanel;
  javax.swing.JButton browseButton;
  ValuedButtonGroup lineThicknessGroup;
  BoolCheckBox transferGsDriveCheckBox;
  private javax.swing.JRadioButton pollRate1SecRadio;
  BoolCheckBox copyRetentiveCheckBox;
  private javax.swing.JPanel projectSaveGroupPanel;
  private javax.swing.JTabbedPane tabbedPane;
  BoolCheckBox enableGraphingCheckBox;
  private javax.swing.JPanel dataViewTab;
  private javax.swing.JPanel transferToPacPanel;
  ValuedButtonGroup graphOrientationGroup;
  private javax.swing.JLabel lineThicknessLabel1;
  private javax.swing.JLabel timeoutLabel;
  private javax.swing.JLabel lineThicknessLabel2;
  private javax.swing.JPanel ladderTab;
  private javax.swing.JPanel monitorModePanel;
  ValuedButtonGroup pollRateGroup;
  private javax.swing.JLabel splitPaneLayoutLabel;
  private javax.swing.JPanel lineThicknessPanel;
  private javax.swing.JRadioButton normalThicknessRadio;
  private javax.swing.JLabel lineStyleLabel;
  /**
   * The four colour buttons are matched by identity in colorButtonActionPerformed; their numbers
   * match the swatches and selected colours.
   */
  JButton colorButton2;
  JButton colorButton1;
  JButton colorButton4;
  JButton colorButton3;
  private javax.swing.JRadioButton pollRate250msRadio;
  private javax.swing.JPanel projectTransferTab;
  private javax.swing.JButton cancelButton;
  BoolCheckBox uploadRs485CheckBox;
  private javax.swing.JRadioButton horizontalSplitRadio;
  private javax.swing.JRadioButton verticalSplitRadio;
  private javax.swing.JPanel warningMessagePanel;
  private javax.swing.JLabel lineStyleSampleLabel;
  ValuedButtonGroup lineStyleGroup;
  /**
   * Its items are rebuilt by updateHistoryChoices each time the poll-rate radio changes, so the
   * value read on OK depends on which list was last loaded.
   */
  ValueComboBox graphHistoryCombo;
  private javax.swing.JLabel retryNoteLabel;
  private javax.swing.JLabel dataPollRateLabel;
  BoolCheckBox csvAutoSaveCheckBox;
  private javax.swing.JLabel tagOnlyLocalLabel;
  private javax.swing.JLabel graphHistoryLabel;
  private javax.swing.JLabel minutesLabel;
  private javax.swing.JLabel backupLocationLabel;
  BoolCheckBox replaceWarningCheckBox;
  private javax.swing.JRadioButton normalLineRadio;
  /**
   * Auto-save interval in minutes, with a minimum of 1.
   */
  NumberField autoSaveIntervalField;
  /**
   * Read-only backup path, set from AppPreferences and by the Browse chooser.
   */
  NamedTextField backupLocationField;
  private javax.swing.JPanel lineStylePanel;
  BoolCheckBox uploadRs232CheckBox;
  private javax.swing.JButton helpButton;
  private javax.swing.JPanel transferFromPacPanel;
  private javax.swing.JRadioButton shadowLineRadio;

}
