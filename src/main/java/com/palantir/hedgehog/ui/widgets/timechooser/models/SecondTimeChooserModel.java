package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.util.Calendar;

import javax.swing.SpinnerDateModel;

/** Model to represent the second part of the time specified by a spinner. */
public class SecondTimeChooserModel extends TimeUnitChooserModel {
    public SecondTimeChooserModel(SpinnerDateModel spinnerModel) {
        // Calendar.SECOND runs 0 to 59, one unit per second.
        super(spinnerModel, Calendar.SECOND, NUM_SECOND_VALUES);
    }
}
