package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Dockable window hosting the PID tuning panel.
 */

public final class PidTuningFrame extends AbstractDockFrame
{
   /** This is the singleton instance of this class. */
   private static AbstractDockFrame instance = null;
   /**
    * Static and shared across frames. refreshPanel and resumePanel need the frame to have been
    * created first, or pidPanel is still null.
    */
   private static PidTabPane pidPanel = null;

   /**
    * Gets the singleton instance of this class.
    * @return the singleton instance of this class.
    */

   public synchronized static AbstractDockFrame getInstance()
   {
      // Synchronized so concurrent first calls create only one frame.
      if (instance == null)
      {
         instance = new PidTuningFrame();
      }
      return instance;
   }

   private PidTuningFrame()
   {
      super("PID Tuning", "PID Tuning", "PID Tuning");
      setInitMode(1);
      setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/pid_monitor.png")));
      setDockable(true);
      setRearrangable(true);
      setPreferredSize(new Dimension(790, 700));
      setMinimumSize(new Dimension(200, 100));

      if (pidPanel == null)
      {
         pidPanel = new PidTabPane();
      }
      pidPanel.setVisible(true);
   }
   
   protected static void refreshPanel()
   {
      pidPanel.deleteSelectedTab();
   }

   public void showAndActivate()
   {
      super.showAndActivate();

      // refresh the tabs
      pidPanel.refreshPidTabs();
      // Both refreshes are needed each time the frame is shown and activated.
      pidPanel.refreshTabs();
   }

   public void dockableFrameAutohideShowing(DockableFrameEvent event)
   {
      super.dockableFrameAutohideShowing(event);
      
      pidPanel.refreshTabs();
   }
   
   public void dockableFrameAutohidden(DockableFrameEvent event)
   {
      super.dockableFrameAutohidden(event);
      
      // stop the running tabs
      PidTabPane.shutdownTabs();
   }

   /**
    * Unlike refreshPanel and resumePanel, this does not use pidPanel.
    */
   public static void releasePanel()
   {
      PidTabPane.shutdownTabs();
   }

   public static void resumePanel()
   {
      pidPanel.updateSelectedTab();
   }

   /**
    * Gets the singleton instance of the action class controlling this dockable window.
    * @return the singleton instance of the action.
    */

   public static BaseAction getDockableAction()
   {
      return PidTuningAction.getInstance();
   }

   /**Invoked when a dockable frame has been shown.*/

   public void dockableFrameShown(DockableFrameEvent event)
   {
      // The panel sits in the content pane only while the frame is shown. Hiding the frame removes
      // it and stops its tabs.
      getContentPane().removeAll();
      getContentPane().add(pidPanel);
   }

   /**Invoked when a dockable frame has been hidden. */

   public void dockableFrameHidden(DockableFrameEvent event)
   {
      getContentPane().removeAll();
      // stop the running tabs even though the frame is in the background
      PidTabPane.shutdownTabs();
   }
}
