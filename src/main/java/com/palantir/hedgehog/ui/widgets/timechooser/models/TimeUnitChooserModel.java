package com.palantir.hedgehog.ui.widgets.timechooser.models;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Model to represent one dimension of time that can be added to or subtracted
 * from or set to a particular value.
 */
public class TimeUnitChooserModel {
    public static String PROP_TIME_CHANGED = "PROP_TIME_CHANGED";
    public static String PROP_ACTIVE_CHANGED = "PROP_ACTIVE_CHANGED";
    
    /**
     * Number of distinct values per unit; the five-minute count is 60 / 5.
     */
    protected final static int NUM_AM_PM_VALUES = 2;
    protected final static int NUM_HOUR_VALUES = 12;
    protected final static int NUM_FIVE_MINUTE_VALUES = 12;
    protected final static int NUM_MINUTE_VALUES = 60;
    protected final static int NUM_SECOND_VALUES = 60;
    
    private SpinnerDateModel spinnerModel;
    private int totalNumUnits;
    
    private Calendar internalCalendar;
    
    /** The calendar unit for this model. */
    private int calendarUnit;
    
    /** How many calendar units should correspond to each increment of the clock. */
    private int unitMultiple;
    
    /**
     * Instead of adding or subtracting a value from the existing calendar model when
     * trying to change that field, do we want to 'roll' through the values? For example,
     * if we have a minute model with minute = NUM_MINUTE_VALUES - 1 and we add 3 to 
     * that field, should the minute value roll through 0 and become 2 without changing
     * the hour (if this boolean is true) or should it become 2 and increment the hour
     * (if this boolean is false)? 
     */
    private boolean roll;
    
    private boolean active;
    
    /** Event firer that will fire events when the time or the active state changes. */
    private transient PropertyChangeSupport pcs;

    
    /*
     * Returns the next largest calendar field to the one provided, using the AM/PM Calendar
     * field (Calendar.AM_PM) in the provided hierarchy if useAMPM is set to true.
     */
    public static int getNextCalendarUnit(int unit, boolean useAMPM) {
        // Fields not listed, ERA among them, return -1, which callers must check.
        switch (unit) {
        case Calendar.YEAR:
            return Calendar.ERA;
            
        case Calendar.MONTH:
            return Calendar.YEAR;
            
        case Calendar.DAY_OF_MONTH:
            return Calendar.MONTH;
            
        case Calendar.AM_PM:
            return Calendar.DAY_OF_MONTH;
            
        case Calendar.HOUR:
            return Calendar.AM_PM;
            
        // The 24-hour field skips AM_PM and goes straight to the day.
        case Calendar.HOUR_OF_DAY:
            return Calendar.DAY_OF_MONTH;
            
        case Calendar.MINUTE:
            if (useAMPM) {
                return Calendar.HOUR;
            }
            else {
                return Calendar.HOUR_OF_DAY;
            }
            
        case Calendar.SECOND:
            return Calendar.MINUTE;
            
        case Calendar.MILLISECOND:
            return Calendar.SECOND;
            
        default:
            return -1;
        }
    }

    /*
     * Returns the next largest calendar field to the one provided, using the AM/PM Calendar
     * field (Calendar.AM_PM) in the hierarchy. 
     */
    public static int getNextCalendarUnit(int unit) {
        // Defaults to the 12-hour chain, so the bigger field of MINUTE is HOUR.
        return getNextCalendarUnit(unit, true);
    }

    /*
     * Returns the next smallest calendar field to the one provided, using the AM/PM Calendar
     * field (Calendar.AM_PM) in the provided hierarchy if useAMPM is set to true. 
     */
    protected static int getPreviousCalendarUnit(int unit, boolean useAMPM) {
        switch (unit) {
        case Calendar.ERA:
            return Calendar.YEAR;
            
        case Calendar.YEAR:
            return Calendar.MONTH;
            
        case Calendar.MONTH:
            return Calendar.DAY_OF_MONTH;
            
        case Calendar.DAY_OF_MONTH:
            if (useAMPM) {
                return Calendar.AM_PM;
            }
            else {
                return Calendar.HOUR_OF_DAY;
            }
            
        case Calendar.AM_PM:
            return Calendar.HOUR;
            
        case Calendar.HOUR:
        case Calendar.HOUR_OF_DAY:
            return Calendar.MINUTE;
        
        case Calendar.MINUTE:
            return Calendar.SECOND;
            
        case Calendar.SECOND:
            return Calendar.MILLISECOND;
            
        default:
            // MILLISECOND and unlisted fields return -1.
            return -1;
        }
    }

    /*
     * Returns the next smallest calendar field to the one provided, without using the AM/PM
     * Calendar field (Calendar.AM_PM) in the hierarchy. 
     */
    public static int getPreviousCalendarUnit(int unit) {
        // Unlike getNextCalendarUnit(int), this defaults to the 24-hour chain, so DAY_OF_MONTH
        // gives HOUR_OF_DAY.
        return getPreviousCalendarUnit(unit, false);
    }
    
    public TimeUnitChooserModel(SpinnerDateModel model, int unit, int totalNumUnits) {
        // A step of one with rolling on.
        this(model, unit, 1, true, totalNumUnits);
    }

    public TimeUnitChooserModel(SpinnerDateModel model, int unit, int unitMultiple, int totalNumUnits) {
        this(model, unit, unitMultiple, true, totalNumUnits);
    }
    
    /**
     * unitMultiple must not be zero, because getCurrentUnitValue divides by it.
     */
    public TimeUnitChooserModel(SpinnerDateModel model, int unit, int unitMultiple, boolean roll, int totalNumUnits) {
        spinnerModel = model;
        calendarUnit = unit;
        this.unitMultiple = unitMultiple;
        this.roll = roll;
        this.totalNumUnits = totalNumUnits;
        
        // Created before the spinner listener is added, because that listener fires its events
        // through it.
        pcs = new PropertyChangeSupport(this);
        
        // Make sure that the spinner uses this calendar field.
        if (model.getCalendarField() < calendarUnit) {
            // Relies on the Calendar constants growing from coarse to fine among these fields
            // (HOUR 10, MINUTE 12, SECOND 13). The spinner's step therefore only moves to a finer
            // field, never to a coarser one.
            model.setCalendarField(calendarUnit);
        }
        
        // Initialize the calendar and make it similar to the one
        // in the spinner.
        internalCalendar = Calendar.getInstance();
        internalCalendar.setTime(model.getDate());
        // The listener field is already set because field initializers run before this body. From
        // here on the spinner model holds a reference to this model.
        model.addChangeListener(spinnerModelListener);
        
        active = true;
    }
    
    public void setActive(boolean active) {
        boolean oldActive = this.active;
        this.active = active;
        // PropertyChangeSupport fires nothing when the old and new values are equal.
        pcs.firePropertyChange(PROP_ACTIVE_CHANGED, oldActive, active);
    }
    
    public boolean isActive() {
        return this.active;
    }
    
    public SpinnerDateModel getSpinnerModel() {
        return spinnerModel;
    }
    
    public int getCalendarUnit() {
        return calendarUnit;
    }
    
    public int getTotalNumUnits() {
        return totalNumUnits;
    }

    
    /** 
     * Adds the given number of units of this calendar unit to the calendar
     * associated with this time unit and updates the spinner model accordingly.
     * @param numUnits the number of units to add. Should be negative if we want
     *                 to subtract units instead.
     */
    public void addUnits(int numUnits) {
        
        if (roll) {
            // Rolling keeps bigger fields fixed: minute 58 plus 3 gives minute 1 with the hour
            // unchanged, while add also advances the hour. The five-minute model moves numUnits *
            // 5 minutes.
            internalCalendar.roll(calendarUnit, numUnits * unitMultiple);
        }
        else {
            internalCalendar.add(calendarUnit, numUnits * unitMultiple);
        }
        // Listeners hear of the change only through the spinner. Its change event resets
        // internalCalendar and fires PROP_TIME_CHANGED.
        spinnerModel.setValue(internalCalendar.getTime());
    }
    
    /**
     * Gets the current integer value of this model (e.g. if this model represents
     * the "hours" part of a time, the value of this will be the current value in
     * "hours").
     */
    public int getCurrentUnitValue() {
        // Integer division truncates, so with a step of 5, minute 59 reads as 11.
        return internalCalendar.get(calendarUnit) / unitMultiple;
    }
    
    /** Sets the current unit value. */
    public void setCurrentUnitValue(int unitValue) {
        // A lenient Calendar, the default, carries out-of-range values into bigger fields, e.g.
        // hour 12 moves into the other half of the day.
        internalCalendar.set(calendarUnit, unitValue * unitMultiple);
        spinnerModel.setValue(internalCalendar.getTime());
    }
    
    /** 
     * Sets the value for this model and increments the next "bigger" unit (e.g. if this is a
     * minute model, sets this to the given amount and increments hours. 
     */
    public void setCurrentValueAndIncrementBiggerField(int unitValue) {
        setCurrentUnitValueAndChangeBiggerField(unitValue, 1);
    }
    
    /** 
     * Sets the value for this model and decrements the next "bigger" unit (e.g. if this is a
     * minute model, sets this to the given amount and decrements hours. 
     */
    public void setCurrentValueAndDecrementBiggerField(int unitValue) {
        setCurrentUnitValueAndChangeBiggerField(unitValue, -1);
    }
    

    
    /** 
     * Sets the roll property of this model. If set to true, then when user-input
     * causes a change in this model, it will "roll" through the values of this unit
     * without changing bigger units (e.g. if the model was at 11 o'clock and the user
     * attempts to add 3 hours, it will go to 2 o'clock on the same half of the day).
     * If set to false, bigger units are changed as well when the value passes its limits.
     */
    public void setRoll(boolean roll) {
        this.roll = roll;
    }
    
    public boolean isRoll() {
        return roll;
    }
    
    // ------------------------------------------------------------------------
    // Property change methods
    // ------------------------------------------------------------------------
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName,
                                                PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName,
                                             PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(propertyName, listener);
    }
    
    // ------------------------------------------------------------------------
    // Private functionality
    // ------------------------------------------------------------------------
    
    private void setCurrentUnitValueAndChangeBiggerField(int unitValue, int amountToChangeBiggerField) {
        // Uses the 12-hour chain: MINUTE changes HOUR, HOUR changes AM_PM (twelve hours), and
        // AM_PM changes the day.
        int biggerUnit = getNextCalendarUnit(calendarUnit);
        if (biggerUnit != -1) {
            // Always add, whatever roll is. Done before the set so that one spinner update carries
            // both changes; e.g. a minute model at 10:55 set to 2 with +1 gives 11:02.
            internalCalendar.add(biggerUnit, amountToChangeBiggerField);
        }
        setCurrentUnitValue(unitValue);
    }
    
    /**
     * Listener for changes in the spinner. When a change occurs we want to
     * adjust the internal date held by this model to reflect the change.
     */
    private final ChangeListener spinnerModelListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            Date newDate = spinnerModel.getDate();
            internalCalendar.setTime(newDate);
            
            // Notify anything listening to us about this event.
            pcs.firePropertyChange(PROP_TIME_CHANGED, null, newDate);
        }
    };
}
