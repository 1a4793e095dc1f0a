package unnamed;

import java.awt.Color;

/**
 * Colours of the collapsible panels, the hardware group panels and the table headers.
 */
public final class ColorPalette2
{
	/** Text colour of collapsible panel headers. */
	public final static Color foreground = Color.black;

	/** Background of collapsible panels and their headers. */
	public final static Color background = ColorPalette.TABLE_LIGHT_GRAY2;

	/** Background of the hardware base group panels. */
	public final static Color PANEL_BACKGROUND = Color.white;

	/** Background of table headers drawn with white text. */
	public final static Color headerBackground = ColorPalette.teal;
}
