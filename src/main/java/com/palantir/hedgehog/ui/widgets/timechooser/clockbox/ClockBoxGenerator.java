/*
 * Builds a ClockBox for an hour, five-minute or AM/PM model. It picks a coordinate table by the
 * model's concrete class and a painter from ClockBoxTimePainterLibrary, and optionally wraps the
 * result in the animated variant.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters.ClockBoxTimePainterLibrary;
import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Dimension;
import java.awt.Point;

public class ClockBoxGenerator {
	
	/**
	 * Twelve label anchors around the dial, starting at the top and running clockwise.
	 */
	private static final Point[] HOUR_COORDS = {
		new Point(31, 6),
		new Point(53, 6),
		new Point(59, 20),
		new Point(65, 34),
		new Point(59, 48),
		new Point(52, 62),
		new Point(35, 62),
		new Point(20, 62),
		new Point(13, 48),
		new Point(6, 34),
		new Point(9, 20),
		new Point(15, 6)
	};
	
	/**
	 * Each call returns a new array, so no box can alter the shared table.
	 */
	private static Point[] getHourCoords() {
		Point[] newCoords = new Point[HOUR_COORDS.length];
		System.arraycopy(HOUR_COORDS, 0, newCoords, 0, HOUR_COORDS.length); 
		return newCoords;
	}
	
	private static final Point[] FIVE_MINUTE_COORDS = {
		new Point(30, 6),
		new Point(49, 6),
		new Point(55, 20),
		new Point(59, 34),
		new Point(54, 48),
		new Point(49, 62),
		new Point(30, 62),
		new Point(14, 62),
		new Point(8, 48),
		new Point(3, 34),
		new Point(8, 20),
		new Point(14, 6)
	};
	
	private static Point[] getFiveMinuteCoords() {
		Point[] newCoords = new Point[FIVE_MINUTE_COORDS.length];
		System.arraycopy(FIVE_MINUTE_COORDS, 0, newCoords, 0, FIVE_MINUTE_COORDS.length); 
		return newCoords;
	}
	
	/**
	 * Two anchors, at the left and right of the lower row.
	 */
	private static final Point[] AM_PM_COORDS = {
		new Point(8, 48),
		new Point(54, 48)
	};
	
	private static Point[] getAMPMCoords() {
		Point[] newCoords = new Point[AM_PM_COORDS.length];
		System.arraycopy(AM_PM_COORDS, 0, newCoords, 0, AM_PM_COORDS.length); 
		return newCoords;
	}
	
	/**
	 * How far click areas extend beyond each label: 4 pixels horizontally and 3 vertically.
	 */
	private static final Dimension EXPAND_AMOUNT = new Dimension(4,3);
	
	private static Dimension getExpandAmount() {
		// Dimension is mutable, so each box receives its own instance.
		return new Dimension(EXPAND_AMOUNT);
	}
	
	public static ClockBox createClockBoxForModel(TimeUnitChooserModel model, boolean animated) {
		Point[] coords = null;
		
		if (model instanceof HourTimeChooserModel) {
			coords = getHourCoords();
		} else if (model instanceof FiveMinuteTimeChooserModel) {
			coords = getFiveMinuteCoords();
		} else if (model instanceof AMPMTimeChooserModel) {
			coords = getAMPMCoords();
		} else {
			// Any other model type is rejected, so callers must pass one of these three.
			throw new IllegalArgumentException("Couldn't create ClockBox for model: " + model + ", which is class: " + model.getClass());
		}
		return createClockBox(model, coords, animated);
	}
	
	private static ClockBox createClockBox(TimeUnitChooserModel model, Point[] coords, boolean animated) {
		if (animated) {
			return new AnimatedClockBox(model, coords, getExpandAmount(), ClockBoxTimePainterLibrary.getPainterForModel(model));
		}
		return new ClockBox(model, coords, getExpandAmount(), ClockBoxTimePainterLibrary.getPainterForModel(model));
	}

	private ClockBoxGenerator() {
		// Private constructor
	}
}
