/*
 * Measures and paints an instruction's label area in a ladder grid cell. measureOperand and
 * layoutOperand build the same list of lines from the operand, depending on the axis, legend and
 * values settings: the operand text, then the system id and wiring label for IO tags, then the tag
 * comment, then a value line. Measuring uses fixed sample text for the value, while drawing uses
 * the tag's current value and stacks lines by translating the Graphics. Static helpers measure or
 * draw one text line in the scaled label font, or draw break lines, slashes and arrows in a cell.
 * The instruction must be set before measure or layout is called.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingConstants;

public abstract class InstructionLabelRenderer implements GridCellPainter
{
	/**
	 * getRenderSize and paintInto hand their work to this adapter, which is given this renderer.
	 */
	private InstructionAdapter layoutHelper = new InstructionAdapter(this);

	public void setInstruction(AdcInstruction inst)
	{ instruction = inst; } protected boolean showTagName;

	public final AdcInstruction getInstruction()
	{ return instruction; } protected AdcInstruction instruction;

	// whether detailed info about ladder elements is provided, read from the preferences
	protected static boolean debugMode;

	// and a way to turn it off or on.
	public static void setDebugMode( boolean newValue ) { debugMode = newValue; }

	static
	{
		ResourceUtil.getText( "apps/uilabels/AdcInstructionLabel", "BOW" );
		// This is the starting value when the class loads; setDebugMode replaces it afterwards.
		debugMode = AppPreferences.isUseBlockfillContactStates();
	}

/**
 * creates an instruction label widget.
 */
public InstructionLabelRenderer()
{
	// default mode for creation.
	super();
}

/**
 * measures label text and possibly an operand value. returns an empty size when
 * both are empty.
 */
protected static Dimension measureLabel( Graphics g, GridOptions settings, String labelText, Object operandInfo )
{
	Dimension area = new Dimension();
	// Data operands give their tag name text, other non-null objects their toString, and null an
	// empty string.
	String valueText =
		(operandInfo instanceof AdcDataOperand )
			? ((AdcDataOperand)operandInfo).getTagNameData()
			: (operandInfo != null)
				? operandInfo.toString()
				: "";

	// && binds tighter than ||, so this reads as "label not empty or value not empty".
	if( (labelText != null) && !labelText.isEmpty() ||
		(valueText != null) && !valueText.isEmpty() )
	{
		double scale = settings.getScale();
		Font font = settings.getLabelFont();
		font = font.deriveFont( (float) (font.getSize2D() * scale) );

		FontMetrics fm = g.getFontMetrics( font );
		// With a null label only the value is measured; otherwise the label, a space and the
		// value, the same text drawLabel lays out.
		int plainLen = fm.stringWidth( (labelText == null) ? valueText : (labelText + " " + valueText ));
		int fontHeight = fm.getHeight();

		// Both margins are 4 units scaled and truncated; at scale 1.5 each is 6 pixels.
		int wfudge = (int) (4D * scale);
		int hfudge = (int) (4D * scale);

		area.width = plainLen + wfudge;
		area.height = fontHeight + hfudge;
	}
	return area;
}

/**
 * draws label text and possibly an operand value aligned within the given width.
 * returns the size used, or an empty size when both are empty.
 */
protected static Dimension drawLabel(
	Graphics g,
	GridOptions settings,
	String labelText,
	Color textColor,
	Object operandInfo,
	Color valueColor,
	int areaWidth,
	int alignment )
{
	Dimension area = new Dimension();
	String valueText =
		(operandInfo instanceof AdcDataOperand )
			? ((AdcDataOperand)operandInfo).getTagNameData()
			: (operandInfo instanceof AdcDataType )
				? ((AdcDataType)operandInfo).toFormattedString()
				: (operandInfo != null)
					? operandInfo.toString()
					: "";

	if( (labelText != null) && !labelText.isEmpty() ||
		(valueText != null) && !valueText.isEmpty() )
	{
		int wfudge = (int) (4D * settings.getScale());
		int hfudge = (int) (4D * settings.getScale());

		Font saveFont = g.getFont();
		Color saveColor = g.getColor();

		Font font = settings.getLabelFont();
		font = font.deriveFont( (float) (font.getSize2D() * settings.getScale()) );
		g.setFont( font );

		FontMetrics fm = g.getFontMetrics( font );
		int plainLen = fm.stringWidth( (labelText == null) ? valueText : (labelText + " " + valueText ));
		int valueLen = fm.stringWidth( valueText );
		// The ascent is used as the baseline, so the top of the text sits at y 0.
		int fontHeight = fm.getAscent();

		// Left alignment starts at 0, right alignment puts the text's end at areaWidth, and any
		// other value centres it. For areaWidth 100 and plainLen 60, x is 20 when centred and 40
		// when right-aligned; text wider than the area is clamped to start at 0.
		int x =
			(alignment == SwingConstants.LEFT)
				? 0
				: (alignment == SwingConstants.RIGHT)
					? areaWidth - plainLen
					: ((areaWidth - plainLen)/2);
		if( x < 0 ) x = 0;

		// x2 is taken before x moves past the label, so the returned width is the start offset
		// plus the whole text plus the margin.
		int x2 = x + plainLen + wfudge;

		if( (labelText != null) && (labelText.length() > 0) )
		{
			g.setColor( textColor );
			g.drawString( labelText, x, fontHeight );
			// plainLen minus valueLen is the width of the label and its separating space, so the
			// value is drawn just after them.
			x += plainLen - valueLen;
		}

		g.setColor( valueColor );
		g.drawString( valueText, x, fontHeight );

		g.setColor( saveColor );
		g.setFont( saveFont );

		area.width = x2;
		// The height here is ascent plus descent plus the margin; measureLabel uses the full font
		// height, which also counts leading.
		area.height = fontHeight + fm.getDescent() + hfudge;
	}
	return area;
}

public float getBaseSize()
{ return 28F; }

/**
 * Converts a factor to pixels by the base size; for example scale(1.5) is (int)(1.5 * 28) = 42.
 */
protected final int scale( double n )
{ return (int) (n * getBaseSize()); }

/**
 * returns the preferred size scaled by the grid settings.
 */
public Dimension getPreferredSize( Graphics g, final GridOptions settings )
{
	// The width follows getBaseSize, which subclasses can override, and the height is a fixed 30
	// units; at scale 1.5 this gives 42 by 45.
	return new Dimension( scale( settings.getScale() ), (int) (30F * settings.getScale()) );
}

private static final String getComment2( Object obj )
{
	// Unwraps a data operand to its tag and an array tag to the tag it references, then returns
	// that tag's comment; anything else gives an empty string.
	if( obj instanceof AdcDataOperand )
		obj = ((AdcDataOperand)obj).getTag();

	if( obj instanceof AdcArrayTag )
		obj = ((AdcArrayTag)obj).getArrayTagRef().getTag();

	return (obj instanceof AdcTag) ? ((AdcTag)obj).getComment() : "";
}

/**
 * measures just the label portion of the instruction.
 */
public Dimension measure( Graphics g, GridOptions settings )
{
	return measureOperand( g, settings, instruction.getOperand() );
}

protected final Dimension measureOperand( Graphics g, GridOptions settings, AdcDataOperand operand )
{
	Dimension size = new Dimension();
	if( operand != null )
	{
		// The line order must match layoutOperand, because layoutOperand uses measure's height to
		// place the first line.
		ArrayList aStrings = new ArrayList();

		if( settings.isShowAxis() )
		{
			aStrings.add( operand );
			if( settings.isShowLegend() )
			{
				AdcAbstractTag tag = operand.getTag();
				if( TagUtils.isIoTag( tag ) )
				{
					AdcTag ioTag = (AdcTag)tag;
					aStrings.add( tag.getSystemId() );
					aStrings.add( ioTag.getWiringLabel() );
				}
				aStrings.add( getComment2( operand ));
			}
		}

		if( settings.isShowValues() )
			aStrings.add( TagUtils.isBitTag( operand.getTag() ) ? "0" : "9999999999" );

		for( Iterator iterator = aStrings.iterator(); iterator.hasNext(); )
		{
			// Lines stack vertically: the width is the widest line and the height is the sum of
			// the line heights.
			Dimension lineSize = measureLabel( g, settings, null, iterator.next() );
			size.width = Math.max( size.width, lineSize.width );
			size.height += lineSize.height;
		}
	}
	return size;
}

public Dimension getRenderSize( Graphics g, final GridOptions settings )
{
	return layoutHelper.measureComment( g, settings );
}

public final void paintInto( Graphics g, final GridOptions settings, Dimension size )
{
	layoutHelper.drawComment( g, settings, size );
}

public Dimension measureWithin(Graphics g, GridOptions settings, Dimension enclosingSize)
{ return measureWithinAt( g, settings, enclosingSize, 0 ); }

/**
 * draws the instruction's operand lines within the enclosing size.
 * the lines are always centered.
 */
protected final Dimension measureWithinAt( Graphics g, GridOptions settings, Dimension enclosingSize, int iJustify )
{
	// Passes 0, which is SwingConstants.CENTER, so drawLabel centres every line.
	return layoutOperand( g, settings, enclosingSize, 0, instruction.getOperand() );
}

protected final Dimension layoutOperand( Graphics g, GridOptions settings, Dimension enclosingSize, int iJustify, AdcDataOperand operand )
{
	// fudge starts as the spare height left over by measure, so the first translate pushes the
	// lines to the bottom of the area. After that it holds the previous line's height. For
	// example, with an enclosing height 60 and a measured height 40, the first line starts at y
	// 20.
	int width = 0, fudge = enclosingSize.height - measure( g, settings ).height;
	int drawHeight = 0;

	if( operand != null )
	{
		ArrayList aStrings = new ArrayList();

		if( settings.isShowAxis() )
		{
			aStrings.add( new ColoredValue( this, operand, settings.getTextColor() ));
			if( settings.isShowLegend() )
			{
				AdcAbstractTag tag = operand.getTag();
				if( TagUtils.isIoTag( tag ) )
				{
					AdcTag ioTag = (AdcTag)tag;
					aStrings.add( new ColoredValue( this, tag.getSystemId(), settings.getTextColor() ));
					aStrings.add( new ColoredValue( this, ioTag.getWiringLabel(), settings.getTextColor() ));
				}
				aStrings.add( new ColoredValue( this, getComment2( tag ), settings.getTextColor() ));
			}
		}

		if( settings.isShowValues() )
			aStrings.add( new ColoredValue( this, operand.getTag().getCurnValue(), settings.getFillColor() ));

		for( Iterator iterator = aStrings.iterator(); iterator.hasNext(); )
		{
			ColoredValue s = (ColoredValue) iterator.next();
			
			g.translate( 0, fudge );
			drawHeight += fudge;

			Dimension lineSize = drawLabel( g, settings, null, null, s.value, s.color, enclosingSize.width, iJustify );
			width = Math.max( width, lineSize.width );
			fudge = lineSize.height;
		}
		// Undoes the accumulated translations so the caller's Graphics origin is left unchanged.
		g.translate( 0, -drawHeight );
	}
	// The height covers the offsets plus the last line; with no operand the result is width 0 and
	// the enclosing height.
	return new Dimension( width, drawHeight + fudge );
}

protected static void drawBreakLine( Graphics g, Color color, Dimension size, double scale )
{
	// Draws a horizontal line at half height with a gap of 14 scaled units in the middle, then two
	// vertical bars at the gap's edges in the original colour. For width 100 at scale 1, the gap
	// runs from 43 to 57.
	int midV = (int) (size.height / 2f);
	int inset = (int) (14D * scale);
	int margin = 0;
	Color saveColor = g.getColor();

	g.setColor( color );
	// margin is advanced inside this call, so afterwards it holds the gap's left x, which the
	// later lines use.
	g.drawLine( margin, midV, margin += ((size.width - inset)/2), midV );
	g.drawLine( margin + inset, midV, size.width, midV );

	g.setColor( saveColor );

	// The bars span the centred 30-unit band less 2 units at each end; a height of 40 at scale 1
	// gives bars from y 7 to 33.
	int vFudge  = (int) ((size.height - (30D * scale))/2D + (2D * scale));

	g.drawLine( margin, vFudge, margin, size.height - vFudge );
	g.drawLine( margin + inset, vFudge, margin + inset, size.height - vFudge );
}

protected static void drawSlash( Graphics g, Dimension size, double scale )
{
	int xTweak = (int) (26D * scale);
	int topMargin = (int) ((size.height - (30D * scale))/2D + (2D * scale));

	// The diagonal runs from lower left to upper right, is 26 scaled units wide and is centred
	// horizontally.
	g.drawLine( ((size.width - xTweak)/2), size.height - topMargin,
		((size.width + xTweak)/2), topMargin );
}

protected static void drawUpArrow( Graphics g, Dimension size, double scale )
{
	int topMargin = (int) ((size.height - (30D * scale))/2D + (2D * scale));
	int mid = (size.width/2);

	g.drawLine( mid, topMargin, mid, size.height - topMargin );

	int xTweak = (int) (10D * scale / 2D);
	// The arrowhead legs start at a quarter of the cell height and are not scaled. For height 40
	// at scale 1, the shaft runs from 7 to 33 and the legs go from y 10 to the tip at 7, 5 pixels
	// to each side.
	int arrowY = size.height / 4;

	g.drawLine( mid - xTweak, arrowY, mid, topMargin );
	g.drawLine( mid, topMargin, mid + xTweak, arrowY );
}

protected static void drawDownArrow( Graphics g, Dimension size, double scale )
{
	int topMargin = (int) ((size.height - (30D * scale))/2D + (2D * scale));
	int mid = (size.width/2);

	g.drawLine( mid, topMargin, mid, size.height - topMargin );

	int xTweak = (int) (10D * scale / 2D);
	int arrowY = size.height / 4;

	// Mirrors the up arrow: the legs start at three quarters of the height and meet at the bottom
	// end of the shaft.
	g.drawLine( mid - xTweak,
		(size.height - arrowY), mid,
		(size.height - topMargin ));
	g.drawLine( mid,
		(size.height - topMargin ),
		mid + xTweak, (size.height - arrowY ));
}
}
