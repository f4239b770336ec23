/*
 * Configures the clock-hand chooser base class for the hour part of a time: the constructor binds
 * an HourTimeChooserModel and sets a 67 by 67 preferred size, and the overridden getters return a
 * fixed hand length, width, center offset and color.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;

import java.awt.Color;
import java.awt.Dimension;

/** Hand chooser component displaying a hand that points to an hour value. */
public class HourHandChooser extends AbstractHandChooser {
    private static final long serialVersionUID = -1697304226152387112L;
    
    private static final int HOUR_HAND_LENGTH = 35;
    private static final int HOUR_HAND_WIDTH = 3;
    private static final int HOUR_HAND_CENTER_OFFSET = 3;
    private static final Color HOUR_HAND_COLOR = new Color(76, 100, 153);
    
    
    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------
    
    public HourHandChooser(HourTimeChooserModel model) {
        super(model);
        // This is only a preference; the layout manager may still give the component another size.
        this.setPreferredSize(new Dimension(67, 67));
    }
    
    // ------------------------------------------------------------------------
    // Overridden methods
    // ------------------------------------------------------------------------
    
    @Override
    protected int getNumUnitsToOriginAngle() {
        // 3 is one quarter of the 12 values the hour model counts, just as the minute chooser
        // returns 15 of its 60.
        return 3;
    }

    @Override
    protected Color getHandColor() {
        return HOUR_HAND_COLOR;
    }

    @Override
    protected int getHandWidth() {
        return HOUR_HAND_WIDTH;
    }

    @Override
    protected int getHandLength() {
        return HOUR_HAND_LENGTH;
    }

    @Override
    protected int getHandCenterOffset() {
        return HOUR_HAND_CENTER_OFFSET;
    }
}
