/*
 * Abstract Swing panel that draws one instruction as a box: a left strip of 56 scaled units
 * carries sidebar labels, row lines and arrows, and a rounded rectangle holds the title and the
 * subclass's child components. measure fixes the preferred size and the per-rung height,
 * layoutRungs sets the row line offsets from the instruction's rung placements, and paint draws
 * from both. Measuring and drawing the comment, and the top inset, go through a helper built from
 * this panel.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class InstructionPanel
  extends JPanel
  implements GridCellPainter
{
	private InstructionCommentPainter layoutHelper;

	protected static Dimension defaultSize = new Dimension(100, 60);

	protected String title;

	public InstructionPanel()
	{
	  layoutHelper = new OwnerInstructionSource(this);
	}

	public final void setRenderPane(CellRendererPane renderPane)
	{
		this.renderPane = renderPane;
	}

	private CellRendererPane renderPane;

	private boolean titleVisible;

	/**
	 * Only compared with 1: row 1 puts the title at the top of the box, anything else centers it
	 * vertically.
	 */
	private int arrowRow;

	protected int minRows = 1;

	private int contentHeight;

	/**
	 * Y positions of the row lines, set by layoutRungs; drawBody indexes it by label and arrow
	 * number, so it must be at least as long as both arrays.
	 */
	private int[] rowOffsets = new int[1];

	protected AdcInstruction instruction;

	public final void setInstruction(AdcInstruction instruction)
	{
	  this.instruction = instruction;
	}

	public final AdcInstruction getInstruction()
	{
	  return instruction;
	}

	public final void showTitleAt(boolean visible, int arrowRow)
	{
	  titleVisible = visible;
	  this.arrowRow = arrowRow;
	}

	/**
	 * Expects ascending 1-based rung placements whose last entry is the row span, and subRows and
	 * rungHeights covering rows top to top+span-1. At each placed row the offset is the height
	 * summed so far plus that row's rung height minus minHeight. Example: top 0, placements {1,3},
	 * both arrays {20,30,25}, minHeight 10 give offsets {10,65} and return 75-10=65.
	 */
	public final int layoutRungs(int top, int[] subRows, int[] rungHeights, int minHeight)
	{
	  int result = 0;
	  int[] subRowRungs = instruction.getRungPlacements();
	  int[] rows = new int[subRowRungs.length];

	  int rungCount = 1;
	  if (subRowRungs != null && subRowRungs.length != 0)
	    rungCount = subRowRungs[subRowRungs.length - 1];

    for (int j = 0, y = top; y < top + rungCount; ++y)
    {
	    if (subRowRungs[j] == y - top + 1)
      {
        rows[j] = result + rungHeights[y] - minHeight;
        ++j;
      }
      result += subRows[y];
    }
    setRowOffsets(rows);

	  return result - minHeight;
	}

	public void setRowOffsets(int[] offsets)
	{
	  rowOffsets = offsets;
	}

	public void refresh()
	{
	}

	/**
	 * Must run before paint and computeBounds, which read the preferred size and contentHeight set
	 * here. Without children, or with antialiasing off, the size comes from the title alone: at
	 * scale 1, a title 20 wide and an arrow 6 wide give 56+20+6+8=90 by 30.
	 */
	public final Dimension measure(Graphics g, GridOptions options)
	{
	  if (getComponentCount() <= 0 || !options.isAntialias())
	  {
	    FontMetrics metrics = g.getFontMetrics(g.getFont().deriveFont((float)(9 * options.getScale())));
	    setPreferredSize(new Dimension(0, 0));
	    int width = (int)(options.getScale() * 56) + metrics.stringWidth(title.toUpperCase()) + metrics.stringWidth("\u2191") + 8;
	    return new Dimension(width, (int)(options.getScale() * 30));
	  }

    Font font = options.getLabelFont();
	  float sizeH = (float)(font.getSize2D() * options.getScale());
	  font = font.deriveFont(sizeH);
	  FontMetrics metrics = g.getFontMetrics(font);
	  if (getFont() == null || !getFont().equals(font))
	    setFont(font);
	  try
	  {
	    createPlaceholderLabel(options.getFieldWidth(), false);
	  }
	  catch (Exception ex) { }
	  List components = getChildComponents();
	  if (components != null)
	  {
       for (Iterator iter = components.iterator(); iter.hasNext();)
       {
		     JComponent comp = (JComponent)iter.next();
		     if (!comp.isFontSet() || !comp.getFont().equals(font))
		       comp.setFont(font);
       }
	  }
	  Insets insets = computeInsets(metrics, options.getScale());
	  // Clearing the preferred size makes getPreferredSize ask the layout manager again with the
	  // new fonts; the result is then pinned for paint and computeBounds.
	  setPreferredSize(null);
  	invalidate();
    Dimension size = getPreferredSize();
	  size.width = Math.max(size.width, metrics.stringWidth(title.toUpperCase()));

	  setPreferredSize(size);

    int width = titleX(metrics, options.getScale()) + size.width + insets.left + insets.right;
	  int height = Math.max((int)(30 * options.getScale()), size.height + insets.top + insets.bottom);
	  Dimension total = new Dimension(width, height);

	  int[] rungs = instruction.getRungPlacements();

	  // Example: a total height of 90 over three rung placements gives 30, unless a text line plus
	  // 4 is taller.
	  contentHeight = Math.max(total.height / rungs.length, metrics.getHeight() + 4);

    return new Dimension(total.width, contentHeight);
	}

  public final int getContentHeight()
  {
    return contentHeight;
  }

  /**
   * Children sit right of the strip and arrow column, below the comment height and top inset,
   * sized by the preferred size measure pinned.
   */
  public final Rectangle computeBounds(Graphics g, GridOptions options)
	{
	  Font font = options.getLabelFont();
	  float sizeH = font.getSize2D() * (float)options.getScale();
	  font = font.deriveFont(sizeH);
	  FontMetrics metrics = g.getFontMetrics(font);
	  Insets insets = computeInsets(metrics, options.getScale());
	  Dimension size = getPreferredSize();

	  return new Rectangle(titleX(metrics, options.getScale()), getTopInset() + insets.top, size.width, size.height);
	}

  private static int titleX(FontMetrics metrics, double factor)
  {
    return (int)(factor * 56 + metrics.stringWidth("\u2191") + 4);
  }

	/**
	 * Top and bottom padding is twice the scale, rounded down, and a visible title adds one text
	 * line on top; scale 1.5 and line height 14 give top 17, bottom 3.
	 */
	private Insets computeInsets(FontMetrics metrics, double factor)
	{
	  int e = (int)(factor * 2);
	  int top = e + (titleVisible ? metrics.getHeight() : 0);
	  int bottom = e;
	  int left = 0;
	  int right = 3;

	  return new Insets(top, left, bottom, right);
	}

  public final Dimension measureLayout(Graphics graphics, GridOptions options)
  {
    return layoutHelper.measureComment(graphics, options);
  }

  public final int getTopInset()
  {
    return layoutHelper.height;
  }

  public final void layoutIn(Graphics g, GridOptions options, Dimension panelSize)
  {
    layoutHelper.drawComment(g, options, panelSize);
  }

  @Override
  public final void paint(Graphics g, GridOptions options, Dimension panelSize, boolean printing)
  {
    // printing is passed as drawLabels, so the white fill, sidebar labels, arrows and title text
    // appear only when printing; otherwise just the outline and row lines.
    if (getComponentCount() <= 0 || !options.isAntialias())
    {
      drawBody(g, options, panelSize, printing, getLabels(), getArrowFlags());
      return;
    }

    Dimension size = getPreferredSize();
    if (size == null)
      return;
    Font font = options.getLabelFont();
	  float sizeH = (float)(font.getSize2D() * options.getScale());
	  font = font.deriveFont(sizeH);
	  FontMetrics metrics = g.getFontMetrics(font);
	  Insets insets = computeInsets(metrics, options.getScale());
	  // Widens the caller's panelSize in place so the box encloses the measured children.
	  panelSize.width = titleX(metrics, options.getScale()) + size.width + insets.left + insets.right;

    Rectangle bounds = drawBody(g, options, panelSize, printing, getLabels(), getArrowFlags());

    // Children are stamped through the render pane only when printing; setRenderPane must have
    // been called by then. They are laid out again first, so value labels that refresh() gave new
    // texts are as wide as their texts.
    if (printing)
	    renderPane.paintComponent(g, this, null, bounds.x, bounds.y, size.width, size.height, true);
  }

  protected String[] getLabels()
  {
    return new String[] { "Enable" };
  }

  protected boolean[] getArrowFlags()
  {
    return null;
  }

  private Rectangle drawBody(Graphics g, GridOptions options, Dimension panelSize, boolean drawLabels, String[] sidebarLabels, boolean[] arrows)
  {
    // k is the strip width and tm the top and bottom margin; scale 2 gives k 112 and tm 4.
    int k = (int)(options.getScale() * 56);
    int tm = (int)(options.getScale() * 2);
    int w = panelSize.width - k;
    int h = panelSize.height - (tm << 1);

    if (drawLabels)
    {
      Color color = g.getColor();
      g.setColor(Color.white);
      g.fillRect(k, tm, w, h);
      g.setColor(color);
    }

    int arc = (int)(options.getScale() * 5);
    g.drawRoundRect(k, tm, w, h, arc, arc);

    for (int j = 0, length = rowOffsets.length; j < length; ++j)
    {
      int rowOffset = rowOffsets[j];
      g.drawLine(0, rowOffset, k, rowOffset);
    }

    Font originalFont = g.getFont();
    float size = (float)(options.getLabelFont().getSize2D() * options.getScale());
    g.setFont(originalFont.deriveFont(size));
    FontMetrics metrics = g.getFontMetrics();

    if (drawLabels)
    {
      int dy = metrics.getDescent();

      if (sidebarLabels != null && sidebarLabels.length > 0)
      {
        for (int j = 0; j < sidebarLabels.length; ++j)
        {
          // Right-aligned 2 pixels left of the strip edge, baseline lifted by the descent so the
          // text sits on the row line.
          int x = k - metrics.stringWidth(sidebarLabels[j]) - 2;
  	      g.drawString(sidebarLabels[j], x, rowOffsets[j] - dy);
        }
      }

      if (arrows != null && arrows.length > 0)
      {
        for (int j = 0; j < arrows.length; ++j)
        {
          if (!arrows[j])
            continue;
          Font font = g.getFont();
          // Arrows use a font 4 points larger and hang just below the row line; the previous font
          // is then restored.
          g.setFont(font.deriveFont(font.getSize2D() + 4));
    	    g.drawString("\u2191", k + 2, rowOffsets[j] + dy);
          g.setFont(font);
        }
      }
    }

    int rx = k + metrics.stringWidth("\u2191") + 5;
    int ry = tm;

    if (titleVisible)
    {
      int titleWidth = metrics.stringWidth(title.toUpperCase());
      // Centers the title between rx and the right edge: width 200, rx 70 and title width 40 give
      // x 115.
      int x = (panelSize.width + rx - titleWidth) / 2;
      int y = (arrowRow == 1) ? (tm + metrics.getAscent()) : ((panelSize.height + metrics.getAscent()) / 2);

      if (drawLabels)
        g.drawString(title.toUpperCase(), x, y);

      ry += metrics.getHeight();
    }

    g.setFont(originalFont);

    // The area left for children: from rx rightward, below the title line when shown, above the
    // bottom margin.
    return new Rectangle(rx, ry, panelSize.width - rx, panelSize.height - ry - tm);
  }

  protected static String toDisplayText(Object argument)
  {
    if (argument instanceof AdcDataOperand)
      return ((AdcDataOperand)argument).getTagNameData();
    return argument == null ? "" : argument.toString();
  }

  protected static Insets createMargins(boolean padded)
  {
    int e = padded ? 1 : 0;
    return new Insets(e, 4, e, 4);
  }

  protected void onStateChanged(boolean state)
  {
  }

  protected void updateState(boolean state, boolean allValid)
  {
    onStateChanged(state);
  }

  protected List getChildComponents()
  {
    return null;
  }

  protected final void setupLabel(JLabel label)
  {
    styleLabel(label, Color.black);
  }

  protected final void setupWarningLabel(JLabel label)
  {
    styleLabel(label, GridCellPainter.blue);
  }

  private static void styleLabel(JLabel label, Color color)
  {
    // A null font makes the label inherit its parent's font, which measure sets to the scaled
    // label font.
    label.setFont(null);
    label.setOpaque(false);
    label.setForeground(color);
    label.invalidate();
  }

  protected final JLabel createPlaceholderLabel(int characterCount, boolean asPlaceholder)
  {
    // The text length is characterCount plus 3, with 15 used when characterCount is zero or
    // negative; 10 gives 13, 0 gives 18.
    int chars = (characterCount > 0 ? characterCount : 15) + 3;

    byte[] bytes = new byte[chars];
    Arrays.fill(bytes, (byte)0);
    JLabel label = new JLabel(new String(bytes));
    styleLabel(label, ColorPalette.brown);

    if (asPlaceholder)
      label.setHorizontalAlignment(SwingConstants.RIGHT);

    return label;
  }

  protected final JLabel createLabel(int characterCount)
  {
    return createPlaceholderLabel(characterCount, false);
  }

  protected final JLabel replaceLabel(JLabel label, int characterCount)
  {
    // The panel's layout must be a GroupLayout; the new label takes the old one's place in it.
    JLabel r = createPlaceholderLabel(characterCount, false);
    ((GroupLayout) getLayout()).replace(label, r);
    return r;
  }

  protected final JLabel replaceLabelForType(JLabel label, AdcDataType type)
  {
    int width = 0;
    if (type != null)
      width = type.maxFormattedStringWidth();
    return replaceLabel(label, width);
  }

  protected static void setVerticalLayout(JPanel panel)
  {
    panel.setLayout(new GridLayout(0, 1));
    panel.removeAll();
  }

  protected static void setGridBagLayout(JPanel panel)
  {
    panel.setLayout(new GridBagLayout());
    panel.setFont(null);
    panel.removeAll();
  }
}
