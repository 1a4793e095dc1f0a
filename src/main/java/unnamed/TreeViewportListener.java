/*
 * Listens to the viewport holding the hardware tree and installs a new TreeCellRendererField for
 * the owning panel on each resize. Moves, shows and hides are ignored.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JTree;
import javax.swing.JViewport;

final class TreeViewportListener implements ComponentListener {
   private HardwarePanel owner;

   TreeViewportListener(HardwarePanel owner) {
      this.owner = owner;
   }

   @Override
   public final void componentResized(ComponentEvent event) {
      JTree tree;
      // The event source must be a JViewport whose view is a JTree; a viewport with no view is
      // skipped.
      if ((tree = (JTree)((JViewport)event.getSource()).getView()) != null) {
         tree.setCellRenderer(new TreeCellRendererField(this.owner));
      }

   }

   @Override
   public final void componentMoved(ComponentEvent event) {
   }

   @Override
   public final void componentShown(ComponentEvent event) {
   }

   @Override
   public final void componentHidden(ComponentEvent event) {
   }
}
