package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.util.Calendar;

import javax.swing.SpinnerDateModel;

/** Model to represent the AM/PM part of the time specified by a spinner. */
public class AMPMTimeChooserModel extends TimeUnitChooserModel {
    public AMPMTimeChooserModel(SpinnerDateModel spinnerModel) {
        // Calendar.AM_PM takes only 0 and 1, hence two values.
        super(spinnerModel, Calendar.AM_PM, NUM_AM_PM_VALUES);
    }
}
