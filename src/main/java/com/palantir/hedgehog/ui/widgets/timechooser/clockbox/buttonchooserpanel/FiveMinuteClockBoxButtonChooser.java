/*
 * A minute button that steps in five-minute units, drawn with FiveMinutePainter and with a colon
 * before the digits. The constructor rounds the shared model's minute down to a multiple of five,
 * which changes the date seen by every chooser on that model. Painting moves the digits three
 * pixels right through getStartX and draws the colon in the gap.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters.FiveMinutePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

public class FiveMinuteClockBoxButtonChooser extends AbstractClockBoxButton {

    private static final long serialVersionUID = -7879956747103995413L;

    public static FiveMinuteClockBoxButtonChooser createFiveMinuteChooser(boolean animated) {
        Calendar c = Calendar.getInstance();
        return createFiveMinuteChooser(c.get(Calendar.MINUTE), animated);
    }

    public static FiveMinuteClockBoxButtonChooser createFiveMinuteChooser(int minute, boolean animated) {
        // create an equivalent Spinner Model
        SpinnerDateModel model = new SpinnerDateModel();
        model.setCalendarField(Calendar.HOUR);

        Calendar c = Calendar.getInstance();
        // The minute is passed in unrounded, and the constructor snaps it to five minutes.
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        model.setValue(new Date(c.getTimeInMillis()));

        return new FiveMinuteClockBoxButtonChooser(new FiveMinuteTimeChooserModel(model), animated);
    }

    public FiveMinuteClockBoxButtonChooser(FiveMinuteTimeChooserModel model, boolean animate) {
        super(model, FiveMinutePainter.FIVE_MINUTE_PAINTER, animate);

        setPreferredSize(new Dimension(27, 18));

        Calendar c = Calendar.getInstance();
        c.setTime(model.getSpinnerModel().getDate());
        // Rounds down, so 37 becomes 35; seconds and milliseconds are left as they were.
        c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) / 5 * 5);
        // Writing back to the shared model notifies its change listeners, including the ones on
        // other buttons.
        model.getSpinnerModel().setValue(c.getTime());
    }

    /**
     * @return 0-11 (0 = 00, 5 = 25 = 1:25)
     */
    public int getMinute() {
        return getModel().getCurrentUnitValue();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // getStartX here is the overridden one, so subtracting 3 gives back the centered position;
        // the dots at y=6 and y=11 form the colon to the left of the digits.
        int x = getStartX() - 3;
        int y = 11;

        g.setColor(Color.BLACK);
        g.fillRect(x, y, 1, 1);
        g.fillRect(x, y - 5, 1, 1);
    }

    @Override
    protected int getStartX() {
        return super.getStartX() + 3;
    }
}
