package unnamed;

import java.awt.Color;

/**
 * A small set of common shade colors.
 * Colours of the collapsible panels, the hardware group panels and the table headers.
 */
 public final class ColorPalette
{

	/** Teal. */
	public final static Color teal = new Color(0, 153, 153);

	/** A lighter shade of teal. */
	public final static Color lightTeal = new Color(51, 153, 153);

	/** Brown. */
	public static final Color brown = new Color(165, 42, 42);

	public final static Color TABLE_LIGHT_GRAY2 = new Color(230, 230, 230);
	public final static Color TABLE_LIGHT_GRAY3 = new Color(218, 218, 218);
	public final static Color TABLE_SILVER = new Color(204, 204, 204);


	/** Blue. */
	public final static Color blue = new Color(0, 0, 255);
	/** Red. */
	public final static Color red = new Color(255, 0, 0);
	/** Yellow. */
	public final static Color yellow = new Color(255, 255, 0);
	/** Green. */
	public final static Color green = new Color(0, 255, 0);

	public final static Color orange = new Color(255, 150, 00);

	public final static Color gray = new Color(200, 200, 200);

	public final static Color lightGray = Color.lightGray;

	/**
	 * Returns a brighter version of the color; black becomes a very dark gray.
	 */
	public static Color brighten(Color color)
	{
		
		int r = color.getRed();
		int g = color.getGreen();
		int b = color.getBlue();
		
		// Pure black would stay black after dividing by 0.9, so it maps to a fixed near-black
		// instead.
		if((r == 0) && (g == 0) && (b == 0))
		{
			return new Color(10,10,10);
		}
		else
		{
			// Channels from 1 to 9 are raised to 10 first, or they barely move: 5/0.9 truncates
			// back to 5. Zero channels stay zero.
			if((r > 0) && (r < 10))
			{
				r = 10;
			}
			if((g > 0) && (g < 10))
			{
				g = 10;
			}
			if((b > 0) && (b < 10))
			{
				b = 10;
			}
		}
		// Each channel is divided by 0.9 and capped at 255. For example, 100 becomes 111 and 240
		// becomes 255.
		return new Color(Math.min((int)(r/.9), 255),
										 Math.min((int)(g/.9), 255),
										 Math.min((int)(b/.9), 255));
	}

	/**
	 * Returns a darker version of the color.
	 */
	public static Color darken(Color color)
	{
		// Each channel is multiplied by 0.9 and truncated. For example, 100 becomes 90 and 5
		// becomes 4.
		return new Color(Math.max((int)(color.getRed()*.9), 0),
										 Math.max((int)(color.getGreen()*.9), 0),
										 Math.max((int)(color.getBlue()*.9), 0));
	}

	/** Text colour of collapsible panel headers. */
	public final static Color foreground = Color.black;

	/** Background of collapsible panels and their headers. */
	public final static Color background = ColorPalette.TABLE_LIGHT_GRAY2;

	/** Background of the hardware base group panels. */
	public final static Color PANEL_BACKGROUND = Color.white;

	/** Background of table headers drawn with white text. */
	public final static Color headerBackground = ColorPalette.teal;

}
