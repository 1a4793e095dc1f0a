/*
 * A Runnable that shows a JOptionPane message with the given type and title, so it can be queued
 * for the event thread. Depending on useInternalFrame, it builds either an internal frame over the
 * component or a dialog whose modality comes from modal.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

final 
class MessageDialogTask implements Runnable {
   private Component component;
   private String message;
   private String title;
   private boolean useInternalFrame;
   private boolean modal;
   private int messageType;
   
   public MessageDialogTask(
         MessageDialog container, Component component, String message, String title,
         int messageType, boolean useInternal, boolean modal  ) {
      this.component = component;
      this.message = message;
      this.title = title;
      this.messageType = messageType;
      this.useInternalFrame = useInternal;
      this.modal = modal;
   }
   
   @Override
   public final void run() {
      // Internal-frame mode ignores modal, and createInternalFrame needs the component to have a
      // desktop pane or layered pane ancestor.
      if (this.useInternalFrame) {
         JOptionPane jOptionPane;
         JInternalFrame internalFrame;
         (internalFrame = (jOptionPane = new JOptionPane( this.message, this.messageType )).createInternalFrame( this.component, this.title )).setVisible( true );
      } else {
         JOptionPane jOptionPane2;
         JDialog dialog;
         (dialog = (jOptionPane2 = new JOptionPane( this.message, this.messageType )).createDialog( this.component, this.title)).setModal(this.modal);
         // When modal is true, setVisible blocks until the dialog closes.
         dialog.setVisible(true);
      }
   }
}
