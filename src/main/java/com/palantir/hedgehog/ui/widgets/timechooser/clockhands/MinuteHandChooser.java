/*
 * Configures the clock-hand chooser base class for the minute part of a time: the constructor
 * binds a MinuteTimeChooserModel and sets a 104 by 104 preferred size, and the overridden getters
 * return a fixed hand geometry and color.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.models.MinuteTimeChooserModel;

import java.awt.Color;
import java.awt.Dimension;

/** Hand chooser component displaying a hand that points to a minute value. */
public class MinuteHandChooser extends AbstractHandChooser {
    private static final long serialVersionUID = -367824136187028868L;
    
    private static final int MINUTE_HAND_LENGTH = 54;
    private static final int MINUTE_HAND_WIDTH = 2;
    private static final int MINUTE_HAND_CENTER_OFFSET = 4;
    /**
     * Same color as the hour hand, so the two hands differ only in length, width and center
     * offset.
     */
    private static final Color MINUTE_HAND_COLOR = new Color(76, 100, 153);
    
    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------
    
    public MinuteHandChooser(MinuteTimeChooserModel model) {
        super(model);
        this.setPreferredSize(new Dimension(104, 104));
    }
    
    // ------------------------------------------------------------------------
    // Overridden methods
    // ------------------------------------------------------------------------
    
    @Override
    protected int getNumUnitsToOriginAngle() {
        // 15 is one quarter of the model's 60 minute values, matching the hour chooser's 3 of 12.
        return 15;
    }

    @Override
    protected Color getHandColor() {
        return MINUTE_HAND_COLOR;
    }

    @Override
    protected int getHandWidth() {
        return MINUTE_HAND_WIDTH;
    }

    @Override
    protected int getHandLength() {
        return MINUTE_HAND_LENGTH;
    }
    
    @Override
    protected int getHandCenterOffset() {
        return MINUTE_HAND_CENTER_OFFSET;
    }
}
