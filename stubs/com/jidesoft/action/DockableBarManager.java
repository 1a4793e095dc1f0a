/*
 * Stand-in for JIDE's commercial com.jidesoft.action.DockableBarManager: lays the DockableBars of
 * a holder window out in rows (one row per init index, in index order) and offers a context menu
 * to show or hide bars. Manager-wide switches gate what each bar allows.
 */
package com.jidesoft.action;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class DockableBarManager {
    private final JPanel barsPanel;
    private final List<DockableBar> bars = new ArrayList<DockableBar>();
    private DockableBarPopupMenuCustomizer popupMenuCustomizer;
    private boolean rearrangable = true;
    private boolean floatable = true;
    private boolean hidable = true;

    private final MouseListener popupListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            popup(e);
        }

        public void mouseReleased(MouseEvent e) {
            popup(e);
        }
    };

    public DockableBarManager(JPanel barsPanel) {
        this.barsPanel = barsPanel;
        barsPanel.setLayout(new BoxLayout(barsPanel, BoxLayout.Y_AXIS));
        barsPanel.addMouseListener(popupListener);
    }

    public void addDockableBar(DockableBar bar) {
        bar.manager = this;
        bar.updateFloatable();
        bar.addMouseListener(popupListener);
        bars.add(bar);
        relayout();
    }

    /**
     * This stub places every bar in a row of the top panel, grouped only by init index; JIDE's
     * DockableBarManager can also dock bars on the south, east and west sides of the window.
     */
    private void relayout() {
        TreeMap<Integer, List<DockableBar>> rows = new TreeMap<Integer, List<DockableBar>>();
        for (DockableBar bar : bars)
            rows.computeIfAbsent(bar.getInitIndex(), i -> new ArrayList<DockableBar>()).add(bar);
        barsPanel.removeAll();
        for (List<DockableBar> row : rows.values()) {
            JPanel rowPanel = new JPanel();
            rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.X_AXIS));
            rowPanel.addMouseListener(popupListener);
            boolean stretched = false;
            for (DockableBar bar : row) {
                stretched |= bar.isStretch();
                bar.setAlignmentY(Component.CENTER_ALIGNMENT);
                rowPanel.add(bar);
            }
            if (!stretched)
                rowPanel.add(Box.createHorizontalGlue());
            rowPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            barsPanel.add(rowPanel);
        }
        barsPanel.revalidate();
        barsPanel.repaint();
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        Component clicked = e.getComponent() instanceof DockableBar ? e.getComponent() : null;
        JPopupMenu menu = new JPopupMenu();
        for (final DockableBar bar : bars) {
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(bar.getTitle(), bar.isVisible());
            item.setName(bar.getTitle());
            item.setEnabled(hidable && bar.isHidable());
            item.addActionListener(a -> {
                bar.setVisible(item.isSelected());
                barsPanel.revalidate();
            });
            menu.add(item);
        }
        if (clicked != null) {
            final DockableBar bar = (DockableBar) clicked;
            menu.addSeparator();
            final JCheckBoxMenuItem h = new JCheckBoxMenuItem("Hidable", bar.isHidable());
            h.setName("DockableBar.hidable");
            h.addActionListener(a -> bar.setHidable(h.isSelected()));
            menu.add(h);
            final JCheckBoxMenuItem r = new JCheckBoxMenuItem("Rearrangable", bar.isRearrangable());
            r.setName("DockableBar.rearrangable");
            r.addActionListener(a -> bar.setRearrangable(r.isSelected()));
            menu.add(r);
            final JCheckBoxMenuItem f = new JCheckBoxMenuItem("Floatable", bar.isOwnFloatable());
            f.setName("DockableBar.floatable");
            f.addActionListener(a -> bar.setFloatable(f.isSelected()));
            menu.add(f);
        }
        if (popupMenuCustomizer != null)
            popupMenuCustomizer.customizePopupMenu(menu, this, clicked);
        if (menu.getComponentCount() > 0)
            menu.show(e.getComponent(), e.getX(), e.getY());
    }

    public void setDockableBarPopupMenuCustomizer(DockableBarPopupMenuCustomizer customizer) {
        this.popupMenuCustomizer = customizer;
    }

    public boolean isRearrangable() {
        return rearrangable;
    }

    public void setRearrangable(boolean rearrangable) {
        this.rearrangable = rearrangable;
        for (DockableBar bar : bars)
            bar.updateFloatable();
    }

    public boolean isFloatable() {
        return floatable;
    }

    public void setFloatable(boolean floatable) {
        this.floatable = floatable;
        for (DockableBar bar : bars)
            bar.updateFloatable();
    }

    public boolean isHidable() {
        return hidable;
    }

    public void setHidable(boolean hidable) {
        this.hidable = hidable;
    }

    /** One line per bar: title and visibility, read back by applyLayoutLine. */
    public String getLayoutData() {
        StringBuilder sb = new StringBuilder();
        for (DockableBar bar : bars)
            sb.append("bar\t").append(bar.getTitle()).append('\t').append(bar.isVisible()).append('\n');
        return sb.toString();
    }

    public void applyLayoutLine(String[] fields) {
        if (fields.length != 3 || !"bar".equals(fields[0]))
            return;
        for (DockableBar bar : bars)
            if (fields[1].equals(bar.getTitle()))
                bar.setVisible(Boolean.parseBoolean(fields[2]));
        barsPanel.revalidate();
    }
}
