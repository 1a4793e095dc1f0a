/*
 * Panel that shows the application's tools as a JTree under four bold HTML group headings. The
 * leaves hold objects returned by static getters of the tools. The tree is fully expanded with its
 * root hidden and allows one selection at a time. The mouse and key listeners and the cell
 * renderer are all given this panel, and invokeSelectedAction runs the selected leaf when that
 * leaf is an Action.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.layout.GroupLayout;

/**
 * Contains the tree view that displays the
 * application tools.
 */
public final class ToolTreePanel extends JPanel
{
	/** The tree view that displays all the tools in a hierarchy. */
	JTree tree;

	/** Scroll pane used to contain the tree view. */
	private JScrollPane jScrollPane;

	/**
	 * Class constructor.
	 */
	public ToolTreePanel(){
		buildTree();
	}

	/**
	 * Builds the tool hierarchy and lays out the tree.
	 */
	private void buildTree(){

		jScrollPane = new JScrollPane();

		/**==============================*
		 * SETUP NODES
		 *===============================
		 */
		Object root = null;
		DefaultMutableTreeNode groupNode,subGroupNode = null;

		// This label is never shown, because the root is hidden further down.
		DefaultMutableTreeNode top = new DefaultMutableTreeNode("App Tools");

		// Setup Sub-Node

		groupNode = new DefaultMutableTreeNode("<html><b>Setup</b></html>");
		top.add(groupNode);

		// Each leaf holds whatever its getter returns; invokeSelectedAction runs it only when it
		// is an Action.
		subGroupNode = new DefaultMutableTreeNode(HardwareConfigFrame.getDockable());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(UserAccountsAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(DateTimeAction.getInstance());
		groupNode.add(subGroupNode);

		// write program group
		groupNode = new DefaultMutableTreeNode("<html><b>Write Program</b></html>");
		top.add(groupNode);

		subGroupNode =  new DefaultMutableTreeNode(TagDatabasePanelAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(IoOverviewFrame.getIoModel());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(RungCommentsAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(CrossRefAction.getInstance());
		groupNode.add(subGroupNode);

		// Monitor and Debug
		groupNode = new DefaultMutableTreeNode("<html><b>Monitor & Debug</b></html>");
		top.add(groupNode);

		subGroupNode = new DefaultMutableTreeNode(ConnectButton.getParentPanel());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(DataLoggerAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(PidTuningFrame.getDockableAction());
		groupNode.add(subGroupNode);

		// The high-speed testing node is added only when the setting is on, so this group has
		// seven or eight leaves.
		if(SystemSettings.isShowIntest()){
			subGroupNode = new DefaultMutableTreeNode(HighSpeedTestingFrame.getDataManager());
			groupNode.add(subGroupNode);
		}

		subGroupNode = new DefaultMutableTreeNode(BitHistogramFrame.getHistogramSource());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(WordHistogramWindow.getToolPanel());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(ErrorHistoryAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(EventHistoryAction.getInstance());
		groupNode.add(subGroupNode);

		groupNode = new DefaultMutableTreeNode("<html><b>Control PAC</b></html>");
		top.add(groupNode);

		// Control PAC
		subGroupNode = new DefaultMutableTreeNode(DisconnectPlcAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(ProjectService.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(ConnectPlcAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(TransferProjectAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(RunProgramAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(StopProgramAction.getInstance());
		groupNode.add(subGroupNode);

		subGroupNode = new DefaultMutableTreeNode(DebugProgramAction.getInstance());
		groupNode.add(subGroupNode);

		// Create a tree that allows one selection at a time.
		tree = new JTree(top);
		// Expanding a row adds its children as new rows, so getRowCount grows during the loop and
		// the groups below the root are expanded too.
		for(int i=0;i<tree.getRowCount();i++) 
			tree.expandRow(i); 

		// The minimum of 50x50 and preferred size of 130x240 match the scroll pane sizes in the
		// layout below.
		Dimension dim = new Dimension(50, 50);
		setMinimumSize(dim);

		dim = new Dimension(130, 240);
		setPreferredSize(dim);

		// Set some renderer properties
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Add the mouse and key listeners
		tree.addMouseListener(new DoubleClickMouseListener(this));
		tree.addKeyListener(new EnterKeyListener(this));

		// Add the cell renderer
		tree.setCellRenderer(new ActionTreeCellRenderer(this));

		// Add the tree to the main panel
		jScrollPane.setViewportView(tree);
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The scroll pane fills the panel, with a preferred size of 130 by 240, and can grow
		// without limit in both directions.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(jScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(jScrollPane, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
				);

	}

	/**
	 * Fires the action of the selected leaf node, then clears the selection.
	 */
	static void invokeSelectedAction(ToolTreePanel panel){
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) panel.tree.getLastSelectedPathComponent();
		if(node != null){
			Object userObject = node.getUserObject();
			// Group headings and leaves that are not Actions run nothing; they only have their
			// selection cleared.
			if(node.isLeaf() && userObject instanceof Action){
				Action action = (Action) userObject;
				// The command string is the action's command key, or its name when no command is
				// set.
				String command = (String) action.getValue(Action.ACTION_COMMAND_KEY);
				if(command == null){
					command = (String) action.getValue(Action.NAME);
				}
				action.actionPerformed(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, command));
			}
			// The selection is cleared whenever a node was selected, whether or not anything ran.
			panel.tree.getSelectionModel().clearSelection();
		}
	}
}
