package com.palantir.hedgehog.ui.widgets.timechooser.timestrips;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * Paints each value as text in one small font. At 9 points a value is at most 11 px high, so it
 * fits the 23x14 selection box of a ClockBox, which starts 3 px above the value's top.
 */
public abstract class TextTimePainter implements TimePainter {
    private static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 9);
    /**
     * No Graphics is at hand in getTimeDimensions, so text is measured as a plain Graphics draws
     * it: without antialiasing or fractional metrics.
     */
    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, false, false);

    /** The text shown for the value; throws IllegalArgumentException for an index out of range. */
    protected abstract String getText(int timeIndex);

    @Override
    public Dimension getTimeDimensions(int timeIndex) {
        String text = getText(timeIndex);
        LineMetrics metrics = FONT.getLineMetrics(text, RENDER_CONTEXT);
        return new Dimension((int) Math.ceil(FONT.getStringBounds(text, RENDER_CONTEXT).getWidth()),
                (int) Math.ceil(metrics.getAscent() + metrics.getDescent()));
    }

    /** p is the top-left corner of the text, and drawing uses g's current color. */
    @Override
    public void paintTime(Graphics g, int timeIndex, Point p) {
        String text = getText(timeIndex);
        g.setFont(FONT);
        g.drawString(text, p.x, p.y + Math.round(FONT.getLineMetrics(text, RENDER_CONTEXT).getAscent()));
    }
}
