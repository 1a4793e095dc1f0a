/*
 * Draws one icon at the right edge of a ladder row from two rung flags, scaled to the cell's zoom.
 * The icon images and their native sizes load once into static fields, which all three methods
 * share.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Image;

/**
 * Renderer for Edit/Export icons of a row.
 */
public final class EditExportIconRenderer extends ElementAction
{
	/** edit icon */
	private static Image editIcon = ResourceUtil.loadImage("apps/images/edit.png");

	private static Image exportIcon = ResourceUtil.loadImage("apps/images/export.png");

	private static Image modExportIcon = ResourceUtil.loadImage("apps/images/mod_export.png");

	private static Dimension editSize = new Dimension(editIcon.getWidth(null), editIcon.getHeight(null));

	private static Dimension exportSize = new Dimension(exportIcon.getWidth(null), exportIcon.getHeight(null));

	private static Dimension modExportSize = new Dimension(modExportIcon.getWidth(null), modExportIcon.getHeight(null));
	
	/**
	 * Takes the largest width and the largest height across all three icons, which may come from
	 * different icons.
	 */
	public static Dimension getMaxSize()
	{
		Dimension elemSize = new Dimension(Math.max(editSize.width, exportSize.width),
				Math.max(editSize.height, exportSize.height));
		return new Dimension(Math.max(elemSize.width, modExportSize.width),
				Math.max(elemSize.height, modExportSize.height));
	}

	@Override
	public void apply(CellPainter painter)
	{
	}

	@Override
	public void applyFlag(CellPainter painter, boolean dirty)
	{
		// get the row's rung
		int row = painter.row;
		GridDataModel table = painter.grid;
		LadderRung rung = null;
		// Rows with no rung get no icon.
		if ((rung = (LadderRung) table.getValueAt(row)) == null)
		{
			return;
		}

		boolean isWatched = rung.isEnergized();
		boolean isDirty = rung.isEnabled();

		Image icon = null;
		Dimension icSize = null;
		// Both flags pick the mod_export icon, isEnergized alone picks edit, isEnabled alone picks
		// export, and neither draws nothing.
		if (isDirty && isWatched)
		{
			icon = modExportIcon;
			icSize = modExportSize;
		}
		else
		{
			if (isWatched)
			{
				icon = editIcon;
				icSize = editSize;
			}
			else
			{
				if (isDirty)
				{
					icon = exportIcon;
					icSize = exportSize;
				}
				else
				{
					icon = null;
					icSize = null;
				}
			}
		}

		if (icon != null)
		{
			// With a 16x16 icon at scale 1.5 the drawn size is 24x24, and the top sits 12 pixels
			// above painter.top plus offset, which centres it vertically.
			double zoom = painter.cell.getScale();
			int desiredWidth = (int) (icSize.width * zoom);
			int desiredHeight = (int) (icSize.height * zoom);
			int desiredLeft = painter.left + painter.right - desiredWidth;
			int desiredTop = painter.top + painter.offset - desiredHeight / 2;
			painter.graphics.drawImage(icon, desiredLeft, desiredTop, desiredWidth, desiredHeight, null);
		}
	}

	@Override
	public void applyWithSize(CellPainter painter, Dimension size)
	{
		// Only the width is set, from the wider of the edit and export icons at the cell's scale;
		// the height is left unchanged.
		size.width = (int) (Math.max(editSize.width, exportSize.width) * painter.cell.getScale());
	}
}
