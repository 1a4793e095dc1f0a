/*
 * Draws a clock face with twelve tick dots and hour, minute and second hands for the time held in
 * a Calendar, and advances that calendar on each timer tick. Painting only reads the calendar's
 * hour, minute and second. actionPerformed moves the calendar forward by the real time elapsed
 * since the previous tick and then repaints, so a time given through setCalendar keeps running
 * from that value.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This is a simple analog clock.
 */
public final class AnalogClock extends JPanel implements ActionListener {

    /**
     * Construct a new AnalogClock for the current date/time.
     */
    public AnalogClock() {
        this(Calendar.getInstance());
    }

    /**
     * Creates a clock showing the time of the given calendar.
     *
     * @param cal the calendar to display
     */
    private AnalogClock(final Calendar cal) {
        super();
        // Sets the elapsed-time baseline so the first tick adds only the time since construction.
        lastTickMillis = System.currentTimeMillis();
        this.calendar = cal;
        // Once running, the Timer calls actionPerformed every 1000 ms.
        timer = new Timer(1000, this);
    }

    /**
     * Set the date used to render the analog clock.
     */
    public final void setCalendar(final Calendar cal) {
        this.calendar = cal;
        // Repaints at once so the new time shows without waiting for the next tick.
        repaint();
    }

    /**
     * Paint the clock.
     *
     * @param g
     */
    @Override
    protected final void paintComponent(final Graphics g) {

        final Dimension size = this.getSize();
        g.setColor(this.getBackground());
        g.fillRect(0, 0, size.width, size.height);

        // determine useable area depending on how the clock panel is resized
        int centerX = size.width / 2;
        int centerY = size.height / 2;
        // The face fits the smaller half-dimension with a 10% margin; for example, a 200x100 panel
        // gives center (100, 50) and radius 45.
        double radius = 0.9 * Math.min(centerX, centerY);

        g.setColor(this.getForeground());

        // draw the twelve hour ticks on the clock face
        for (int i = 1; i <= 12; ++i) {
            int x, y;
            // Tick angles run counterclockwise from 3 o'clock: i = 3 gives 0 (right side) and i =
            // 12 gives -1.5 pi (top); y is subtracted because screen y grows downward.
            double angle = (0.5 - i / 6.0) * Math.PI;
            x = (int) Math.floor(centerX + radius * Math.cos(angle));
            y = (int) Math.floor(centerY - radius * Math.sin(angle));
            g.fillOval(x - 2, y - 2, 4, 4);
        }

        // draw the hour hand
        final int hour = calendar.get(Calendar.HOUR);
        final int minute = calendar.get(Calendar.MINUTE);
        final int second = calendar.get(Calendar.SECOND);

        // Hand angles run clockwise from 12, with sin used for x and -cos for y. The minute share
        // moves the hour hand between marks, so 3:30 gives pi*(0.5 + 0.083), about 105 degrees.
        double angle = Math.PI * (hour / 6.0 + minute / 360.0);
        radius = 0.5 * Math.min(centerX, centerY);
        double width = 0.05 * Math.min(centerX, centerY);

        // The four corners form a kite: point 0 is the tail, 2*width behind the center; points 1
        // and 3 sit width to either side; point 2 is the tip at radius.
        xPoints[0] = (int) Math.round(centerX - 2 * width * Math.sin(angle)) - 1;
        xPoints[1] = (int) Math.round(centerX - width * Math.cos(angle));
        xPoints[2] = (int) Math.round(centerX + radius * Math.sin(angle)) + 1;
        xPoints[3] = (int) Math.round(centerX + width * Math.cos(angle));

        yPoints[0] = (int) Math.round(centerY + 2 * width * Math.cos(angle)) - 1;
        yPoints[1] = (int) Math.round(centerY - width * Math.sin(angle));
        yPoints[2] = (int) Math.round(centerY - radius * Math.cos(angle)) + 1;
        yPoints[3] = (int) Math.round(centerY + width * Math.sin(angle));

        g.setColor(this.getForeground());
        g.fillPolygon(xPoints, yPoints, 4);
        // The outline is drawn in two colors, tail to tip along one side and tip to tail along the
        // other; the two colors trade places depending on the hour.
        if ((hour >= 0 && hour <= 6) || (hour >= 12 && hour <= 18)) {
            g.setColor(Color.white);
        } else {
            g.setColor(Color.BLACK);
        }
        g.drawLine(xPoints[0], yPoints[0], xPoints[1], yPoints[1]);
        g.drawLine(xPoints[1], yPoints[1], xPoints[2], yPoints[2]);

        if ((hour >= 0 && hour <= 6) || (hour >= 12 && hour <= 18)) {
            g.setColor(Color.BLACK);
        } else {
            g.setColor(Color.white);
        }
        g.drawLine(xPoints[2], yPoints[2], xPoints[3], yPoints[3]);
        g.drawLine(xPoints[3], yPoints[3], xPoints[0], yPoints[0]);


        // draw the minute hand
        radius = 0.75 * Math.min(centerX, centerY);
        width = 0.04 * Math.min(centerX, centerY);
        // The minute angle includes seconds, so 15 minutes 30 seconds gives pi*(0.5 + 0.017).
        angle = Math.PI * (minute / 30.0 + second / 1800.0);

        xPoints[0] = (int) Math.round(centerX - 2 * width * Math.sin(angle)) - 1;
        xPoints[1] = (int) Math.round(centerX - width * Math.cos(angle));
        xPoints[2] = (int) Math.round(centerX + radius * Math.sin(angle)) + 1;
        xPoints[3] = (int) Math.round(centerX + width * Math.cos(angle));

        yPoints[0] = (int) Math.round(centerY + 2 * width * Math.cos(angle)) - 1;
        yPoints[1] = (int) Math.round(centerY - width * Math.sin(angle));
        yPoints[2] = (int) Math.round(centerY - radius * Math.cos(angle)) + 1;
        yPoints[3] = (int) Math.round(centerY + width * Math.sin(angle));

        g.setColor(this.getForeground());
        g.fillPolygon(xPoints, yPoints, 4);
        // As with the hour hand, the edge colors trade places at the half hour.
        if (minute < 30) {
            g.setColor(Color.white);
        } else {
            g.setColor(Color.BLACK);
        }
        g.drawLine(xPoints[0], yPoints[0], xPoints[1], yPoints[1]);
        g.drawLine(xPoints[1], yPoints[1], xPoints[2], yPoints[2]);

        if (minute < 30) {
            g.setColor(Color.BLACK);
        } else {
            g.setColor(Color.white);
        }

        g.drawLine(xPoints[2], yPoints[2], xPoints[3], yPoints[3]);
        g.drawLine(xPoints[3], yPoints[3], xPoints[0], yPoints[0]);

        // draw the second hand
        radius = 0.75 * Math.min(centerX, centerY);
        g.setColor(Color.BLACK);
        // The second hand is a single black line as long as the minute hand; 15 seconds gives
        // pi/2, which points to 3.
        angle = Math.PI * second / 30.0;
        g.drawLine(centerX, centerY,
                (int) Math.round(centerX + radius * Math.sin(angle)),
                (int) Math.round(centerY - radius * Math.cos(angle)));
    }

    /**
     * For updating the time.
     *
     * @param e
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {
        final long now = System.currentTimeMillis();
        // Adds the measured elapsed milliseconds to the calendar's own time instead of reading the
        // current clock, so a tick that arrives after 1300 ms moves the shown time by 1300 ms.
        calendar.setTime(new Date(calendar.getTimeInMillis() + (now - lastTickMillis)));
        lastTickMillis = now;
        repaint();
    }

    private Calendar calendar;
    private long lastTickMillis;
    /**
     * The hour and minute hands both reuse these corner buffers, and each paint overwrites them.
     */
    private int[] xPoints = new int[4];
    private int[] yPoints = new int[4];

    public Timer timer;
}
