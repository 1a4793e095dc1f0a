/*
 * Undoable edit that moves a remote base group between an old and a new group number. Before any
 * change, the constructor captures the group's tree node, its RS module, the I/O modules in all
 * its chassis slots, and the entries found under each serial-port name and under the module's LCD
 * name. redo and undo run the same sequence with the numbers swapped: renumber tags, update group
 * and node, move the node, relocate the module, reapply port and LCD names, notify group
 * listeners, restore a selection and dispatch an event, finishing with the superclass call.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.plc.AdcSlot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.tree.TreePath;

final class RemoteGroupUndoEdit extends DirtyFlagEdit
{
  private AdcRemoteBaseGroup group;
  private RemoteBaseGroupNode node;
  private AdcModule_P3_RS rsModule;
  private int oldGroupNumber;
  private int newGroupNumber;
  private Vector ioModules;
  /**
   * Maps each serial port of rsModule to the entries found under that port's name at construction
   * time.
   */
  private Map portSets = new HashMap();
  /**
   * Entries found under rsModule's LCD name at construction; stays empty without an rsModule.
   */
  private Set lcdNames = new HashSet();
  private BaseGroupTree tree;

  /**
   * Records the state needed to move the remote group to a new group number
   *
   * @param   newGroupNumber the group number to apply on redo
   */
  RemoteGroupUndoEdit(BaseGroupTree tree, AdcRemoteBaseGroup group, int newGroupNumber)
  {
    super();
    this.tree = tree;
    this.group = group;
    // The group must already have a node under tree.localNode, because node.getGroupNumber is
    // called two lines below.
    this.node = (RemoteBaseGroupNode)BaseGroupTree.findNode(tree.localNode, group);
    this.rsModule = (AdcModule_P3_RS)group.getRsModule();
    // The old number is read from the tree node, not from the group object.
    this.oldGroupNumber = node.getGroupNumber();
    this.newGroupNumber = newGroupNumber;

    // Collected once, so redo and undo renumber the same module list.
    this.ioModules = new Vector();

    Iterator chassisIterator = group.getChassis().iterator();
    while(chassisIterator.hasNext())
    {
      AdcBaseChassis chassis = (AdcBaseChassis)chassisIterator.next();
      Iterator j = chassis.getSlots().iterator();
      while(j.hasNext())
      {
        // Only admin modules that are AdcIoModule instances are kept.
        AdcModule modl = ((AdcSlot)j.next()).getAdminModule();
        if(modl instanceof AdcIoModule)
          this.ioModules.add((AdcIoModule)modl);
      }
    }

    // collect, per serial port, the entries found for its name
    AdcSerialPort[] ports = (rsModule != null) ? rsModule.getSerialPorts() : new AdcSerialPort[0];
    for(int i = 0; i < ports.length; i++)
    {
      Set locTags;
      // The existing set is looked up first, so a port listed twice merges its entries into one
      // set instead of replacing them.
      if((locTags = (Set)portSets.get(ports[i])) == null)
        portSets.put(ports[i], locTags = new HashSet());
      // Entries are gathered by each port's name as it is before any redo or undo.
      locTags.addAll(InstructionHelper.findByPortName(ports[i].getName()));
    }

    if(rsModule != null)
      lcdNames.addAll(InstructionHelper.findByLcdName(rsModule.getLcdName()));
  }

  /**
   * Method that applies the new group number
   */
  @Override
  public final void redo()
  {
    // Tags of the captured I/O modules are renumbered before the group and its node take the new
    // number.
    BaseGroupTree.renumberTags(tree, ioModules, this.newGroupNumber);
    group.setGroupNumber(this.newGroupNumber);

    this.node.setGroupNumber(this.newGroupNumber);
    tree.moveNode(this.node, tree.localNode);
    // The two location arrays differ only in their first element; redo passes old then new, and
    // undo passes them in reverse.
    if(rsModule != null)
      rsModule.setLocation(ProjectState.getProject(), new int[]{this.oldGroupNumber, 0x01, 0x00}, new int[]{this.newGroupNumber, 0x01, 0x00});

    // Each captured set is renamed using the port's current name, the same call that undo makes.
    Iterator ii = portSets.keySet().iterator();
    while(ii.hasNext())
    {
      AdcSerialPort port = (AdcSerialPort)ii.next();
      InstructionHelper.renameSerialPorts(port.getName(), (Set)portSets.get(port));
    }

    // Reapplies the LCD name to the captured entries through the setLcdName property.
    if(rsModule != null)
      InstructionHelper.setInstructionProperty(rsModule.getLcdName(), "setLcdName", lcdNames);

    //Notify listeners that a property of remote group has changed
    Iterator it = tree.listeners.iterator();
    while(it.hasNext())
    {
      GroupListener l = (GroupListener)it.next();
      l.remoteGroupUpdated(group);
    }
    // The node is selected only when nothing else is; the selection listener is removed around the
    // call, so this programmatic selection does not reach it.
    if(tree.getSelectionCount() == 0)
    {
      tree.removeTreeSelectionListener(tree.selectionListener);
      tree.setSelectionPath(new TreePath(node.getPath()));
      tree.addTreeSelectionListener(tree.selectionListener);
    }

    ListenerRegistry.dispatchOnEdt(group, 26, Integer.valueOf(8));

    // The superclass redo runs last, after every model and tree change.
    super.redo();
  }

  /**
   * Method that restores the previous group number
   */
  @Override
  public final void undo()
  {
    // Mirrors redo step for step with the old and new numbers exchanged; the same codes 26 and 8
    // are dispatched.
    BaseGroupTree.renumberTags(tree, ioModules, this.oldGroupNumber);
    group.setGroupNumber(this.oldGroupNumber);
    this.node.setGroupNumber(this.oldGroupNumber);
    tree.moveNode(this.node, tree.localNode);
    if(rsModule != null)
      rsModule.setLocation(ProjectState.getProject(), new int[]{this.newGroupNumber, 0x01, 0x00}, new int[]{this.oldGroupNumber, 0x01, 0x00});

    Iterator ii = portSets.keySet().iterator();
    while(ii.hasNext())
    {
      AdcSerialPort port = (AdcSerialPort)ii.next();
      InstructionHelper.renameSerialPorts(port.getName(), (Set)portSets.get(port));
    }

    if(rsModule != null)
      InstructionHelper.setInstructionProperty(rsModule.getLcdName(), "setLcdName", lcdNames);

    //Notify listeners that a property of remote group has changed
    Iterator it = tree.listeners.iterator();
    while(it.hasNext())
    {
      GroupListener l = (GroupListener)it.next();
      l.remoteGroupUpdated(group);
    }
    if(tree.getSelectionCount() == 0)
    {
      tree.removeTreeSelectionListener(tree.selectionListener);
      tree.setSelectionPath(new TreePath(node.getPath()));
      tree.addTreeSelectionListener(tree.selectionListener);
    }

    ListenerRegistry.dispatchOnEdt(group, 26, Integer.valueOf(8));

    super.undo();
  }
}
