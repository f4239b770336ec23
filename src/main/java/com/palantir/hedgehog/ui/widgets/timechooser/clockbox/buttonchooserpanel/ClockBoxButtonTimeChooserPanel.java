/*
 * Lays out hour, five-minute and AM/PM buttons in one row, all built over the same
 * SpinnerDateModel, so an edit in any button shows in the others. The factory seeds the model with
 * the current time, rounded down to five minutes and with seconds and milliseconds cleared.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.SpinnerDateModel;

public class ClockBoxButtonTimeChooserPanel extends JPanel {

    private static final long serialVersionUID = -3865028373567472387L;

    public static ClockBoxButtonTimeChooserPanel createTimeChooser(boolean animated) {
        // create an equivalent Spinner Model
        SpinnerDateModel model = new SpinnerDateModel();
        model.setCalendarField(Calendar.MINUTE);

        Calendar c = Calendar.getInstance();

        // Integer division rounds down, so minute 37 becomes 37/5*5 = 35.
        c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) / 5 * 5);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        model.setValue(new Date(c.getTimeInMillis()));

        return new ClockBoxButtonTimeChooserPanel(model, animated);
    }

    public ClockBoxButtonTimeChooserPanel(SpinnerDateModel model, boolean animated) {
        super(new GridBagLayout());

        // A transparent panel lets the parent background show between the buttons.
        setOpaque(false);

        HourClockBoxButtonChooser hourChooser = new HourClockBoxButtonChooser(new HourTimeChooserModel(model),
                animated);

        FiveMinuteClockBoxButtonChooser minuteChooser = new FiveMinuteClockBoxButtonChooser(
                new FiveMinuteTimeChooserModel(model), animated);

        AMPMClockBoxButtonChooser amPMChooser = new AMPMClockBoxButtonChooser(new AMPMTimeChooserModel(model));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.NONE;
        c.insets.set(0, 0, 0, 0);

        add(hourChooser, c);
        c.gridx++;
        // The negative left inset pulls each later button one pixel left, so neighbouring borders
        // overlap into one line; the inset stays set for the AM/PM button as well.
        c.insets.set(0, -1, 0, 0);
        add(minuteChooser, c);
        c.gridx++;
        add(amPMChooser, c);
    }
}
