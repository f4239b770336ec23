package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.util.Calendar;

import javax.swing.SpinnerDateModel;

/**
 * Model to represent the minute part of the time specified by a spinner,
 * in steps of five minutes.
 */
public class FiveMinuteTimeChooserModel extends TimeUnitChooserModel {

	public FiveMinuteTimeChooserModel(SpinnerDateModel spinnerModel) {
        // Step of 5: minute 37 reads as unit 7, and setting unit 7 gives minute 35.
        super(spinnerModel, Calendar.MINUTE, 5, NUM_FIVE_MINUTE_VALUES);
    }
}
