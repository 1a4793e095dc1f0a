/*
 * Abstract operation on a CellPainter in plain, flag and size variants, with a shared grid painter
 * context.
 */
package unnamed;

import java.awt.Dimension;

public abstract class ElementAction {
	public GridCellPainter context;

	public abstract void apply(CellPainter painter);

	public abstract void applyFlag(CellPainter painter, boolean flag);

	public abstract void applyWithSize(CellPainter painter, Dimension size);
}
