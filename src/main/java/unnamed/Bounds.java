/*
 * Four public int fields; the constructor sets first and y.
 */
package unnamed;

public final class Bounds
{
	public int x;
	public int y;
	public int first;
	public int last;
	
	public Bounds(int begin, int end)
	{
		this.first = begin;
		this.y = end;
	}
}
