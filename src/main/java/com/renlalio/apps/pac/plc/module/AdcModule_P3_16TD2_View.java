/*
 * Builds the Swing dialog that configures a P3-16TD2 card. The dialog shows a card image, a
 * description, two verification radio buttons and a 16-row table that pairs point numbers with
 * user tag names. The constructor creates every component and attaches a listener object to each
 * button; each listener is given this dialog. It then lays the components out with two nested
 * GroupLayouts, one for the inner panel and one for the content pane, and hands the controls to
 * inherited setup methods before calling pack(). The overrides return fields that the constructor
 * sets, and the public on* methods forward to inherited actions.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16TD2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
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

import unnamed.EditableTable;
import unnamed.Module16TD2PointTableModel;
import unnamed.HelpManager;
import unnamed.Module16TD2Action;
import unnamed.Module16TD2CancelListener;
import unnamed.ModuleMonitorListener;
import unnamed.P16TD2ViewModuleInfoListener;
import unnamed.P16TD2ViewHelpListener;
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;

/**
 * Fills in the hooks of ModuleVerifyDialog. Every field below is assigned once, in the
 * constructor, and is never reassigned afterwards.
 */
public class AdcModule_P3_16TD2_View extends ModuleVerifyDialog
{
	/**
	 * Holds the same object as the constructor's forModule argument, typed as the concrete card
	 * class by the cast.
	 */
	private AdcModule_P3_16TD2 module;    //the module we are to configure
    /**
     * Groups both verification radio buttons, and is the object that createOptionGroup returns.
     */
    private ValuedButtonGroup radioGroup;
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane pointScroll;
    /**
     * The 16-row point table shown inside pointScroll, and the only table that getDisplayTables
     * returns.
     */
    private EditableTable pointTable;
    private JLabel cardLabel;
    private JLabel descriptionLabel;
    private JPanel contentPanel;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;

    public AdcModule_P3_16TD2_View(Window parent, AdcModule forModule)
    {
        // The superclass receives the module before the cast below checks its type, so a module of
        // the wrong type reaches super first.
        super(parent, forModule);
        setTitle("P3-16TD2");
        // Throws ClassCastException for any AdcModule that is not an AdcModule_P3_16TD2. A null
        // module passes the cast and is stored as null.
        module = (AdcModule_P3_16TD2) forModule;
        // Every component is created before any is configured, because the layout groups below add
        // these fields and need them to be non-null.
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
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        okButton.setText("OK");
        // Each listener is constructed with a reference to this dialog, and that reference is all
        // it receives from here.
        okButton.addActionListener(new Module16TD2Action(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new Module16TD2CancelListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new P16TD2ViewHelpListener(this));

        // getResource resolves the leading-slash path from the classpath root and returns null
        // when the image is absent, so the PNG must be packaged on the classpath for the icon to
        // load.
        cardLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16TD2.png"))); // NOI18N

        // Outlines the inner panel, which holds the description, both radio buttons and the point
        // table, with a white line border.
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        descriptionLabel.setText("16 Channel 12/24 VDC Source Output");

        // The empty border and zero margin remove the radio buttons' padding, so they line up at
        // the same leading edge as the description label in the inner layout.
        radioGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        radioGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Seeds the model with 16 rows. Column one holds the point number as a string, "1" through
        // "16", and the User Tagname cell starts as null. The last argument gives the two column
        // headers.
        pointTable.setModel(new Module16TD2PointTableModel(this,
            new Object [][] {{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}},
            new String [] {"Point", "User Tagname"}));
        pointScroll.setViewportView(pointTable);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The four inner components share one leading-aligned column. The table is pinned at 213
        // pixels wide by PREFERRED_SIZE on both sides, and the trailing gap prefers 177 pixels but
        // may grow without limit, so extra width becomes empty space rather than a wider table.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pointScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                    .add(descriptionLabel)
                    .add(autoVerifyButton)
                    .add(noVerifyButton))
                .addContainerGap(177, Short.MAX_VALUE))
        );
        // The label and radio buttons stack with related gaps. A stretchable gap then takes any
        // extra height above the table, which is fixed at 279 pixels tall. add(312, 312, 312)
        // appends a rigid 312-pixel gap below the table.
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
                .add(312, 312, 312))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ModuleMonitorListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new P16TD2ViewModuleInfoListener(this));

        // The outer layout puts the card image to the left of the inner panel and the row of five
        // buttons beneath both.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button row is trailing-aligned, and the gap before OK prefers 35 pixels but can
        // stretch. When the dialog widens, Monitor and Module Info stay on the left while OK,
        // Cancel and Help move right. The inner panel takes all spare width beside the image.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 35, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton))
                    .add(layout.createSequentialGroup()
                        .add(cardLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Gives OK, Cancel and Help one common width, the largest of their preferred widths, so
        // the three stay the same size whatever their labels say.
        layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // The image and the inner panel, fixed at 368 pixels tall, are top-aligned. A stretchable
        // gap then pushes the button row, whose labels share one baseline, down to the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(cardLabel)
                    .add(contentPanel, GroupLayout.PREFERRED_SIZE, 368, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
        );
        // These inherited setup calls run after every component exists and is laid out, and before
        // pack(), so any change they make to the components is counted when pack() sizes the
        // window.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(radioGroup, autoVerifyButton, noVerifyButton, forModule);
        addFullWidthRow(pointTable);
        initControls(monitorButton, moduleInfoButton);
        // Sizes the window from the preferred sizes the two layouts compute.
        pack();
        // Keys the tooltip to the forModule argument, which is the same object as the module
        // field.
        HelpManager.setToolTipForObject(helpButton, forModule);
    }

    //getModule  PUBLIC
    //Returns the module associated with this view
    @Override
    public final AdcModule getModule()
    {return module;}
    
    /**
     * Returns the group built in the constructor rather than creating one, so every call yields
     * the same object. A call made before the constructor assigns the field would see null.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {return radioGroup;}
    
    /**
     * Builds a new one-element array on each call, though the table inside it is always the same
     * instance.
     */
    @Override
    protected final EditableTable[] getDisplayTables()
    {return new EditableTable[]{pointTable};}
    
    /**
     * Forwards to the inherited monitorTags. It takes no event, so it can be called without an
     * ActionEvent.
     */
    public void onMonitor()
    {monitorTags();}    //onMonitor method
    
    /**
     * Passes the concrete-typed module field, which is the object this dialog was built with.
     */
    public void onModuleInfo()
    {openModuleEditor(module);}

    /**
     * Forwards straight to the inherited showHelpTopic.
     */
    public void onHelp()
    {showHelpTopic();}
    
	/**
	 * Forwards to the inherited saveChanges. As with the other handlers here, it is an instance
	 * method that takes no arguments.
	 */
	public void onOk()
    {saveChanges();}    //onOk method
}
