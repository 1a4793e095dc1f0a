/*
 * Paints a separator as a Swing component: a line in the foreground colour, dark gray by default,
 * with a second line in the background colour next to it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public final class SeparatorLine extends JComponent {
    // 0 draws a horizontal line, 1 a vertical one
    private int mode = 0;

    public SeparatorLine() {
        setForeground(Color.darkGray);
    }

    public SeparatorLine(int mode) {
        this.mode = mode;
        setForeground(Color.darkGray);
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Dimension size = this.getSize();

        // Any mode other than 1, including the default 0, takes the horizontal branch.
        if (this.mode == 1) {
            //  Draw a vertical separator line
            g.setColor(getForeground());
            g.drawLine(0, 0, 0, size.height);
            // The background-coloured line sits one pixel right of the first, and in the
            // horizontal branch one pixel below it.
            g.setColor(getBackground());
            g.drawLine(1, 0, 1, size.height);
        } else {
            //  Draw a horizontal separator line
            g.setColor(getForeground());
            g.drawLine(0, 0, size.width, 0);
            g.setColor(getBackground());
            g.drawLine(0, 1, size.width, 1);
        }
    }

}
