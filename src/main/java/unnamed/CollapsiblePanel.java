/*
 * Builds a collapsible Swing section once, on the first call to getPanel. The section has a
 * gradient header, with a subclass-supplied component on the left and an icon toggle button on the
 * right, above a subclass-supplied content area. Pressing the toggle hides or shows the content,
 * swaps the icon and posts event 49 through ListenerRegistry with 1 after collapsing or 2 after
 * expanding. It then revalidates and repaints. The toggle button and content panel exist only
 * after getPanel, so no toggle event can arrive before then.
 */
package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public abstract
class CollapsiblePanel implements java.awt.event.ActionListener, java.awt.event.ComponentListener
{
    /**
     * Both icons are loaded once for the class and shared by every instance. collapseIcon shows
     * while the content is visible, and expandIcon shows while it is hidden.
     */
    private static ImageIcon collapseIcon =
        new ImageIcon(ResourceUtil.loadImage("apps/images/" + "collapse.gif"));
    
    private static ImageIcon expandIcon =
        new ImageIcon(ResourceUtil.loadImage("apps/images/" + "expand.gif"));

    private static Font labelFont   = new Font("SanSerif", Font.PLAIN, 11);


    private JComponent panel;
    private JComponent headerPanel;
    private JComponent contentPanel;

    private AbstractButton toggleButton;

    private boolean collapsed = false;

    /**
     * The target is not kept and no Swing parts are built here. Building waits for getPanel, so
     * subclass fields are already set when the create methods run.
     */
    public CollapsiblePanel(Object target)
    {
        super();
    }


    /* Public accessors and mutators
     */

    public static void applyDefaultStyle(Component component)
    {
        component.setForeground(ColorPalette.foreground);
        component.setBackground(ColorPalette.background);
        component.setFont(labelFont);
    }

    public final JComponent getPanel()
    {
        // Built only when first called. Later calls return the same panel, so the create methods
        // run at most once per instance.
        if (this.panel == null)
        {
            // Create the panel and layout
            this.panel = new JPanel(new BorderLayout());
            this.panel.setBorder(new LineBorder(Color.white));
            this.panel.setBackground(ColorPalette.background);

            // Create the header panel and layout
            this.headerPanel = new GradientPanel(new BorderLayout());
            this.headerPanel.setBorder(new LineBorder(Color.white));
            this.headerPanel.setBackground(ColorPalette.background);

            // Create the toggle button
            this.toggleButton = new JideButton(collapseIcon);
            this.toggleButton.addActionListener(this);
            this.toggleButton.setBorderPainted(false);
            this.toggleButton.setContentAreaFilled(false);
            this.headerPanel.add(this.toggleButton, BorderLayout.EAST);

            // Create the extended display label
            JComponent label = this.createHeaderComponent();
            label.setForeground(ColorPalette.foreground);
            this.headerPanel.add(label, BorderLayout.WEST);

            // Add the header to the top of the panel
            this.panel.add(this.headerPanel, BorderLayout.NORTH);

            // Create the content panel
            this.contentPanel = createContentComponent();
            this.contentPanel.setBackground(ColorPalette.background);

            // Add the content panel to the main panel
            this.panel.add(this.contentPanel, BorderLayout.CENTER);

            // Keeps the section at least 180 by 20 pixels.
            this.panel.setMinimumSize(new Dimension(180, 20));
        }

        return this.panel;
    }

    /* Protected accessors and mutators
     */

    protected abstract JComponent createHeaderComponent();
    protected abstract JComponent createContentComponent();

    /* Abstract methods implementation
     */

    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        Object source = evt.getSource();

        // Ignores events from any other source the listener may be attached to.
        if (source == this.toggleButton)
        {
            if (this.collapsed)
            {
                this.toggleButton.setIcon(collapseIcon);
                this.contentPanel.setVisible(true);
                this.collapsed = false;
                // The notification goes out after the flag and visibility have changed, so
                // anything it reaches sees the new state.
                ListenerRegistry.dispatchOnEdt(this, 49, Integer.valueOf(2));
                // The content visibility changed, so the layout must be recomputed or the space
                // would stay as it was.
                this.panel.revalidate();
                this.panel.repaint();
            }
            else
            {
                this.toggleButton.setIcon(expandIcon);
                this.contentPanel.setVisible(false);
                this.collapsed = true;
                ListenerRegistry.dispatchOnEdt(this, 49, Integer.valueOf(1));
                this.panel.revalidate();
                this.panel.repaint();
            }
        }
    }

    public void componentShown(java.awt.event.ComponentEvent event)
    {
    }
    public void componentHidden(java.awt.event.ComponentEvent event)
    {
    }
    public void componentMoved(java.awt.event.ComponentEvent event)
    {
    }
    /**
     * Does nothing until getPanel has built the panel.
     */
    public void componentResized(java.awt.event.ComponentEvent event)
    {
        System.out.println("Component Resized ");
        if (panel !=null)
        {
            this.panel.revalidate();
            this.panel.repaint();
        }

    }
}
