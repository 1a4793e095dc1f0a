/*
 * Year spinner bounded by the calendar's minimum and maximum year, starting at the current year.
 */
package unnamed;

import java.util.Calendar;

public final class YearModel extends IntSpinnerPanel {

	DayChooser yearListener = null;
	int year;

	public YearModel() {
		Calendar calendar = Calendar.getInstance();
		setMinimum(calendar.getMinimum(Calendar.YEAR));
		setMaximum(calendar.getMaximum(Calendar.YEAR));
		setValue(calendar.get(Calendar.YEAR), true, true);
	}

	@Override
	public final void setValue(int year, boolean updateDigitProperties,
			boolean transactionFinished) {
		// Each set updates the stored year, the spinner and any linked DayChooser, then fires a
		// "year" change from the previous value.
		int oldYear = this.year;
		this.year = year;
		super.setValue(year, updateDigitProperties, transactionFinished);
		if (yearListener != null) {
			yearListener.setYear(year);
		}
		firePropertyChange("year", oldYear, this.year);
	}

	public final void setYear(int year) {
		setValue(year, true, true);
	}

}
