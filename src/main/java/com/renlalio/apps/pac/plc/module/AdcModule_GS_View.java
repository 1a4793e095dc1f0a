/*
 * Shows a modal, fixed-size properties dialog for one GS drive module: a bold heading with the
 * drive's node number at the top, a DriveConfigPanel built from the module in the center, and Read
 * Configuration, OK, Cancel and Help buttons along the bottom. The constructor creates the option
 * group, builds the widgets, fills in module data and only then packs. Read Configuration is
 * enabled from PlcManager.getLink() at construction and afterwards from Online property-change
 * events, for which the dialog registers itself with SystemState. The verification choice lives in
 * a ValuedButtonGroup whose radios are hidden, so the user cannot change it on screen and it
 * starts from the module's auto-verify option.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import unnamed.BaseDialog;
import unnamed.DriveConfigPanel;
import unnamed.GsModuleViewApplyListener;
import unnamed.GsModuleViewCloseListener;
import unnamed.GsPropertiesAction;
import unnamed.GsViewActionListener;
import unnamed.GsViewWindowListener;
import unnamed.HelpManager;
import unnamed.PlcManager;
import unnamed.SystemState;
import unnamed.ValuedButtonGroup;

/**
 * Properties dialog for a GS drive module.
 */
public class AdcModule_GS_View extends BaseDialog implements PropertyChangeListener {

    private javax.swing.JRadioButton autoVerifyRadio;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JButton helpButton;
    private javax.swing.JLabel driveLabel;
    private javax.swing.JPanel buttonPanel8;
    private javax.swing.JPanel verifyPanel;
    private javax.swing.JRadioButton noVerifyRadio;
    private javax.swing.JButton okButton;
    /**
     * Enabled only while a link is present; propertyChange keeps it in step after construction.
     */
    private javax.swing.JButton readConfigButton;

    // Fields
    public DriveConfigPanel configPanel;
    /**
     * The drive shown and edited by this dialog, stored by reference as passed in.
     */
    public AdcGsDriveModule module;
    /** Set by the OK button once the input is valid, just before the dialog closes. */
    public boolean confirmed;
	/**
	 * Holds the two hidden verification radios; it must be created before initComponents, which
	 * adds the radios to it.
	 */
	public ValuedButtonGroup buttonGroup;


    // CONSTRUCTOR
    public AdcModule_GS_View(Window parent, AdcGsDriveModule gs)
    {
        super(parent);

        module = gs;
		// initComponents adds both radios to this group, so creating it any later would make those
		// add calls throw NullPointerException.
		buttonGroup = new ValuedButtonGroup();

        initComponents();

        setTitle("GS Drive Properties");
        // As a modal dialog it blocks input to its owner while visible, and setVisible(true) does
        // not return until it closes.
        setModal(true);

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // Replaces the placeholder text Number set in initComponents with the node number, so node
        // 3 reads as GS Drive # 3.
        numberLabel.setText(String.valueOf(gs.getNodeNumber()));

        // Added after initComponents has put the buttons at SOUTH and the heading at NORTH, and
        // before pack, so the packed size includes the configuration panel.
        configPanel = new DriveConfigPanel(gs);
        getContentPane().add(configPanel, java.awt.BorderLayout.CENTER);

        // Enabled only when PlcManager.getLink() returns a non-null link.
        readConfigButton.setEnabled(PlcManager.getLink() != null);
        setResizable(false);
        pack();

        readConfigButton.setEnabled(PlcManager.getLink() != null);
        // Once registered, the dialog receives property changes through propertyChange, which acts
        // on the Online ones.
        SystemState.addListener(this);

        addWindowListener(new GsViewWindowListener(this));

        // The two lists pair up by position: autoVerifyRadio with 0 and noVerifyRadio with 1.
        buttonGroup.setChoices(Arrays.asList(autoVerifyRadio, noVerifyRadio),
                Arrays.asList(Integer.valueOf(0), Integer.valueOf(1)));

        // The module's stored option becomes the group's default, which, with the radios hidden,
        // is the value the group starts from.
        buttonGroup.setDefaultValue(Integer.valueOf(gs.getAutoVerifyOption()));

        // Ties the Help button's tooltip to the topic GSD.
        HelpManager.setToolTip(helpButton, "GSD");

		// The verification radio buttons are hidden.
		autoVerifyRadio.setVisible(false);
		noVerifyRadio.setVisible(false);
    }


    /**
     * Ignores every property except Online; the button is enabled only when the new value equals
     * Boolean.TRUE, so false or any other non-null value disables it.
     */
    @Override
    public void propertyChange( PropertyChangeEvent evt )
    {
        if( evt.getPropertyName().equals("Online") )
            readConfigButton.setEnabled(evt.getNewValue().equals(true) );
    }

    /**
     * Builds the button panel and the heading panel and places them at SOUTH and NORTH, leaving
     * the center for the DriveConfigPanel the constructor adds.
     */
    private void initComponents()
    {
        buttonPanel8 = new javax.swing.JPanel();
        helpButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        readConfigButton = new javax.swing.JButton();
        verifyPanel = new javax.swing.JPanel();
        driveLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
		autoVerifyRadio= new javax.swing.JRadioButton();
		noVerifyRadio = new javax.swing.JRadioButton();

        helpButton.setText("Help");
        // Each button's listener is built with this dialog, giving it a way to reach the dialog
        // and its public fields.
        helpButton.addActionListener(new GsPropertiesAction(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new GsModuleViewCloseListener(this));

        okButton.setText("OK");
        okButton.addActionListener(new GsModuleViewApplyListener(this));

        readConfigButton.setText("Read Configuration");
        readConfigButton.addActionListener(new GsViewActionListener(this));

        org.jdesktop.layout.GroupLayout buttonPanel8Layout = new org.jdesktop.layout.GroupLayout(buttonPanel8);
        buttonPanel8.setLayout(buttonPanel8Layout);
        // Read Configuration sits at the left; the 154-pixel preferred gap, stretchable to
        // Short.MAX_VALUE, pushes OK, Cancel and Help to the right edge.
        buttonPanel8Layout.setHorizontalGroup(
                buttonPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(buttonPanel8Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(readConfigButton)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 154, Short.MAX_VALUE)
                                .add(okButton)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(cancelButton)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(helpButton)
                                .addContainerGap())
        );

        // OK, Cancel and Help are given one shared width, that of the widest of the three.
        buttonPanel8Layout.linkSize(new java.awt.Component[]{cancelButton, helpButton, okButton},
                org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // All four buttons share a baseline; the only vertical gap is the growing one beneath
        // them.
        buttonPanel8Layout.setVerticalGroup(
                buttonPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(buttonPanel8Layout.createSequentialGroup()
                                .add(buttonPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                        .add(readConfigButton)
                                        .add(helpButton)
                                        .add(cancelButton)
                                        .add(okButton))
                                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(buttonPanel8, java.awt.BorderLayout.SOUTH);

        // Font style 1 is Font.BOLD, so both heading labels are bold 11-point Tahoma.
        driveLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        driveLabel.setText("GS Drive #");

        numberLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        numberLabel.setText("Number");

        // Joining the group here means it already holds both radios when the constructor later
        // calls setChoices and setDefaultValue.
        buttonGroup.add(autoVerifyRadio);
        autoVerifyRadio.setText("Automatic Module Verification");
        autoVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));

        buttonGroup.add(noVerifyRadio);
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));

        org.jdesktop.layout.GroupLayout verifyPanelLayout = new org.jdesktop.layout.GroupLayout(verifyPanel);
        verifyPanel.setLayout(verifyPanelLayout);
        // The heading row starts after a fixed 202-pixel indent, each radio sits in its own row
        // after a default container gap, and the trailing gap prefers 194 pixels.
        verifyPanelLayout.setHorizontalGroup(
                verifyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(verifyPanelLayout.createSequentialGroup()
                                .add(verifyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                        .add(verifyPanelLayout.createSequentialGroup()
                                                .add(202, 202, 202)
                                                .add(driveLabel)
                                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                                .add(numberLabel))
                                        .add(verifyPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .add(autoVerifyRadio))
                                        .add(verifyPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .add(noVerifyRadio)))
                                .addContainerGap(194, Short.MAX_VALUE))
        );
        // A growing gap sits above the heading, so spare height goes above it and the radios
        // follow directly below.
        verifyPanelLayout.setVerticalGroup(
                verifyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(verifyPanelLayout.createSequentialGroup()
                                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(verifyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                        .add(driveLabel)
                                        .add(numberLabel))
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(autoVerifyRadio)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(noVerifyRadio))
        );

        getContentPane().add(verifyPanel, java.awt.BorderLayout.NORTH);

    }
}
