/*
 * Builds the configuration dialog for a 16-channel analog input module of type
 * AdcModule_P3_16AD_2. The constructor passes the owner and module to BooleanColumnTable, then
 * initGUI creates the widgets, lays them out with GroupLayout and loads the module's saved channel
 * options into the channel table's checkbox column. The widgets are a title, two verification
 * radio buttons, a 16-row channel table and a 34-row status table. The overridden getters hand the
 * superclass this view's module, option group and tables, and applyOptions writes the checkbox
 * column back to the module under "ChannelOption". Each button's listener is built with this view,
 * and the public on...Clicked methods forward to inherited save, help, monitor and module-editor
 * operations.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16AD_2;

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

import unnamed.Ad2ViewModuleInfoAction;
import unnamed.P16AD2ViewMonitorListener;
import unnamed.BoolCheckBox;
import unnamed.BooleanColumnTable;
import unnamed.Module16AD2StatusTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.RowEditableTableModel;
import unnamed.ValuedButtonGroup;
import unnamed.ValueControl;
import unnamed.P16AD2ViewCancelListener;
import unnamed.P16AD2ViewOkListener;
import unnamed.P16AD2ViewHelpListener;

/**
 * Every widget field is assigned only in initGUI, which runs after the superclass constructor has
 * returned.
 */
@SuppressWarnings("serial")
public class AdcModule_P3_16AD_2_View extends BooleanColumnTable 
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
	 * Holds the module as its concrete subtype so that getChannelOption is reachable; it is set by
	 * the cast in initGUI.
	 */
	private AdcModule_P3_16AD_2 module;

	/**
	 * Holds the two verification radio buttons; createOptionGroup returns this same instance
	 * rather than a new group.
	 */
	private ValuedButtonGroup verifyOptionGroup;
	
	/**
	 * The superclass gets the owner and module first, and initGUI then builds every widget this
	 * view owns.
	 */
	public AdcModule_P3_16AD_2_View(Window owner, AdcModule module)
	{
		super(owner, module);
		initGUI(module);
	}
	
	private void initGUI(AdcModule adcModule) 
	{
		AdcModule_P3_16AD_2_View view = this;
		this.setTitle("P3-16AD-2");
		// The cast throws ClassCastException if any other AdcModule subtype is passed to the
		// constructor.
		this.module = (AdcModule_P3_16AD_2)adcModule;
		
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
		okButton.addActionListener(new P16AD2ViewOkListener(view));
		
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new P16AD2ViewCancelListener(view));
		
		helpButton.setText("Help");
		helpButton.addActionListener(new P16AD2ViewHelpListener(view));
		
		// The PNG must sit on the classpath at this absolute path: getResource returns null when
		// it is absent, and the ImageIcon constructor then fails.
		cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16AD_2.png")));
		
		contentPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255,255,255)));
		titleLabel.setText("16 Channel 16 Bit Voltage In");
		
		verifyOptionGroup.add(autoVerifyButton);
		autoVerifyButton.setText("Automatic Module Verification");
		autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
		
		verifyOptionGroup.add(noVerifyButton);
		noVerifyButton.setText("No Verification and Enable Hot Swap");
		noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		noVerifyButton.setMargin(new Insets(0, 0, 0, 0));
		
		// The 16 rows hold point numbers 1 to 16 in column 0, with columns 1 and 2 left null until
		// filled later; column index 2 is the one read by setBooleanColumnFromBytes and
		// buildColumnArray, so the column order must not change.
		channelTable.setModel(new RowEditableTableModel(
				view,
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
						{ "16", null, null } }, new String[] { "Point",
						"User Tagname", "Ch. Select" }));
		channelScroll.setViewportView(channelTable);
		// Row order is fixed: two module-wide bits, then 16 under-range rows for ch1 to ch16, then
		// 16 over-range rows, for 2 + 16 + 16 = 34 rows.
		statusTable.setModel(new Module16AD2StatusTableModel(view, new Object[][] {
				new Object[] { "Module Failed", null },
				new Object[] { "Missing 24V", null },
				new Object[] { "Under Range Error (ch1)", null }, 
				new Object[] { "Under Range Error (ch2)", null }, 
				new Object[] { "Under Range Error (ch3)", null }, 
				new Object[] { "Under Range Error (ch4)", null }, 
				new Object[] { "Under Range Error (ch5)", null }, 
				new Object[] { "Under Range Error (ch6)", null }, 
				new Object[] { "Under Range Error (ch7)", null }, 
				new Object[] { "Under Range Error (ch8)", null }, 
				new Object[] { "Under Range Error (ch9)", null }, 
				new Object[] { "Under Range Error (ch10)", null }, 
				new Object[] { "Under Range Error (ch11)", null },
				new Object[] { "Under Range Error (ch12)", null },
				new Object[] { "Under Range Error (ch13)", null },
				new Object[] { "Under Range Error (ch14)", null },
				new Object[] { "Under Range Error (ch15)", null },
				new Object[] { "Under Range Error (ch16)", null },
				new Object[] { "Over Range Error (ch1)", null }, 
				new Object[] { "Over Range Error (ch2)", null }, 
				new Object[] { "Over Range Error (ch3)", null }, 
				new Object[] { "Over Range Error (ch4)", null }, 
				new Object[] { "Over Range Error (ch5)", null }, 
				new Object[] { "Over Range Error (ch6)", null }, 
				new Object[] { "Over Range Error (ch7)", null }, 
				new Object[] { "Over Range Error (ch8)", null }, 
				new Object[] { "Over Range Error (ch9)", null }, 
				new Object[] { "Over Range Error (ch10)", null }, 
				new Object[] { "Over Range Error (ch11)", null },
				new Object[] { "Over Range Error (ch12)", null },
				new Object[] { "Over Range Error (ch13)", null },
				new Object[] { "Over Range Error (ch14)", null },
				new Object[] { "Over Range Error (ch15)", null },
				new Object[] { "Over Range Error (ch16)", null }	
				},
								new String[] { "Status Bit Item",
										"User Tagname" }));
		statusScroll.setViewportView(statusTable);
		
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// All five items share one left-aligned column in a group built with resizable set to
		// false. statusScroll asks for 297 pixels, and channelScroll, with minimum and preferred
		// width 0, can stretch to fill that column width. The trailing gap prefers 101 pixels and
		// can grow when the dialog widens.
		contentPanelLayout
				.setHorizontalGroup(contentPanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(contentPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(
										contentPanelLayout
												.createParallelGroup(
														GroupLayout.LEADING,
														false)
												.add(autoVerifyButton)
												.add(noVerifyButton)
												.add(titleLabel)
												.add(
														statusScroll,
														GroupLayout.DEFAULT_SIZE,
														297,
														Short.MAX_VALUE)
												.add(
														channelScroll,
														0,
														0,
														Short.MAX_VALUE))
								.addContainerGap(101, Short.MAX_VALUE)));
		// Within this column, only the gap above channelScroll can stretch. Its fixed parts are
		// 194 + 181 pixels and a container gap, so that gap takes up whatever is left of the 485
		// pixel panel height.
		contentPanelLayout.setVerticalGroup(contentPanelLayout
				.createParallelGroup(GroupLayout.LEADING).add(
						GroupLayout.TRAILING,
						contentPanelLayout.createSequentialGroup()
								.addContainerGap().add(titleLabel)
								.addPreferredGap(
										LayoutStyle.RELATED)
								.add(autoVerifyButton)
								.addPreferredGap(
										LayoutStyle.RELATED)
								.add(noVerifyButton)
								.addPreferredGap(
										LayoutStyle.RELATED,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).add(
										channelScroll,
										GroupLayout.PREFERRED_SIZE, 194,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.RELATED).add(
										statusScroll,
										GroupLayout.PREFERRED_SIZE, 181,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));
		// Monitor and Module Info listeners are built with this view, as the OK, Cancel and Help
		// listeners are above.
		monitorButton.setText("Monitor");
		monitorButton.addActionListener(new P16AD2ViewMonitorListener(view));
		
		moduleInfoButton.setText("Module Info");
		moduleInfoButton.addActionListener(new Ad2ViewModuleInfoAction(view));
		// The content pane holds two stacked rows: the card image beside contentPanel, and beneath
		// them the five buttons.
		GroupLayout rowLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(rowLayout);
		// In the button row, the gap after Module Info prefers 43 pixels but can grow to
		// Short.MAX_VALUE, so extra width pushes OK, Cancel and Help to the right edge.
		rowLayout.setHorizontalGroup(rowLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				rowLayout.createSequentialGroup().addContainerGap().add(
						rowLayout.createParallelGroup(GroupLayout.LEADING)
								.add(rowLayout.createSequentialGroup()
										.add(cardImageLabel).addPreferredGap(
												LayoutStyle.RELATED).add(
												contentPanel,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
								.add(
										rowLayout.createSequentialGroup()
												.add(monitorButton)
												.addPreferredGap(
														LayoutStyle.RELATED)
												.add(moduleInfoButton)
												.addPreferredGap(LayoutStyle.RELATED, 43, Short.MAX_VALUE)
												.add(okButton)
												.addPreferredGap(
														LayoutStyle.RELATED)
												.add(cancelButton)															
												.addPreferredGap(
														LayoutStyle.RELATED)																											
												.add(helpButton))).addContainerGap()));
		// Linking these three horizontally gives OK, Cancel and Help the width of the widest of
		// them.
		rowLayout.linkSize(new Component[] { cancelButton, helpButton,
				okButton }, GroupLayout.HORIZONTAL);
		// contentPanel is held at exactly 485 pixels high, the buttons line up on their text
		// baseline, and only the bottom container gap grows when the dialog is taller.
		rowLayout.setVerticalGroup(rowLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				rowLayout.createSequentialGroup().addContainerGap().add(
						rowLayout.createParallelGroup(GroupLayout.LEADING)
								.add(cardImageLabel).add(contentPanel,
										GroupLayout.PREFERRED_SIZE, 485,
										GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(
										rowLayout.createParallelGroup(
												GroupLayout.BASELINE).add(
												cancelButton).add(
												monitorButton).add(
												moduleInfoButton).add(
												okButton).add(helpButton)).addContainerGap(
								GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));

		{
			this.configureDefaultButton(okButton);
			this.bindEscapeToClose(cancelButton);
			
			// Uses the cast module field, so the radio buttons reflect the P3_16AD_2 module passed
			// to the constructor.
			initAutoVerifyOptions(verifyOptionGroup, autoVerifyButton, noVerifyButton, module);
			
			// One tagField instance is passed for both column 0 and column 1, with input capped at
			// 32 characters.
			NamedTextField tagField = new NamedTextField();
			tagField.setMaxLength(32);
			
			// One control and one weight per table column; the three weights 0.2, 0.5 and 0.3 add
			// up to 1.0.
			addRow(channelTable, new ValueControl[] { tagField, tagField, new BoolCheckBox(0) },
								 new float[]    { 0.2F,       0.5F,     0.3f }
			);
			
			setupTable(statusTable, 0.5F, 0.5F);
			
			initControls(monitorButton, moduleInfoButton);
			// Fills column 2 from the module's channel option bytes, so the checkboxes show the
			// stored selection before the user edits them.
			setBooleanColumnFromBytes(channelTable, 2, module.getChannelOption(), 0);
			installSelectAllHeader(channelTable, 2);
			
			// pack runs only after both tables are filled and configured, so the dialog's size is
			// taken from the finished layout.
			this.pack();
		}

		HelpManager.setToolTipForObject(helpButton, adcModule);
	}
	
	/**
	 * Returns the concrete module cast in initGUI, typed as AdcModule for the superclass.
	 */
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
	 * Order matters: applyOptions reads tables[0] as the channel table, so channelTable must stay
	 * first.
	 */
	@Override
	protected final EditableTable[] getDisplayTables()
	{
		return new EditableTable[] { channelTable, statusTable };
	}

	/**
	 * The superclass applies its own settings first. Then, only if the channel table's isEnabled3
	 * returns true, column 2 is collected as Byte values using the index array {0, 1} and stored
	 * under "ChannelOption"; otherwise that option is left unchanged.
	 */
	@Override
	protected final void applyOptions(AdcModule module, ValuedButtonGroup verifyOptionGroup,
									  EditableTable[] tables, ValueControl... editFields)
	{
		super.applyOptions(module, verifyOptionGroup, tables, editFields);
		
		EditableTable channelTable = tables[0];
		
		if (channelTable.isEnabled3())
		{
			putOption(module, "ChannelOption", buildColumnArray(channelTable, 2, Byte.class, new int[] { 0, 1 }));
		}
	}

	/**
	 * The on...Clicked methods are public because the listener classes live in another package;
	 * each forwards to an inherited operation, with onModuleInfoClicked passing the concrete
	 * module.
	 */
	public void onMonitorClicked() 
	{
		monitorTags();
	}
	
	public void onModuleInfoClicked() 
	{
		openModuleEditor(module);
	}

	public void onHelpClicked() 
	{
		showHelpTopic();
	}
	
	public void onOkClicked() 
	{
		saveChanges();
	}
	
		
}
