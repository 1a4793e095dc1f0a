package unnamed;

import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that lays out pairs of components in rows of two columns, following the
 * component orientation of the panel.
 */
public final class FormRowPanel extends JPanel {
    private GridBagConstraints constraints;
    private boolean leftToRight;
    private int leadingAnchor;
    private int trailingAnchor;
    private int fillType;

    /**
     * Creates a blank form panel
     */
    public FormRowPanel() {
        super(new GridBagLayout());
        // With no fill, components keep their preferred size.
        configure(GridBagConstraints.NONE);
    }

    /**
     * Constructor that allows other fill type
     */
    public FormRowPanel(int fill) {
        super(new GridBagLayout());
        configure(fill);
    }

    /**
     * Sets up the default properties for this panel
     */
    private void configure(int fill) {
        fillType = fill;
        constraints = new GridBagConstraints();
        constraints.fill = fillType;
        // Starting at -1 lets the first addRow increment land on row 0.
        constraints.gridy = -1;
        constraints.insets.top = 2;
        constraints.insets.left = 3;
        constraints.insets.right = 3;
        constraints.insets.bottom = 2;
        // Orientation is read once here. Changing it later does not swap the anchors.
        ComponentOrientation orientation = getComponentOrientation();
        leftToRight = orientation.isLeftToRight();
        orientation.isHorizontal();
        if (leftToRight) {
            // Left to right, the lead hugs column 0's end, next to the trail component.
            leadingAnchor = GridBagConstraints.LINE_END;
            trailingAnchor = GridBagConstraints.LINE_START;
        } else {
            leadingAnchor = GridBagConstraints.LINE_START;
            trailingAnchor = GridBagConstraints.LINE_END;
        }
    }

    /**
     * Inserts a new row into the panel and installs the components accordingly
     */
    public final void addRow(JComponent lead, JComponent trail) {
        constraints.gridy++;
        constraints.gridx = 0;
        if (leftToRight) {
            constraints.anchor = leadingAnchor;
            add(lead, constraints);
        } else {
            constraints.anchor = trailingAnchor;
            // Right to left, the trail takes column 0 and the extra width. The weight is reset so
            // later components don't inherit it.
            constraints.weightx = 1;
            add(trail, constraints);
            constraints.weightx = 0;
        }
        constraints.gridx = 1;
        if (leftToRight) {
            constraints.anchor = trailingAnchor;
            // The trail column takes all extra width, keeping lead components at their preferred
            // width.
            constraints.weightx = 1;
            add(trail, constraints);
            constraints.weightx = 0;
        } else {
            constraints.anchor = leadingAnchor;
            add(lead, constraints);
        }
    }

    /**
     * Creates a blank row for spacing purposes
     */
    public final void addSpacer() {
        constraints.gridy++;
        constraints.gridx = 0;
        // Both columns get a 5-pixel strut, so the spacer row is 5 pixels plus insets tall.
        add(Box.createVerticalStrut(5), constraints);
        constraints.gridx = 1;
        add(Box.createVerticalStrut(5), constraints);
    }
}
