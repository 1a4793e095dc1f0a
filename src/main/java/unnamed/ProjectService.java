/*
 * Action that reconnects to the last used PLC link, kept as a single instance created on first
 * use. It listens for the Online property and rewrites its selected flag and tooltip to name the
 * current link when online, the saved last link when offline, or a plain prompt when no link is
 * saved. setLink saves a new last link in preferences and refreshes the text. perform acts only
 * while offline, falling back to the general connect action when no last link exists.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public final class ProjectService extends BaseAction implements PropertyChangeListener {
   private String selectedLabel = ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_LAST_PLC_SELECTED");
   private String unselectedLabel = ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_LAST_PLC_UNSELECTED");
   private String plcUnselectedLabel = ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_UNSELECTED");
   private static ProjectService instance = null;
   /**
    * Loaded from preferences. Null selects the plain prompt in the tooltip and sends perform to
    * the general connect action.
    */
   AdcProjectLink lastLink = null;

   public static synchronized ProjectService getInstance() {
      return instance == null?(instance = new ProjectService()):instance;
   }

   protected ProjectService() {
      super(ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_LAST_PLC_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/connect.png")));
      this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_LAST_PLC_BTN"));
      this.putValue("selected", Boolean.valueOf(SystemState.isOnline()));
      SystemState.addListener(this);
      this.lastLink = AppPreferences.getLastLink();
      this.updateDescription(SystemState.isOnline());
   }

   public final void setLink(AdcProjectLink link) {
      AppPreferences.setLastLink(link);
      this.lastLink = link;
      this.updateDescription(SystemState.isOnline());
   }

   /**
    * Online uses the link currently held by the PLC manager, not lastLink, so the tooltip names
    * the active connection.
    */
   private void updateDescription(boolean connected) {
      this.putValue("selected", connected);
      String desc = null;
      if(connected) {
         AdcProjectLink curLink = PlcManager.getLink();
         desc = this.selectedLabel + " " + describeLink(curLink);
      } else if(this.lastLink != null) {
         desc = this.unselectedLabel + " " + describeLink(this.lastLink);
      } else {
         desc = this.plcUnselectedLabel;
      }

      this.putValue("ShortDescription", desc);
   }

   private static String describeLink(AdcProjectLink link) {
      String plc = link.getPlcName();
      // Port type 1 shows the IP port string, and every other type shows its type text. A link
      // named P1 of type 1 therefore gives P1'(ip port string').
      String addr = link.getPortType() == 1?link.getIpPortStr():link.getPortTypeStr();
      return plc + "\'(" + addr + "\')";
   }

   public final void perform(ActionEvent evt) {
      if(!SystemState.isOnline()) {
         String s = VersionInfo.getAdcProSetting();
         // connecting requires a license setting of the expected form
         if(s != null && s.matches("T..NA..RG..4T..W")) {
            if(this.lastLink == null) {
               ConnectPlcAction.getInstance().perform(evt);
            } else {
               ActionWindowListener onSuccess = new ActionWindowListener(this, evt);
               PlcConnectHandler.connect(WindowUtils.getMainFrame(), this.lastLink, onSuccess, false);
            }

         } else {
            JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), "A valid license is required to perform this operation", "Error", 0);
         }
      }
   }

   public final void propertyChange(PropertyChangeEvent evt) {
      if(evt.getPropertyName().equals("Online")) {
         // Other property names are ignored. Any new value not equal to Boolean.TRUE counts as
         // offline.
         this.updateDescription(evt.getNewValue().equals(Boolean.TRUE));
      }

   }
}
