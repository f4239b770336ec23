package com.palantir.hedgehog.ui.widgets.timechooser;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/** Sizes and draws each value of one time unit, indexed by the unit value. */
public interface TimePainter {
    /** The size of what paintTime draws for the same index. */
    Dimension getTimeDimensions(int timeIndex);

    /** Draws the value with p at its top-left corner, in g's current color. */
    void paintTime(Graphics g, int timeIndex, Point p);
}
