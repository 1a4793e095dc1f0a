/*
 * Renders an InstructionPanel, held as the context, inside a grid cell. applyWithSize measures the
 * panel and sets the painter's offset, apply gives the panel its bounds and validates it, and
 * applyFlag lays it out with the spacing row heights and extras, then paints it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Lays out and paints an instruction panel in a cell.
 */
public final class ComponentHolderRenderer extends ElementAction
{
	// manages indexes into a cell
	RowMetrics spacing;

	@Override
    public final void applyFlag(CellPainter painter, boolean selected)
	{
		painter.graphics.translate(painter.left, painter.top);
		InstructionPanel editor = (InstructionPanel) this.context;
		GridOptions go = painter.cell;
		int offs = editor.getTopInset();

		editor.layoutIn(painter.graphics, go, new Dimension(painter.right, offs));

		int max = editor.layoutRungs(painter.row, this.spacing.getRowHeights(),
			this.spacing.getRowExtras(), offs);

		Dimension size = new Dimension(painter.right, max);
		if (go.isFilled())
		{
			painter.graphics.setColor(Color.lightGray);
			// When the cell is filled, a light-gray copy is drawn first, shifted right and down by
			// the stroke width plus one (and down again by offs), beneath the black pass.
			int z = (int)((BasicStroke)painter.graphics.getStroke()).getLineWidth() + 1;
			painter.graphics.translate(z, z + offs);
			editor.paint(painter.graphics, go, size, false);
			painter.graphics.translate(-z, -z - offs);
		}
		painter.graphics.setColor(Color.black);
		painter.graphics .translate(0, offs);
		editor.paint(painter.graphics, go, size, true);

		// Undoes the left/top shift and the offs shift from the black pass in one step; the gray
		// pass has already undone its own shift.
		painter.graphics.translate(-painter.left, -painter.top - offs);
	}

	@Override
    public final void apply(CellPainter painter)
	{
		InstructionPanel editor = (InstructionPanel)this.context;
		Rectangle bounds = editor.computeBounds(painter.graphics, painter.cell);

		editor.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		editor.validate();
	}

	@Override
    public final void applyWithSize(CellPainter painter, Dimension size)
	{
		GridOptions go = painter.cell;
		InstructionPanel editor = (InstructionPanel)this.context;
		Dimension size1 = editor.measureLayout(painter.graphics, go);
		editor.showTitleAt(true, go.isEnabled() ? 1 : 0);

		Dimension size2 = editor.measure(painter.graphics, go);
		size.width = Math.max(size1.width, size2.width);
		size.height = size1.height + size2.height;
		// The offset points to the middle of the second measured part; for example, heights 10 and
		// 20 give 10 + 10 = 20.
		painter.offset = size1.height + (size2.height / 2);
	}
}
