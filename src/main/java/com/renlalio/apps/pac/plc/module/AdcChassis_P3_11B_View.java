/*
 * Builds a modal, non-resizable dialog for a P3-11B chassis: a tabbed pane with a Base tab and a
 * Power Supply tab, each showing an image with Module Info and Help buttons, and a Close button
 * under the tabs. The constructor narrows and keeps the chassis, lets initComponents create and
 * arrange the widgets, and then wires enabling, default-button and Escape handling before packing.
 * Every button gets a listener object constructed with this dialog, and the public methods forward
 * the stored chassis with a ModuleType, or a help request, to inherited or static helpers.
 * onStateChanged sets both Module Info buttons to the connection flag it is given.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcChassis_P3_11B;

import java.awt.Window;

import unnamed.FirmwareGatedDialog;
import unnamed.HelpManager;
import unnamed.ModuleType;
import unnamed.P11BViewBaseInfoListener;
import unnamed.P11BViewCloseListener;
import unnamed.P11BViewBaseHelpListener;
import unnamed.P11BViewPowerInfoListener;
import unnamed.P11BViewPowerHelpListener;

/**
 * The Base Dialog for the P3-11B chassis.
 */
public class AdcChassis_P3_11B_View extends FirmwareGatedDialog {

    /**
     * Holds the constructor's chassis as a P3-11B; selectPowerSupply and selectBase pass it to
     * checkFirmwareAndRun.
     */
    private AdcChassis_P3_11B chassis;
    private javax.swing.JButton helpButton;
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
     * Widgets are null until initComponents runs, so every step that touches a button must come
     * after that call.
     */
    public AdcChassis_P3_11B_View( Window parent, AdcBaseChassis c )
    {
        super(parent, "P3-11B", true );
        // A chassis of any other type makes this cast throw ClassCastException before the widgets
        // are built; null passes the cast and is stored unchanged.
        chassis = (AdcChassis_P3_11B)c;

        initComponents();

        // Only the two Module Info buttons are handed over, the same pair onStateChanged switches,
        // leaving both Help buttons and Close out of the connection-based enabling.
        setButtonsEnabledIfConnected(powerSupplyInfoButton, baseInfoButton);

        // Both the default-button hook and the Escape hook are tied to Close.
        configureDefaultButton(closeButton);
        bindEscapeToClose(closeButton);

        // With resizing off, the window stays at the size pack derives from the layout, for
        // example the tabs' fixed 358-pixel height.
        setResizable(false);
        pack();
        // pack makes the window displayable, which requestFocusInWindow needs in order to succeed,
        // so the focus request has to follow it.
        closeButton.requestFocusInWindow();
    }


    /**
     * A true flag enables both Module Info buttons and a false one disables them; final keeps
     * subclasses from altering this pairing.
     */
    @Override
    protected final void onStateChanged( boolean online )
    {
        powerSupplyInfoButton.setEnabled( online );
        baseInfoButton.setEnabled( online );
    }

    /**
     * Shows the fixed P3_PS topic through the static HelpManager; no code in this class calls it,
     * so the unused warning is suppressed.
     */
    @SuppressWarnings("unused")
    public void showPowerSupplyHelp()
    {
        HelpManager.showTopic("P3_PS");
    }

    /**
     * selectPowerSupply and selectBase differ only in the ModuleType sent along with the chassis
     * stored by the constructor.
     */
    @SuppressWarnings("unused")
    public void selectPowerSupply()
    {
        checkFirmwareAndRun(chassis, ModuleType.PowerSupply);
    }

    @SuppressWarnings("unused")
    public void selectBase()
    {
        checkFirmwareAndRun(chassis, ModuleType.Base);
    }

    /**
     * Passes no topic of its own, unlike showPowerSupplyHelp; the inherited openHelpTopic decides
     * what to show.
     */
    @SuppressWarnings("unused")
    public void showBaseHelp()
    {
        openHelpTopic();
    }

    /**
     * Creating all widgets first lets each layout reference any of them; the order of the addTab
     * calls puts Base before Power Supply.
     */
    private void initComponents()
    {
        tabs = new javax.swing.JTabbedPane();
        basePanel = new javax.swing.JPanel();
        baseImageLabel = new javax.swing.JLabel();
        baseInfoButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();
        powerSupplyPanel = new javax.swing.JPanel();
        powerSupplyImageLabel = new javax.swing.JLabel();
        powerSupplyInfoButton = new javax.swing.JButton();
        powerSupplyHelpButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // If P3_11B.png is not on the classpath, getResource yields null and ImageIcon throws
        // NullPointerException, so the dialog cannot be constructed.
        baseImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_11B.png"))); // NOI18N

        baseInfoButton.setText("Module Info");
        baseInfoButton.addActionListener(new P11BViewBaseInfoListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new P11BViewBaseHelpListener(this));

        org.jdesktop.layout.GroupLayout basePanelLayout = new org.jdesktop.layout.GroupLayout(basePanel);
        basePanel.setLayout(basePanelLayout);
        // Module Info and Help share a row under the image; the 237-pixel preferred gap between
        // them can grow to Short.MAX_VALUE, so Help ends at the right edge.
        basePanelLayout.setHorizontalGroup(
            basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(baseImageLabel)
                    .add(basePanelLayout.createSequentialGroup()
                        .add(baseInfoButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 237, Short.MAX_VALUE)
                        .add(helpButton)))
                .addContainerGap())
        );
        // The buttons sit 285 pixels below the image by preference and align on a common baseline.
        basePanelLayout.setVerticalGroup(
            basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(baseImageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 285, Short.MAX_VALUE)
                .add(basePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(baseInfoButton)
                    .add(helpButton))
                .addContainerGap())
        );

        tabs.addTab("Base", basePanel);

        powerSupplyImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_PS.png"))); // NOI18N

        powerSupplyInfoButton.setText("Module Info");
        powerSupplyInfoButton.addActionListener(new P11BViewPowerInfoListener(this));

        powerSupplyHelpButton.setText("Help");
        powerSupplyHelpButton.addActionListener(new P11BViewPowerHelpListener(this));

        org.jdesktop.layout.GroupLayout powerSupplyPanelLayout = new org.jdesktop.layout.GroupLayout(powerSupplyPanel);
        powerSupplyPanel.setLayout(powerSupplyPanelLayout);
        // Module Info is stacked with the image in one column and Help follows that column after
        // the 237-pixel gap, placing Help to the right of the image column rather than beneath it.
        powerSupplyPanelLayout.setHorizontalGroup(
            powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(powerSupplyPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(powerSupplyPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(powerSupplyImageLabel)
                    .add(powerSupplyInfoButton))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 237, Short.MAX_VALUE)
                .add(powerSupplyHelpButton)
                .addContainerGap())
        );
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
        closeButton.addActionListener(new P11BViewCloseListener(this));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Close hugs the trailing edge of a column whose width comes from the tabs, preferring 404
        // pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, closeButton)
                    .add(tabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 404, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Giving PREFERRED_SIZE as both minimum and maximum fixes the tabs at 358 pixels tall; the
        // bottom gap under Close absorbs any extra height.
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
