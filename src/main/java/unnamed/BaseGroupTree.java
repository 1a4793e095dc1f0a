package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcIoComponent;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.DropMode;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This Tree displays the local PAC base, plus any remote base groups. The local group
 * is at the top, with the remote base groups being below it.
 */
public final class BaseGroupTree extends JTree implements GroupListener
{
	/** The list of parties to notify when things happen in this tree */
	ArrayList listeners = new ArrayList();

	/** The PLC object shown by this tree */
	AdcPlc plc;

	/** The node that contains the local and remote base group nodes */
	BaseTreeNode localNode;

	/** The node that contains the drive node */
	BaseTreeNode remoteRootNode;
	
	/** The drive node under the remote root node */
	private BaseTreeNode spareNode;

	/** Listens for changes in tree selection */
	TreeSelectionListener selectionListener;

	/**
	 * Constructor
	 *
	 * @param listener listens for node selections in this tree
	 */
	public BaseGroupTree(final GroupListener listener)
	{
		/* Remember who will react to tree selections */
		this.listeners.add(listener);

		/* Show handles on the top-level nodes */
		this.setShowsRootHandles(true);

		/* Configure node rendering */
		DefaultTreeCellRenderer cellRenderer =
			new DefaultTreeCellRenderer();
		// With all icons cleared, nodes render as text only.
		cellRenderer.setLeafIcon(null);
		cellRenderer.setOpenIcon(null);
		cellRenderer.setClosedIcon(null);
		// The root is hidden, so its children (the PAC base groups node and the peripheral devices
		// node) appear as top-level nodes with handles.
		this.setRootVisible(false);
		this.setCellRenderer(cellRenderer);

		/* Allow any combination of nodes to be selected */
		TreeSelectionModel selectionModel = this.getSelectionModel();
		selectionModel.setSelectionMode(
			TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		/* Create transfer and drop-mode handlers */
		this.setDropMode(DropMode.ON);
		// The drop target is fetched only after the transfer handler is installed. If adding the
		// highlighter fails, the error is logged and drops still work without highlighting.
		this.setTransferHandler(new TreeTransferHandler(this));
		try
		{
			this.getDropTarget().
				addDropTargetListener(new TreeDropHighlighter(this));
		}
		catch(TooManyListenersException tmlEx)
		{
			AppLogger.logError(tmlEx);
		}

		/* Establish the selection listener */
		this.selectionListener = new TreeSelectionDispatcher(this);
		// The listener is kept in a field so that moveNode can remove and re-add this same
		// instance.
		this.addTreeSelectionListener(this.selectionListener);

		/* Establish a mouse-based event listener so that popup menus can
		 * be activated and used.
		 */
		this.addMouseListener(new TreePopupMouseAdapter(this));

		/* Assign the delete action to the 'Delete' key */
		KeyStroke deleteKey = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		// The 'Delete' key is routed through the input map to the TreeSelectionHandler registered
		// under "DELETE".
		this.getInputMap().put(deleteKey, "DELETE");
		this.getActionMap().put("DELETE",
			new TreeSelectionHandler(this));

		/* Disable Cut, Copy, Paste keystrokes */
		this.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK), "");
		// The empty action name has no entry in the action map, so these keystrokes do nothing
		// instead of reaching the tree's default cut, copy and paste bindings.
		this.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK), "");
		this.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), "");
	}

	/**
	 * Rebuilds the nodes of the tree from the PLC of the current project.
	 */
	public final void refresh()
	{
		/* Capture the PLC information */
		this.plc = (ProjectState.getProject() == null) ? null :
			PlcManager.getPlc();
		// With no project or no PLC, the existing model is left as it is.
		if(this.plc == null) return;

		/* Create the root node and attach it to the tree */
		BaseTreeNode rootNode = new BaseTreeNode(this);
		// Each refresh replaces the whole model, so node references from a previous refresh no
		// longer belong to this tree.
		this.setModel(new DefaultTreeModel(rootNode));

		/* Add the PAC base group root node and apply the groups to it */
		this.localNode = new PacBaseGroupsNode(this);
		rootNode.add(this.localNode);
		LocalBaseGroupNode localGroup = new LocalBaseGroupNode(this,
			this.plc.getLocalBaseGroup());
		this.localNode.add(localGroup);

		/* Create nodes from the remote base groups and add them to the PAC base group node */
		Vector remoteGroups = this.plc.getRemoteBaseGroups();
		for(Iterator iter = remoteGroups.iterator(); iter.hasNext();)
		{
			RemoteBaseGroupNode rbgNode = new RemoteBaseGroupNode(this,
				(AdcRemoteBaseGroup)iter.next());
			// moveNode inserts by group number, so the remote nodes come out sorted whatever order
			// the Vector holds.
			this.moveNode(rbgNode, this.localNode);
		}

		/* Add the peripheral devices node */
		this.remoteRootNode = new PeripheralDevicesPanel(this);
		/* Add the drive node to it */
		spareNode = new GsDriveNode(this);
		this.remoteRootNode.add(spareNode);
		rootNode.add(this.remoteRootNode);
		this.setSelectionPath(new TreePath(this.localNode.getPath()));
	}

	/**
	 * Presents a dialog box to the user asking them to select a number
	 * between 1 and the maximum that is not assigned to an existing node.
	 * If the OK button is not pressed, no number will be returned.
	 */
	final Integer promptForNumber(final String dlgTitle,
			final String promptMsg, final int min,
			final int max, final Enumeration children)
	{
		/* Get the list of currently assigned numbers from the tree nodes */
		HashSet assignedNumbers = new HashSet();
		// Every child must be an IntSource; its value counts as an assigned number.
		for(; children.hasMoreElements();)
			assignedNumbers.add(
				((IntSource)children.nextElement()).getValue());

		/* Build a list of numbers not currently assigned */
		Vector unusedNumbers = new Vector();
		// Candidates run from 1 to max. For example, with max 99 and 1, 2 and 5 assigned, 96
		// numbers are offered, starting at 3.
		for(int number = 1; number <= max; number++)
		{
			Integer boxedNumber = Integer.valueOf(number);
			if(!assignedNumbers.contains(boxedNumber))
				unusedNumbers.add(boxedNumber);
		}

		/* Warn if there are no numbers available for assignment */
		if(unusedNumbers.size() == 0)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
				"No more numbers available for assignment", "Error",
				JOptionPane.ERROR_MESSAGE);
			return null;
		}

		/* Assemble a panel to prompt the user to select a number */
		JPanel groupPromptPanel = new JPanel();
		groupPromptPanel.add(new JLabel(promptMsg));
		ValueComboBox promptNumberCombo = new ValueComboBox();
		promptNumberCombo.setItems(null, unusedNumbers, unusedNumbers);
		groupPromptPanel.add(promptNumberCombo);

		/* Present the panel, and quit if any response but OK is selected */
		int cancelAdd = JOptionPane.showConfirmDialog(
			SwingUtilities.getWindowAncestor(this), groupPromptPanel, dlgTitle,
			JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// PLAIN_MESSAGE shows no icon. Any response but OK, including closing the dialog, yields
		// null.
		if(cancelAdd != JOptionPane.OK_OPTION) return null;
		else return (Integer)promptNumberCombo.getValue();
	}

	/**
	 * Moves the specified node under the parent, at the position given by
	 * the value held in the node.
	 *
	 * @param node the node that needs to be moved
	 * @param parent the parent that owns the node
	 */
	void moveNode(final BaseTreeNode node,
		final BaseTreeNode parent)
	{
		/* Prevent any notifications while the shuffling is taking place */
		this.removeTreeSelectionListener(this.selectionListener);

		/* Detach this node from the old group, if there is one */
		if(node.getParent() != null)
			((DefaultTreeModel)this.getModel()).
				removeNodeFromParent(node);

		/* Extract this node's user value and find the index into the parent's
		 * list of children at which the group number fits.
		 */
		int userValue = node.getValue();
		// The node is inserted before the first child with a greater value, so equal values go
		// after existing ones. For example, children 1, 4 and 9 with a node value of 4 give index
		// 2. Detaching the node first keeps it from being compared with itself when it is moved
		// within the same parent.
		int parentIndex = 0;
		int childCount = parent.getChildCount();
		for(; parentIndex < childCount; parentIndex++)
			if(userValue < ((BaseTreeNode)parent.
					getChildAt(parentIndex)).getValue()) break;

		/* Insert the node into the parent's children list */
		((DefaultTreeModel)this.getModel()).
			insertNodeInto(node, parent, parentIndex);

		/* We can watch for tree selections again */
		this.addTreeSelectionListener(this.selectionListener);
	}

	/**
	 * Locates a node representative of a specified object down the specified path
	 * of the tree.
	 *
	 * @param baseNode the base node from which to start
	 * @param nodeObject the object contained in the node we're looking for
	 * @return the node containing the specified object, or <code>null</code>
	 *    if there's no node containing that object.
	 */
	static BaseTreeNode findNode(final BaseTreeNode baseNode,
		final Object nodeObject)
	{
		/* Enumerate through the tree nodes */
		for(Enumeration iter = baseNode.breadthFirstEnumeration();
			iter.hasMoreElements();)
		{
			// Nodes are matched by identity, not equals(). The search starts with baseNode itself
			// and returns the first match found breadth-first.
			BaseTreeNode groupNode = (BaseTreeNode)iter.nextElement();
			if(groupNode.getUserObject() == nodeObject)
				return groupNode;
		}
		return null;
	}

	/**
	 * Commands the tree to display the specified base group
	 *
	 * @param selectedBaseGroup the base group that will become the selected one
	 */
	public final void selectGroup(final AdcBaseGroup selectedBaseGroup)
	{
		/* Find the node representing the base group and select it */
		PacBaseGroupsNode groupNode =
			(PacBaseGroupsNode)findNode(this.localNode, selectedBaseGroup);
		// If no node holds the group, the current selection is kept.
		if(groupNode != null)
			this.setSelectionPath(new TreePath(groupNode.getPath()));
	}

	/**
	 * Establishes a new remote base group in the PLC through an undoable edit,
	 * which is posted to the undo manager if it executes successfully.
	 *
	 * @return <code>false</code> if the group limit was reached or no number
	 *    was selected, otherwise <code>true</code>.
	 */
	public final boolean addRemoteGroup()
	{
		/* Count the base groups; can't have more than 32 */
		if(this.localNode.getChildCount() > 32)
		{
			// The children of localNode include the local group node, so 33 children means 32
			// remote groups already exist and the add is refused.
			JOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
				"Cannot have more than 32 remote base groups", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/* Get a valid group number to be assigned to the new remote base group. If
		 * there's no valid number available, tell the user.
		 */
		Integer newBaseGroupNumber =
			this.promptForNumber("Add Remote Base Group",
				"Remote Base Group Number", 1, 99,
				this.localNode.children());
		// A cancelled or empty prompt leaves the PLC untouched.
		if(newBaseGroupNumber == null) return false;

		/* Come up with the add remote group edit object and ask if it completed
		 * successfully. If it did, post it to the undo manager.
		 */
		AddRemoteBaseGroupEdit addEdit = new AddRemoteBaseGroupEdit(this, this.plc,
			newBaseGroupNumber);
		if(addEdit.apply())
		{
			/* Post the edit to the undo manager */
			UndoRedoManager.postEdit(addEdit);
		}
		// Returns true once a number was chosen, whether or not the edit executed; only a
		// successful edit is posted.
		return true;
	}

	/**
	 * Removes the specified remote base groups from the PLC's collection after
	 * the user confirms it and their tags are removed.
	 *
	 * @param selectedNodes a <code>List</code> object containing the remote base
	 *    groups that are to be deleted.
	 */
	public final void deleteRemoteGroups(final List selectedNodes)
	{
		/* Ask the user to confirm the deletion */
		String messageNumber =
			(selectedNodes.size() > 1) ?
				"s" : " " +
				((AdcRemoteBaseGroup)selectedNodes.get(0)).getGroupNumber();
		// selectedNodes must hold at least one AdcRemoteBaseGroup. For one group 7 the text reads
		// "remote base group 7?"; for several it reads "remote base groups?".
		int deleteIt = JOptionPane.showConfirmDialog(SwingUtilities.getRoot(this),
			"Are you sure you want to delete remote base group" + messageNumber + "?",
			"Delete Remote Base Group", JOptionPane.YES_NO_OPTION);
		// Only an explicit Yes proceeds.
		if((deleteIt == JOptionPane.NO_OPTION) ||
			(deleteIt == JOptionPane.CLOSED_OPTION))
				return;

		/* If deletion of the tags was denied, we can't do the delete */
		UndoRedoManager.beginUpdate();
		if(!IoTagRemover.removeChassisTags(this, selectedNodes,
				ProjectState.getProject()))
		{
			UndoRedoManager.flushUpdate();
			return;
		}

		// Each group gets its own edit, and only edits that executed are posted.
		for(Iterator iter = selectedNodes.iterator(); iter.hasNext();)
		{
			AdcRemoteBaseGroup nodeGroup = (AdcRemoteBaseGroup)iter.next();
			RemoveRemoteBaseGroupEdit removeEdit =
				new RemoveRemoteBaseGroupEdit(this, this.plc,
					nodeGroup.getGroupNumber(), nodeGroup);
			/* Ask the edit object to execute, posting it if it did */
			if(removeEdit.apply())
			{
				/* Post the edit to the undo manager */
				UndoRedoManager.postEdit(removeEdit);
			}
		}
		UndoRedoManager.endUpdate();
	}

	/**
	 * Presents a simple dialog box prompting the operator for a new group number
	 * that is not yet assigned, and changes the remote base group's number to it
	 * through an undoable edit.
	 *
	 * @param baseGroup the remote base group whose number is changed
	 */
	public final void changeGroupNumber(final AdcRemoteBaseGroup baseGroup)
	{
		/* Prompt for the new number */
		Integer selectedNumber = this.promptForNumber("Change Group Number",
			"Remote Base Group Number", 1, 99,
			this.localNode.children());
		// The group's current number counts as assigned, so it cannot be chosen again.
		if(selectedNumber == null) return;

		/* Use the undoable edit to change the number */
		UndoRedoManager.beginUpdate();
		RemoteGroupUndoEdit rguEdit =
			new RemoteGroupUndoEdit(this, baseGroup, selectedNumber);
		// The update is ended only when the edit executed; otherwise it is flushed.
		if(rguEdit.apply())
		{
			UndoRedoManager.postEdit(rguEdit);
			UndoRedoManager.endUpdate();
		}
		else
			UndoRedoManager.flushUpdate();
	}

	@Override
	public final void baseGroupSelected(final AdcBaseGroup baseGroup)
	{
	}

	@Override
	public final void vbSelected(final GsDriveType selectedVbType)
	{
	}

	/**
	 * Each call inserts a new node in group-number order under the PAC base groups node.
	 */
	@Override
	public final void remoteGroupSelected(final AdcRemoteBaseGroup baseGroup)
	{
		/* Add a node for this remote base group under the PAC base group node */
		this.moveNode(new RemoteBaseGroupNode(this, baseGroup), this.localNode);
	}

	/**
	 * The group must already have a node under localNode.
	 */
	@Override
	public final void remoteGroupRemoved(final AdcRemoteBaseGroup baseGroup)
	{
		/* Find and remove the representative node from the model */
		((DefaultTreeModel)this.getModel()).removeNodeFromParent(
			findNode(this.localNode, baseGroup));
	}

	@Override
	public final void groupsChanged()
	{
	}

	@Override
	public final void remoteGroupUpdated(final AdcRemoteBaseGroup baseGroup)
	{
		/* Find the changed node, set it to the new value, and move it to where it
		 * needs to go.
		 */
		RemoteBaseGroupNode rbgNode = (RemoteBaseGroupNode)findNode(this.localNode,
			baseGroup);
		// The number is updated before moving, so moveNode re-sorts the node by its new value.
		rbgNode.setGroupNumber(baseGroup.getGroupNumber());
		this.moveNode(rbgNode, this.localNode);
	}

	/**
	 * Moves the tags of the I/O components of the specified modules to a new
	 * group number, renaming tags whose name is still their system ID.
	 *
	 * @param tree the tree requesting the change
	 * @param modules the I/O modules whose tags are changed
	 * @param groupNumber the new group number
	 */
	static void renumberTags(final BaseGroupTree tree, final Vector modules,
		final int groupNumber)
	{
		AdcProject project = ProjectState.getProject();
		TagNameDictionary registry = TagNameDictionary.getForProject(project);
		for(Iterator iter = modules.iterator(); iter.hasNext();)
		{
			AdcIoModule module = (AdcIoModule)iter.next();
			for(Iterator compIter = module.getIoComponents().iterator();
				compIter.hasNext();)
			{
				AdcIoComponent component = (AdcIoComponent)compIter.next();
				AdcTag tag = project.findTagBySysId(component.getRefName());
				// The index is read before unregistering so that the tag is registered again at
				// the same position.
				Integer tagIndex = project.findTagIndex(tag);
				registry.removeTag(tag);

				/* Keep the tag name in step with the system ID if it was unchanged */
				boolean defaultName = tag.getTagName().equals(tag.getSystemId());
				AdcTagSystemId tagSystemId = tag.getTagSystemId();
				// Only the group number changes; the prefix, base, slot and channel are kept.
				tagSystemId.setId(tagSystemId.getPrefix(), groupNumber,
					tagSystemId.getBase(), tagSystemId.getSlot(),
					tagSystemId.getChannel());
				String newSysId = tagSystemId.getSysId();
				if(defaultName)
					tag.basicSetTagName(newSysId);
				// The component's reference is updated so that later lookups by system ID find the
				// renumbered tag.
				component.setRefName(newSysId);
				registry.addTag(tag, tagIndex);
			}
		}
	}
}
