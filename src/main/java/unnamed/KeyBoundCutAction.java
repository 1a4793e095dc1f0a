/*
 * Provides one shared cut action whose label, icon, tooltip, mnemonic and Ctrl+X accelerator are
 * all set once in the constructor; callers obtain it through the synchronized lazy getter.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class KeyBoundCutAction extends KeyBoundAction
{
    
    /** The single instance of CutAction */ 
    private static KeyBoundCutAction instance = null;
    
    /*
      * Method used to retrieve the singleton instance 
      *
      * @return instance of the CutAction
      */
     public static synchronized KeyBoundCutAction getInstance()
     {
         // Creating lazily under the class lock means concurrent first calls still share a single
         // instance.
         if (instance == null)
         {
             instance = new KeyBoundCutAction();
         }
         
         return instance;
     }
     
    
    /**
     * Protected constructor (singleton pattern). 
     */
     protected KeyBoundCutAction()
     {
         super(ResourceUtil.getText("apps/uilabels/AdcActions", "CUT_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/cut.png")));
         this.putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_X));
     
         KeyStroke accel = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK);
         this.putValue(ACCELERATOR_KEY, accel);
     
         this.putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "CUT_TT"));
     
         // Keeps the same Ctrl+X stroke in the inherited keyStroke field as well as under
         // ACCELERATOR_KEY.
         this.keyStroke = accel;
     }
}
