package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class TagNameHeaderPanel
  extends JPanel
{

  private JLabel nameLabel;
  private JLabel valueLabel;
  private JLabel dataTypeLabel;
  private JLabel assignmentLabel;

  public TagNameHeaderPanel()
  {

    // Setup the main panel and its layout manager
    super(new GridBagLayout());

    // Add the info panel
    GridBagConstraints gbc = new GridBagConstraints();
    // The info panel sits at column 0, rows 0-1. The non-physical explanation goes below it at
    // rows 2-4.
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.insets.top = 3;
    gbc.insets.right = 3;
    gbc.insets.left = 3;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.gridheight = 2;
    InfoPanel infoPanel = new InfoPanel();
    this.add(infoPanel.panel,gbc);

    // Make place for the non-physical explanation
    gbc.gridy += 2;
    gbc.gridheight = 3;
    this.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID_NON_PHYS")),gbc);

    // Add the label for the name
    gbc.gridy = 0;
    // Header labels sit at name (1,0), value (2,0), assignment (3,1) and data type (2,2) spanning
    // two columns. paintComponent draws its connector lines between these positions.
    gbc.gridx = 1;
    gbc.gridheight = 1;
    Font sansFont = new Font("SansSerif", Font.PLAIN, 9);
    nameLabel = new JLabel("XXXX -");
    nameLabel.setFont(sansFont);
    this.add(nameLabel,gbc);

    // Add the label for the value
    gbc.gridx++;
    valueLabel = new JLabel("XXXX");
    valueLabel.setFont(sansFont);
    this.add(valueLabel,gbc);

    // Add the label for the assignment
    gbc.gridy++;
    gbc.gridx++;
    gbc.anchor = GridBagConstraints.LINE_END;
    assignmentLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_ASSIGNMENT"));
    assignmentLabel.setFont(sansFont);
    this.add(assignmentLabel,gbc);

    // Add the label for the datatype
    gbc.gridy++;
    gbc.gridx--;
    gbc.gridwidth = 2;
    dataTypeLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DATA_TYPE_NONPHYS"));
    dataTypeLabel.setFont(sansFont);
    this.add(dataTypeLabel,gbc);

  }

  /**
   * Paints the component and the lines connecting the header labels
   * into the given <code>Graphics</code>
   *
   * @param g the <code>Graphics</code> to draw into
   */
  protected final void paintComponent(Graphics g)
  {

    // Let JComponent draw us first then keep the old color
    super.paintComponent(g);
    // The colour is saved so the shared Graphics is handed back in its original colour, not grey.
    Color c = g.getColor();

    // Paint lines connecting the header labels with
    // their explanation labels
    // Name
    g.setColor(Color.gray);
    // These locations are relative to this panel, matching the Graphics origin, because the labels
    // are its direct children.
    Point loc = nameLabel.getLocation(null);
    Point loc2 = dataTypeLabel.getLocation(null);
    g.drawLine(loc.x + 5, loc.y + nameLabel.getHeight(),
      loc.x + 5, loc2.y + dataTypeLabel.getHeight() - 1);
    g.drawLine(loc.x + 5, loc2.y + dataTypeLabel.getHeight() - 1,
      loc2.x + dataTypeLabel.getWidth(), loc2.y + dataTypeLabel.getHeight() - 1);

    // getLocation(rv) fills and returns rv, so loc3 is the same Point as loc and loc4 the same as
    // loc2. Neither old value may be read after this.
    Point loc3 = valueLabel.getLocation(loc);
    Point loc4 = assignmentLabel.getLocation(loc2);
    g.drawLine(loc3.x + 5, loc3.y + valueLabel.getHeight(),
      loc3.x + 5, loc4.y + assignmentLabel.getHeight() - 1);
    g.drawLine(loc3.x + 5, loc4.y + assignmentLabel.getHeight() - 1,
      loc4.x + assignmentLabel.getWidth(), loc4.y + assignmentLabel.getHeight() - 1);

    // Reset the color
    g.setColor(c);

  }

}
