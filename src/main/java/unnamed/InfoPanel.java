package unnamed;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Heads the explanation notes of the tag database views with the information icon.
 */
final class InfoPanel {
    JPanel panel;

    InfoPanel() {
        panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panel.add(new JLabel(new ImageIcon(ResourceUtil.loadImage("apps/images/info.gif"))));
    }
}
