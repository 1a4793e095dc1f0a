/*
 * Toolbar action that, when performed, has a new ScanController read the program counter.
 * getInstance creates one shared instance lazily; the constructor is public as well. isUsable
 * rebuilds the HTML tooltip on every call from the base text plus one reason line, and it reports
 * the action as usable only when both licensed and platformMatch are true.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class GotoCurrentRungAction extends BaseAction {
   private static GotoCurrentRungAction instance = null;

   public synchronized static GotoCurrentRungAction getInstance() {
      if (instance != null) {
         return instance;
      }
      else {
         instance = new GotoCurrentRungAction();
         return instance;
      }
   }

   public GotoCurrentRungAction() {
      super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "GOTO_CURRENT_RUNG"), new ImageIcon(ResourceUtil.loadImage("apps/images/goto_current_rung.png")));
      this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "GOTO_CURRENT_RUNG"));
      this.putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "GOTO_CURRENT_RUNG"));
      this.scheduleEnable();
      this.scheduleRefresh();
   }

   @Override
   public final void perform(ActionEvent e) {
      ScanController controller = new ScanController();
      controller.readProgramCounter();
   }

   @Override
   public final boolean isUsable() {
      String tooltip = "<html>" + this.getValue("BasicToolTip");
      // licensed is checked first, so the offline reason is shown when both flags are false.
      if (!licensed) {
         tooltip += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE") + "</html>";
      }
      else if (!platformMatch) {
         tooltip += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG") + "</html>";
      }
      this.putValue("ShortDescription", tooltip);
      // Returns true only when both flags hold; the tooltip has already been updated either way.
      if (licensed && platformMatch) {
         return true;
      }
      else {
         return false;
      }
   }
}
