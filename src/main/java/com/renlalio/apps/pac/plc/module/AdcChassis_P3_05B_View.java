/*
 * Shows one P3-05B chassis as a dialog with a Base tab and a Power Supply tab, each holding an
 * image and a Module Info button, with Help on the power supply tab and Close below. A Chassis05B
 * listener class on each button holds this dialog and calls one of the static entry points with
 * it. The two Module Info paths pass the stored chassis and a ModuleType to checkFirmwareAndRun,
 * Help opens a help topic and Close disposes the window. The constructor builds the components
 * before it enables buttons, sizes the window or requests focus, and onStateChanged then keeps
 * both Module Info buttons enabled only while online.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcChassis_P3_05B;

import java.awt.Window;
import java.awt.event.ActionEvent;

import unnamed.Chassis05BPowerInfoListener;
import unnamed.Chassis05BCloseListener;
import unnamed.Chassis05BBaseInfoListener;
import unnamed.Chassis05BPowerHelpListener;
import unnamed.FirmwareGatedDialog;
import unnamed.HelpManager;
import unnamed.ModuleType;

/**
 * The Base Dialog for the P3-05B chassis.
 */
public class AdcChassis_P3_05B_View extends FirmwareGatedDialog {

    /**
     * Assigned once in the constructor; only showBaseInfo and showPowerSupplyInfo read it, to pass
     * it to checkFirmwareAndRun.
     */
    private AdcChassis_P3_05B chassis;
    /**
     * Each component is assigned in initComponents, which the constructor calls before any of them
     * is used.
     */
    private javax.swing.JButton baseInfoButton;
    private javax.swing.JTabbedPane tabs;
    private javax.swing.JLabel baseImageLabel;
    private javax.swing.JLabel powerSupplyImageLabel;
    private javax.swing.JPanel powerSupplyPanel;
    private javax.swing.JPanel basePanel;
    private javax.swing.JButton powerSupplyHelpButton;
    private javax.swing.JButton powerSupplyInfoButton;
    private javax.swing.JButton closeButton;

    /**
     * The chassis must be an AdcChassis_P3_05B at run time. Any other AdcBaseChassis makes the
     * cast throw ClassCastException, and that happens before any component is built.
     */
    public AdcChassis_P3_05B_View( Window parent, AdcBaseChassis c )
    {
        super(parent, "P3-05B", true );
        chassis = (AdcChassis_P3_05B)c;

        // Must run first, since the calls after it take buttons that initComponents creates.
        initComponents();
        // Only the two Module Info buttons follow the connection; Help and Close are not passed,
        // so they stay enabled.
        setButtonsEnabledIfConnected(powerSupplyInfoButton, baseInfoButton);

        // Both helpers receive Close after initComponents has given it its
        // Chassis05BCloseListener.
        configureDefaultButton(closeButton);
        bindEscapeToClose(closeButton);

        // Resizing is disabled before pack, so the dialog keeps the packed size: tabs 358 pixels
        // high and at least 329 wide, with Close below them.
        setResizable(false);
        pack();
        // Focus is requested only once pack has made the window displayable.
        closeButton.requestFocusInWindow();
    }


    /**
     * The online flag switches the same pair of buttons that setButtonsEnabledIfConnected
     * received, so the initial state and later changes agree.
     */
    @Override
    protected final void onStateChanged( boolean online )
    {
        powerSupplyInfoButton.setEnabled( online );
        baseInfoButton.setEnabled( online );
    }

    // Entry points for the button listener classes. The event is not read.
    public static void showBaseInfo(AdcChassis_P3_05B_View view, ActionEvent e)
    {
        // Called by Chassis05BBaseInfoListener from the Base tab's Module Info button.
        view.checkFirmwareAndRun(view.chassis, ModuleType.Base);
    }

    /**
     * Called by Chassis05BPowerInfoListener; it differs from showBaseInfo only in the ModuleType
     * passed.
     */
    public static void showPowerSupplyInfo(AdcChassis_P3_05B_View view, ActionEvent e)
    {
        view.checkFirmwareAndRun(view.chassis, ModuleType.PowerSupply);
    }

    /**
     * Called by Chassis05BPowerHelpListener; it uses neither the dialog nor the chassis, so it
     * works offline too.
     */
    public static void showPowerSupplyHelp(AdcChassis_P3_05B_View view, ActionEvent e)
    {
        HelpManager.showTopic("P3_PS");
    }

    /**
     * Called by Chassis05BCloseListener from the Close button.
     */
    public static void closeDialog(AdcChassis_P3_05B_View view, ActionEvent e)
    {
        view.dispose();
    }

    /**
     * Builds two tabs, Base and Power Supply, each showing an image above a Module Info button (the
     * Power Supply tab also has Help), with Close under the tabs. Every button gets its own listener
     * instance holding this dialog.
     */
    private void initComponents()
    {
        // Everything is created up front because each layout below refers to several components at
        // once.
        tabs = new javax.swing.JTabbedPane();
        basePanel = new javax.swing.JPanel();
        baseImageLabel = new javax.swing.JLabel();
        baseInfoButton = new javax.swing.JButton();
        powerSupplyPanel = new javax.swing.JPanel();
        powerSupplyImageLabel = new javax.swing.JLabel();
        powerSupplyInfoButton = new javax.swing.JButton();
        powerSupplyHelpButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // The image must exist on the classpath at this path, or getResource returns null and the
        // ImageIcon constructor throws, aborting the dialog's construction.
        baseImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_05B.png"))); // NOI18N

        baseInfoButton.setText("Module Info");
        baseInfoButton.addActionListener(new Chassis05BBaseInfoListener(this));

        org.jdesktop.layout.GroupLayout basePanelLayout = new org.jdesktop.layout.GroupLayout(basePanel);
        basePanel.setLayout(basePanelLayout);
        // Horizontally the image and its button form one left-aligned column between container
        // gaps.
        basePanelLayout.setHorizontalGroup(
            basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(baseImageLabel)
                    .add(baseInfoButton))
                .addContainerGap())
        );
        // The 285-pixel gap under the image stretches, so the button sits at the bottom of the
        // tab.
        basePanelLayout.setVerticalGroup(
            basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(baseImageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 285, Short.MAX_VALUE)
                .add(baseInfoButton)
                .addContainerGap())
        );

        tabs.addTab("Base", basePanel);

        powerSupplyImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_PS.png"))); // NOI18N

        powerSupplyInfoButton.setText("Module Info");
        powerSupplyInfoButton.addActionListener(new Chassis05BPowerInfoListener(this));

        powerSupplyHelpButton.setText("Help");
        powerSupplyHelpButton.addActionListener(new Chassis05BPowerHelpListener(this));

        org.jdesktop.layout.GroupLayout powerSupplyPanelLayout = new org.jdesktop.layout.GroupLayout(powerSupplyPanel);
        powerSupplyPanel.setLayout(powerSupplyPanelLayout);
        // The stretchable 162-pixel gap before Help pushes it to the tab's right edge, beside the
        // image-and-button column.
        powerSupplyPanelLayout.setHorizontalGroup(
            powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(powerSupplyPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(powerSupplyImageLabel)
                    .add(powerSupplyInfoButton))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 162, Short.MAX_VALUE)
                .add(powerSupplyHelpButton)
                .addContainerGap())
        );
        // Module Info and Help sit in one baseline-aligned row under the stretchable 285-pixel
        // gap, at the foot of the tab.
        powerSupplyPanelLayout.setVerticalGroup(
            powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(powerSupplyPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(powerSupplyImageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 285, Short.MAX_VALUE)
                .add(powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(powerSupplyInfoButton)
                    .add(powerSupplyHelpButton))
                .addContainerGap())
        );

        tabs.addTab("Power Supply", powerSupplyPanel);

        closeButton.setText("Close");
        closeButton.addActionListener(new Chassis05BCloseListener(this));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Close is trailing-aligned in the tabs' column, so it lines up with their right edge; the
        // tabs start at 329 pixels wide and can widen.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, closeButton)
                    .add(tabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The tabs are fixed at 358 pixels high, because minimum and maximum both equal the
        // preferred size; only the trailing gap after Close stretches.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(tabs, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 358, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(closeButton)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
