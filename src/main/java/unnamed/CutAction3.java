package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class CutAction3 extends KeyBoundAction
{
    
    /** The single instance of CutAction */ 
    private static CutAction3 instance = null;
    
    /*
      * Method used to retrieve the singleton instance 
      *
      * @return instance of the CutAction
      */
     public static synchronized CutAction3 getInstance()
     {
         // Lazily create the single instance on first call. The method is synchronized so two
         // threads cannot each build one.
         if (instance == null)
         {
             instance = new CutAction3();
         }
         
         return instance;
     }
     
    
    /**
     * Protected constructor (singleton pattern). 
     */
     protected CutAction3()
     {
         super(ResourceUtil.getText("apps/uilabels/AdcActions", "CUT_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/cut.png")));
         this.putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_X));
     
         KeyStroke accel = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK);
         this.putValue(ACCELERATOR_KEY, accel);
     
         this.putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "CUT_TT"));
     
         // Reuse the accelerator stroke so the key binding and the menu shortcut stay the same
         // Ctrl+X.
         this.keyStroke = accel;
     }
}
