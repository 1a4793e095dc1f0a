/*
 * Swing panel for editing a PLC hardware configuration. A picker tree on the left drives the
 * GroupListener callbacks. A null base group or the GS drive type shows a sorted list of base
 * groups or drives in the shared itemList; any other base group shows the rack panel. A palette
 * tree of module types on the right changes with the view and feeds drag-and-drop and the
 * Space-key deploy path. The list models are built by loadProject, dropped by clearProject, and
 * kept ordered by the add, remove and update callbacks. Registry messages are replayed on the
 * event thread. Drive edits are command objects posted to UndoRedoManager.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcGsDriveFactory;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;
import com.renlalio.common.model.project.AdcProject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Listens to registry messages through handleChange, to picker selections through the
 * GroupListener methods, and to Online and State property changes from PlcManager through
 * propertyChange.
 */
@SuppressWarnings("serial")
public class HardwarePanel extends JPanel
		implements RegistryChangeHandler, GroupListener, PropertyChangeListener {
	/**
	 * Tree in pickerScroll that selects what the centre shows; its plc field supplies the PLC that
	 * the drive commands act on.
	 */
	BaseGroupTree picker;
	/**
	 * Both are null while no project is loaded. Their elements are ObjectAction items whose model
	 * objects are AdcBaseGroup or AdcGsDriveModule, kept sorted by group number and node number.
	 */
	DefaultListModel baseGroupModel, driveModel;
	/**
	 * Its view is this panel only between loadProject and clearProject; otherwise it is empty.
	 */
	JScrollPane rootScrollPane = new JScrollPane();

	/**
	 * Palette trees of module types; treeScrollPane shows one of them, chosen to match the current
	 * centre view.
	 */
	JTree baseGroupTree = new HardwareTree(this),
		  hardwareTree = new HardwareTree(this),
		  driveTree = new HardwareTree(this);
	
	// GS Drive images
	static Icon gsDriveIcon = new ImageIcon(new ImageIcon(HardwarePanel.class
			.getResource("/apps/images/gs_drive_motor.png")).getImage()
					.getScaledInstance(64, -1, Image.SCALE_DEFAULT));
	
	/**
	 * Centre view for a single base group; its group and group number are pushed in by
	 * baseGroupSelected and remoteGroupUpdated.
	 */
	BaseGroupPanel rackPanel;
	JScrollPane treeScrollPane;
	/**
	 * One list reused for both base groups and drives; its model, prototype cell and transfer
	 * handler are swapped together whenever the view changes.
	 */
	JList itemList;
	/**
	 * readConfigButton is enabled by refreshButtonState only when the PAC is online and the PLC
	 * state is idle.
	 */
	JButton helpButton, readConfigButton;
	/**
	 * contentPanel always holds a single child at index 0: rackPanel, listPanel, or a blank rigid
	 * area from groupsChanged.
	 */
	private JPanel contentPanel, listPanel;
    private JLabel titleLabel, hardwareLabel;
    private JScrollPane listScroll, pickerScroll;
	
	/**
	 * Creates the hardware configuration panel.
	 */
	public HardwarePanel() {
		// Runs first because initTrees and the listener setup below use treeScrollPane, itemList
		// and picker, which are created here.
		initComponents();
		// Fills the palette trees before initTrees, so the full expansion in initTrees reaches
		// every section.
		populateTrees();
		initTrees();
		HelpManager.setToolTip(helpButton, "HW_CONFIG");
		SystemState.addListener(this);
		PlcManager.addPropertyChangeListener(this);
		
		// handleChange receives each of these four message ids and defers its work to a
		// GroupRefreshTask.
		ListenerRegistry.addListener(25, this);
		ListenerRegistry.addListener(33, this);
		ListenerRegistry.addListener(11, this);
		ListenerRegistry.addListener(44, this);
		
		// Bound on the ancestor-of-focused-component map, so Ctrl+Z and Ctrl+Y reach undo and redo
		// from any focused child of the panel.
		InputMap inputMap = this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap actionMap = this.getActionMap();

		// If fetching the undo or redo action fails, the error is logged and the panel is still
		// built, just without those key bindings.
		try {
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK), UndoAction.class);
			actionMap.put(UndoAction.class, UndoAction.getInstance());
			
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK), RedoAction.class);
			actionMap.put(RedoAction.class, RedoAction.getInstance());
		}
		catch (Exception ex) {
			AppLogger.logError(ex);
		}
		
		// Keyboard focus cycles among this panel's own components instead of leaving the panel.
		setFocusTraversalPolicyProvider(true);
		setFocusTraversalPolicy(new ComponentCycleFocusPolicy(this));
	}

	public final JComponent getRootScroll() {
		return rootScrollPane;
	}
	
	/**
	 * Gives all three palette trees the same behaviour: one shared double-click adapter and one
	 * focus highlighter on treeScrollPane, single selection, and fully expanded sections.
	 */
	private void initTrees() {
		TreeDoubleClickAdapter tdca = new TreeDoubleClickAdapter(this);
		FocusHighlighter fbh = new FocusHighlighter(this, treeScrollPane);
		for (final JTree tree : new JTree[] {baseGroupTree, hardwareTree, driveTree}) {
			tree.setRootVisible(false);
			tree.setDragEnabled(true);
			tree.addMouseListener(tdca);
			tree.addFocusListener(fbh);
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

			// Turn off arrow-key actions
			tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "");
			// Left and right arrows are bound to an empty action name, so they can neither
			// collapse nor expand sections. The sections stay permanently open because the
			// expansion icons are hidden as well.
			tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, 0), "");
			tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "");
			tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, 0), "");
			
			// Space deploys the selected module type through TreeExpandAction, the keyboard
			// counterpart of dragging it.
			tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "DEPLOY");
			tree.getActionMap().put("DEPLOY", new TreeExpandAction(this));
			
			// Hide expansion icons and child indentation
			((BasicTreeUI) tree.getUI()).setExpandedIcon(null);
			((BasicTreeUI) tree.getUI()).setCollapsedIcon(null);
			((BasicTreeUI) tree.getUI()).setLeftChildIndent(0);
			((BasicTreeUI) tree.getUI()).setRightChildIndent(0);
			
			// The root is hidden, so expanding from it opens every section.
			expandTree(tree, new TreePath(tree.getModel().getRoot()));
		}
		
		// A single listener on the shared viewport covers whichever tree is shown in it.
		treeScrollPane.getViewport().addComponentListener(new TreeViewportListener(this));
	}
	
	/**
	 * Expands depth-first, starting at parent. Leaves are skipped, so only section paths get
	 * expanded. Every node is expected to be a DefaultMutableTreeNode.
	 */
	private void expandTree(JTree tree, TreePath parent) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)parent.getLastPathComponent();
		if (node.isLeaf())
			return;
		
		tree.expandPath(parent);
		// Each child's path is rebuilt from the node itself, so recursion works at any depth.
		for (Enumeration e = node.children(); e.hasMoreElements(); ) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
			TreePath path = new TreePath(n.getPath());
			expandTree(tree, path);
		}
	}
	
	/**
	 * The three arrays run in parallel as [tree][section]. Section j of tree i gets one leaf for
	 * each ModuleType constant from start_types[i][j] to end_types[i][j], inclusive and in enum
	 * declaration order. Example: "Main CPU" runs from P3_550 to P3_550 and so holds one leaf.
	 * Reordering the enum changes the contents, and a start declared after its end makes
	 * EnumSet.range throw.
	 */
	private void populateTrees() {
		JTree[] trees = {baseGroupTree, hardwareTree, driveTree};
		
		final String[][] sections = {
				{"Base Group"},
				{"Base Chassis", "Main CPU", "Discrete Input", "Discrete Output",
					"Analog Input", "Analog Output", "Analog Combination",
					SystemSettings.isShowIntest() ? "Specialty Modules" : null},
				{"GS1 Drive", "GS2 Drive", "GS3 Drive"}
		};
		final ModuleType[][] start_types = {
				{ModuleType.REMOTE_BG},
				{ModuleType.P3_03B, ModuleType.P3_550,
					ModuleType.P3_08ND3S, ModuleType.P3_08TD1S,
					ModuleType.P3_04ADS, ModuleType.P3_04DA,
					ModuleType.P3_8AD4DA_1, ModuleType.P3_ESCM},
				{ModuleType.GS1_10P2, ModuleType.GS2_10P2, ModuleType.GS3_21P0}
		};
		final ModuleType[][] end_types = {
				{ModuleType.REMOTE_BG},
				{ModuleType.P3_11B, ModuleType.P3_550,
					ModuleType.P3_16SIM, ModuleType.P3_16TR,
					ModuleType.P3_08THM, ModuleType.P3_16DA_2,
					ModuleType.P3_8AD4DA_2, ModuleType.P3_HSO},
				{ModuleType.GS1_22P0, ModuleType.GS2_5010, ModuleType.GS3_4100}
		};
		
		for (int i = 0; i < trees.length; i++) {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode)trees[i].getModel().getRoot();
			for (int j = 0; j < sections[i].length; j++) {
				// The "Specialty Modules" entry is null unless SystemSettings.isShowIntest() is
				// true; its type range is then skipped as well.
				if (sections[i][j] == null) // hidden section
					continue;
				
				DefaultMutableTreeNode parent = new DefaultMutableTreeNode(sections[i][j]);
				root.add(parent);
				
				// The leaf's user object is the ModuleType itself, which deployNode later casts
				// back.
				for (ModuleType type : EnumSet.range(start_types[i][j], end_types[i][j]))
					parent.add(new DefaultMutableTreeNode(type));
			}
			// Ensure the UI for the tree is updated with all sub nodes
			((DefaultTreeModel)trees[i].getModel()).nodeStructureChanged(root);
		}
	}
	
	/**
	 * Inserts at the first index whose group number is greater than rbg's, so a group that ties
	 * with an existing number goes after it. Example: numbers [0, 1, 3] and a new group 2 give idx
	 * 2.
	 */
	@Override
	public final void remoteGroupSelected(AdcRemoteBaseGroup rbg) {
		// Find the position of the new node, ordered by group number
		int idx = 0;
		for (final Object n : Collections.list(baseGroupModel.elements())) {
			if (((AdcBaseGroup)((ObjectAction)n).getModelObject()).getGroupNumber() > rbg.getGroupNumber())
				break;
			idx++;
		}
		
		baseGroupModel.add(idx, new GroupNodeItem(this, rbg));
	}
	
	/**
	 * Matches by identity, not equals, and removes only the first match. Iteration runs over a
	 * snapshot list rather than the live model.
	 */
	@Override
	public final void remoteGroupRemoved(AdcRemoteBaseGroup rbg) {
		final List nodes = Collections.list(baseGroupModel.elements());
		
		for (final Object n : nodes) {
			if (((ObjectAction)n).getModelObject() == rbg) {
				int index = baseGroupModel.indexOf(n);
				baseGroupModel.removeElementAt(index);
				break;
			}
		}
	}

	/**
	 * Moves rbg's item to its new sorted place. The item is removed while iterating a snapshot,
	 * and newIndex counts the other items with a smaller number. Example: [0, 1, 3, 5] with group
	 * 5 renumbered to 2 gives newIndex 2, so the result is [0, 1, 2, 3].
	 */
	@Override
	public final void remoteGroupUpdated(AdcRemoteBaseGroup rbg) {
		final List nodes = Collections.list(baseGroupModel.elements());
		
		ObjectAction selected = null;

		// Find the new index to move the node by group number
		int newIndex = 0;
		for (final Object o : nodes) {
			ObjectAction n = (ObjectAction)o;
			if (n.getModelObject() == rbg) {
				baseGroupModel.removeElement(n);
				selected = n;
			}
			else if (((AdcBaseGroup)n.getModelObject()).getGroupNumber() < rbg.getGroupNumber())
				newIndex++;
		}
		baseGroupModel.add(newIndex, selected);
		
		// Only when the rack is showing this very group is its displayed number refreshed.
		if (contentPanel.getComponent(0) == rackPanel) {
			if (rackPanel.getGroup() == rbg) {
				rackPanel.setGroupNumber(rbg.getGroupNumber());
				rackPanel.repaint();
			}
		}
	}
	
	/**
	 * A null group switches to the base-group list; any other group switches to the rack. Both
	 * branches rebuild contentPanel and the palette only when the centre view or the tree differs,
	 * so reselecting within the same view only updates the contents.
	 */
	@Override
	public final void baseGroupSelected(AdcBaseGroup baseGroup) {
		// De-select any previously selected module slot in the panel
		rackPanel.clearSelection();
		
		Component currentView = contentPanel.getComponentCount() > 0
				? contentPanel.getComponent(0) : null;
				
		if (baseGroup == null) {
			if (currentView != listPanel
					|| treeScrollPane.getViewport().getView() != baseGroupTree) {
				contentPanel.removeAll();
				contentPanel.add(listPanel, BorderLayout.CENTER);
				treeScrollPane.setViewportView(baseGroupTree);
				baseGroupTree.setCellRenderer(new TreeCellRendererField(this));
				listPanel.revalidate();
				listPanel.repaint();
			}
			
			// The first item's icon is read to size the prototype cell, so baseGroupModel must
			// hold at least one item (loadProject puts the local group at index 0).
			Icon icon = ((ObjectAction)baseGroupModel.get(0)).getIcon();
			
			itemList.setModel(baseGroupModel);
			// The prototype cell fixes every cell's width and height from a two-line entry, so the
			// wrapped list lays out without measuring each item.
			itemList.setPrototypeCellValue(new AbstractMap.SimpleEntry<>("<html>XXXXXXXXXXXXXXXXXXX<br>X</html>", icon));
			titleLabel.setText("Base Groups");
			itemList.setTransferHandler(new DataFlavorTransferHandler(this));
		}
		else {
			if (currentView != rackPanel
					|| treeScrollPane.getViewport().getView() != hardwareTree) {
				contentPanel.removeAll();
				contentPanel.add(rackPanel, BorderLayout.CENTER);
				treeScrollPane.setViewportView(hardwareTree);
				hardwareTree.setCellRenderer(new TreeCellRendererField(this));
				rackPanel.revalidate();
			}

			rackPanel.setGroup(baseGroup);
			rackPanel.setGroupNumber(baseGroup == null ? -1 : baseGroup.getGroupNumber());
			rackPanel.repaint();
		}
		
		// Focus goes back to the picker, so keyboard navigation continues from there after the
		// view switch.
		picker.requestFocusInWindow();
	}
	
	/**
	 * Uses the same ordered insertion as remoteGroupSelected but keys on node number. The new item
	 * is then selected and scrolled into view.
	 */
	public final void addDrive(AdcGsDriveModule drive) {
		// Find the position of the new drive, ordered by node number
		int idx = 0;
		for (Object n : Collections.list(driveModel.elements())) {
			if (((AdcGsDriveModule)((ObjectAction)n).getModelObject()).getNodeNumber( ) > drive.getNodeNumber())
				break;
			idx++;
		}

		GsDriveModuleNode node = new GsDriveModuleNode(this, drive);

		driveModel.add(idx, node);
		itemList.setSelectedValue(node, true);
	}
	
	/**
	 * Removes the first item whose model object is drive by identity; if there is no match,
	 * nothing changes.
	 */
	public final void removeDrive(AdcGsDriveModule drive) {
		for (Object n : Collections.list(driveModel.elements())) {
			if (((ObjectAction)n).getModelObject() == drive) {
				driveModel.removeElement(n);
				return;
			}
		}
	}
	
	/**
	 * Uses the same remove-then-count move as remoteGroupUpdated. Example: node numbers [1, 4, 9]
	 * with drive 9 changed to 3 give idx 1, so the result is [1, 3, 4].
	 */
	public final void updateDrive(AdcGsDriveModule drive) {
		List nodes = Collections.list(driveModel.elements());
		
		ObjectAction selected = null;

		// Find the new index to move the node by node number
		int idx = 0;
		for (Object o : nodes) {
			ObjectAction n = (ObjectAction)o;
			if (n.getModelObject() == drive) {
				driveModel.removeElement(n);
				selected = n;
			}
			else if (((AdcGsDriveModule)n.getModelObject()).getNodeNumber() < drive.getNodeNumber())
				idx++;
		}
		driveModel.add(idx, selected);
	}
	
	/**
	 * GS_DRIVE shows the drive list and the drive palette. A null type blanks the centre through
	 * groupsChanged. Any other value only returns focus to the picker.
	 */
	@Override
	public final void vbSelected(GsDriveType type) {
		Component currentView = contentPanel.getComponentCount() > 0
				? contentPanel.getComponent(0) : null;

		if (type == GsDriveType.GS_DRIVE) {
			if (currentView != listPanel
					|| treeScrollPane.getViewport().getView() != driveTree) {
				contentPanel.removeAll();
				contentPanel.add(listPanel, BorderLayout.CENTER);
				treeScrollPane.setViewportView(driveTree);
				driveTree.setCellRenderer(new TreeCellRendererField(this));
				listPanel.revalidate();
				listPanel.repaint();
			}
			itemList.setModel(driveModel);
			itemList.setPrototypeCellValue(new AbstractMap.SimpleEntry<>("<html>XXXXXXXXXXXXX<br>X</html>", gsDriveIcon));
			itemList.setTransferHandler(new GsDriveTransferHandler(this));
			titleLabel.setText("GS Drives");
		}
		else if (type == null) {
			groupsChanged();
		}
		
		picker.requestFocusInWindow();
	}

	/**
	 * The prompt asks for a number from 1 to 64 and receives the current drive items; null means
	 * it was cancelled. The new drive is created with that node number in the given slot. Only
	 * when the edit command applies is it posted for undo. The method then returns whatever the
	 * drive's property dialog returns.
	 */
	public final boolean addGsDrive(int slot) {
		Integer nodeNum = picker.promptForNumber("Add GS Drive", "GS Drive Number",
				1, 64, driveModel.elements());
		if (nodeNum == null)
			return false;
		
		final AdcPlc plc = picker.plc;
		AdcGsDriveModule drive = AdcGsDriveFactory.NewInstance(nodeNum.intValue(), slot);
		GsDriveEditCommand command = new GsDriveEditCommand(this, plc, plc.getCpuModule(), nodeNum, drive, drive);

		if (command.apply()) {
			UndoRedoManager.postEdit(command);
			
			// Find the list item created for the new drive
			ObjectAction node = null;
			// The item is looked up by identity in driveModel after apply, so the command is
			// expected to have added it there.
			for (Object n : Collections.list(driveModel.elements())) {
				if (((ObjectAction)n).getModelObject() == drive) {
					node = (ObjectAction)n;
					break;
				}
			}
			return node.showProperties();
		}
		return false;
	}
	
	/**
	 * Needs a non-empty list: the title reads "GS Drives" for several drives, or for example "GS
	 * Drive 5" for one, and it calls get(0) in that case.
	 */
	public final void deleteDrives(List<AdcGsDriveModule> drives) {
		String driveName = drives.size() > 1 ? "s"
				: " " + drives.get(0).getNodeNumber();
		int answer = JOptionPane.showConfirmDialog(SwingUtilities.getRoot(this),
				"Are you sure you want to delete GS Drive" + driveName + "?",
				"Delete GS Drive", JOptionPane.YES_NO_OPTION);
		
		// Only an explicit No or a closed dialog cancels; Yes continues.
		if (answer == JOptionPane.NO_OPTION
				|| answer == JOptionPane.CLOSED_OPTION)
			return;
		
		// Every applied deletion is posted between beginUpdate and endUpdate, so they are grouped
		// as one update. A command whose apply fails is not posted.
		UndoRedoManager.beginUpdate();
		
		for (AdcGsDriveModule drive : drives) {
			AdcPlc plc = picker.plc;
			GsDriveModuleCommand command = new GsDriveModuleCommand(this, plc,
					plc.getCpuModule(), drive.getNodeNumber(), drive);
			if (command.apply())
				UndoRedoManager.postEdit(command);
		}
		
		UndoRedoManager.endUpdate();
	}
	
	/**
	 * Cancelling the prompt leaves the drive unchanged. The command is posted for undo only if
	 * apply succeeds.
	 */
	public final void changeDriveNumber(AdcGsDriveModule drive) {
		Integer n = picker.promptForNumber(
				"Change Drive Number", "GS Drive Number",
				1, 64,
				driveModel.elements());
		if (n == null)
			return;
		
		NodeNumberCommand command = new NodeNumberCommand(this, drive, n);
		if (command.apply())
			UndoRedoManager.postEdit(command);
	}
	
	/**
	 * A rigid area the current size of contentPanel stands in for the old view, so the layout
	 * keeps its size. The palette viewport is emptied at the same time.
	 */
	@Override
	public final void groupsChanged() {
		contentPanel.removeAll();
		contentPanel.add(Box.createRigidArea(contentPanel.getSize()), BorderLayout.CENTER);
		treeScrollPane.setViewportView(null);
		contentPanel.repaint();
	}
	
	/**
	 * positions must hold exactly three values, which are passed in order to rackPanel.select; any
	 * other size is ignored. The group is selected in the picker before the slot is selected in
	 * the rack.
	 */
	public final void updateModuleSlots(AdcBaseGroup baseGroup, List<Integer> positions) {
		if (positions.size() != 3)
			return;
		
		picker.selectGroup(baseGroup);
		rackPanel.select(positions.get(0), positions.get(1), positions.get(2));
		rackPanel.repaint();
	}
	
	/**
	 * A PlcManager state of 1 counts as idle. Being offline takes precedence in the tooltip. When
	 * the button is usable the tooltip is null, which removes it.
	 */
	final void refreshButtonState() {
		boolean isOnline = SystemState.isOnline();
		boolean isIdle = PlcManager.getStateOrIdle() == 1;
		readConfigButton.setEnabled(isOnline && isIdle);
		
		String toolTip = null;
		if (!isOnline)
			toolTip = "No PAC connection";
		else if (!isIdle)
			toolTip = "Only available in stop mode";
		readConfigButton.setToolTipText(toolTip);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Only the Online and State properties affect the button; all other property changes are
		// ignored.
		String property = e.getPropertyName();
		if (property.equals("Online")
				|| property.equals("State")) {
			refreshButtonState();
		}
	}
	
	@Override
	public final void handleChange(Object client, int messageId, Object oldValue, Object newValue) {
		// Registry changes may arrive off the event thread, so the work is queued with
		// invokeLater. newValue is not passed on.
		SwingUtilities.invokeLater(new GroupRefreshTask(this, client, messageId, oldValue));
	}

	/**
	 * node must be a part leaf, because section nodes hold a String rather than a ModuleType.
	 * Nothing happens without an open project or a transferable. The target's handler must be a
	 * ComponentTransferHandler.
	 */
	static void deployNode(HardwarePanel panel, DefaultMutableTreeNode node) {
		// A null transferable or no open project makes the call a no-op.
		ModuleType type = (ModuleType)node.getUserObject();
		Transferable transferable = TreeNodeTransferHandler.toTransferable(type);
		if (ProjectState.getProject() != null && transferable != null) {
			// Drop onto the rack panel when it is visible, else onto the item list
			JComponent target = panel.rackPanel.isShowing() ? panel.rackPanel : panel.itemList;
			// The target is the rack when it is showing, otherwise itemList, so the drop goes to
			// whichever centre view is visible.
			ComponentTransferHandler handler = (ComponentTransferHandler)target.getTransferHandler();
			if (!handler.canTransfer(target, transferable)) {
				JOptionPane.showMessageDialog(target,
						"Cannot create component at selected or first available location.");
				return;
			}
			// Focus moves to the rack only after a successful import onto the rack; drops onto the
			// list leave focus where it was.
			if (handler.importData(target, transferable) && target == panel.rackPanel) {
				target.requestFocusInWindow();
			}
		}
	}
	
	/**
	 * Reverses loadProject. itemList gets an empty model so it no longer shows items from the old
	 * project, the picker loses its nodes and model, and the panel is removed from rootScrollPane.
	 */
	static void clearProject(HardwarePanel panel) {
		panel.baseGroupModel = null;
		panel.driveModel = null;
		panel.itemList.setModel(new DefaultListModel<>());
		BaseGroupTree picker = panel.picker;
		picker.localNode = null;
		picker.remoteRootNode = null;
		picker.setModel(null);
		panel.rootScrollPane.setViewportView(null);
	}
	
	/**
	 * Returns without changes when there is no project or no PLC. Remote groups go through
	 * remoteGroupSelected and drives through addDrive, so both lists come out sorted. Showing the
	 * panel in rootScrollPane is the last step.
	 */
	static void loadProject(HardwarePanel panel) {
		AdcProject project = ProjectState.getProject();
		AdcPlc plc = project == null ? null : PlcManager.getPlc();
		if (plc == null)
			return;
		
		panel.baseGroupModel = new DefaultListModel<>();
		// The local group goes in first, at index 0, ahead of the sorted remote groups.
		panel.baseGroupModel.addElement(new GroupNodeItem(panel, plc.getLocalBaseGroup()));
		for (AdcRemoteBaseGroup group : (Vector<AdcRemoteBaseGroup>)plc.getRemoteBaseGroups())
			panel.remoteGroupSelected(group);
		
		panel.driveModel = new DefaultListModel<>();
		for (AdcGsDriveModule drive : (Vector<AdcGsDriveModule>)PlcManager.getPlc().getEdrives())
			panel.addDrive(drive);
		
		panel.picker.refresh();
		panel.refreshButtonState();
		panel.rootScrollPane.setViewportView(panel);
	}
	
	/**
	 * A left double-click opens the properties of the selected item; nothing happens if there is
	 * no selection.
	 */
	static void itemListMouseClicked(HardwarePanel panel, MouseEvent e) {
		ObjectAction selected;
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2
				&& (selected = (ObjectAction)panel.itemList.getSelectedValue()) != null) {
			selected.showProperties();
		}
	}
	
	static void itemListMousePressed(final HardwarePanel panel, final MouseEvent e) {
		// requestFocus, not requestFocusInWindow: after a dialog (a drive's view) has closed, the
		// window itself may not have the focus yet.
		panel.itemList.requestFocus();
		int index = panel.itemList.locationToIndex(e.getPoint());
		// Right-click selects the item under the cursor
		if (e.getButton() == MouseEvent.BUTTON3 && !panel.itemList.isSelectedIndex(index)) {
			panel.itemList.setSelectedIndex(index);
		}
		// Once the list has the focus: the popup's Delete follows the focused list's action.
		if (e.isPopupTrigger() && panel.itemList.isFocusOwner())
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					itemListMouseReleased(panel, e);
				}
			});
		else if (e.isPopupTrigger())
			panel.itemList.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent f) {
					// The listener removes itself, so the popup opens once for this press only.
					panel.itemList.removeFocusListener(this);
					itemListMouseReleased(panel, e);
				}
			});
	}
	
	/**
	 * The popup opens on the platform's popup trigger (press on X11, release on Windows), and it
	 * acts on all selected indices.
	 */
	static void itemListMouseReleased(HardwarePanel panel, MouseEvent e) {
		// No popup appears when nothing is selected or when the item returns no menu.
		ObjectAction selected = (ObjectAction)panel.itemList.getSelectedValue();
		JPopupMenu menu;
		if (e.isPopupTrigger() && selected != null
				&& (menu = selected.createPopupMenu(panel.itemList.getSelectedIndices())) != null) {
			menu.show((Component)e.getSource(), e.getX(), e.getY());
		}
	}
	
	static void readConfigButtonActionPerformed(HardwarePanel panel, ActionEvent e) {
		// The button is disabled so discovery cannot be started twice. DiscoverTask then runs on
		// its own named thread, off the event thread.
		panel.readConfigButton.setEnabled(false);
		new Thread(new DiscoverTask(SwingUtilities.getWindowAncestor(panel), PlcManager.getLink()),
				"AdcDiscoverThread").start();
	}
	
	static void helpButtonActionPerformed(HardwarePanel panel, ActionEvent e) {
		HelpManager.showTopic("HW_CONFIG");
	}

	/**
	 * Creates and lays out the form components.
	 */
	private void initComponents() {
		GroupLayout layout;

        listPanel = new JPanel();
        listScroll = new JScrollPane();
        itemList = new JList<>();
        titleLabel = new JLabel();

        pickerScroll = new JScrollPane();

        readConfigButton = new JButton();

        contentPanel = new JPanel();
        rackPanel = new BaseGroupPanel();
        hardwareLabel = new JLabel();
        treeScrollPane = new JScrollPane();
        helpButton = new JButton();

        listPanel.setBackground(new Color(200, 200, 200));
        listPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Same size as the rack panel layout below
        listPanel.setPreferredSize(new Dimension(275, 538));

        listScroll.setBorder(BorderFactory.createEtchedBorder());

        itemList.setBackground(new Color(220, 220, 220));
        itemList.setDragEnabled(true);
        // Drops land on an existing item rather than between items.
        itemList.setDropMode(DropMode.ON);
        // Horizontal wrap with a visible row count of -1 fills each row as far as the viewport
        // width allows before wrapping.
        itemList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        itemList.setVisibleRowCount(-1);
        itemList.addMouseListener(new ItemListMouseListener(this));
        listScroll.setViewportView(itemList);

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
        titleLabel.setText("Base Groups");

        layout = new GroupLayout(listPanel);
        listPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, listScroll, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .add(87, 87, 87)
                .add(titleLabel)
                .addContainerGap(99, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(titleLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(listScroll, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE))
        );

        readConfigButton.setText("Read Configuration");
        // Starts disabled until refreshButtonState runs, which happens from loadProject and from
        // Online or State changes.
        readConfigButton.setEnabled(false);
        readConfigButton.addActionListener(new ReadConfigActionListener(this));

        contentPanel.setLayout(new BorderLayout());

        rackPanel.addComponentListener(new GPComponentListener(this));

        // The fixed 275 × 538 size is the one listPanel copies above, so switching between the two
        // views keeps the same footprint.
        layout = new GroupLayout(rackPanel);
        rackPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 275, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 538, Short.MAX_VALUE)
        );

        contentPanel.add(rackPanel, BorderLayout.CENTER);

        hardwareLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
        hardwareLabel.setText("Hardware Components");

        // No horizontal scrollbar: the palette is fixed at 185 wide and has no indentation.
        treeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        helpButton.setText("Help");
        helpButton.addActionListener(new HelpActionListener(this));

        layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(24, 24, 24)
                                .add(readConfigButton))
                            .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(pickerScroll, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(29, 29, 29)
                                .add(hardwareLabel))
                            .add(layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(treeScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))))
                    .add(layout.createSequentialGroup()
                        .add(601, 601, 601)
                        .add(helpButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(hardwareLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(treeScrollPane, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(readConfigButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(pickerScroll, GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(helpButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Created after the layout, which refers only to pickerScroll; the picker becomes that
        // scroll pane's view.
        picker = new BaseGroupTree(this);
        pickerScroll.setViewportView(picker);
        
        picker.addFocusListener(new FocusHighlighter(this, pickerScroll));

        itemList.setCellRenderer(new ItemCellRenderer(this));
        // Space opens the selected item's properties and Delete runs ItemListAction on the list.
        itemList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "PROPERTIES");
        itemList.getActionMap().put("PROPERTIES", new SelectedItemAction(this));
        itemList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DELETE");
        itemList.getActionMap().put("DELETE", new ItemListAction(this));

        rackPanel.addFocusListener(new FocusHighlighter(this, rackPanel));

        // Focus listener for the item list
        itemList.addFocusListener(new FocusHighlighter(this, listScroll));
        
        // Disable clipboard operation key bindings
        itemList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK), "");
        itemList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK), "");
        itemList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK), "");
    }
}
