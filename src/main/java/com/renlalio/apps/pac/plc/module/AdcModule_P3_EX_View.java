/*
 * Shows a P3-EX module card image with two port areas outlined in magenta and green, plus a legend
 * for the USB Type B and Type A ports and Close, Help and Module Info buttons. The constructor
 * creates every control, lays them out with GroupLayout, puts the highlighted image into cardPanel
 * and then packs. Packing comes last because it sizes the window from whatever has been added by
 * then. Nothing here is editable: the table getters return null and saving reports success without
 * changing anything.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_EX;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

import unnamed.EditableTable;
import unnamed.HighlightLabel;
import unnamed.P3EXViewHelpListener;
import unnamed.P3EXViewModuleInfoListener;
import unnamed.ResourceUtil;
import unnamed.ModuleTagDialog;
import unnamed.P3EXViewCloseListener;

public class AdcModule_P3_EX_View extends ModuleTagDialog {

	// | Fields...
	private AdcModule_P3_EX module;
	
	/**
	 * Loaded once for each dialog; as the content of cardLabel, its size fixes the size of the
	 * card panel.
	 */
	private ImageIcon cardImage = new ImageIcon(ResourceUtil.loadImage("apps/modules/cardimages/P3_EX.png"));
	/**
	 * Each rectangle is paired with the colour at the same index, so the first area is outlined in
	 * magenta and the second in green. The swatch panels below use Color(255, 0, 255), which is
	 * magenta, and Color(0, 255, 0), which is green, so the outlines and the legend must change
	 * together.
	 */
	private JLabel cardLabel = new HighlightLabel(
			cardImage, 
			new Rectangle[]{new Rectangle(16, 134, 22, 24), new Rectangle(10, 180, 30, 16)},
			new Color[]{Color.MAGENTA, Color.GREEN});

	// | Constructor...
	public AdcModule_P3_EX_View(Window owner, AdcModule module)
	{		
		super(owner, "P3-EX", true, module);
		
		// The parameter accepts any AdcModule, but this cast throws ClassCastException unless the
		// module is an AdcModule_P3_EX.
		this.module = (AdcModule_P3_EX)module;
		
		// | Forward GUI elements...
		AdcModule_P3_EX_View view = this;
		closeButton = new JButton();
		view.helpButton = new JButton();
		view.cardPanel = new JPanel();
		view.typeBLabel = new JLabel();
		view.typeBPanel = new JPanel();
		view.typeAPanel = new JPanel();
		view.typeALabel = new JLabel();
		view.moduleInfoButton = new JButton();

		// | Configure 'closeButton'...
		view.closeButton.setText("Close");
		view.closeButton.addActionListener(new P3EXViewCloseListener(view));

		// | Configure 'helpButton'...				
		view.helpButton.setText("Help");
		view.helpButton.addActionListener(new P3EXViewHelpListener(view));

		// | Configure 'typeBLabel'...
		view.typeBLabel.setText("USB 2.0 (Type B)");
		
		// | Configure 'typeBPanel'...
    	view.typeBPanel.setBackground(new Color(255, 0, 255));
    	// Each swatch panel is empty. Its group of minimum 0, preferred 14 and maximum
    	// Short.MAX_VALUE gives a 14 by 14 preferred size, and the main layout adds it at
    	// PREFERRED_SIZE, so it stays a fixed square.
    	GroupLayout typeBPanelLayout = new GroupLayout(view.typeBPanel);
    	view.typeBPanel.setLayout(typeBPanelLayout);
    	typeBPanelLayout.setHorizontalGroup(
    			typeBPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(0, 14, Short.MAX_VALUE)
    			);
    	typeBPanelLayout.setVerticalGroup(
    			typeBPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(0, 14, Short.MAX_VALUE)
    			);
    	
    	// | Configure 'typeAPanel'...
    	view.typeAPanel.setBackground(new Color(0, 255, 0));
    	GroupLayout typeAPanelLayout = new GroupLayout(view.typeAPanel);
    	view.typeAPanel.setLayout(typeAPanelLayout);
    	typeAPanelLayout.setHorizontalGroup(
    			typeAPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(0, 14, Short.MAX_VALUE)
    			);
    	typeAPanelLayout.setVerticalGroup(
    			typeAPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(0, 14, Short.MAX_VALUE)
    			);

    	// | Configure 'typeALabel'...
    	view.typeALabel.setText("USB 2.0 (Type A)");
    	
    	// | Configure 'moduleInfoButton'...
    	view.moduleInfoButton.setText("Module Info");
    	view.moduleInfoButton.addActionListener(new P3EXViewModuleInfoListener(view));
    	
    	// | Lay out 'AdcModule_P3_EX_View'...
    	GroupLayout layout = new GroupLayout(view.getContentPane());
    	view.getContentPane().setLayout(layout);
    	// Two sequences share the width. The first is the right-aligned button row, where the gap
    	// of at least 18 between Module Info and Close takes any spare width. The second is the
    	// card panel followed by the legend column, closed by a gap of at least 124.
    	layout.setHorizontalGroup(
    			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
    					.addContainerGap()
    					.add(view.moduleInfoButton)
    					.add(18, 18, Short.MAX_VALUE)
    					.add(view.closeButton)
    					.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
    					.add(view.helpButton)
    					.addContainerGap())
    					.add(layout.createSequentialGroup()
    							.addContainerGap()
    							.add(view.cardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    							.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
    							.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    									.add(layout.createSequentialGroup()
    											.add(view.typeBPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
    											.add(view.typeBLabel))
    											.add(layout.createSequentialGroup()
    													.add(view.typeAPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    													.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
    													.add(view.typeALabel)))
    													.addContainerGap(124, Short.MAX_VALUE))
    													);

    	// Close and Help take the width of the wider of the two; Module Info keeps its own width.
    	layout.linkSize(new Component[] {view.helpButton, view.closeButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

    	// Vertically, the card and the legend start at the same top, and each swatch lines up with
    	// its label. A fixed 11-pixel gap then separates the taller of the two from the
    	// baseline-aligned button row.
    	layout.setVerticalGroup(
    			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    			.add(layout.createSequentialGroup()
    					.addContainerGap()
    					.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    							.add(view.cardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    							.add(layout.createSequentialGroup()
    									.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    											.add(view.typeBPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.add(view.typeBLabel))
    											.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
    											.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
    													.add(view.typeALabel)
    													.add(view.typeAPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
    													.add(11, 11, 11)
    													.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
    															.add(view.helpButton)
    															.add(view.closeButton)
    															.add(view.moduleInfoButton))
    															.addContainerGap())
    															);
		
		configureDefaultButton(closeButton);
		bindEscapeToClose(closeButton);
		setResizable(false);
		// Added before pack, so the packed size includes the whole card image; cardPanel keeps its
		// own layout manager.
		cardPanel.add(cardLabel);
		initControls(new JComponent[] {
				view.moduleInfoButton
		});
		pack();
		closeButton.requestFocusInWindow();
	}
	
	@Override
	public final AdcModule getModule()
	{
		return module;
	}
	
	// | Controls...
	// JButton 'helpButton'...
	private JButton helpButton;
	// JButton 'moduleInfoButton'...
	private JButton moduleInfoButton;
	// JButton 'closeButton'...
	private JButton closeButton;
	// JPanel 'cardPanel'...
	private JPanel cardPanel;
	// JLabel 'typeBLabel'...
	private JLabel typeBLabel;
	// JPanel 'typeBPanel'...
	private JPanel typeBPanel;
	// JPanel 'typeAPanel'...
	private JPanel typeAPanel;
	// JLabel 'typeALabel'...
	private JLabel typeALabel;
	
	// | Standard implementation...
	@Override
	protected final EditableTable[] getDisplayTables()
	{
		// With no editable tables, the superclass receives null here rather than an empty array.
		return null;
	}
	
	@Override
	protected final EditableTable[] getTables()
	{
		return null;
	}
	
	@Override
	protected final boolean saveChanges()
	{
		// There is nothing to validate or store, so the save always reports success.
		return true;
	}
			
	// | Listener handlers...
	public static void handleHelp(AdcModule_P3_EX_View view, ActionEvent evt)
	{
		// Static, so the view is passed in explicitly; the event argument is unused.
		view.showHelpTopic();
	}
	
	public static void handleModuleInfo(AdcModule_P3_EX_View view, ActionEvent evt)
	{
		// Opens the editor on the narrowed P3-EX module held by this view.
		view.openModuleEditor(view.module);
	}

}
