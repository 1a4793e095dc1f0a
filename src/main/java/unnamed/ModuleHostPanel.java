/*
 * Panel that holds one OperandEditor, built by the subclass's createEditor, and keeps it in step
 * with project and connection events from ListenerRegistry. The constructor builds the editor if a
 * project is already open, sets the connected bit when the system is online, and then subscribes
 * to event codes 11, 55, 60, 45 and 50. In handleChange, code 11 rebuilds or clears the editor and
 * code 45 tracks the connected bit. Code 50 makes the editor read-only while connected, and code
 * 55 revalidates and repaints the panel.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Base class for any panel that is to hold an OperandEditor and listen to the event bus
 *
 */
public abstract class ModuleHostPanel
   extends JPanel implements RegistryChangeHandler {

   AbstractTagReferenceFrame project = null;

   /**
    * Replaced by each rebuildEditor call. clearEditor removes it from the panel but keeps the
    * reference, so setEditorText needs at least one earlier rebuild.
    */
   private OperandEditor editor = null;

   /**
    * Bit 1: a project is open; bit 2: connected.
    */
   private int flags = 0;

   /**
    * flags uses value 1 for the project bit and value 2 for the connected bit.
    */
   public ModuleHostPanel(AbstractTagReferenceFrame pane) {
      super();
      this.project = pane;

      // With no project open the panel starts empty; clearEditor does nothing when there are no
      // children.
      if (ProjectState.getProject() != null) {
         rebuildEditor();
      }
      else {
         clearEditor();
      }

      if (SystemState.isOnline()) {
         flags |= 2;
      }

      ListenerRegistry.addListener(11, this);
      ListenerRegistry.addListener(55, this);
      ListenerRegistry.addListener(60, this);
      ListenerRegistry.addListener(45, this);
      ListenerRegistry.addListener(50, this);
   }

   public final void setEditorText(final String val) {
      this.editor.setText(val);
      this.editor.refresh();
   }

   @Override
   public final void handleChange(Object source, int code, Object obj, Object oldVal) {
      switch (code) {
         case 11 :
            if (obj instanceof Integer) {
               switch (((Integer) obj).intValue()) {
                  // -100 clears the editor and the project bit; 3 and 4 rebuild the editor and set
                  // the bit; any other value is ignored.
                  case -100 :
                     clearEditor();
                     this.flags &= ~1;
                     break;
                  case 3 :
                  case 4 :
                     rebuildEditor();
                     this.flags |= 1;
                     return;
               }
               return;
            }
            break;
         case 45 :
            if (obj instanceof Integer) {
               switch (((Integer) obj).intValue()) {
                  // Values 1 to 4 set the connected bit, 5 clears it, and other values leave it
                  // unchanged.
                  case 1 :
                  case 2 :
                  case 3 :
                  case 4 :
                     this.flags |= 2;
                     return;
                  case 5 :
                     this.flags &= ~2;
                     break;
               }
            }
            break;
         case 50 :
            // Acts only while connected: the first OperandEditor child is made non-editable and
            // the project bit is cleared.
            if ((this.flags & 2) > 0) {
               Component[] comps = getComponents();
               for (int i = 0; i < comps.length; ++i) {
                  if (comps[i] instanceof OperandEditor) {
                     OperandEditor h = (OperandEditor) comps[i];
                     h.setEditable(false);
                     break;
                  }
               }
               this.flags &= ~1;
               return;
            }
            break;
         case 55 :
            int i;
            Component[] comps = getComponents();
            // Only the presence of an OperandEditor child matters; one revalidate and repaint
            // covers the whole panel.
            for (i = 0; i < comps.length; ++i) {
               if (comps[i] instanceof OperandEditor) {
                  revalidate();
                  repaint();
                  break;
               }
            }
            break;
      }
   }

   private void rebuildEditor() {
      // Removing all children first keeps the panel at a single editor child.
      if (getComponentCount() > 0) {
         removeAll();
      }
      // Checks the project again because this also runs from handleChange; with no project the
      // panel is left empty.
      if (ProjectState.getProject() != null) {
         this.editor = createEditor();
         add(this.editor);
      }
      this.revalidate();
      this.repaint();
   }

   private void clearEditor() {
      if (getComponentCount() > 0) {
         removeAll();
         this.revalidate();
         this.repaint();
      }
   }

   protected abstract OperandEditor createEditor();
}
