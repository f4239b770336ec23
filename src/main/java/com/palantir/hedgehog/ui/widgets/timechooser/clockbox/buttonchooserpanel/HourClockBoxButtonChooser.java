/*
 * An hour button over an HourTimeChooserModel, drawn with HourPainter at 21x18, that opens a clock
 * box for the hour. Its factories build the model from the current hour or a given one, with
 * minutes, seconds and milliseconds cleared.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters.HourPainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;

import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

public class HourClockBoxButtonChooser extends AbstractClockBoxButton {

    private static final long serialVersionUID = -6776718255526261786L;

    /**
     * Creates an equivalent Hour Chooser object using the current time
     */
    public static HourClockBoxButtonChooser createHourChooser(boolean animated) {
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so the value read here is 0-11.
        return createHourChooser(c.get(Calendar.HOUR), animated);
    }

    public static HourClockBoxButtonChooser createHourChooser(int hour, boolean animated) {
        // create an equivalent Spinner Model
        SpinnerDateModel model = new SpinnerDateModel();
        model.setCalendarField(Calendar.HOUR);

        Calendar c = Calendar.getInstance();
        // Setting the 12-hour field keeps the current AM/PM, so hour 3 set at 4:20 PM gives 3:00
        // PM.
        c.set(Calendar.HOUR, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        model.setValue(new Date(c.getTimeInMillis()));

        return new HourClockBoxButtonChooser(new HourTimeChooserModel(model), animated);
    }

    public HourClockBoxButtonChooser(HourTimeChooserModel model, boolean animate) {
        super(model, HourPainter.HOUR_PAINTER, animate);

        setPreferredSize(new Dimension(21, 18));
    }

    /**
     * @return 0-11 (0 = 12)
     */
    public int getHour() {
        return getModel().getCurrentUnitValue();
    }
}
