/*
 * Draws the twelve hour labels of a clock box, with index 0 standing for 12 and index k for hour k
 * from 1 to 11. getTimeDimensions gives the pixel size of each label, and paintTime draws it
 * through NumberPainter with its top-left corner at the given point. A width here must change
 * whenever the matching glyph changes. Indices outside 0 to 11 throw IllegalArgumentException in
 * both methods.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class HourPainter implements TimePainter{

    /**
     * The painter is stateless, so this one instance is shared, and the private constructor stops
     * any other being made.
     */
    public final static HourPainter HOUR_PAINTER = new HourPainter();
    private HourPainter(){}

    @Override
    public Dimension getTimeDimensions(int timeIndex) {
        int frameHeight = 8;

        switch(timeIndex){
            case 0:
                // 12 is a bold one four pixels wide plus a bold two at x + 6 that is six wide, so
                // it reaches column 11 and the width is 12.
                return new Dimension(12, frameHeight);
            case 1:
                // A lone plain one spans columns 0 to 2.
                return new Dimension(3, frameHeight);
            case 2:
                return new Dimension(5, frameHeight);
            case 3:
                // The bold three adds a second column to its right-hand strokes, so it spans six
                // columns.
                return new Dimension(6, frameHeight);
            case 4:
                return new Dimension(5, frameHeight);
            case 5:
                return new Dimension(5, frameHeight);
            case 6:
                return new Dimension(6, frameHeight);
            case 7:
                return new Dimension(5, frameHeight);
            case 8:
                return new Dimension(5, frameHeight);
            case 9:
                return new Dimension(6, frameHeight);
            case 10:
                // 10 puts a plain zero at x + 5 after the three-wide one, so it ends at column 9.
                return new Dimension(10, frameHeight);
            case 11:
                // 11 repeats the plain one at x + 6, so it ends at column 8.
                return new Dimension(9, frameHeight);
            default:
                throw new IllegalArgumentException("Index " + timeIndex + " not defined.");
        }
    }

    @Override
    public void paintTime(Graphics g, int timeIndex, Point p) {
        int x = p.x;
        int y = p.y;

        switch(timeIndex) {
            case 0:
                NumberPainter.paint_12(g, x, y);
                break;
            case 1:
                NumberPainter.paint_1(g, x, y);
                break;
            case 2:
                NumberPainter.paint_2(g, x, y);
                break;
            case 3:
                NumberPainter.paint_3(g, x, y);
                break;
            case 4:
                NumberPainter.paint_4(g, x, y);
                break;
            case 5:
                NumberPainter.paint_5(g, x, y);
                break;
            case 6:
                NumberPainter.paint_6(g, x, y);
                break;
            case 7:
                NumberPainter.paint_7(g, x, y);
                break;
            case 8:
                NumberPainter.paint_8(g, x, y);
                break;
            case 9:
                NumberPainter.paint_9(g, x, y);
                break;
            case 10:
                NumberPainter.paint_10(g, x, y);
                break;
            case 11:
                NumberPainter.paint_11(g, x, y);
                break;
            default:
                throw new IllegalArgumentException("Index " + timeIndex + " not defined.");
        }
    }
}
