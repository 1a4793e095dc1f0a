package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JPanel;

public final class CalendarPanel extends javax.swing.JPanel implements PropertyChangeListener {
    /**
     * Stores all displayed data for the year.
     */
    private YearModel yearChooser = null;

    /**
     * Stores all displayed data for the month and controls month iteration.
     */
    private MonthChooser monthChooser = null;

    /**
     * Stores all displayed data for the day and controls day iteration.
     */
    private DayChooser dayChooser = null;

    /**
     * The currently selected date
     */
    public Calendar calendar;

    /**
     * The currently selected locale
     */
    private Locale locale = Locale.getDefault();

    /**
     * Indicates whether the panel's components have been instantiated yet
     */
    private boolean initialized = false;

    public CalendarPanel() {
        this(0);
    }

    /**
     * Constructor providing a month to be displayed
     *
     * @param month The month which will be initially displayed.
     */
    public CalendarPanel(int month) {
        this.calendar = Calendar.getInstance();
        setLayout(new BorderLayout(5, 5));

        JPanel monthyearpanel = new JPanel();
        monthyearpanel.setLayout(new GridLayout(1, 3));
        monthChooser = new MonthChooser(month);
        yearChooser = new YearModel();
        monthChooser.yearChooser = yearChooser;
        monthyearpanel.add(monthChooser);
        monthyearpanel.add(yearChooser);

        dayChooser = new DayChooser();
        dayChooser.addPropertyChangeListener(this);
        monthChooser.dayChooser = dayChooser;
        monthChooser.addPropertyChangeListener(this);
        yearChooser.yearListener = dayChooser;
        yearChooser.addPropertyChangeListener(this);

        add(monthyearpanel, BorderLayout.NORTH);
        add(dayChooser, BorderLayout.CENTER);
        initialized = true;
    }

    /**
     * Sets the calendar and optionally updates the choosers. Listeners are notified of the change.
     *
     * @param newCalendar The calendar to set
     * @param doactions   Whether the choosers are updated to the new date
     */
    public void setCalendar(Calendar newCalendar, boolean doactions) {
        Calendar oldCalendar = this.calendar;
        this.calendar = newCalendar;

        if (doactions) {
            yearChooser.setYear(newCalendar.get(Calendar.YEAR));
            monthChooser.setMonth(newCalendar.get(Calendar.MONTH), true);
            dayChooser.setDay(newCalendar.get(Calendar.DAY_OF_MONTH));
        }
        firePropertyChange("calendar", oldCalendar, this.calendar);
    }

    /**
     * Set the locale of this component
     *
     * @param language The locale to set
     */
    public final void setLocale(Locale language) {
        if (initialized == false) {
            super.setLocale(language);
            return;
        }
        Locale oldLocale = this.locale;
        this.locale = language;
        dayChooser.setLocale(this.locale);
        monthChooser.setLocale(this.locale);
        firePropertyChange("locale", oldLocale, this.locale);
    }

    /**
     * Gets the locale of this component
     *
     * @return The current locale
     */
    public final Locale getLocale() {
        return locale;
    }

    /**
     * Sets the font for all JComponents of the datepicker
     */
    public final void setFont(Font f) {
        super.setFont(f);
        if (dayChooser != null) {
            dayChooser.setFont(f);
            monthChooser.setFont(f);
            yearChooser.setFont(f);
        }
    }

    /**
     * Sets the foreground for all JComponents of the datepicker
     */
    public final void setForeground(Color c) {
        super.setForeground(c);
        if (dayChooser != null) {
            dayChooser.setForeground(c);
            monthChooser.setForeground(c);
            yearChooser.setForeground(c);
        }
    }

    /**
     * Sets the background of the day chooser
     */
    public final void setBackground(Color c) {
        super.setBackground(c);
        if (dayChooser != null) {
            dayChooser.setBackground(c);
        }
    }

    /**
     * Delegates property change events
     */
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (calendar != null) {
            Calendar changedCalendar = (Calendar) calendar.clone();

            if (propertyChangeEvent.getPropertyName().equals("day")) {
                changedCalendar.set(Calendar.DAY_OF_MONTH, ((Integer) propertyChangeEvent.getNewValue()).intValue());
                setCalendar(changedCalendar, false);
            } else if (propertyChangeEvent.getPropertyName().equals("month")) {
                changedCalendar.set(Calendar.MONTH, ((Integer) propertyChangeEvent.getNewValue()).intValue());
                setCalendar(changedCalendar, false);
            } else if (propertyChangeEvent.getPropertyName().equals("year")) {
                changedCalendar.set(Calendar.YEAR, ((Integer) propertyChangeEvent.getNewValue()).intValue());
                setCalendar(changedCalendar, false);
            }
        }
    }

    /**
     * Returns the fixed name of this component
     */
    public final String getName() {
        return "AdcCalendar";
    }

    /**
     * Enables or disables all interaction Components
     */
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (dayChooser != null) {
            dayChooser.setEnabled(enabled);
            monthChooser.setEnabled(enabled);
            yearChooser.setEnabled(enabled);
        }
    }
}
