package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.util.Calendar;

import javax.swing.SpinnerDateModel;

/** Model to represent the hour part of the time specified by a spinner. */
public class HourTimeChooserModel extends TimeUnitChooserModel {
    public HourTimeChooserModel(SpinnerDateModel spinnerModel) {
        // Calendar.HOUR runs 0 to 11 within each half of the day, so 12 values.
        super(spinnerModel, Calendar.HOUR, NUM_HOUR_VALUES);
    }
}
