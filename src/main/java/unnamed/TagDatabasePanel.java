/*
 * Provides the single lazily created docking frame for the tag database. Each time the frame is
 * shown it discards old content, adds a fresh ProjectPanel and runs a tag validator. When it is
 * hidden it disposes the panel and empties the content pane.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public final class TagDatabasePanel extends AbstractDockFrame
{
    private static AbstractDockFrame instance = null;
    private ProjectPanel contentHolder = null;

    /**
     * Synchronized so that concurrent first calls still build only one panel.
     */
    public static synchronized AbstractDockFrame getInstance()
    {
        if(instance == null)
        {
            instance = new TagDatabasePanel();
        }

        return instance;
    }

    private TagDatabasePanel()
    {
        super("Tag Database", "Tag Database", "Tags");
        setInitMode(0);
	
        setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/tag_database.png")));
        setPreferredSize(new Dimension(550, 200));
        setMinimumSize(new Dimension(200, 100));
    }

    @Override
    public final void dockableFrameShown(DockableFrameEvent e)
    {
        // resets all previous information
        clearContent();

        // A new ProjectPanel is built on every show, after clearContent has disposed the previous
        // one.
        contentHolder = new ProjectPanel();

        this.getContentPane().add(contentHolder);

        // start tag validator
        TagValidator validator = new TagValidator();
        validator.validateAndShow(true);
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent e)
    {
        clearContent();
    }

    /**
     * Called on both show and hide; the null check lets it run before the first show and twice in
     * a row.
     */
    void clearContent()
    {
        if(contentHolder != null)
        {
            contentHolder.dispose();
            contentHolder = null;
        }

        this.getContentPane().removeAll();

        // reset last focused component
        clearLastFocusedComponent();
    }
}
