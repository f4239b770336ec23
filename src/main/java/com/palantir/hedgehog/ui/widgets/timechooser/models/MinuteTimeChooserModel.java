package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.util.Calendar;

import javax.swing.SpinnerDateModel;

/** Model to represent the minute part of the time specified by a spinner. */
public class MinuteTimeChooserModel extends TimeUnitChooserModel {
    public MinuteTimeChooserModel(SpinnerDateModel spinnerModel) {
        // Calendar.MINUTE runs 0 to 59, with the default step of one.
        super(spinnerModel, Calendar.MINUTE, NUM_MINUTE_VALUES);
    }
}
