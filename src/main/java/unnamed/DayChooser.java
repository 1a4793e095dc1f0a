/*
 * Swing panel that shows one month as a 7x7 grid of buttons. Row 0 holds short weekday names
 * starting at the locale's first day of the week, and rows 1 to 6 hold the day numbers.
 * displayCalendar is the month shown and selectedDay the chosen day, which is marked by an etched
 * border; setDay, setMonth and setYear change them and fire a "day" property change. Clicking or
 * focusing a day button selects it, and the arrow keys move focus between day buttons.
 */
package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class DayChooser
    extends JPanel
    implements ActionListener, FocusListener, KeyListener {

    /**
     * Row-major grid, index = column + row * 7: indices 0 to 6 are headers and 7 to 48 are day
     * cells.
     */
    private JideButton[] dayButtons;

    /**
     * Day button that currently has the etched border, or null until a label matches the selected
     * day.
     */
    private JideButton selectedButton;

    /**
     * One-based day of the month; setDay clamps it to the length of the displayed month.
     */
    private int selectedDay;

    private Color headerColor;

    private String[] weekdayNames;

    /**
     * Month on display, created by initHeaders; updateDays and setDay only work on clones of it.
     */
    private Calendar displayCalendar;

    /**
     * Captured once at construction; updateDays compares each day against it.
     */
    private Calendar today;

    private Locale locale;

    /**
     * False while the constructor runs; setLocale checks it to decide whether to rebuild the
     * headers.
     */
    private boolean initialized = false;

    public DayChooser() {
        super();
        locale = Locale.getDefault();
        dayButtons = new JideButton[49];
        selectedButton = null;
        today = (Calendar)Calendar.getInstance(locale).clone();
        setLayout(new GridLayout(7, 7));
        // The first row holds the weekday headers, the other six rows the days
        for (int yIndex = 0; yIndex < 7; ++yIndex) {
            for (int xIndex = 0; xIndex < 7; ++xIndex) {
                int index = xIndex + yIndex * 7;
                if (yIndex == 0) {
                    // Header cells get no listeners, so clicks, focus and arrow keys never select
                    // them.
                    dayButtons[index] = new HiddenToolbarButton(this);
                    dayButtons[index].setBackground(new Color(180, 180, 200));
                } else {
                    // The placeholder label "x" is replaced by updateDays before the panel is
                    // shown.
                    dayButtons[index] = new JideButton("x");
                    dayButtons[index].addActionListener(this);
                    dayButtons[index].addKeyListener(this);
                    dayButtons[index].addFocusListener(this);
                }
                dayButtons[index].setMargin(new Insets(0, 0, 0, 0));
                dayButtons[index].setFocusPainted(false);
                add(dayButtons[index]);
            }
        }
        // Must come before setDay, because initHeaders creates displayCalendar and setDay clones
        // it.
        initHeaders();
        setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        initialized = true;
    }

    private void initHeaders() {
        Color headerColor2 = new Color(164, 0, 0);
        headerColor = new Color(0, 0, 164);
        Color backgroundColor = new JideButton().getBackground();
        // Resetting the calendar here means a later locale change also moves the display back to
        // the current month.
        displayCalendar = Calendar.getInstance(locale);
        int firstDayOfWeek = displayCalendar.getFirstDayOfWeek();
        DateFormatSymbols dfs = new DateFormatSymbols(locale);
        weekdayNames = dfs.getShortWeekdays();
        // getShortWeekdays is indexed by the Calendar constants 1 to 7 and has an empty slot 0, so
        // index wraps from 7 back to 1. With Monday (2) as the first day, the labels come out as
        // 2,3,4,5,6,7,1.
        int index = firstDayOfWeek;
        for (int i = 0; i < 7; ++i) {
            dayButtons[i].setText(weekdayNames[index]);
            dayButtons[i].setForeground(headerColor);
            if (index < 7) {
                ++index;
            } else {
                index -= 6;
            }
        }
        updateDays();
    }

    private void updateDays() {
        Calendar computationCalendar = (Calendar)displayCalendar.clone();
        int firstDayOfWeek = computationCalendar.getFirstDayOfWeek();
        computationCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the blank cells before day 1 by taking day 1's weekday relative to the first day
        // of the week, then wrapping it into 0..6. Example: Monday-first weeks and a month
        // starting on Sunday give 1 - 2 = -1, which becomes 6, so day 1 lands in the last column.
        int startIndex = computationCalendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
        if (startIndex < 0) startIndex += 7;
        // Leading cells are hidden and blanked, so setDay's label search and arrow-key moves skip
        // them.
        for (int i = 0; i < startIndex; ++i) {
            dayButtons[i + 7].setVisible(false);
            dayButtons[i + 7].setText("");
        }
        // The loop walks one day at a time until it reaches the first of the next month, so it
        // labels exactly as many cells as the month has days.
        computationCalendar.add(Calendar.MONTH, 1);
        final Date nextMonth = computationCalendar.getTime();
        computationCalendar.add(Calendar.MONTH, -1);
        Date tempDate = computationCalendar.getTime();
        int dayIndex = 0;

        Color foreground = getForeground();

        while (tempDate.before(nextMonth)) {
            dayButtons[startIndex + dayIndex + 7].setText(Integer.toString(dayIndex + 1));
            dayButtons[startIndex + dayIndex + 7].setVisible(true);
            // Only days other than today are reset to the panel foreground; today's button keeps
            // the foreground it already has.
            if (computationCalendar.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) ||
                    computationCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                dayButtons[startIndex + dayIndex + 7].setForeground(foreground);
            }
            if (dayIndex + 1 == selectedDay) {
                dayButtons[startIndex + dayIndex + 7].setBorder(BorderFactory.createEtchedBorder());
                selectedButton = dayButtons[startIndex + dayIndex + 7];
            } else {
                dayButtons[startIndex + dayIndex + 7].setBorder(null);
            }
            ++dayIndex;
            computationCalendar.add(Calendar.DATE, 1);
            tempDate = computationCalendar.getTime();
        }

        // Hides the cells after the last day. The grid never overflows: at most 7 + 6 + 31 = 44 of
        // the 49 cells are used.
        for (int i = dayIndex + startIndex + 7; i < 49; ++i) {
            dayButtons[i].setVisible(false);
            dayButtons[i].setText("");
        }
    }

    public final Locale getLocale() {
        return locale;
    }

    public final void setLocale(Locale locale) {
        if (!initialized) {
            super.setLocale(locale);
        } else {
            // Stored in the field that getLocale returns. Before initialization the locale goes
            // only to the component, and getLocale does not report it.
            this.locale = locale;
            initHeaders();
        }
    }

    public final void setDay(int day) {
        if (day < 1) day = 1;
        Calendar computationCalendar = (Calendar)displayCalendar.clone();
        // Finds the month length by going to day 1, adding a month and stepping back a day. For
        // February 2024 that is March 1, then February 29, which gives 29.
        computationCalendar.set(Calendar.DAY_OF_MONTH, 1);
        computationCalendar.add(Calendar.MONTH, 1);
        computationCalendar.add(Calendar.DATE, -1);
        int daysInMonth = computationCalendar.get(Calendar.DAY_OF_MONTH);
        if (day > daysInMonth) day = daysInMonth;
        int oldDay = selectedDay;
        selectedDay = day;
        // The old border is cleared first, so no more than one button carries it.
        if (selectedButton != null) {
            selectedButton.setBorder(null);
            selectedButton.repaint();
        }
        // Matches the selection by button label, so it relies on the labels updateDays set last;
        // blank cells never match.
        for (int i = 7; i < 49; ++i) {
            if (!dayButtons[i].getText().equals(Integer.toString(selectedDay))) {
                continue;
            }
            selectedButton = dayButtons[i];
            selectedButton.setBorder(BorderFactory.createEtchedBorder());
            break;
        }
        // Listeners receive the old and new day; no event fires when the day is unchanged.
        firePropertyChange("day", oldDay, selectedDay);
    }

    public final void setMonth(int month) {
        // Moving to day 1 first stops a lenient roll-over. For example, January 31 set to February
        // would otherwise become early March.
        displayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        displayCalendar.set(Calendar.MONTH, month);
        // Re-clamps the kept day to the new month's length before updateDays relabels the cells
        // and redraws the border.
        setDay(selectedDay);
        updateDays();
    }

    public final void setYear(int year) {
        displayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        displayCalendar.set(Calendar.YEAR, year);
        setDay(selectedDay);
        updateDays();
    }

    public final void setFont(Font font) {
        // The superclass constructor can call this before dayButtons exists, hence the null guard;
        // the header cells get the font too.
        if (dayButtons != null) {
            for (int i = 0; i < 49; ++i) {
                dayButtons[i].setFont(font);
            }
        }
    }

    public final void setForeground(Color foreground) {
        super.setForeground(foreground);
        if (dayButtons != null) {
            // Only the day cells take the new colour; the headers keep headerColor.
            for (int i = 7; i < 49; ++i) {
                dayButtons[i].setForeground(foreground);
            }
            updateDays();
        }
    }

    public final void setBackground(Color background) {
        if (dayButtons != null) {
            for (int i = 7; i < 49; ++i) {
                dayButtons[i].setBackground(background);
            }
            updateDays();
        }
    }

    public final String getName() {
        return "AdcDayChooser";
    }

    public final void actionPerformed(ActionEvent evt) {
        // Only day buttons have this listener, so the label is a day number; focusGained filters
        // out blank cells before it calls here.
        AbstractButton button = (AbstractButton)evt.getSource();
        String newDayString = button.getText();
        Integer newDay = new Integer(newDayString);
        setDay(newDay.intValue());
    }

    public final void focusGained(FocusEvent fe) {
        AbstractButton button = (AbstractButton)fe.getSource();
        String newDayString = button.getText();
        if (newDayString == null || newDayString.equals("")) {
            return;
        }
        // Focusing a day also selects it, so arrow-key movement changes the selection.
        actionPerformed(new ActionEvent(fe.getSource(), 0, null));
    }

    public final void focusLost(FocusEvent fe) {
    }

    public final void keyPressed(KeyEvent ke) {
        // Arrow keys move the focus by one week or one day
        int newPos = 0;
        if (ke.getKeyCode() == KeyEvent.VK_UP) {
            newPos = -7;
        } else if (ke.getKeyCode() == KeyEvent.VK_DOWN) {
            newPos = 7;
        } else if (ke.getKeyCode() == KeyEvent.VK_LEFT) {
            newPos = -1;
        } else if (ke.getKeyCode() == KeyEvent.VK_RIGHT) {
            newPos = 1;
        }
        if (newPos == 0) {
            return;
        }
        // Buttons were added in array order, so a button's component index equals its index in
        // dayButtons. Example: selected cell 10 with the Up key gives 3.
        for (int i = getComponentCount() - 1; i >= 0; --i) {
            if (getComponent(i) != selectedButton) {
                continue;
            }
            newPos += i;
            break;
        }
        // The target must be a visible day cell; a result of 3 lands in the header row and is
        // ignored.
        if (newPos >= 7 && newPos < dayButtons.length && dayButtons[newPos].isVisible()) {
            dayButtons[newPos].requestFocus();
        }
    }

    public final void keyTyped(KeyEvent ke) {
    }

    public final void keyReleased(KeyEvent ke) {
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (short index = 0; index < dayButtons.length; ++index) {
            if (dayButtons[index] != null) {
                dayButtons[index].setEnabled(enabled);
            }
        }
    }
}
