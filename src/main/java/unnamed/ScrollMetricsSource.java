package unnamed;

final class ScrollMetricsSource implements Measurable
{
  private ZoomFitAction owner;


  ScrollMetricsSource(final ZoomFitAction action)
  {
    this.owner = action;
  }

  /**
   * Obtain the current viewport width.  Additionally includes the width
   * of any row headers.
   */
  public final double getValue()
  {
    // The visible width includes the row header.
    return this.owner.zoomControl.owner.editor.view.getViewport().getExtentSize().width
        + this.owner.zoomControl.owner.editor.view.getRowHeader().getExtentSize().width;
  }

  /**
   * Indicate how wide the entire table would be at the specified zoom factor.
   * This will include the width of the row headers and the table contents.
   */
  public final double scale(final double zoomFactor)
  {
    // This leaves the grid at the given zoom with its layout recalculated. The result is the grid
    // width plus the row header's preferred width.
    ComponentPanel view = this.owner.zoomControl.owner.editor.view;
    view.grid.setZoom(zoomFactor);
    view.grid.recalculateLayout();
    return view.grid.getTotalWidth()  + ((ChartComponent)
                                         view.getRowHeader().getView()).computePreferredSize().width;
  }
}
