package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Dockable frame showing the rung comments.
 */
public final class RungCommentsFrame extends AbstractDockFrame
{

  /** The one and only instance of the Frame. */
  private static AbstractDockFrame instance;

  /** Private class constructor. */
  private RungCommentsFrame()
  {

    // Super class constructor.
    super("Rung Comments","Rung Comments","R Cmt");

    // Set the initial frame mode.
    this.setInitMode(1);

    // Initial visual properties.
    Icon icon=new ImageIcon(ResourceUtil.loadImage("apps/images/form_green_edit.png"));
    this.setFrameIcon(icon);
    this.setPreferredSize(new Dimension(550,200));
    this.setMinimumSize(new Dimension(200,100));

  }

  /**
   * Returns the single instance of the frame.
   *
   * @return the single instance of the frame.
   */
  public static synchronized AbstractDockFrame getInstance()
  {

    // If the instance is null then create it.
    if (instance == null)
    {
      // Synchronized lazy creation keeps a single frame, and the private constructor allows no
      // other.
      instance = new RungCommentsFrame();
    }

    return instance;

  }

  /** Update the subtitle on the frame */
  void setRungSubtitle(String text)
  {
    // For example, "Main" gives "Rung Comments [Main]", while empty text still leaves "Rung
    // Comments []".
    this.setTitle("Rung Comments" + " [" + text + "]");
  }

  /** Required way to clean up comment panels in order to break listener references */
  private void removeCommentPanels()
  {
    Component[] components = this.getContentPane().getComponents();
    for (Component c : components)
    {
      // Only direct children are checked. Each panel is unregistered before removeAll, which
      // leaves ListenerRegistry untouched.
      if (c instanceof ProgramListPanel)
      {
        ProgramListPanel panel = (ProgramListPanel)c;
        panel.clear();
        ListenerRegistry.removeListener(11,panel);
      }
    }
    this.getContentPane().removeAll();
    this.setRungSubtitle("");
  }

  /**
   * Rebuilds the rows after the program changed under them (rungs inserted, a comment edit done
   * or undone), without first writing the old rows back onto the rungs by position.
   */
  public void reloadComments()
  {
    for (Component c : this.getContentPane().getComponents())
    {
      if (c instanceof ProgramListPanel && ((ProgramListPanel)c).detailPanel != null)
        ((ProgramListPanel)c).detailPanel.rungs = null;
    }
    refreshComments();
  }

  /**
   * Updates the header panel for the new selection
   */
  public void refreshComments()
  {
    // Old panels are removed first, so the content pane holds at most the one new
    // ProgramListPanel.
    removeCommentPanels();
    ProgramListPanel panel = new ProgramListPanel(this);
    this.getContentPane().add(panel);
    if (panel.detailPanel != null)
    {
      AdcTask task = null;
      RungCommentPanel commentPanel = panel.detailPanel;
      if (commentPanel.controller != null)
      {
        task = commentPanel.controller.getTask();
      }
      // The subtitle falls back to empty when there is no controller or no current task.
      this.setRungSubtitle((task != null) ? task.getTaskName() : "");
    }
    else
    {
      this.setRungSubtitle("");
    }
  }

  /**
   * Occurs when frame is shown
   */
  public final void dockableFrameShown(DockableFrameEvent event)
  {
    refreshComments();
  }

  /**
   * Occurs when frame is shown as the selected tab of its group
   */
  public final void dockableFrameTabShown(DockableFrameEvent event)
  {
    refreshComments();
  }

  /**
   * Occurs when another tab of its group is selected
   */
  public final void dockableFrameTabHidden(DockableFrameEvent event)
  {
    dockableFrameHidden(event);
  }

  /**
   * Occurs when frame is hidden
   */
  public final void dockableFrameHidden(DockableFrameEvent event)
  {
    // While hidden the frame holds no panels; they are rebuilt from scratch on the next show.
    removeCommentPanels();
    clearLastFocusedComponent();
  }

}
