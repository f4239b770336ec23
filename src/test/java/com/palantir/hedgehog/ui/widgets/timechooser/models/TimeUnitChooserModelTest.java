/*
 * Checks the time-unit chooser models, each of which reads and writes one Calendar field of a
 * shared SpinnerDateModel: the twelve-hour hour, the five-minute step, the minute, the second and
 * AM/PM. The tests cover reading and writing through one spinner, and adding units with rolling
 * versus carrying. They also cover setting a value while moving the next bigger field, and the
 * static chain of next and previous Calendar units. The last test checks that activity changes and
 * time changes fire separate property-change events.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.models;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.field;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.SpinnerDateModel;

import org.junit.jupiter.api.Test;

class TimeUnitChooserModelTest {

    @Test
    void unitModelsReadAndSetOneSharedSpinner() {
        SpinnerDateModel spinner = spinnerAt(14, 37, 5);
        HourTimeChooserModel hour = new HourTimeChooserModel(spinner);
        FiveMinuteTimeChooserModel fiveMinute = new FiveMinuteTimeChooserModel(spinner);
        MinuteTimeChooserModel minute = new MinuteTimeChooserModel(spinner);
        SecondTimeChooserModel second = new SecondTimeChooserModel(spinner);
        AMPMTimeChooserModel amPM = new AMPMTimeChooserModel(spinner);
        // 14:37:05 reads as hour 2 (14 mod 12), five-minute step 7 (37 / 5 rounded down), minute
        // 37, second 5 and PM.
        assertEquals(List.of(2, 7, 37, 5, Calendar.PM), List.of(hour.getCurrentUnitValue(),
                fiveMinute.getCurrentUnitValue(), minute.getCurrentUnitValue(),
                second.getCurrentUnitValue(), amPM.getCurrentUnitValue()));

        // Step 9 sets minute 45. Switching to AM turns hour 14 into 2, and the assertions expect
        // the day of month to stay at 15.
        fiveMinute.setCurrentUnitValue(9);
        amPM.setCurrentUnitValue(Calendar.AM);
        // Each model reads what another wrote through the spinner.
        assertEquals(45, minute.getCurrentUnitValue());
        assertEquals(2, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(15, field(spinner, Calendar.DAY_OF_MONTH));
    }

    @Test
    void rollStaysInTheBiggerFieldWhileAddCarries() {
        SpinnerDateModel spinner = spinnerAt(10, 58, 0);
        MinuteTimeChooserModel minute = new MinuteTimeChooserModel(spinner);
        // The minute model starts out rolling, so 58 + 3 wraps to 1 while the hour stays at 10.
        minute.addUnits(3);
        assertEquals(10, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(1, field(spinner, Calendar.MINUTE));

        minute.setRoll(false);
        // Without rolling, 10:01 minus 2 borrows from the hour and gives 9:59.
        minute.addUnits(-2);
        assertEquals(9, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(59, field(spinner, Calendar.MINUTE));

        HourTimeChooserModel hour = new HourTimeChooserModel(spinnerAt(11, 0, 0));
        // The hour rolls within the twelve-hour field with AM/PM unchanged, so 11 AM plus 1 gives
        // hour 0 and HOUR_OF_DAY 0, not noon.
        hour.addUnits(1);
        assertEquals(0, hour.getCurrentUnitValue());
        assertEquals(0, field(hour.getSpinnerModel(), Calendar.HOUR_OF_DAY));
    }

    @Test
    void settingAValueCanMoveTheNextBiggerField() {
        SpinnerDateModel spinner = spinnerAt(10, 55, 0);
        MinuteTimeChooserModel minute = new MinuteTimeChooserModel(spinner);
        // From 10:55, setting minute 2 and incrementing the hour gives 11:02.
        minute.setCurrentValueAndIncrementBiggerField(2);
        assertEquals(11, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(2, field(spinner, Calendar.MINUTE));
        // From 11:02, setting minute 58 and decrementing the hour gives 10:58.
        minute.setCurrentValueAndDecrementBiggerField(58);
        assertEquals(10, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(58, field(spinner, Calendar.MINUTE));

        // The hour's bigger field is AM/PM, so passing twelve turns 11 AM into 12 PM.
        HourTimeChooserModel hour = new HourTimeChooserModel(spinnerAt(11, 0, 0));
        hour.setCurrentValueAndIncrementBiggerField(0);
        // Setting hour 0 and incrementing AM_PM gives HOUR_OF_DAY 12, and the day of month is
        // expected to stay at 15.
        assertEquals(12, field(hour.getSpinnerModel(), Calendar.HOUR_OF_DAY));
        assertEquals(15, field(hour.getSpinnerModel(), Calendar.DAY_OF_MONTH));
    }

    @Test
    void calendarUnitChain() {
        // By default MINUTE leads to the twelve-hour HOUR, and passing false selects HOUR_OF_DAY
        // instead. HOUR leads to AM_PM, and HOUR_OF_DAY leads to DAY_OF_MONTH.
        assertEquals(Calendar.HOUR, TimeUnitChooserModel.getNextCalendarUnit(Calendar.MINUTE));
        assertEquals(Calendar.HOUR_OF_DAY, TimeUnitChooserModel.getNextCalendarUnit(Calendar.MINUTE, false));
        assertEquals(Calendar.AM_PM, TimeUnitChooserModel.getNextCalendarUnit(Calendar.HOUR));
        assertEquals(Calendar.DAY_OF_MONTH, TimeUnitChooserModel.getNextCalendarUnit(Calendar.HOUR_OF_DAY));
        // ERA has no bigger unit, so the result is -1.
        assertEquals(-1, TimeUnitChooserModel.getNextCalendarUnit(Calendar.ERA));

        assertEquals(Calendar.HOUR_OF_DAY, TimeUnitChooserModel.getPreviousCalendarUnit(Calendar.DAY_OF_MONTH));
        // DAY_OF_MONTH steps down to HOUR_OF_DAY by default, and to AM_PM when true is passed.
        assertEquals(Calendar.AM_PM, TimeUnitChooserModel.getPreviousCalendarUnit(Calendar.DAY_OF_MONTH, true));
        assertEquals(Calendar.MINUTE, TimeUnitChooserModel.getPreviousCalendarUnit(Calendar.HOUR));
        // MILLISECOND has no smaller unit, so the result is -1.
        assertEquals(-1, TimeUnitChooserModel.getPreviousCalendarUnit(Calendar.MILLISECOND));
    }

    @Test
    void activeAndTimeChangesFireApart() {
        SecondTimeChooserModel second = new SecondTimeChooserModel(spinnerAt(10, 0, 30));
        List<Object> timeValues = new ArrayList<Object>();
        List<Object> activeValues = new ArrayList<Object>();
        second.addPropertyChangeListener(TimeUnitChooserModel.PROP_TIME_CHANGED, e -> timeValues.add(e.getNewValue()));
        second.addPropertyChangeListener(TimeUnitChooserModel.PROP_ACTIVE_CHANGED, e -> activeValues.add(e.getNewValue()));

        second.setActive(false);
        // The repeated setActive(false) changes nothing, so only one active event is expected.
        second.setActive(false);
        // Fires exactly one PROP_TIME_CHANGED event whose new value is the spinner's updated Date,
        // with the second moving from 30 to 31.
        second.addUnits(1);

        assertEquals(List.of(false), activeValues);
        assertEquals(1, timeValues.size());
        assertEquals(second.getSpinnerModel().getDate(), (Date) timeValues.get(0));
        assertEquals(31, second.getCurrentUnitValue());
    }
}
