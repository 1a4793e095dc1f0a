/*
 * A lazily created singleton action whose label, short name and tooltip all come from the
 * USER_ACCOUNTS resource text, with a users icon. Performing it shows and activates the
 * UserAccountsFrame singleton.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public final class UserAccountsAction extends BaseAction
{
   private static UserAccountsAction instance = null;

   /**
    * The method is synchronized so that threads calling it for the first time at once still share
    * one instance.
    */
   public static synchronized UserAccountsAction getInstance()
   {
      if (instance == null)
      {
         instance = new UserAccountsAction();
      }
      return instance;
   }

   protected UserAccountsAction()
   {
      super(ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                                 "USER_ACCOUNTS"),
            new ImageIcon(ResourceUtil.loadImage("apps/images/security_users3.png")));

      putValue("SHORTNAME",
               ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                                    "USER_ACCOUNTS"));
      putValue(Action.SHORT_DESCRIPTION,
               ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                                    "USER_ACCOUNTS"));
   }

   public void perform(ActionEvent event)
   {
      UserAccountsFrame.getInstance().showAndActivate();
   }
}
