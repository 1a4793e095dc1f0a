/*
 * Builds the configuration dialog for a 16-channel analog output module of type
 * AdcModule_P3_16DA_1. initGUI creates a title, two verification radio buttons, a 16-row channel
 * table whose third column holds numeric stop-mode values, and a two-row status table. It lays
 * these out with GroupLayout and loads the module's stored stop-mode values into that column. The
 * overridden getters give the superclass the module, option group and tables, and applyOptions
 * writes the stop-mode column back under "StopModeValue". The static on...Clicked methods take the
 * dialog as an argument and forward to its inherited save, help, monitor and module-editor
 * operations.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16DA_1;

import java.awt.Component;
import java.awt.Dimension;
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

import unnamed.BooleanColumnTable;
import unnamed.ViewBActionListener;
import unnamed.ViewCActionListener;
import unnamed.ViewAActionListener;
import unnamed.EditableTable;
import unnamed.Module16DA1ChannelTableModel;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.TwoColumnTableModel;
import unnamed.ValuedButtonGroup;
import unnamed.ValueControl;
import unnamed.ViewCloseListener;
import unnamed.P16DA1ViewModuleInfoListener;

/**
 * Every widget field is assigned only in initGUI, after the superclass constructor has returned.
 */
@SuppressWarnings("serial")
public class AdcModule_P3_16DA_1_View extends BooleanColumnTable
{
	private JButton   helpButton;
	private JButton   cancelButton;
	private JButton   okButton;
	private JPanel    contentPanel;
	private JButton   monitorButton;
	private JButton   moduleInfoButton;

	private JLabel    cardImageLabel;
	private JLabel    titleLabel;
	private JRadioButton noVerifyButton;
	private JRadioButton autoVerifyButton;

	private JScrollPane statusScroll;
	private JScrollPane channelScroll;

	private EditableTable statusTable;
	private EditableTable channelTable;

	/**
	 * Holds the module as its concrete subtype so that getStopModeValue is reachable.
	 */
	private AdcModule_P3_16DA_1 module;

	private ValuedButtonGroup verifyOptionGroup;
			
	/**
	 * The superclass receives the owner and module before initGUI creates any widget.
	 */
	public AdcModule_P3_16DA_1_View(Window owner, AdcModule module)
	{
		super(owner, module);
		initGUI(module);
	}
	
	private void initGUI(AdcModule adcModule) 
	{
		AdcModule_P3_16DA_1_View thisDialog1 = this;
		this.setTitle("P3-16DA-1");
		// The cast throws ClassCastException if the module is not an AdcModule_P3_16DA_1.
		this.module = (AdcModule_P3_16DA_1)adcModule;
		
		verifyOptionGroup = new ValuedButtonGroup();
		
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();
		cardImageLabel = new JLabel();
		contentPanel = new JPanel();
		titleLabel = new JLabel();
		
		autoVerifyButton = new JRadioButton();
		noVerifyButton = new JRadioButton();
		
		channelScroll = new JScrollPane();
		
		channelTable = new EditableTable();
		statusScroll = new JScrollPane();
		statusTable = new EditableTable();
		
		monitorButton = new JButton();
		moduleInfoButton = new JButton();

		okButton.setText("OK");
		okButton.addActionListener(new ViewAActionListener(thisDialog1));
		
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ViewCloseListener(thisDialog1));
		
		helpButton.setText("Help");
		helpButton.addActionListener(new ViewBActionListener(thisDialog1));
		
		// getResource returns null if this PNG is not on the classpath, and the ImageIcon
		// constructor then fails.
		cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16DA_1.png")));
		
		contentPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255,255,255)));
		titleLabel.setText("16 Channel 16 Bit Current Sourcing Analog Out");
		
		verifyOptionGroup.add(autoVerifyButton);
		autoVerifyButton.setText("Automatic Module Verification");
		autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
		
		verifyOptionGroup.add(noVerifyButton);
		noVerifyButton.setText("No Verification and Enable Hot Swap");
		noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		noVerifyButton.setMargin(new Insets(0, 0, 0, 0));
		
		// Only two module-wide status bits exist here, so the status table has two rows.
		statusTable.setModel(new TwoColumnTableModel(
								thisDialog1,
								new Object[][] { 
										new Object[] { "Module Failed", null }, 
										new Object[] { "Missing 24V", null } 
								},
								new String[] { "Status Bit Item", "User Tagname" }));
		
		statusScroll.setViewportView(statusTable);
		
		// Column 2 is the stop-mode value column that setBooleanColumn fills and buildColumnArray
		// reads back, so its index must stay 2. Its header is HTML split over two lines.
		channelTable.setModel(new Module16DA1ChannelTableModel(
								thisDialog1,
								new Object[][] {
										{ "1", null, null },
										{ "2", null, null },
										{ "3", null, null },
										{ "4", null, null },
										{ "5", null, null },
										{ "6", null, null },
										{ "7", null, null },
										{ "8", null, null },
										{ "9", null, null },
										{ "10", null, null },
										{ "11", null, null },
										{ "12", null, null },
										{ "13", null, null },
										{ "14", null, null },
										{ "15", null, null },
										{ "16", null, null } },
										
								new String[] { "Point", "User Tagname", "<html>Stop Mode<br>Value</html>" }));
		
		channelScroll.setViewportView(channelTable);
		
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Both tables have fixed widths, channelScroll at 268 and statusScroll at 237 pixels. The
		// trailing gap prefers 120 pixels and absorbs any extra width.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
						contentPanelLayout.createSequentialGroup().addContainerGap().add(
								contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
								.add(channelScroll, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE)
								.add(autoVerifyButton).add(noVerifyButton)
								.add(titleLabel).add(statusScroll, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)).addContainerGap(120, Short.MAX_VALUE)));
		
		// channelScroll is fixed at 197 pixels high and statusScroll at 83; only the bottom
		// container gap stretches.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.LEADING).add(
						contentPanelLayout.createSequentialGroup().addContainerGap().add(titleLabel).addPreferredGap(LayoutStyle.RELATED).add(autoVerifyButton)
								.addPreferredGap(LayoutStyle.RELATED).add(noVerifyButton).addPreferredGap(LayoutStyle.RELATED).add(channelScroll,
													GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.RELATED).add(statusScroll, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).addContainerGap(
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		
		monitorButton.setText("Monitor");
		monitorButton.addActionListener(new ViewCActionListener(thisDialog1));
		
		moduleInfoButton.setText("Module Info");
		moduleInfoButton.addActionListener(new P16DA1ViewModuleInfoListener(thisDialog1));
		
		// The content pane stacks the image and contentPanel row above the button row.
		GroupLayout thisDialog1Layout_local = new GroupLayout(getContentPane());
		getContentPane().setLayout(thisDialog1Layout_local);
		// The button row is added with TRAILING alignment, and its 33-pixel gap after Module Info
		// can grow, so OK, Cancel and Help sit at the right edge.
		thisDialog1Layout_local.setHorizontalGroup(thisDialog1Layout_local
				.createParallelGroup(GroupLayout.LEADING)
				.add(
						thisDialog1Layout_local
								.createSequentialGroup()
								.addContainerGap()
								.add(
										thisDialog1Layout_local.createParallelGroup(GroupLayout.LEADING)
												.add(GroupLayout.TRAILING,
														thisDialog1Layout_local.createSequentialGroup().add(monitorButton)
																.addPreferredGap(LayoutStyle.RELATED).add(moduleInfoButton)
																.addPreferredGap(LayoutStyle.RELATED, 33, Short.MAX_VALUE).add(okButton)
																.addPreferredGap(LayoutStyle.RELATED).add(cancelButton	)								
																.addPreferredGap(LayoutStyle.RELATED)																											
																.add(helpButton))
												.add(thisDialog1Layout_local.createSequentialGroup().add(cardImageLabel).addPreferredGap(LayoutStyle.RELATED).add(contentPanel,
																GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap()));
		
		// Gives OK, Cancel and Help the width of the widest of the three.
		thisDialog1Layout_local.linkSize(new Component[] { cancelButton, helpButton, okButton }, GroupLayout.HORIZONTAL);
		
		// contentPanel keeps its preferred height, and the growable gap above the buttons takes
		// any extra height, keeping the buttons at the bottom.
		thisDialog1Layout_local.setVerticalGroup(
				thisDialog1Layout_local.createParallelGroup(GroupLayout.LEADING).add(
						thisDialog1Layout_local
								.createSequentialGroup()
								.addContainerGap()
								.add(
										thisDialog1Layout_local
												.createParallelGroup(GroupLayout.LEADING).add(cardImageLabel)
												.add(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(thisDialog1Layout_local.createParallelGroup(GroupLayout.BASELINE).add(cancelButton).add(monitorButton).add(
										moduleInfoButton).add(okButton).add(helpButton)).addContainerGap()));
		
		{
			this.configureDefaultButton(okButton);
			this.bindEscapeToClose(cancelButton);		
			
			initAutoVerifyOptions(verifyOptionGroup, autoVerifyButton, noVerifyButton, module);
		
			// A single tagField serves columns 0 and 1, limited to 32 characters.
			NamedTextField tagField = new NamedTextField();
			tagField.setMaxLength(32);
			
			// Column 2 uses a NumberField because it holds stop-mode numbers rather than
			// checkboxes; the weights 0.2, 0.5 and 0.3 add up to 1.0.
			addRow(channelTable, new ValueControl[] { tagField, tagField, new NumberField() },
								 new float[]    { 0.2F,       0.5F,     0.3f }
			);
																		
			// The 40-pixel header height gives room for the two-line HTML heading of column 2; the
			// width of 0 is left to the layout.
			channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
			
			setupTable(statusTable, 0.4F, 0.6F);
			
			initControls(monitorButton, moduleInfoButton);
			
			// Loads the module's stored stop-mode values into column 2 before the dialog is packed
			// and shown.
			setBooleanColumn(channelTable, 2, module.getStopModeValue());
			
			this.pack();
		}

		HelpManager.setToolTipForObject(helpButton, adcModule);
	}
	
	@Override
	public final AdcModule getModule()
	{
		return module;
	}
	
	@Override
	protected final ValuedButtonGroup createOptionGroup()
	{
		return verifyOptionGroup;
	}

	/**
	 * applyOptions treats tables[0] as the channel table, so channelTable must stay first in this
	 * array.
	 */
	@Override
	protected final EditableTable[] getDisplayTables()
	{
		return new EditableTable[] { channelTable, statusTable };
	}

	/**
	 * After the superclass applies its own settings, column 2 is collected as Integer values with
	 * an empty index array. That happens only when the channel table's isEnabled3 returns true,
	 * and the values are stored under "StopModeValue".
	 */
	@Override
	protected final void applyOptions(AdcModule module, ValuedButtonGroup verifyOptionGroup,
									  EditableTable[] tables, ValueControl... editFields)
	{
		super.applyOptions(module, verifyOptionGroup, tables, editFields);
		
		EditableTable channelTable = tables[0];
		
		if (channelTable.isEnabled3())
		{
			putOption(module, "StopModeValue", buildColumnArray(channelTable, 2, Integer.class, new int[0]));
		}
	}
	
	/**
	 * These static handlers take the dialog as a parameter and forward to its inherited
	 * operations.
	 */
	public static void onOkClicked(AdcModule_P3_16DA_1_View thisDialog, java.awt.event.ActionEvent e) 
	{
		thisDialog.saveChanges();
	}
	
	public static void onHelpClicked(AdcModule_P3_16DA_1_View thisDialog, java.awt.event.ActionEvent e) 
	{
		thisDialog.showHelpTopic();
	}
	
	public static void onMonitorClicked(AdcModule_P3_16DA_1_View thisDialog, java.awt.event.ActionEvent e) 
	{
		thisDialog.monitorTags();
	}
	
	/**
	 * Passes the concrete module field of the given dialog to the inherited module editor.
	 */
	public static void onModuleInfoClicked(AdcModule_P3_16DA_1_View thisDialog, java.awt.event.ActionEvent e) 
	{
		thisDialog.openModuleEditor(thisDialog.module);
	}
	
}
