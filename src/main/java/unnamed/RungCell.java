package unnamed;

/**
 * The selected cell of the active ladder grid: the program, the grid, the rung index and the
 * element column. The edit actions step rungIndex and column as they work.
 */
final class RungCell
{
	GuiRllProgram program;
	GridComponent grid;
	int rungIndex;
	int column;

	RungCell(EditAction action, GuiRllProgram program, GridComponent grid, int rungIndex, int column)
	{
		this.program = program;
		this.grid = grid;
		this.rungIndex = rungIndex;
		this.column = column;
	}
}
