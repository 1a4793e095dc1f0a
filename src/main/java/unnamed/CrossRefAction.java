/*
 * A UI action that shows one shared cross-reference dialog for the open project. The first perform
 * with a project builds the dialog's widgets and stores them in fields of the action's
 * CrossReferencePanel; later calls only refresh its title and list label. Each call then gives the
 * panel the current project, fills its list with tasks or stages according to the project type,
 * and shows the dialog under a wait cursor. With no project open, an error message is shown
 * instead.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * UI action that opens the cross-reference dialog for the current project.
 */

public final class CrossRefAction extends BaseAction {
	/**
	 * Shared instance, set on the first getInstance call and returned by every later one.
	 */
	private static CrossRefAction getInstance = null;
	private CrossReferencePanel crossRefDialog = null;


	/**
	 * Synchronized so that two callers cannot both see null and each build a separate action.
	 */
	public static synchronized CrossRefAction getInstance() {
		if (getInstance == null) {
			return getInstance =  new CrossRefAction();
		}
		
		return getInstance;
	}

	
	
	
	/**
	 * The label, short name and tooltip come from the same resource bundle. The panel built here
	 * lives as long as the action, so dialog state persists between uses.
	 */
	public CrossRefAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "CROSS_REF"), new ImageIcon(ResourceUtil.loadImage("apps/images/Xref.png")));
		this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "CROSS_REF"));
		this.crossRefDialog  = new CrossReferencePanel();		
		putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "CROSS_REF_TT"));
	}
	
	
	

	@Override
	public final void perform(ActionEvent e) {
		try {
			CrossReferencePanel cc = crossRefDialog;
			
			// The project is read here for the panel. It is read again below for the null check
			// and the mode, using the same call.
			AdcProject project = ProjectState.getProject();
			
			CrossReferencePanel crossRefPanel = cc;
			AdcProject project1 = ProjectState.getProject();
			// With no project, an error box is shown and the method returns without touching the
			// panel.
			if (project1 != null) {
				WindowUtils.getMainFrame().setCursor(
						Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The project type, stored as the panel's mode, later decides whether stages or
				// tasks fill the list.
				crossRefPanel.mode = project1.getProjectType();
				
				// The dialog and its widgets are built only once, on the first call with a
				// project; a non-null dialog field marks that this has happened.
				if (cc.dialog == null) {
					CrossReferencePanel ccopy = crossRefPanel;
					ccopy.dialog = new BaseDialog(WindowUtils.getMainFrame());
					ccopy.updateTitle();
					ccopy.dialog.setResizable(false);
					// Help is passed to showWithButtons before Close. The panel listens to both
					// buttons, and Escape triggers Close.
					ccopy.helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "HELP"));
					ccopy.helpButton.addActionListener(cc);
					ccopy.dialog.showWithButtons(ccopy.helpButton);
					ccopy.closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CLOSE"));
					ccopy.closeButton.addActionListener(cc);
					ccopy.dialog.showWithButtons(ccopy.closeButton);
					ccopy.dialog.bindEscapeToClose((AbstractButton) ccopy.closeButton);
					JPanel upPanel = new JPanel(new GridBagLayout());
					GridBagConstraints gridBagConstraints6;
					(gridBagConstraints6 = new GridBagConstraints()).gridx = 0;
					gridBagConstraints6.gridy = 0;
					// The insets give 5 px at the top and left and 6 px at the right and bottom.
					gridBagConstraints6.anchor = GridBagConstraints.LINE_START;
					gridBagConstraints6.fill = GridBagConstraints.NONE;
					gridBagConstraints6.insets.top = 5;
					gridBagConstraints6.insets.left = 5;
					gridBagConstraints6.insets.right = 6;
					gridBagConstraints6.insets.bottom = 6;
					ccopy.selector = new SelectableComboPanel();
					// The panel is set as the selector's parent editor, so selections reach it.
					ccopy.updateListLabel();
					ccopy.selector.setParentEditor(cc);
					upPanel.add(ccopy.selector.getNameLabel(), gridBagConstraints6);
					++gridBagConstraints6.gridx;
					// Only the combo column takes extra width. With fill NONE, the combo itself
					// stays at its 180 by 30 preferred size, and the weight is cleared before the
					// count block.
					gridBagConstraints6.weightx = 0.8;
					JComponent combo;
					(combo = ccopy.selector.getComponent()).setPreferredSize(new Dimension(180, 30));
					upPanel.add(combo, gridBagConstraints6);
					gridBagConstraints6.fill = GridBagConstraints.NONE;
					gridBagConstraints6.weightx = 0.0;
					++gridBagConstraints6.gridx;
					JPanel tagPanel = new JPanel(new GridBagLayout());
					GridBagConstraints gridBagConstraints3;
					(gridBagConstraints3 = new GridBagConstraints()).gridx = 0;
					gridBagConstraints3.gridy = 0;
					gridBagConstraints3.insets.left = 5;
					gridBagConstraints3.insets.right = 6;
					gridBagConstraints3.anchor = GridBagConstraints.LINE_START;
					ccopy.totalCountField = new MappedLabelPanel();
					ccopy.totalCountField.showValue(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "NUM_TAGS"));
					// gridy is incremented before each add, so the total count lands in row 1 and
					// the mapped count in row 2, each as a name at column 0 and a value at column
					// 1.
					gridBagConstraints3.gridx = 0;
					++gridBagConstraints3.gridy;
					tagPanel.add(ccopy.totalCountField.getNameLabel(), gridBagConstraints3);
					++gridBagConstraints3.gridx;
					tagPanel.add(ccopy.totalCountField.getValueLabel(), gridBagConstraints3);
					ccopy.externalCountField = new MappedLabelPanel();
					ccopy.externalCountField.showValue(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "MAPPED_TAGS"));
					gridBagConstraints3.gridx = 0;
					++gridBagConstraints3.gridy;
					tagPanel.add(ccopy.externalCountField.getNameLabel(), gridBagConstraints3);
					++gridBagConstraints3.gridx;
					tagPanel.add(ccopy.externalCountField.getValueLabel(), gridBagConstraints3);
					// The count block spans two rows of the top panel; its height is reset to 1
					// right after, so later cells are not stretched.
					gridBagConstraints6.gridheight = 2;
					upPanel.add(tagPanel, gridBagConstraints6);
					gridBagConstraints6.gridheight = 1;
					++gridBagConstraints6.gridy;
					gridBagConstraints6.gridx = 0;
					ccopy.dialog.getContentPane().add(upPanel, "North");
					JPanel panel = new JPanel(new GridBagLayout());
					// The same constraints object is reused for the centre panel, so anchor
					// LINE_START and insets 5, 5, 6, 6 carry over; only the cell is reset.
					gridBagConstraints6.gridx = 0;
					gridBagConstraints6.gridy = 0;
					// Centre layout: row 0 holds the tag list caption and the address caption, row
					// 1 the tag list and the address box, and rows 2 and 3 the internal list
					// caption and list in column 0.
					ccopy.tagList = new SelectableListEditor();
					ccopy.tagList.selectValue(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "TAGNAMES_LABEL"));
					ccopy.tagList.setValue(cc);
					panel.add(ccopy.tagList.getNameLabel(), gridBagConstraints6);
					++gridBagConstraints6.gridx;
					panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "PHYS_ADDR_LABEL")), gridBagConstraints6);
					gridBagConstraints6.gridx = 0;
					++gridBagConstraints6.gridy;
					// The tag list and the address box each get weight 0.5, so they share spare width
					// equally.
					gridBagConstraints6.fill = GridBagConstraints.BOTH;
					gridBagConstraints6.weightx = 0.5;
					panel.add(ccopy.tagList.getPanel(), gridBagConstraints6);
					++gridBagConstraints6.gridx;
					CrossReferencePanel xrefPanel = cc;
					JPanel panel3;
					(panel3 = new JPanel(new GridBagLayout())).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
					Font mapFont = new Font("SansSerif", Font.PLAIN, 10);
					Font valueFont = new Font("SansSerif", Font.BOLD, 14);
					GridBagConstraints gridBagConstraintsPhysAddr;
					(gridBagConstraintsPhysAddr = new GridBagConstraints()).gridx = 0;
					gridBagConstraintsPhysAddr.gridy = 0;
					gridBagConstraintsPhysAddr.anchor = GridBagConstraints.FIRST_LINE_END;
					gridBagConstraintsPhysAddr.fill = GridBagConstraints.NONE;
					gridBagConstraintsPhysAddr.insets.top = 3;
					gridBagConstraintsPhysAddr.insets.left = 3;
					gridBagConstraintsPhysAddr.insets.right = 4;
					gridBagConstraintsPhysAddr.insets.bottom = 3;
					// Both the local and the remote caption are stored on the panel; the type
					// label starts with the local one.
					xrefPanel.localText = ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "LOCAL_BASE_ADDR");
					xrefPanel.externalText = ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "REMOTE_BASE_ADDR");
					// The type label spans both rows at column 0, anchored to the top trailing
					// corner.
					gridBagConstraintsPhysAddr.gridheight = 2;
					(xrefPanel.typeLabel = new JLabel(xrefPanel.localText)).setVerticalAlignment(SwingConstants.TOP);
					panel3.add(xrefPanel.typeLabel, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					gridBagConstraintsPhysAddr.gridheight = 1;
					gridBagConstraintsPhysAddr.fill = GridBagConstraints.BOTH;
					(xrefPanel.valueLabel0 = new JLabel("  ")).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
					xrefPanel.valueLabel0.setFont(valueFont);
					xrefPanel.valueLabel0.setForeground(Color.darkGray);
					xrefPanel.valueLabel0.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(xrefPanel.valueLabel0, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(xrefPanel.valueLabel1 = new JLabel("  ")).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
					xrefPanel.valueLabel1.setFont(valueFont);
					xrefPanel.valueLabel1.setForeground(Color.darkGray);
					xrefPanel.valueLabel1.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(xrefPanel.valueLabel1, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(xrefPanel.valueLabel2 = new JLabel("  ")).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
					xrefPanel.valueLabel2.setFont(valueFont);
					xrefPanel.valueLabel2.setForeground(Color.darkGray);
					xrefPanel.valueLabel2.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(xrefPanel.valueLabel2, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(xrefPanel.valueLabel3 = new JLabel("  ")).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
					xrefPanel.valueLabel3.setFont(valueFont);
					xrefPanel.valueLabel3.setForeground(Color.darkGray);
					xrefPanel.valueLabel3.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(xrefPanel.valueLabel3, gridBagConstraintsPhysAddr);
					// Row 1 puts a 10-point plain caption under each value box, from column 1:
					// remote group, remote base, slot and channel.
					++gridBagConstraintsPhysAddr.gridy;
					gridBagConstraintsPhysAddr.gridx = 1;
					JLabel label;
					(label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "REMOTE_GROUP_NUM"))).setFont(mapFont);
					label.setVerticalAlignment(SwingConstants.TOP);
					panel3.add(label, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "REMOTE_BASE_NUM"))).setFont(mapFont);
					label.setVerticalAlignment(SwingConstants.TOP);
					panel3.add(label, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "SLOT_NUM"))).setFont(mapFont);
					label.setVerticalAlignment(SwingConstants.TOP);
					panel3.add(label, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridx;
					(label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CHANNEL_NUM"))).setFont(mapFont);
					label.setVerticalAlignment(SwingConstants.TOP);
					panel3.add(label, gridBagConstraintsPhysAddr);
					++gridBagConstraintsPhysAddr.gridy;
					gridBagConstraintsPhysAddr.gridx = 0;
					// The address box takes column 1 of row 1, keeping the weight 0.5 and fill
					// BOTH set for the tag list.
					panel.add(panel3, gridBagConstraints6);
					gridBagConstraints6.gridx = 0;
					++gridBagConstraints6.gridy;
					// Weight and fill are cleared, so the internal list caption at column 0, row 2
					// keeps its natural size.
					gridBagConstraints6.weightx = 0.0;
					gridBagConstraints6.fill = GridBagConstraints.NONE;
					ccopy.internalTagList = new SelectableListEditor();
					// This caption is fixed HTML text shown underlined, not a resource string.
					ccopy.internalTagList.selectValue("<html><u>Internal Tagnames</u></html>");
					ccopy.internalTagList.setValue(cc);
					panel.add(ccopy.internalTagList.getNameLabel(), gridBagConstraints6);
					++gridBagConstraints6.gridy;
					gridBagConstraints6.weightx = 0.5;
					gridBagConstraints6.fill = GridBagConstraints.BOTH;
					JComponent comp;
					(comp = ccopy.internalTagList.getPanel()).setPreferredSize(new Dimension(260, 100));
					panel.add(comp, gridBagConstraints6);
					// pack runs only on this first build, sizing the non-resizable dialog from
					// these preferred sizes.
					ccopy.dialog.getContentPane().add(panel, "Center");
					ccopy.dialog.pack();
				} else {
					// On later calls, only the title and the list label are refreshed.
					CrossReferencePanel ccopy = cc;
					ccopy.updateTitle();
					ccopy.updateListLabel();
				}
				CrossReferencePanel crossRefPanel2 = cc;
				// The project must be set before filling, because the fill calls read tasks or
				// stages through this field.
				cc.project = project;
				Vector<Object> tempList = new Vector<Object>();
				// Mode 1 fills the list from the project's stages, and any other mode fills it
				// from its tasks; a new empty vector is passed each time.
				if (crossRefPanel2.mode != 1) {
					cc.fillTaskList(cc.project.getTasks(), tempList);
				} else {
					crossRefPanel2.fillStageList(cc.project.getStages(), tempList);
				}
				HelpManager.setToolTip(cc.helpButton, "CROSS_REF");
				cc.dialog.setVisible(true);
				// The cursor returns to default once the dialog has been shown.
				WindowUtils.getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			} else {
				JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
		            "Please open a project first.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
		} catch (Exception ex) {
			// Any exception from building, filling or showing is logged and not rethrown.
			AppLogger.logError(ex);
		}
	}
}
