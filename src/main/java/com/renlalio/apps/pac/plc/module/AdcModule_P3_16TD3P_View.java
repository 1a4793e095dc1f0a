/*
 * Builds the Swing dialog that configures a P3-16TD3P card. It has a 16-row point table and a
 * 17-row status table, where users assign tag names to each channel fault bit and to a missing-24V
 * bit. The constructor creates all components, gives each button a listener object built with this
 * dialog, nests an inner GroupLayout inside the content pane's layout, and calls the inherited
 * setup methods on the finished controls before pack(). The handlers are static and take the
 * dialog as an explicit argument. Each forwards to an inherited action on that dialog.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16TD3P;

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

import unnamed.Module16TD3PPointTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.Module16TD3PStatusTableModel;
import unnamed.ModuleViewActionListenerA;
import unnamed.ModuleViewActionListenerB;
import unnamed.ModuleViewActionListenerC;
import unnamed.ModuleViewActionListenerD;
import unnamed.ViewCloseListenerB;
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;

/**
 * The fields below are assigned only in the constructor, and the overrides return them unchanged.
 */
public class AdcModule_P3_16TD3P_View extends ModuleVerifyDialog
{
	/**
	 * Holds the constructor's forModule argument, narrowed to the concrete card class by the cast.
	 */
	private AdcModule_P3_16TD3P module;     //the module we are to configure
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
     * Scroll pane that wraps statusTable. The inner layout sizes it independently of the point
     * table's pane.
     */
    private JScrollPane statusScroll;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    /**
     * The 17-row status table. getDisplayTables returns it second, after the point table.
     */
    private EditableTable statusTable;

    public AdcModule_P3_16TD3P_View(Window parent, AdcModule forModule)
    {
        // super receives the module before the cast below checks its type.
        super(parent, forModule);
        setTitle("P3-16TD3P");
        // Throws ClassCastException for any other AdcModule subtype, while null passes the cast
        // unchanged.
        module = (AdcModule_P3_16TD3P) forModule;
        // All components are created first, because the layout groups built later add these fields
        // and need them to be non-null.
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
        // The listeners are constructed with this dialog. The static handlers at the end of the
        // class each take a dialog of this type as their first argument.
        okButton.addActionListener(new ModuleViewActionListenerA(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ViewCloseListenerB(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new ModuleViewActionListenerB(this));

        // getResource returns null when the PNG is not on the classpath at this root-relative
        // path, so the image must be packaged for the icon to load.
        cardLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16TD3P.png"))); // NOI18N

        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        descriptionLabel.setText("16 Channel 12/24 VDC Sink/Source Output with Electronic Fault Protection");

        // Zero border and zero margin strip the radio buttons' padding, so they align at the same
        // leading edge as the description label.
        radioGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        radioGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Seeds the model with 16 rows that number the points "1" through "16" as strings, each
        // with a null User Tagname to start.
        pointTable.setModel(new Module16TD3PPointTableModel(this,
            new Object [][] {{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}},
            new String [] {"Point", "User Tagname"}));
        pointScroll.setViewportView(pointTable);

        // Seeds the model with 17 rows: Fault (ch1) through Fault (ch16), then Missing 24V, each
        // with a null User Tagname. The rows appear in the table in this order.
        statusTable.setModel(new Module16TD3PStatusTableModel(this,
            new Object [][] {{"Fault (ch1)", null}, {"Fault (ch2)", null}, {"Fault (ch3)", null}, {"Fault (ch4)", null}, {"Fault (ch5)", null}, {"Fault (ch6)", null}, {"Fault (ch7)", null}, {"Fault (ch8)", null}, {"Fault (ch9)", null}, {"Fault (ch10)", null}, {"Fault (ch11)", null}, {"Fault (ch12)", null}, {"Fault (ch13)", null}, {"Fault (ch14)", null}, {"Fault (ch15)", null}, {"Fault (ch16)", null}, {"Missing 24V", null}},
            new String [] {"Status Bit Item", "User Tagname"}));
        statusScroll.setViewportView(statusTable);

        GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
        contentPanel.setLayout(gl_contentPanel);
        // Both tables sit in the same leading column as the label and radio buttons. The status
        // table is pinned at 260 pixels wide and the point table at 213. The trailing gap prefers
        // 32 pixels and can stretch, so extra width becomes empty space.
        gl_contentPanel.setHorizontalGroup(
            gl_contentPanel.createParallelGroup(GroupLayout.LEADING)
            .add(gl_contentPanel.createSequentialGroup()
                .addContainerGap()
                .add(gl_contentPanel.createParallelGroup(GroupLayout.LEADING)
                    .add(pointScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                    .add(descriptionLabel)
                    .add(autoVerifyButton)
                    .add(noVerifyButton)
                    .add(statusScroll, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(32, Short.MAX_VALUE))
        );
        // A stretchable gap above the point table takes any spare height. The point table is fixed
        // at 181 pixels, followed by an UNRELATED gap, which is wider than a RELATED one, and then
        // the status table at 184 pixels. add(215, 215, 215) is a rigid 215-pixel gap at the
        // bottom.
        gl_contentPanel.setVerticalGroup(
            gl_contentPanel.createParallelGroup(GroupLayout.LEADING)
            .add(gl_contentPanel.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(noVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(pointScroll, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(statusScroll, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                .add(215, 215, 215))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ModuleViewActionListenerC(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ModuleViewActionListenerD(this));

        // The outer layout places the image beside the inner panel, which takes all spare width,
        // with the button row below them.
        GroupLayout groupLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(groupLayout);
        // The button row is trailing-aligned, and the gap before OK prefers 32 pixels but can
        // stretch. Widening the dialog therefore moves OK, Cancel and Help right while Monitor and
        // Module Info stay left.
        groupLayout.setHorizontalGroup(
            groupLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupLayout.createSequentialGroup()
                .addContainerGap()
                .add(groupLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(groupLayout.createSequentialGroup()
                        .add(cardLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, groupLayout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton)))
                .addContainerGap())
        );

        // Gives OK, Cancel and Help one shared width, the largest of their preferred widths.
        groupLayout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // The inner panel is fixed at 461 pixels tall. The gap above the buttons is a fixed
        // RELATED gap, and only the closing container gap can stretch, so extra height collects
        // below the button row rather than above it.
        groupLayout.setVerticalGroup(
            groupLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupLayout.createSequentialGroup()
                .addContainerGap()
                .add(groupLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(cardLabel)
                    .add(contentPanel, GroupLayout.PREFERRED_SIZE, 461, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(groupLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // These setup calls come after layout and before pack(), so pack() sizes the window with
        // whatever they change.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(radioGroup, autoVerifyButton, noVerifyButton, forModule);
        addFullWidthRow(pointTable);
        // Only the status table goes through setupTable, with the values 0.3f and 0.7f, which sum
        // to 1. The point table goes through addFullWidthRow instead.
        setupTable(statusTable, 0.3f, 0.7f);
        initControls(monitorButton, moduleInfoButton);
        // Sizes the window from the preferred sizes both layouts compute.
        pack();
        HelpManager.setToolTipForObject(helpButton, forModule);
    }
    
    //getModule  PUBLIC
    //Returns the module associated with this view
	@Override
	public final AdcModule getModule()
    {return module;}
    
    /**
     * Returns the constructor's group, the same object on every call. A call made before the
     * constructor assigns the field would see null.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {return radioGroup;}
    
    /**
     * Builds a new two-element array on each call, with the point table first and the status table
     * second.
     */
    @Override
    protected final EditableTable[] getDisplayTables()
    {return new EditableTable[]{pointTable, statusTable};}
    
    /**
     * The static form acts on the dialog passed in. A null dialog throws NullPointerException
     * before saveChanges runs.
     */
    public static void onOk(AdcModule_P3_16TD3P_View dialog, ActionEvent evt)
    {dialog.saveChanges();}    //onOk method

    /**
     * Forwards to showHelpTopic on the given dialog.
     */
    public static void onHelp(AdcModule_P3_16TD3P_View dialog, ActionEvent evt)
    {dialog.showHelpTopic();}
    
    /**
     * Forwards to monitorTags on the given dialog.
     */
    public static void onMonitor(AdcModule_P3_16TD3P_View dialog, ActionEvent evt)
    {dialog.monitorTags();}    //onMonitor method
    
    /**
     * Reads the private module field through the dialog argument, which Java allows because this
     * method is declared in the same class.
     */
    public static void onModuleInfo(AdcModule_P3_16TD3P_View dialog, ActionEvent evt)
    {dialog.openModuleEditor(dialog.module);}    //onModuleInfo method
}
