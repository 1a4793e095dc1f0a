/*
 * Routes action events from the controls of an AdcInst_WX_Editor to its update methods, choosing
 * by the source's class and component name. Radio buttons drive the port type or the sequence
 * mode, and BoolCheckBox sources drive auto polling or skip-exec. Any ValueComboBox drives
 * skip-exec. Sources of other classes, or with names that match none listed, are ignored.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_WX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class WxEditorSelectionListener implements ActionListener
{
   /** Reference to the base editor. */
   private AdcInst_WX_Editor editor = null;

   public WxEditorSelectionListener(final AdcInst_WX_Editor _editor)
   {
      this.editor = _editor;
   }

   public final void actionPerformed(final ActionEvent _event)
   {
      if( _event.getSource() instanceof JRadioButton)
      {
         final JRadioButton button = (JRadioButton)_event.getSource();
         String radioName = button.getName();
         // Matching uses getName, so each control must have exactly this name set. A control with
         // no name matches nothing.
         if ("ethernetPortOpt".equals(radioName) || "serialPortOpt".equals(radioName))
         {
            this.editor.updatePortType();
         }
         else if ("seqOpt".equals(radioName) || "nonSeqOpt".equals(radioName))
         {
            this.editor.updateSequenceMode();
         }
      }
      else if( _event.getSource() instanceof BoolCheckBox)
      {
         final BoolCheckBox item = (BoolCheckBox)_event.getSource();
         String itemName =  item.getName();
         if ("autoPollingChkbx".equals(itemName))
         {
            this.editor.toggleAutoPolling();
         }
         else if ("skipExecPercChkbx".equals(itemName))
         {
            this.editor.updateSkipExec();
         }
      }
      else if( _event.getSource() instanceof ValueComboBox )
      {
         // Every ValueComboBox event updates skip-exec, whatever the box's name.
         this.editor.updateSkipExec();
      }

   }
}
