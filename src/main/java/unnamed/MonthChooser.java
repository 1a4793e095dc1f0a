/*
 * Keeps the month as an index from 0 to 11, held both in a field and as the combo box selection. A
 * user pick reaches setMonth through itemStateChanged, which forwards the month to the day chooser
 * and fires the property event. setLocale refills the names with the listener detached and then
 * reselects the stored month, so a locale change alone never changes the month.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormatSymbols;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Month selector of the calendar panel: a combo box of the locale's month names. A change is
 * passed to the day chooser and fired as the "month" property (0 = January).
 */
public final class MonthChooser extends JPanel implements ItemListener {

    YearModel yearChooser;
    /**
     * setMonth forwards to this chooser only while it is non-null.
     */
    DayChooser dayChooser;
    private JComboBox comboBox;
    /**
     * Doubles as the combo index, so only 0 to 11 are valid.
     */
    private int month;

    public MonthChooser(int month) {
        super(new BorderLayout());
        comboBox = new JComboBox();
        // Filling happens before the listener is added, so selecting the first added name does not
        // reach setMonth.
        fillMonths(Locale.getDefault());
        comboBox.addItemListener(this);
        add(comboBox, BorderLayout.CENTER);
        setMonth(month, true);
    }

    private void fillMonths(Locale locale) {
        // Only the first 12 names are taken, even if getMonths returns a longer array.
        String[] names = new DateFormatSymbols(locale).getMonths();
        comboBox.removeAllItems();
        for (int i = 0; i < 12; i++) {
            comboBox.addItem(names[i]);
        }
    }

    /**
     * Sets the month; with select set the combo box shows it too.
     */
    public final void setMonth(int newMonth, boolean select) {
        int oldMonth = this.month;
        this.month = newMonth;
        // setSelectedIndex fires itemStateChanged, which sees the index already equal to month and
        // stops there, so there is no loop.
        if (select && comboBox.getSelectedIndex() != newMonth) {
            comboBox.setSelectedIndex(newMonth);
        }
        if (dayChooser != null) {
            dayChooser.setMonth(newMonth);
        }
        // The int overload fires nothing when old and new are equal.
        firePropertyChange("month", oldMonth, newMonth);
    }

    public final void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            int index = comboBox.getSelectedIndex();
            // An index of -1 occurs while the list is empty.
            if (index >= 0 && index != month) {
                setMonth(index, false);
            }
        }
    }

    public final void setLocale(Locale locale) {
        super.setLocale(locale);
        // The null check covers calls made before the constructor has built the combo box.
        if (comboBox != null) {
            comboBox.removeItemListener(this);
            fillMonths(locale);
            comboBox.addItemListener(this);
            comboBox.setSelectedIndex(month);
        }
    }

    public final void setFont(Font font) {
        super.setFont(font);
        if (comboBox != null) {
            comboBox.setFont(font);
        }
    }

    public final void setForeground(Color color) {
        super.setForeground(color);
        if (comboBox != null) {
            comboBox.setForeground(color);
        }
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (comboBox != null) {
            comboBox.setEnabled(enabled);
        }
    }
}
