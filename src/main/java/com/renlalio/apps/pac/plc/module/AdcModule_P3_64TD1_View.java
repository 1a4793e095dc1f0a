/*
 * Builds the settings dialog for one 64-point module and hands its parts to the ModuleVerifyDialog
 * base class. The constructor runs initComponents first, because it creates every button, the
 * radio group and the point table that the later setup calls receive. The base class can reach
 * those same objects through getModule, createOptionGroup and getDisplayTables. Each button gets a
 * listener object constructed with this view. The four handlers at the end are static methods that
 * take the view and the event explicitly, and they forward to base-class methods on that view.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_64TD1;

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

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.P64TD1ViewMonitorListener;
import unnamed.Module64Td1ClickListener;
import unnamed.Module64Td1DisposeListener;
import unnamed.Module64Td1HelpListener;
import unnamed.Module64Td1OkListener;
import unnamed.Module64Td1TableModel;
import unnamed.ModuleVerifyDialog;
import unnamed.ResourceUtil;
import unnamed.ValuedButtonGroup;

/**
 * Settings dialog for one P3-64TD1 module: a 64-row point table and the verification choice.
 * The button listeners call the handlers at the end of this class.
 */
public class AdcModule_P3_64TD1_View extends ModuleVerifyDialog {

    /**
     * Same object as the constructor's _module argument, narrowed to its concrete type; getModule
     * returns it and onModuleInfo reads it through the view.
     */
    private AdcModule_P3_64TD1 module;
    /**
     * Holds both verification radio buttons; it stays null until initComponents runs in the
     * constructor, so createOptionGroup returns null if called before that.
     */
    private ValuedButtonGroup verificationGroup;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton monitorButton;
    private JButton moduleInfoButton;
    private JLabel moduleImage;
    private JPanel contentPanel;
    private JLabel descriptionLabel;
    private JRadioButton autoVerifyButton;
    private JRadioButton noVerifyButton;
    private JScrollPane pointScroll;
    /**
     * Only table in the dialog; initComponents gives it a 64-row, two-column model, and
     * getDisplayTables wraps it in a one-element array.
     */
    private EditableTable pointTable;

    public AdcModule_P3_64TD1_View(Window owner, AdcModule _module) {
        super(owner, _module);
        setTitle("P3-64TD1");
        // Throws ClassCastException for any other module type.
        this.module = (AdcModule_P3_64TD1) _module;

        // Creates the components that the calls below use.
        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        // Passes both radio buttons, their group and the untyped module argument; initComponents
        // never selects either button, so no initial choice exists before this call.
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, _module);

        // The table reaches the base class only after initComponents has set its 64-row model.
        addFullWidthRow(pointTable);
        initControls(monitorButton, moduleInfoButton);

        // pack sizes the window from the layouts' preferred sizes, so it must follow
        // initComponents and every call above that may change the components.
        pack();
        // Runs after pack and uses the untyped constructor argument, which is the same object as
        // the module field.
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        // Widens the narrowed field back to AdcModule; the result is the object passed to the
        // constructor.
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the existing group on each call rather than building a new one, so every caller
        // sees the two buttons added in initComponents.
        return verificationGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // Builds a fresh one-element array on each call, so a caller that changes the array does
        // not change which table the view holds.
        return new EditableTable[]{pointTable};
    }

    /**
     * Creates all components before touching any, because the listener setup and both layouts
     * refer to several of them at once. It then sets texts, the image and the table model, and
     * builds two nested GroupLayouts: contentPanel with the description, radio buttons and table,
     * and the content pane with the image, contentPanel and the button row.
     */
    private void initComponents() {
        verificationGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        moduleImage = new JLabel();
        contentPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        pointScroll = new JScrollPane();
        pointTable = new EditableTable();

        okButton.setText("OK");
        // Each listener is constructed with this view; button labels are fixed English text, while
        // the description comes from ResourceUtil.
        okButton.addActionListener(new Module64Td1OkListener(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new Module64Td1DisposeListener(this));
        helpButton.setText("Help");
        helpButton.addActionListener(new Module64Td1HelpListener(this));
        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P64TD1ViewMonitorListener(this));
        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new Module64Td1ClickListener(this));

        // getResource resolves the leading-slash path from the classpath root and returns null
        // when the image is absent.
        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_64TD1.png")));
        descriptionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip", "P3_64TD1_DESC"));
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        // An empty border and zero margin strip the radio buttons' padding, so their left edges
        // line up with the description label in the leading-aligned column.
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // One row per point, labelled "1" to "64"; the tag names are filled in by addFullWidthRow.
        pointTable.setModel(new Module64Td1TableModel(this, new Object[][]{{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}, {"17", null}, {"18", null}, {"19", null}, {"20", null}, {"21", null}, {"22", null}, {"23", null}, {"24", null}, {"25", null}, {"26", null}, {"27", null}, {"28", null}, {"29", null}, {"30", null}, {"31", null}, {"32", null}, {"33", null}, {"34", null}, {"35", null}, {"36", null}, {"37", null}, {"38", null}, {"39", null}, {"40", null}, {"41", null}, {"42", null}, {"43", null}, {"44", null}, {"45", null}, {"46", null}, {"47", null}, {"48", null}, {"49", null}, {"50", null}, {"51", null}, {"52", null}, {"53", null}, {"54", null}, {"55", null}, {"56", null}, {"57", null}, {"58", null}, {"59", null}, {"60", null}, {"61", null}, {"62", null}, {"63", null}, {"64", null}}, new String[]{"Point", "User Tagname"}));
        // The scroll pane lets the 64 rows scroll inside the fixed 279-pixel height that the
        // vertical layout sets below.
        pointScroll.setViewportView(pointTable);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Minimum and maximum of PREFERRED_SIZE around 260 fix the table width at 260 pixels. The
        // trailing gap, which can grow to Short.MAX_VALUE, takes any extra width, so the column
        // stays at the left.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(pointScroll, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                                        .add(descriptionLabel)
                                        .add(autoVerifyButton)
                                        .add(noVerifyButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Top to bottom: description, automatic verification, no verification, then the table at a
        // fixed 279 pixels; the bottom gap grows, so extra height collects below the table.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(descriptionLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(autoVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(noVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pointScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Places the image left of contentPanel, which may stretch up to Short.MAX_VALUE wide,
        // above a trailing-aligned row of five buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The growing gap after Module Info keeps OK, Cancel and Help at the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(moduleImage)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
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
        // OK, Cancel and Help all take the width of the widest of the three; Monitor and Module
        // Info keep their own widths.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        // Image and contentPanel are top-aligned, with contentPanel held at its preferred height,
        // and all five buttons share one baseline below them.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(moduleImage)
                                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(cancelButton)
                                        .add(monitorButton)
                                        .add(moduleInfoButton)
                                        .add(okButton)
                                        .add(helpButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    // Entry points for the button listener classes.
    /** OK button: validates and saves the tag names and options, then closes. */
    public static void onOk(AdcModule_P3_64TD1_View view, ActionEvent evt) {
        // Being static, the handler acts only on the view it is given; a null view throws
        // NullPointerException here before anything is saved.
        view.saveChanges();
    }

    /** Help button: shows the help topic of this module. */
    public static void onHelp(AdcModule_P3_64TD1_View view, ActionEvent evt) {
        // Forwards to the base class on the given view; no module argument is passed.
        view.showHelpTopic();
    }

    /** Monitor button: adds the module tags to data view. */
    public static void onMonitor(AdcModule_P3_64TD1_View view, ActionEvent evt) {
        // Forwards without touching any component of the view.
        view.monitorTags();
    }

    /** Module Info button: opens the module information dialog. */
    public static void onModuleInfo(AdcModule_P3_64TD1_View view, ActionEvent evt) {
        // The private field is reachable through view because this static method belongs to the
        // same class; it is the same object getModule returns.
        view.openModuleEditor(view.module);
    }
}
