/*
 * Stand-in for JIDE's commercial com.jidesoft.status.MemoryStatusBarItem: a status bar cell
 * showing the used and total heap, refreshed every second; a click runs the garbage collector.
 */
package com.jidesoft.status;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Shows used and total heap, in whole megabytes, on a progress bar. The one-second refresh runs
 * only between addNotify and removeNotify.
 */
public class MemoryStatusBarItem extends JPanel {
    private final JProgressBar bar = new JProgressBar();
    private final Timer timer = new Timer(1000, e -> update());

    public MemoryStatusBarItem() {
        super(new BorderLayout());
        bar.setStringPainted(true);
        bar.setToolTipText("Click to run garbage collection");
        bar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                System.gc();
                update();
            }
        });
        add(bar, BorderLayout.CENTER);
        update();
    }

    private void update() {
        Runtime rt = Runtime.getRuntime();
        long total = rt.totalMemory() / (1024 * 1024);
        long used = total - rt.freeMemory() / (1024 * 1024);
        bar.setMaximum((int) total);
        bar.setValue((int) used);
        bar.setString(used + "M of " + total + "M");
    }

    public void addNotify() {
        super.addNotify();
        timer.start();
    }

    public void removeNotify() {
        timer.stop();
        super.removeNotify();
    }
}
