/*
 * Lays out a JRootPane so that its title pane sits above the content pane, but only when window
 * decorations are on and the UI is an AdcBorgRootPaneUI. Each size method reads the content pane's
 * size of the matching kind, adds the title pane's size of the same kind, then adds the root's
 * insets. layoutContainer stretches the layered and glass panes over the area inside the insets,
 * then stacks the title pane and content pane from the top. Components are read from the root pane
 * on every pass rather than tracked through the add and remove callbacks.
 */
package unnamed;

import com.renlalio.apps.plaf.borg.AdcBorgRootPaneUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JRootPane;

public final class RootPaneLayout implements LayoutManager2 {
    public final Dimension preferredLayoutSize (Container parent) {
        JRootPane root = (JRootPane) parent;
        Dimension cpd = null;
        Dimension tpd = null;
        int cpWidth = 0;
        int cpHeight = 0;
        int mbWidth = 0;
        int tpWidth = 0;
        int tpHeight = 0;
        Insets i = parent.getInsets ();
        if (root.getContentPane () != null) {
            cpd = root.getContentPane ().getPreferredSize ();
        } else {
            // Without a content pane, the root's current size is used in its place, so the
            // preferred size then follows the root's present bounds.
            cpd = root.getSize ();
        }
        if (cpd != null) {
            cpWidth = cpd.width;
            cpHeight = cpd.height;
        }
        // The title pane only counts when decorations are requested and the installed UI can
        // supply it; otherwise its width and height stay 0.
        if (root.getWindowDecorationStyle () != JRootPane.NONE && (root.getUI () instanceof AdcBorgRootPaneUI)) {
            JComponent titlePane = AdcBorgRootPaneUI.getTitlePane ((AdcBorgRootPaneUI) root.getUI ());
            if (titlePane != null) {
                tpd = titlePane.getPreferredSize ();
                if (tpd != null) {
                    tpWidth = tpd.width;
                    tpHeight = tpd.height;
                }
            }
        }
        // mbWidth stays 0, so the width is the wider of content and title plus the side insets,
        // while the heights stack; for content 200x100, title 150x20 and insets of 2 the result is
        // 204x124.
        return new Dimension (Math.max (Math.max (cpWidth, mbWidth), tpWidth) + i.left + i.right, cpHeight + tpHeight + i.top + i.bottom);
    }

    public final Dimension minimumLayoutSize (Container parent) {
        JRootPane root = (JRootPane) parent;
        Dimension cpd = null;
        Dimension tpd = null;
        int cpWidth = 0;
        int cpHeight = 0;
        int mbWidth = 0;
        int tpWidth = 0;
        int tpHeight = 0;
        Insets i = parent.getInsets ();
        if (root.getContentPane () != null) {
            cpd = root.getContentPane ().getMinimumSize ();
        } else {
            cpd = root.getSize ();
        }
        if (cpd != null) {
            cpWidth = cpd.width;
            cpHeight = cpd.height;
        }
        if (root.getWindowDecorationStyle () != JRootPane.NONE && (root.getUI () instanceof AdcBorgRootPaneUI)) {
            JComponent titlePane = AdcBorgRootPaneUI.getTitlePane ((AdcBorgRootPaneUI) root.getUI ());
            if (titlePane != null) {
                tpd = titlePane.getMinimumSize ();
                if (tpd != null) {
                    tpWidth = tpd.width;
                    tpHeight = tpd.height;
                }
            }
        }
        return new Dimension (Math.max (Math.max (cpWidth, mbWidth), tpWidth) + i.left + i.right, cpHeight + tpHeight + i.top + i.bottom);
    }

    public final Dimension maximumLayoutSize (Container target) {
        JRootPane root = (JRootPane) target;
        Dimension cpd = null;
        Dimension tpd = null;
        // Integer.MAX_VALUE means unbounded, so a part that reports no maximum leaves its value
        // there.
        int cpWidth = Integer.MAX_VALUE;
        int cpHeight = Integer.MAX_VALUE;
        int mbWidth = Integer.MAX_VALUE;
        int mbHeight = Integer.MAX_VALUE;
        int tpWidth = Integer.MAX_VALUE;
        int tpHeight = Integer.MAX_VALUE;
        Insets i = target.getInsets ();
        if (root.getContentPane () != null) {
            cpd = root.getContentPane ().getMaximumSize ();
            if (cpd != null) {
                cpWidth = cpd.width;
                cpHeight = cpd.height;
            }
        }
        if (root.getWindowDecorationStyle () != JRootPane.NONE && (root.getUI () instanceof AdcBorgRootPaneUI)) {
            JComponent titlePane = AdcBorgRootPaneUI.getTitlePane ((AdcBorgRootPaneUI) root.getUI ());
            if (titlePane != null) {
                tpd = titlePane.getMaximumSize ();
                if (tpd != null) {
                    tpWidth = tpd.width;
                    tpHeight = tpd.height;
                }
            }
        }
        // mbHeight and mbWidth keep Integer.MAX_VALUE, so both maxima come out as
        // Integer.MAX_VALUE and the reported maximum is unbounded in each direction.
        int maxHeight = Math.max (Math.max (cpHeight, mbHeight), tpHeight);
        if (maxHeight != Integer.MAX_VALUE) {
            maxHeight = cpHeight + mbHeight + tpHeight + i.top + i.bottom;
        }
        int maxWidth = Math.max (Math.max (cpWidth, mbWidth), tpWidth);
        // Insets are added only to a finite width, because adding them to Integer.MAX_VALUE would
        // overflow to a negative number.
        if (maxWidth != Integer.MAX_VALUE) {
            maxWidth += i.left + i.right;
        }
        return new Dimension (maxWidth, maxHeight);
    }

    public final void layoutContainer (Container parent) {
        JRootPane root = (JRootPane) parent;
        Rectangle b = root.getBounds ();
        Insets i = root.getInsets ();
        int nextY = 0;
        int w = b.width - i.right - i.left;
        int h = b.height - i.top - i.bottom;
        // The layered and glass panes both cover the full area inside the insets, with the glass
        // pane lying over everything else.
        if (root.getLayeredPane () != null) {
            root.getLayeredPane ().setBounds (i.left, i.top, w, h);
        }
        if (root.getGlassPane () != null) {
            root.getGlassPane ().setBounds (i.left, i.top, w, h);
        }
        if (root.getWindowDecorationStyle () != JRootPane.NONE && (root.getUI () instanceof AdcBorgRootPaneUI)) {
            JComponent titlePane = AdcBorgRootPaneUI.getTitlePane ((AdcBorgRootPaneUI) root.getUI ());
            if (titlePane != null) {
                Dimension tpd = titlePane.getPreferredSize ();
                if (tpd != null) {
                    int tpHeight = tpd.height;
                    // The title pane keeps its preferred height at the top, and nextY records
                    // where the content pane must start.
                    titlePane.setBounds (0, nextY, w, tpHeight);
                    nextY += tpHeight;
                }
            }
        }
        if (root.getContentPane () != null) {
            root.getContentPane ().getPreferredSize ();
            // The content pane takes the remaining height, clamped at 0; with h of 100 and a title
            // pane 120 high it gets height 0 rather than -20.
            root.getContentPane ().setBounds (0, nextY, w, h < nextY ? 0 : h - nextY);
        }
    }

    /**
     * Nothing is recorded per component, since the layout reads the panes straight from the root.
     */
    public final void addLayoutComponent (String name, Component comp) {
    }

    public final void removeLayoutComponent (Component comp) {
    }

    public final void addLayoutComponent (Component comp, Object constraints) {
    }

    /**
     * Both alignments are 0, meaning the left and top edges.
     */
    public final float getLayoutAlignmentX (Container target) {
        return 0.0f;
    }

    public final float getLayoutAlignmentY (Container target) {
        return 0.0f;
    }

    public final void invalidateLayout (Container target) {
    }
}
