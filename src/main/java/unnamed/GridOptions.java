package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * Display options the ladder grid passes to every cell painter and instruction widget: what to
 * show (comments, tag names, details), whether live values are shown, fonts, colours and scale.
 * DisplaySettings is the editor's implementation.
 */
public abstract class GridOptions
{
  public abstract boolean isShowGrid();

  public abstract boolean isShowLabels();

  public abstract boolean isShowValues();

  public abstract boolean isShowAxis();

  public abstract boolean isShowLegend();

  public abstract Font getTitleFont();

  public abstract Font getLabelFont();

  public abstract Font getValueFont();

  public abstract boolean isEnabled();

  public abstract boolean isFilled();

  public abstract int getLineWidth();

  public abstract boolean isAntialias();

  public abstract Color getGridColor();

  public abstract Color getLineColor();

  public abstract Color getTextColor();

  public abstract Color getFillColor();

  public abstract Color getBackgroundColor();

  public abstract Color getHighlightColor();

  public abstract double getScale();

  public abstract void setScale(double d);

  public abstract void setEnabled(boolean enabled);

  public abstract int getFieldWidth();

  public abstract int getIndentUnit();
}
