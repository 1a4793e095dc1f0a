/*
 * Lays out header labels and description labels in a GridBagLayout and draws gray L-shaped leader
 * lines linking each header label to its description. The constructor places an InfoPanel and a
 * caption in column 0, five header labels across row 0, and five descriptions stepping down in
 * rows 1 to 5. paintComponent reads the labels' laid-out positions on each paint, so the lines
 * follow whatever sizes the layout gives them.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class TagTreePanel extends JPanel {

	/**
	 * Descriptions pair with headers in paintComponent: bitChannel with col4, slotNumber with
	 * col3, baseNumber with col2, groupNumber with col1.
	 */
	private JLabel bitChannelLabel;
	private JLabel slotNumberLabel;
	private JLabel baseNumberLabel;
	private JLabel groupNumberLabel;
	
	/**
	 * dataTypeLabel pairs with headerLabel; the col labels show placeholder text and mark where
	 * each vertical line starts.
	 */
	private JLabel dataTypeLabel;
	private JLabel col4Label;
	private JLabel col3Label;
	private JLabel col2Label;
	private JLabel col1Label;
	
	private JLabel headerLabel;
	
	public TagTreePanel() {
		super(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		// Column 0: infoPanel spans rows 0 to 1 and the caption rows 2 to 4, both pinned to the
		// top-left of their cells.
		c.gridy = c.gridx = 0;
		c.insets.top = c.insets.right = c.insets.left = 3;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.gridheight = 2;
		InfoPanel infoPanel = new InfoPanel();
		add(infoPanel.panel, c);
		c.gridy += 2;
		c.gridheight = 3;
		add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID_PHYS")), c);
		// Header row: headerLabel at column 1, then col1Label to col4Label at columns 2 to 5, each
		// one row high.
		c.gridy = 0;
		c.gridx = 1;
		c.gridheight = 1;
		
		Font labelFont = new Font("SansSerif", Font.PLAIN, 9);
		headerLabel = new JLabel("X -");
		headerLabel.setFont(labelFont);
		add(headerLabel, c);
		c.gridx++;
		col1Label = new JLabel("XXX");
		col1Label.setFont(labelFont);
		add(col1Label, c);
		c.gridx++;
		col2Label = new JLabel("XXX");
		col2Label.setFont(labelFont);
		add(col2Label, c);
		c.gridx++;
		col3Label = new JLabel("XXX");
		col3Label.setFont(labelFont);
		add(col3Label, c);
		c.gridx++;
		col4Label = new JLabel("XXXX");
		col4Label.setFont(labelFont);
		add(col4Label, c);
		// Descriptions start one row down and one column right of col4Label, at (6,1), and anchor
		// to LINE_END; every description cell ends at column 6, so their right edges line up.
		c.gridy++;
		c.gridx++;
		
		c.anchor = GridBagConstraints.LINE_END;
		bitChannelLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BIT_CHANNEL"));
		bitChannelLabel.setFont(labelFont);
		add(bitChannelLabel, c);
		c.gridy++;
		slotNumberLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SLOT_NUMBER"));
		slotNumberLabel.setFont(labelFont);
		add(slotNumberLabel, c);
		c.gridy++;
		baseNumberLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BASE_NUMBER"));
		baseNumberLabel.setFont(labelFont);
		add(baseNumberLabel, c);
		c.gridy++;
		// groupNumberLabel at (5,4) spans columns 5 to 6 and dataTypeLabel at (3,5) spans 3 to 6.
		c.gridx--;
		c.gridwidth = 2;
		groupNumberLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GROUP_NUMBER"));
		groupNumberLabel.setFont(labelFont);
		add(groupNumberLabel, c);
		c.gridy++;
		c.gridx -= 2;
		c.gridwidth = 4;
		dataTypeLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DATA_TYPE_INFO"));
		dataTypeLabel.setFont(labelFont);
		add(dataTypeLabel, c);
	}

	/**
	 * super runs first so the background is painted under the lines; label locations are relative
	 * to this panel, matching g's coordinates.
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		
		super.paintComponent(g);

		// The color is saved and restored at the end so the Graphics is handed back with its
		// original color.
		Color preservedColor = g.getColor();
		
		g.setColor(Color.gray);
		
		// gather label positions and compute lines to draw
		
		Point last = headerLabel.getLocation(null);
		// getLocation(null) allocates two Points; afterwards each getLocation(anchor) writes into
		// the Point no longer needed, so at each draw last holds the header's position and now the
		// description's.
		Point now = dataTypeLabel.getLocation(null);
		
		g.drawLine(last.x + 5, last.y + headerLabel.getHeight(), last.x + 5, now.y + dataTypeLabel.getHeight() - 1);
		g.drawLine(last.x + 5, now.y + dataTypeLabel.getHeight() - 1, now.x + dataTypeLabel.getWidth(), now.y + dataTypeLabel.getHeight() - 1);
		
		// Trace: anchor takes the header's Point, which col1Label's location then overwrites;
		// anchor then takes the dataType Point, which groupNumberLabel's location overwrites.
		Point anchor = last;
		last = now;
		now = col1Label.getLocation(anchor);
		anchor = last;
		last = now;
		now = groupNumberLabel.getLocation(anchor);
	
		g.drawLine(last.x + 5, last.y + col1Label.getHeight(), last.x + 5, now.y + groupNumberLabel.getHeight() - 1);
		g.drawLine(last.x + 5, now.y + groupNumberLabel.getHeight() - 1, now.x + groupNumberLabel.getWidth(), now.y + groupNumberLabel.getHeight() - 1);
		
		anchor = last;
		last = now;
		now = col2Label.getLocation(anchor);
		anchor = last;
		last = now;
		now = baseNumberLabel.getLocation(anchor);
	
		g.drawLine(last.x + 5, last.y + col2Label.getHeight(), last.x + 5, now.y + baseNumberLabel.getHeight() - 1);
		g.drawLine(last.x + 5, now.y + baseNumberLabel.getHeight() - 1, now.x + baseNumberLabel.getWidth(), now.y + baseNumberLabel.getHeight() - 1);
		
		anchor = last;
		last = now;
		now = col3Label.getLocation(anchor);
		anchor = last;
		last = now;
		now = slotNumberLabel.getLocation(anchor);
	
		g.drawLine(last.x + 5, last.y + col3Label.getHeight(), last.x + 5, now.y + slotNumberLabel.getHeight() - 1);
		g.drawLine(last.x + 5, now.y + slotNumberLabel.getHeight() - 1, now.x + slotNumberLabel.getWidth(), now.y + slotNumberLabel.getHeight() - 1);
		
		anchor = last;
		last = now;
		now = col4Label.getLocation(anchor);
		anchor = last;
		last = now;
		now = bitChannelLabel.getLocation(anchor);
	
		g.drawLine(last.x + 5, last.y + col4Label.getHeight(), last.x + 5, now.y + bitChannelLabel.getHeight() - 1);
		g.drawLine(last.x + 5, now.y + bitChannelLabel.getHeight() - 1, now.x + bitChannelLabel.getWidth(), now.y + bitChannelLabel.getHeight() - 1);
		
		g.setColor(preservedColor);
	}
}
