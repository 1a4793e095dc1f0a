/*
 * Gives a grid cell's painted size. The height is fixed at 30 units, and the width is unitWidth
 * when bit 1 of flags is set, otherwise 28. Both are multiplied by the options' scale and
 * truncated to int; for example, with the bit clear and scale 1.5 the size is 42 by 45. span is
 * only stored here.
 */
package unnamed;

import java.awt.Dimension;

public abstract class ModuleSizeBase implements GridCellPainter
{
    private int flags;
    /**
     * This width is static, so changing it resizes every painter that has bit 1 set.
     */
    public static int unitWidth=8;
    protected int span;

	public final void setFlags( final int value )
	{
		this.flags = value;
	}
    public final void setSpan(final int value)
    {
        this.span = value;
    }

    public final Dimension getSize(final GridOptions options)
    {
        double height = 30.0;
        double width = (this.flags&1)==1?ModuleSizeBase.unitWidth:28.0;
        double scale = options.getScale();

        return new Dimension((int)(scale*width),
                             (int)(scale*height));
    }


}
