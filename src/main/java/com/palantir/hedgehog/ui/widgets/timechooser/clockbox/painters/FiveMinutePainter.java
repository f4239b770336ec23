/*
 * Draws the twelve five-minute labels of a clock box as small pixel glyphs, where index i stands
 * for minute 5 * i, so 0 draws 00 and 11 draws 55. getTimeDimensions gives each label's size so a
 * caller can lay the labels out, and paintTime draws the same label through NumberPainter with its
 * top-left corner at the given point. The two switches must stay in step, because each width is
 * the extent that the matching NumberPainter method draws.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class FiveMinutePainter implements TimePainter {
    /**
     * The painter holds no state, so one instance is shared, and the private constructor keeps it
     * the only one.
     */
    public final static FiveMinutePainter FIVE_MINUTE_PAINTER = new FiveMinutePainter();

    private FiveMinutePainter() {
    }

    @Override
    public Dimension getTimeDimensions(int timeIndex) {
        // The digit glyphs used here cover rows y to y + 7, which makes every label eight pixels
        // tall.
        int frameHeight = 8;

        switch (timeIndex) {
            case 0:
                // Two bold zeros, each six pixels wide, sit at x and x + 7, so the second ends at
                // column 12 and the width is 13.
                return new Dimension(13, frameHeight);
            case 1:
                // 05 is a plain zero at x and a plain five at x + 6, each five columns wide, so
                // the label spans 11 columns.
                return new Dimension(11, frameHeight);
            case 2:
                return new Dimension(10, frameHeight);
            case 3:
                // 15 is a bold one followed by a six-wide bold five at x + 6, which ends at column
                // 11.
                return new Dimension(12, frameHeight);
            case 4:
                return new Dimension(11, frameHeight);
            case 5:
                return new Dimension(11, frameHeight);
            case 6:
                return new Dimension(13, frameHeight);
            case 7:
                return new Dimension(11, frameHeight);
            case 8:
                return new Dimension(11, frameHeight);
            case 9:
                return new Dimension(13, frameHeight);
            case 10:
                return new Dimension(11, frameHeight);
            case 11:
                return new Dimension(11, frameHeight);
            default:
                throw new IllegalArgumentException("Index " + timeIndex + " not defined.");
        }
    }

    @Override
    public void paintTime(Graphics g, int timeIndex, Point p) {
        int x = p.x;
        int y = p.y;

        switch (timeIndex) {
            case 0:
                NumberPainter.paint_00(g, x, y);
                break;
            case 1:
                NumberPainter.paint_05(g, x, y);
                break;
            case 2:
                NumberPainter.paint_10(g, x, y);
                break;
            case 3:
                NumberPainter.paint_15(g, x, y);
                break;
            case 4:
                NumberPainter.paint_20(g, x, y);
                break;
            case 5:
                NumberPainter.paint_25(g, x, y);
                break;
            case 6:
                NumberPainter.paint_30(g, x, y);
                break;
            case 7:
                NumberPainter.paint_35(g, x, y);
                break;
            case 8:
                NumberPainter.paint_40(g, x, y);
                break;
            case 9:
                NumberPainter.paint_45(g, x, y);
                break;
            case 10:
                NumberPainter.paint_50(g, x, y);
                break;
            case 11:
                NumberPainter.paint_55(g, x, y);
                break;
            default: throw new IllegalArgumentException("Index " + timeIndex + " not defined.");
        }
    }
}
