/*
 * A Swing panel for viewing and setting the controller's date and time, built from a calendar
 * chooser, an analog clock and an h:mm:ss a time spinner that all share one Calendar. A one-second
 * Swing timer advances a local millisecond count and pushes it into the clock and spinner, so the
 * shown time keeps ticking without asking the controller again. Spinner edits and key presses stop
 * that timer, and stateChanged copies the edited time of day into the calendar and starts the
 * timer again from the new value. Controller reads run on CpuTimeSync threads and writes on a
 * SetCpuTimeTask thread. Online state from SystemState turns the controls on or off and triggers a
 * fresh read.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class DateTimePanel extends JPanel implements ActionListener,
                                                           ComponentListener,
                                                           KeyListener,
                                                           PropertyChangeListener,
                                                           ChangeListener
{

   //date panel controls
   private JButton pcTimeButton;
   private JButton pacTimeButton;
   private JButton applyButton;
   private JButton helpButton;
   Calendar calendar;
   CalendarPanel dateChooser;
   AnalogClock clockPanel;
   JSpinner timeSpinner;
   /**
    * The millisecond count the ticking display runs from; it is moved forward by each tick and
    * reset by every spinner change.
    */
   long lastTimeMillis;
   Timer refreshTimer;
   /**
    * The caret offset saved on each spinner change, so a tick can put the caret back after it
    * rewrites the text.
    */
   private int caretPosition;

   public DateTimePanel()
   {
      super(new BorderLayout());

      //remove all components for Refresh function
      if (getComponentCount() > 0)
      {
         removeAll();
      }

      // Ticks arrive in actionPerformed on the event thread; the timer is not started here but in
      // componentShown.
      refreshTimer = new Timer(1000, this);      

      JPanel compositePanel = new JPanel(new BorderLayout());
      JLabel label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATETIME_TITLE"));
      label.setBorder(new CompoundBorder(new LineBorder(Color.white, 1, true), new EmptyBorder(5, 5, 5, 20)));
      compositePanel.add(label, BorderLayout.NORTH);

      JPanel topPanel = new JPanel(new GridLayout(1, 2, 6, 6));
      calendar = Calendar.getInstance();
      // The local count starts from the PC clock and is later replaced by whatever the spinner or
      // the controller read sets.
      lastTimeMillis = calendar.getTimeInMillis();

      dateChooser = new CalendarPanel(2);
      dateChooser.setCalendar(calendar, true);
      TitledBorder titledBorder = BorderFactory.createTitledBorder(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE"));
      dateChooser.setBorder(BorderFactory.createCompoundBorder(titledBorder, BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      topPanel.add(dateChooser);

      JPanel datePanel2 = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weightx = 1.0D;
      gbc.weighty = 1.0D;
      gbc.insets.bottom = 6;
      clockPanel = new AnalogClock();
      datePanel2.add(clockPanel, gbc);
      gbc.gridy++;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0D;
      gbc.weighty = 0.0D;
      gbc.insets.bottom = 0;
      gbc.ipadx = 18;

      // No lower or upper bound is set, so the spinner accepts any date.
      timeSpinner = new JSpinner(
          new SpinnerDateModel(calendar.getTime(), null, null, Calendar.DAY_OF_MONTH));
      // A 12-hour pattern with an AM/PM marker, for example "3:07:45 PM"; stateChanged relies on
      // HOUR and AM_PM to rebuild the time.
      timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, "h:mm:ss a"));
      timeSpinner.addChangeListener(this);

      ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().addMouseMotionListener(new DragStopListener(this));

      ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().addMouseListener(new TimerStartMouseListener(this));
      ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().addKeyListener(this);

      datePanel2.add(timeSpinner, gbc);
      datePanel2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "TIME")),
                                              BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      topPanel.add(datePanel2);

      JPanel centerPanel = new JPanel(new BorderLayout());
      centerPanel.add(topPanel, BorderLayout.CENTER);

      compositePanel.add(centerPanel, BorderLayout.CENTER);

      JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 5, 5));
      pcTimeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "PCTIME"));
      pcTimeButton.addActionListener(this);

      JPanel leftButtonPanel = new JPanel(new GridLayout(1, 2, 5, 5));
      leftButtonPanel.add(pcTimeButton);
      pacTimeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "PACTIME"));
      pacTimeButton.addActionListener(this);
      buttonPanel.add(pacTimeButton);
      applyButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "APPLY"));
      applyButton.addActionListener(this);
      buttonPanel.add(applyButton);
      helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "HELP"));
      helpButton.addActionListener(this);
      buttonPanel.add(helpButton);

      HelpManager.setToolTip(helpButton, "SET_TIME");

      JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      bottomPanel.setOpaque(false);

      bottomPanel.add(leftButtonPanel);
      bottomPanel.add(buttonPanel);

      compositePanel.add(bottomPanel, BorderLayout.SOUTH);
      // The listener sits on the inner composite panel, so the refresh timer starts and stops with
      // that panel's visibility.
      compositePanel.addComponentListener(this);
      add(compositePanel);

      refreshContent();
      updateEnabledState();

      // Each property change from SystemState re-runs updateEnabledState, which follows the online
      // state.
      SystemState.addListener(this);
   }

   public final void actionPerformed(ActionEvent e)
   {
      //the timer has fired
      if (e.getSource() == refreshTimer)
      {
         // The calendar is locked so the tick's read-modify-write runs as one step against any
         // other code that synchronizes on it.
         synchronized (calendar)
         {
            // Time moves forward by the timer delay instead of being re-read, so 10:00:00 shows
            // 10:00:03 after three ticks.
            lastTimeMillis += refreshTimer.getDelay();
            calendar.setTime(new Date(lastTimeMillis));
            clockPanel.setCalendar(calendar);
            // Setting a new value fires stateChanged, which stops the timer, copies the time of
            // day back into the calendar, resets lastTimeMillis and starts the timer again.
            timeSpinner.setValue(calendar.getTime());

            ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().setCaretPosition(
                Math.min(caretPosition, ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().getDocument().getLength()));
         }
      }
      else if (e.getSource() == pcTimeButton)
      {
         // The PC clock is loaded into the controls; the spinner's change event copies its time of
         // day into the shared calendar.
         Calendar localCalendar = Calendar.getInstance();
         dateChooser.setCalendar(localCalendar, true);
         clockPanel.setCalendar(localCalendar);
         timeSpinner.setValue(localCalendar.getTime());
      }
      else if (e.getSource() == pacTimeButton)
      {
         refreshContent();
      }
      else if (e.getSource() == applyButton)
      {
         // The write runs on its own thread so the event thread keeps running while the task
         // works.
         new Thread(new SetCpuTimeTask(this)).start();
      }
      else if (e.getSource() == helpButton)
      {
         HelpManager.showTopic("SET_TIME");
      }
   }

   public final void stateChanged(ChangeEvent e)
   {
      //stop your timer
      refreshTimer.stop();
      // The caret is saved before anything else so the next tick can restore it.
      caretPosition = ((JSpinner.DateEditor)timeSpinner.getEditor()).getTextField().getCaretPosition();

      //retrieve the changed value in the timeSpinner component
      Date tempDate = (Date) timeSpinner.getValue();

      //set your time value to the calendar object
      Calendar tempCalendar = Calendar.getInstance();
      tempCalendar.setTime(tempDate);

      // Only the time-of-day fields are copied, so the calendar keeps its date; 3:15:00 PM sets
      // HOUR 3 and AM_PM PM.
      calendar.set(Calendar.HOUR, tempCalendar.get(Calendar.HOUR));
      calendar.set(Calendar.MINUTE, tempCalendar.get(Calendar.MINUTE));
      calendar.set(Calendar.SECOND, tempCalendar.get(Calendar.SECOND));
      calendar.set(Calendar.AM_PM, tempCalendar.get(Calendar.AM_PM));

      clockPanel.setCalendar(calendar);

      // The local count restarts from the edited time, so later ticks count on from it.
      lastTimeMillis = calendar.getTimeInMillis();

      //restart your timer
      refreshTimer.start();
   }

   public final void propertyChange(PropertyChangeEvent e)
   {
      updateEnabledState();
   }

   private void updateEnabledState()
   {
      //if online..
      boolean enabled = SystemState.isOnline();
      // Offline, the apply and read buttons are turned off and their tooltip says a connection is
      // needed.
      if (enabled)
      {
         applyButton.setEnabled(true);
         applyButton.setToolTipText(null);
         pacTimeButton.setEnabled(true);
         pacTimeButton.setToolTipText(null);
      }
      else
      {
         applyButton.setEnabled(false);
         applyButton.setToolTipText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "MUST_BE_CONNECTED"));
         pacTimeButton.setEnabled(false);
         pacTimeButton.setToolTipText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "MUST_BE_CONNECTED"));
      }

      dateChooser.setEnabled(enabled);
      timeSpinner.setEnabled(enabled);
      clockPanel.setEnabled(enabled);
      // The clock is drawn in light grey while offline so it looks disabled.
      clockPanel.setForeground(enabled ? Color.DARK_GRAY : Color.LIGHT_GRAY);

      // Going online reads the controller time again and starts the clock's own timer; going
      // offline stops that timer.
      if (enabled)
      {
         refreshContent();
         clockPanel.timer.start();
      }
      else
      {
         clockPanel.timer.stop();
      }
   }

   public final void componentShown(ComponentEvent e)
   {
      refreshTimer.start();
   }

   public final void componentHidden(ComponentEvent e)
   {
      refreshTimer.stop();
   }

   public final void componentResized(ComponentEvent e)
   {}

   public final void componentMoved(ComponentEvent e)
   {}

   public final void keyPressed(KeyEvent e)
   {}

   public final void keyTyped(KeyEvent e)
   {}

   /**
    * Plain arrow keys only move the caret and leave the timer running, with one exception: an
    * exact modifier of Shift selects text, so it falls through and stops the timer. Any other key,
    * including Backspace, stops the timer. Enter without Shift also calls updateUI on the spinner.
    */
   public final void keyReleased(KeyEvent e)
   {
      //arrow keys without shift leave the timer running
      if ( (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN ||
            e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_LEFT) &&
           e.getModifiers() != InputEvent.SHIFT_MASK)
      {
         return;
      }

      //stop timer
      refreshTimer.stop();

      if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
      {
         return;
      }

      if (e.getModifiers() != InputEvent.SHIFT_MASK && e.getModifiers() != InputEvent.SHIFT_DOWN_MASK &&
          e.getKeyCode() != KeyEvent.VK_SHIFT)
      {
         if (e.getKeyCode() == KeyEvent.VK_ENTER)
         {
            timeSpinner.updateUI();
         }
      }
   }

   private void refreshContent()
   {
      // Reads run on a new thread each time, so several reads can overlap; the panel is then
      // revalidated and repainted.
      new Thread(new CpuTimeSync(this)).start();
      //repaint the date panel
      revalidate();
      repaint();
   }
}
