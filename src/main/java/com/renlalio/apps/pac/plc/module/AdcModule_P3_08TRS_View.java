/*
 * Builds the settings dialog for a P3-08TRS module. The constructor casts the module, creates and
 * lays out the widgets in initComponents, and passes the option buttons and both tables to
 * inherited helpers before packing. The window shows a card image next to a panel with two
 * verification radio buttons, an eight-row point table and an eight-row fuse status table.
 * Monitor, Module Info, OK, Cancel and Help sit below. Each button gets a listener built with this
 * dialog, and the four public methods at the end pass straight through to inherited methods.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TRS;

import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleTrsActionListener;
import unnamed.ModuleVerifyDialog;
import unnamed.Module08TRSPointTableModel;
import unnamed.P08TRSStatusTableModel;
import unnamed.Trs08ViewActionListener;
import unnamed.ValuedButtonGroup;
import unnamed.ViewDisposeAction;
import unnamed.P08TRSViewModuleInfoListener;
import unnamed.P08TRSViewMonitorListener;

/**
 * The superclass constructor runs before this class assigns any field, so module and every widget
 * field are still null while super(parent, module) executes.
 */
public class AdcModule_P3_08TRS_View extends ModuleVerifyDialog {
    /**
     * Returns the narrowed field rather than anything inherited; it is the same object as the
     * constructor argument, typed as the subclass, and null until the assignment in the
     * constructor runs.
     */
    @Override
    public final AdcModule getModule() {
        return this.module;
    }

    private AdcModule_P3_08TRS module;

    public AdcModule_P3_08TRS_View(final Window parent,
    		final AdcModule module) {
        super(parent, module);
        setTitle("P3-08TRS");
        // The cast throws ClassCastException when the module is any other AdcModule type, so this
        // view can only be opened for a P3-08TRS.
        this.module = (AdcModule_P3_08TRS) module; 
        // Must come before the calls below, which receive okButton, cancelButton, the radio
        // buttons and both tables; all of these are null until initComponents creates them.
        initComponents();
        this.configureDefaultButton(okButton);
        this.bindEscapeToClose(cancelButton);
        // set up option buttons
        initAutoVerifyOptions(buttonGroup, autoVerifyButton, noVerifyButton, module);

        // set up point and status tables
        addFullWidthRow(pointTable);
        // Two fractions, one for each column of the status table ("Status Bit Item" and "User
        // Tagname"), adding up to 1.0 (0.3 + 0.7).
        setupTable(statusTable, 0.3f, 0.7f);            
        
		initControls(monitorButton, moduleInfoButton);
        // Comes after the tables are set up, so the window is sized from the preferred sizes of
        // its finished contents.
        pack();
        HelpManager.setToolTipForObject(helpButton, module);  
                   
    }
    /**
     * Returns the group filled in initComponents, holding autoVerifyButton and noVerifyButton.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        return buttonGroup;
    }
    /**
     * Builds a new array on each call, with pointTable first and statusTable second.
     */
    @Override
    protected final EditableTable[] getDisplayTables() {
        return new EditableTable[] {pointTable, statusTable};
    }
    
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane pointScrollPane;
    private EditableTable pointTable;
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
		// Like the other button listeners below, this one is given the dialog itself, which
		// exposes applyChanges, openModuleInfo, openMonitor and openHelp as public methods.
		okButton.addActionListener(new ModuleTrsActionListener(this));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ViewDisposeAction(this));

		helpButton.setText("Help");
		helpButton.addActionListener(new Trs08ViewActionListener(this));

		// The path is absolute on the classpath; if the image is missing, getResource returns null
		// and building the ImageIcon fails, so the dialog cannot be built.
		imageLabel.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/apps/modules/cardimages/P3_08TRS.png")));

		imagePanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(
				255, 255, 255)));

		titleLabel.setText("8 Channel Relay Output");

		// Both radio buttons join the one group that createOptionGroup returns. Their zero borders
		// and margins leave no inset around each button.
		buttonGroup.add(autoVerifyButton);
		autoVerifyButton.setText("Automatic Module Verification");
		autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		autoVerifyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		buttonGroup.add(noVerifyButton);
		noVerifyButton.setText("No Verification and Enable Hot Swap");
		noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		noVerifyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

		// Eight rows numbered "1" to "8" as strings, one per output point; the tagname cell starts
		// as null in every row.
		pointTable.setModel(new Module08TRSPointTableModel(this, new Object[][] {
				{ "1", null }, { "2", null }, { "3", null }, { "4", null },
				{ "5", null }, { "6", null }, { "7", null }, { "8", null } },
				new String[] { "Point", "User Tagname" }));
		pointScrollPane.setViewportView(pointTable);

		// Eight status rows, Fuse (1) to Fuse (8), each with a null tagname cell.
		statusTable
				.setModel(new P08TRSStatusTableModel(this, new Object[][] {
						{ "Fuse (1)", null }, { "Fuse (2)", null },
						{ "Fuse (3)", null }, { "Fuse (4)", null },
						{ "Fuse (5)", null }, { "Fuse (6)", null },
						{ "Fuse (7)", null }, { "Fuse (8)", null } },
						new String[] { "Status Bit Item", "User Tagname" }));
		statusScrollPane.setViewportView(statusTable);

		GroupLayout imagePanelLayout = new GroupLayout(imagePanel);
		imagePanel.setLayout(imagePanelLayout);

		// The point and status panes have fixed widths of 213 and 260. Only the trailing gap, with
		// a preferred size of 136 and no upper limit, takes any extra width.
		imagePanelLayout
				.setHorizontalGroup(imagePanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(imagePanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(imagePanelLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(pointScrollPane,
												GroupLayout.PREFERRED_SIZE,
												213, GroupLayout.PREFERRED_SIZE)
										.add(titleLabel)
										.add(autoVerifyButton)
										.add(noVerifyButton)
										.add(statusScrollPane,
												GroupLayout.PREFERRED_SIZE,
												260, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(136, Short.MAX_VALUE)));
		// The gap under noVerifyButton is the only piece that can stretch. The panes stay 191 and
		// 189 tall, and a fixed 205 gap closes the column.
		imagePanelLayout
				.setVerticalGroup(imagePanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(imagePanelLayout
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
										GroupLayout.PREFERRED_SIZE, 191,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(statusScrollPane,
										GroupLayout.PREFERRED_SIZE, 189,
										GroupLayout.PREFERRED_SIZE)
								.add(205, 205, 205)));

		monitorButton.setText("Monitor");
		monitorButton.addActionListener(new P08TRSViewMonitorListener(this));

		moduleInfoButton.setText("Module Info");
		moduleInfoButton.addActionListener(new P08TRSViewModuleInfoListener(this));

		final GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);

		// Alignment 2 is GroupLayout.TRAILING, so the button row aligns to the right. The 41-wide
		// gap before OK can grow, which pushes OK, Cancel and Help to the right edge while Monitor
		// and Module Info stay on the left.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(2,
										layout.createSequentialGroup()
												.add(monitorButton)
												.addPreferredGap(
														LayoutStyle.RELATED)
												.add(moduleInfoButton)
												.addPreferredGap(
														LayoutStyle.RELATED,
														41, Short.MAX_VALUE)
												.add(okButton)
												.addPreferredGap(
													LayoutStyle.RELATED)
											.add(cancelButton)
											.addPreferredGap(
														LayoutStyle.RELATED)
												.add(helpButton))
								.add(layout.createSequentialGroup()
										.add(imageLabel)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(imagePanel,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)))
						.addContainerGap()));

		// OK, Cancel and Help all take the width of the widest of the three; Monitor and Module
		// Info keep their own widths.
		layout.linkSize(new Component[] { cancelButton, helpButton, okButton },
				GroupLayout.HORIZONTAL);

		// The image panel is fixed at 472 tall. A growable gap above the button row takes any
		// extra height, and the buttons line up on their text baseline.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(imageLabel)
								.add(imagePanel,
										GroupLayout.PREFERRED_SIZE, 472,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(cancelButton)
								.add(monitorButton)
								.add(moduleInfoButton)
								.add(okButton)
								.add(helpButton))
						.addContainerGap()));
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
}
