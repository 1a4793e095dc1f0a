/*
 * Builds the Swing dialog that configures a P3-16TR card. It has a 16-row point table and a
 * two-row status table, where users assign tag names to each point and to two fuse status bits.
 * The constructor creates every component, attaches listener objects that receive this dialog,
 * nests an inner GroupLayout inside the content pane's layout, and passes the controls to
 * inherited setup methods before pack(). getModule, createOptionGroup and getDisplayTables return
 * fields filled in by the constructor. Static handlers take the dialog explicitly and forward to
 * inherited actions.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16TR;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.ColumnClassTableModel;
import unnamed.EditableTable;
import unnamed.Module16TRPointTableModel;
import unnamed.HelpManager;
import unnamed.Module16TRModuleInfoListener;
import unnamed.P16TRViewMonitorListener;
import unnamed.P16TRViewHelpListener;
import unnamed.ModuleViewCloseListener;
import unnamed.P16TRViewOkListener;
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;

/**
 * Each field below is assigned once, in the constructor. The overrides hand the module, group and
 * tables to callers unchanged.
 */
public class AdcModule_P3_16TR_View extends ModuleVerifyDialog
{
	/**
	 * Holds the constructor's forModule argument, typed as the concrete card class.
	 */
	private AdcModule_P3_16TR module;    //the module we are to configure
    private ValuedButtonGroup radioGroup;
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane pointScroll;
    private EditableTable pointTable;
    private JLabel cardLabel;
    private JLabel descriptionLabel;
    private JPanel contentPanel;
    /**
     * Scroll pane that wraps the two-row fuse status table.
     */
    private JScrollPane statusScroll;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    /**
     * The status table, which getDisplayTables lists after the point table.
     */
    private EditableTable statusTable;

    public AdcModule_P3_16TR_View(Window parent, AdcModule forModule)
    {
        // The superclass gets the module before the cast below verifies its type.
        super(parent, forModule);
        setTitle("P3-16TR");
        // Throws ClassCastException if the module is a different AdcModule subtype. null passes
        // the cast unchanged.
        module = (AdcModule_P3_16TR) forModule;
        // Components are created before any layout group adds them, because a group needs non-null
        // components.
        radioGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardLabel = new JLabel();
        contentPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        pointScroll = new JScrollPane();
        pointTable = new EditableTable();
        statusScroll = new JScrollPane();
        statusTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        okButton.setText("OK");
        // Each listener is constructed with a reference to this dialog.
        okButton.addActionListener(new P16TRViewOkListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ModuleViewCloseListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new P16TRViewHelpListener(this));

        // getResource returns null if this root-relative PNG is missing from the classpath, so the
        // image must be packaged for the icon to load.
        cardLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16TR.png"))); // NOI18N

        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        descriptionLabel.setText("16 Channel 12/24 VDC Relay Output");

        // Zero border and margin remove the radio buttons' padding, so they line up with the
        // description label's leading edge.
        radioGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        radioGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Seeds the model with 16 rows: point numbers "1" to "16" as strings, each with a null
        // User Tagname to start.
        pointTable.setModel(new Module16TRPointTableModel(this,
            new Object [][] {{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}},
            new String [] {"Point", "User Tagname"}));
        pointScroll.setViewportView(pointTable);

        // Seeds a ColumnClassTableModel, rather than a card-specific model, with two rows, Fuse
        // (1) and Fuse (2), each with a null User Tagname.
        statusTable.setModel(new ColumnClassTableModel(this,
            new Object [][] {{"Fuse (1)", null}, {"Fuse (2)", null}},
            new String [] {"Status Bit Item", "User Tagname"}));
        statusScroll.setViewportView(statusTable);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // All inner components share one leading column. The status table is pinned at 260 pixels
        // wide and the point table at 213. The trailing gap prefers 130 pixels and absorbs any
        // extra width.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(statusScroll, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                    .add(pointScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                    .add(descriptionLabel)
                    .add(autoVerifyButton)
                    .add(noVerifyButton))
                .addContainerGap(130, Short.MAX_VALUE))
        );
        // A stretchable gap above the point table takes spare height. The point table is fixed at
        // 279 pixels and the status table at 85, with a related gap between them, and add(221,
        // 221, 221) is a rigid 221-pixel gap beneath them.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(noVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(pointScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusScroll, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .add(221, 221, 221))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P16TRViewMonitorListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new Module16TRModuleInfoListener(this));

        // The outer layout puts the image beside the inner panel and the button row below both.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button row is added with the parallel group's default leading alignment. The
        // stretchable gap before OK, preferring 35 pixels, still pushes OK, Cancel and Help right
        // as the dialog widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(cardLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 35, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton)))
                .addContainerGap())
        );

        // Makes OK, Cancel and Help equal in width, using the widest preferred width of the three.
        layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // The inner panel is fixed at 458 pixels tall. The button row is split into two baseline
        // groups: OK, Cancel and Help share one baseline, while Monitor and Module Info form a
        // trailing-aligned group of their own. Extra height collects in the stretchable closing
        // gap below the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(cardLabel)
                    .add(contentPanel, GroupLayout.PREFERRED_SIZE, 458, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(okButton)
                    .add(helpButton))
                    .add(GroupLayout.TRAILING, layout.createParallelGroup(GroupLayout.BASELINE)
                .add(monitorButton)
                .add(moduleInfoButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // These calls follow layout and precede pack(), so pack() accounts for any change they
        // make to the controls.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(radioGroup, autoVerifyButton, noVerifyButton, forModule);
        addFullWidthRow(pointTable);
        // Only the status table goes through setupTable, with the values 0.3f and 0.7f, which sum
        // to 1. The point table is passed to addFullWidthRow instead.
        setupTable(statusTable, 0.3f, 0.7f);
        initControls(monitorButton, moduleInfoButton);
        // Sizes the window to the preferred sizes the layouts compute.
        pack();
        HelpManager.setToolTipForObject(helpButton, forModule);
    }
    

    //getModule  PUBLIC
    //Returns the module associated with this view
	@Override
	public final AdcModule getModule()
    {return module;}
    
    /**
     * Returns the constructor's group rather than a new one. A call made before the constructor
     * assigns it would see null.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {return radioGroup;}
    
    /**
     * Builds a new two-element array on each call, with the point table first and then the status
     * table.
     */
    @Override
    protected final EditableTable[] getDisplayTables()
    {return new EditableTable[]{pointTable, statusTable};}
    
    /**
     * The static handler acts on the dialog argument. A null dialog throws NullPointerException
     * before saveChanges runs.
     */
    public static void onOk(AdcModule_P3_16TR_View dialog, ActionEvent evt)
    {dialog.saveChanges();}    //onOk method
    
    /**
     * Forwards to showHelpTopic on the given dialog.
     */
    public static void onHelp(AdcModule_P3_16TR_View dialog, ActionEvent evt)
    {dialog.showHelpTopic();}
    
    /**
     * Forwards to monitorTags on the given dialog.
     */
    public static void onMonitor(AdcModule_P3_16TR_View dialog, ActionEvent evt)
    {dialog.monitorTags();}    //onMonitor method
    
    /**
     * Reads the private module field through the dialog argument, which Java allows inside the
     * declaring class. It passes the concrete-typed module the dialog was built with.
     */
    public static void onModuleInfo(AdcModule_P3_16TR_View dialog, ActionEvent evt)
    {dialog.openModuleEditor(dialog.module);}    //onModuleInfo method
}
