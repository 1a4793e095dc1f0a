/*
 * Builds the configuration dialog for a P3-04ADS module: a product image beside a bordered panel
 * with a description, two verification radios, a four-row points table and a nine-row status
 * table, followed by an optional comments area and a row of Monitor, Module Info, OK, Cancel and
 * Help buttons. The constructor passes the module to the base class, narrows it, creates the
 * option group, builds widgets in initComponents, then loads comments, hands the radios and tables
 * to inherited setup methods and packs. The overridden getters give the base class the typed
 * module, the option group and both tables. The static handlers receive the dialog as an argument
 * and act on it, and the comments checkbox state lives in a static flag shared by every instance.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_04ADS;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;

import unnamed.AdsViewDActionListener;
import unnamed.AdsViewEActionListener;
import unnamed.AdsViewFActionListener;
import unnamed.AdsViewListenerA;
import unnamed.AdsViewListenerB;
import unnamed.AdsViewListenerC;
import unnamed.BooleanColumnTable;
import unnamed.Module04ADSPointTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.TextAreaEditor;
import unnamed.TypedEditableTableModel;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_04ADS_View extends BooleanColumnTable {

    /**
     * The constructor's module narrowed to P3-04ADS; getModule returns it and saveComments writes
     * comments into it.
     */
    private AdcModule_P3_04ADS module;
    /**
     * Static, so one value is shared by every dialog of this class in the JVM: toggling comments
     * in one dialog decides whether the next one opens with the comments area shown. It starts
     * false, so the area stays hidden until the box is first ticked.
     */
    private static boolean showComments = false;

    /**
     * Holds the two verification radios; createOptionGroup returns this same instance to the base
     * class.
     */
    private ValuedButtonGroup buttonGroup;
    private javax.swing.JRadioButton autoVerifyRadio;
    private javax.swing.JButton cancelButton;
    private javax.swing.JScrollPane commentsScroll;
    private javax.swing.JButton helpButton;
    /**
     * Within this class only saveComments copies its value back into the module.
     */
    private TextAreaEditor commentsArea;
    private javax.swing.JScrollPane pointsScroll;
    private EditableTable pointsTable;
    private javax.swing.JLabel imageLabel;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JPanel modulePanel;
    private javax.swing.JRadioButton placeholderRadio;
    private javax.swing.JScrollPane statusScroll;
    private javax.swing.JButton moduleInfoButton;
    private javax.swing.JButton monitorButton;
    private javax.swing.JRadioButton noVerifyRadio;
    private javax.swing.JButton okButton;
    private javax.swing.JCheckBox commentsCheck;
    private EditableTable statusTable;

    /** Creates a new instance of AdcModule_P3_04ADS_View */
    public AdcModule_P3_04ADS_View( Window parent, AdcModule m )
    {
        // The module goes to the base class as given and is cast only after super returns, so a
        // module of another type throws ClassCastException here.
        super(parent, m );
        setTitle("P3-04ADS");
        module = (AdcModule_P3_04ADS)m;

        // initComponents adds both radios to this group, so it has to exist before that call.
        buttonGroup = new ValuedButtonGroup();
        initComponents();

        // The checkbox and the comments scroll pane both take the shared static flag, so they
        // start out in agreement.
        commentsCheck.setSelected( showComments );
        commentsScroll.setVisible( showComments );

        // Loads the module's stored comments into the editor; the module's comments change only
        // when saveComments writes the edited text back.
        commentsArea.setText( module.getComments() );

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // Hands the group, both radios and the untyped module to the inherited
        // initAutoVerifyOptions.
        initAutoVerifyOptions(buttonGroup, autoVerifyRadio, noVerifyRadio, m );

        addFullWidthRow( pointsTable );

        // Passes two equal fractions, .50f each, which add up to 1.0; statusTable has two columns,
        // Status Bit Item and User Tagname.
        setupTable( statusTable, .50f, .50f );

		initControls(monitorButton, moduleInfoButton);
		
        // pack runs only after the tables and the comments visibility are set up, so the window is
        // sized to its final content.
        pack();

        HelpManager.setToolTipForObject(helpButton, m);
    }

    @Override
    public final AdcModule getModule()
    {
        return module;
    }

    /**
     * Returns the group made in the constructor rather than a new one, so every call yields the
     * same instance; a call made before the constructor assigns buttonGroup, such as one from the
     * superclass constructor, would get null.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        return buttonGroup;
    }

    /**
     * Builds a new array on each call, points table first and status table second.
     */
    @Override
    protected final EditableTable[] getDisplayTables()
    {
        return new EditableTable[] { pointsTable, statusTable };
    }

    /**
     * Creates every widget before configuring any, so the layouts can refer to all of them; both
     * table models are given this dialog along with their row data.
     */
    private void initComponents()
    {
        placeholderRadio = new javax.swing.JRadioButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        imageLabel = new javax.swing.JLabel();
        modulePanel = new javax.swing.JPanel();
        descriptionLabel = new javax.swing.JLabel();
        autoVerifyRadio = new javax.swing.JRadioButton();
        noVerifyRadio = new javax.swing.JRadioButton();
        pointsScroll = new javax.swing.JScrollPane();
        pointsTable = new EditableTable();
        statusScroll = new javax.swing.JScrollPane();
        statusTable = new EditableTable();
        monitorButton = new javax.swing.JButton();
        moduleInfoButton = new javax.swing.JButton();
        commentsScroll = new javax.swing.JScrollPane();
        commentsArea = new TextAreaEditor();
        commentsCheck = new javax.swing.JCheckBox();

        placeholderRadio.setText("jRadioButton1");

        okButton.setText("OK");
        okButton.addActionListener(new AdsViewListenerA(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new AdsViewListenerB(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new AdsViewDActionListener(this));

        imageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_04ADS.png"))); // NOI18N

        modulePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));

        descriptionLabel.setText("4 Channel Isolated 16 Bit Sink Inputs");

        buttonGroup.add(autoVerifyRadio);
        autoVerifyRadio.setText("Automatic Module Verification");
        autoVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));

        buttonGroup.add(noVerifyRadio);
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // Four rows, for points 1 to 4, each starting with a null user tagname.
        pointsTable.setModel(new Module04ADSPointTableModel(
            this, 
            new Object [][] {
                {"1", null},
                {"2", null},
                {"3", null},
                {"4", null}
            }, 
            new String [] {
                "Point", "User Tagname"
            }
        ));
        pointsScroll.setViewportView(pointsTable);

        // Nine rows: one Module Failed bit, then Under Range for channels 1 to 4, then Over Range
        // for channels 1 to 4, giving 1 + 4 + 4 = 9; every tagname starts as null.
        statusTable.setModel(new TypedEditableTableModel(
            this,
            new Object [][] {
                {"Module Failed", null},
                {"Under Range (ch1)", null},
                {"Under Range (ch2)", null},
                {"Under Range (ch3)", null},
                {"Under Range (ch4)", null},
                {"Over Range (ch1)", null},
                {"Over Range (ch2)", null},
                {"Over Range (ch3)", null},
                {"Over Range (ch4)", null}
            },
            new String [] {
                "Status Bit Item", "User Tagname"
            }
        ));
        statusScroll.setViewportView(statusTable);

        org.jdesktop.layout.GroupLayout modulePanelLayout = new org.jdesktop.layout.GroupLayout(modulePanel);
        modulePanel.setLayout(modulePanelLayout);
        // The points table is fixed at 213 pixels wide and the status table at 260; the trailing
        // gap prefers 136 pixels and can grow.
        modulePanelLayout.setHorizontalGroup(
            modulePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(modulePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(modulePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pointsScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 213, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(descriptionLabel)
                    .add(autoVerifyRadio)
                    .add(noVerifyRadio)
                    .add(statusScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 260, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(136, Short.MAX_VALUE))
        );
        // The table heights are fixed at 122 and 189 pixels; the stretchable gap above the points
        // table takes spare height, and a fixed 274-pixel gap ends the column.
        modulePanelLayout.setVerticalGroup(
            modulePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(modulePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(autoVerifyRadio)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(noVerifyRadio)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(pointsScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 122, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(statusScroll, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 189, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(274, 274, 274))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new AdsViewListenerC(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new AdsViewEActionListener(this));

        commentsArea.setColumns(20);
        commentsArea.setRows(5);
        commentsScroll.setViewportView(commentsArea);

        commentsCheck.setText("Module Configuration Comments");
        commentsCheck.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        commentsCheck.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Like the buttons, the checkbox gets a listener built with this dialog, so ticking it
        // raises an action event there.
        commentsCheck.addActionListener(new AdsViewFActionListener(this));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image sits left of the module panel, which stretches over the remaining width;
        // below, a 41-pixel preferred, stretchable gap between Module Info and OK pushes OK,
        // Cancel and Help to the right, and the comments area prefers 412 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(imageLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(modulePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(2, layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(helpButton))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, commentsScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                    .add(commentsCheck))
                .addContainerGap())
        );

        // OK, Cancel and Help take the width of the widest of the three.
        layout.linkSize(new java.awt.Component[] {cancelButton, helpButton, okButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // The module row is pinned at 405 pixels, the checkbox at 15 pixels sits 2 pixels above
        // the comments area, which prefers 87 pixels and can grow, and a fixed 13-pixel gap
        // precedes the baseline-aligned buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(imageLabel)
                    .add(modulePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 405, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(commentsCheck, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(commentsScroll, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                .add(13, 13, 13)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
        );
    } 

    // Action handlers called from the dialog's listener classes.
    public static void saveComments (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
    	// saveChanges runs before the comments are stored, and the value is cast to String, so a
    	// non-String value from the editor would throw ClassCastException after saveChanges has
    	// already run; the dialog is not closed here.
    	instance.saveChanges();
        instance.module.setComments( (String)instance.commentsArea.getValue() );
    } 

    public static void closeDialog (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
        // Only disposes the dialog; on this path the comments area is not written back to the
        // module.
        instance.dispose();
    } 

    public static void showMonitor (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
    	// Delegates to the inherited monitorTags.
    	instance.monitorTags();
    } 

    public static void showHelp (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
    	instance.showHelpTopic();
    } 

    public static void  openModuleEditor (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
        // Passes the typed module to the inherited openModuleEditor.
        instance.openModuleEditor( instance.module );
    } 

	public static void  toggleComments (AdcModule_P3_04ADS_View instance, ActionEvent evt) {
        // Reads the state from the event's source, which must be a JCheckBox or the cast throws
        // ClassCastException; updating the static flag makes later dialogs open the same way.
        showComments = (( JCheckBox )evt.getSource()).isSelected();
        instance.commentsScroll.setVisible( showComments );
        // pack recomputes the window size now that the comments area's visibility has changed.
        instance.pack();
    }
} //end class
