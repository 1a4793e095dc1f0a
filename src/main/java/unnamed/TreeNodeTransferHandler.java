package unnamed;

import com.renlalio.common.model.plc.AdcChassisFactory;
import com.renlalio.common.model.plc.AdcModuleFactory;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Drag source for the module tree. It copies the ModuleType of the selected node and refuses every
 * drop and import.
 */
final class TreeNodeTransferHandler extends ComponentTransferHandler {

  /**
   * Constructor.
   */
  TreeNodeTransferHandler() {
  }


  /** Shared by the trees of the hardware panel. */
  private static TreeNodeTransferHandler instance;

  static TreeNodeTransferHandler getInstance() {
    if (instance == null)
      instance = new TreeNodeTransferHandler();
    return instance;
  }


  /**
   * A new base group, chassis, module or GS drive of the part, ready to drop into the hardware
   * panel; null for the chassis locations PowerSupply and Base.
   */
  static Transferable toTransferable(ModuleType type) {
    switch (type.getKind()) {
      case ModuleType.Kind.GROUP:
        return new IntTransferable(0);
      case ModuleType.Kind.CHASSIS:
        return new ChassisTransferable(AdcChassisFactory.NewInstance(type.toString()));
      case ModuleType.Kind.MODULE:
        return new ModuleTransferable(AdcModuleFactory.NewInstance(type.toString()));
      case ModuleType.Kind.DRIVE:
        return new IntTransferable(type.getValue());
      default:
        return null;
    }
  }


  /*
   * Only copying is supported.
   */
  @Override
  public final int getSourceActions(JComponent c) {
    return COPY;
  }


  /*
   * Drops are not accepted.
   */
  @Override
  public final boolean canAcceptDrop(JComponent component, Transferable transferable, PointDropLocation info) {
    return false;
  }


  /*
   * Imports are not supported.
   */
  @Override
  public final boolean importTransfer(JComponent c, Transferable t, PointDropLocation location, PointDropLocation info, StateHolder state) {
    return false;
  }


  /*
   * Returns the transferable of the selected node's user object.
   */
  @Override
  protected final Transferable buildTransferable(JComponent c, PointDropLocation dragLocation) {
    Transferable transferable = null;

    JTree tree = (JTree) c;
    // Requires a selected path whose last node is a DefaultMutableTreeNode holding a ModuleType;
    // the casts below rely on it.
    TreePath treePath = tree.getSelectionPath();
    DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
    ModuleType moduleType = (ModuleType) treeNode.getUserObject();
    transferable = toTransferable(moduleType);

    return transferable;
  }


  /*
   * Source-drop locations not necessary.
   */
  @Override
  protected final PointDropLocation createDropInfo(JComponent c, TransferHandler.DropLocation dropLocation) {
    // No drop info is needed because this handler never accepts a drop.
    return null;
  }


  /*
   * Nothing to do after the export.
   */
  @Override
  protected final void onExportDone(JComponent c, Transferable t, PointDropLocation info, StateHolder state) {
  }
}
