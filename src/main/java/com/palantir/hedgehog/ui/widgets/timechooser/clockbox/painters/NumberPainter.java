/*
 * Draws digits and the letters A and P as hand-placed pixel glyphs, using fillRect for runs of
 * pixels and drawLine for diagonals, in whatever color the Graphics already has. Private
 * four-argument methods build each single digit in a plain or a bold form. Bold widens strokes by
 * one pixel, so a plain digit is five columns wide and a bold one six. Package-level methods fix
 * which form each digit uses and join two glyphs into the hour and minute labels by drawing the
 * second glyph at a fixed offset from x.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters;

import java.awt.Graphics;

public class NumberPainter {
    private NumberPainter(){}

    /**
     * Zero is a ring: bars at rows 0 and 7, plus side strokes at columns 0 and 4 that span rows 1
     * to 6, each side two wide when bold.
     */
    private static void paint_0(Graphics g, int x, int y, boolean boldAsPossible){
        g.fillRect(x + 1, y + 0, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 0, y + 1, boldAsPossible ? 2 : 1, 6);
        g.fillRect(x + 4, y + 1, boldAsPossible ? 2 : 1, 6);
        g.fillRect(x + 1, y + 7, boldAsPossible ? 4 : 3, 1);
    }

    /**
     * One has a single-pixel flag at row 1, a stem at column 1 and a base at row 7. The plain form
     * is three columns wide and the bold form four.
     */
    private static void paint_1(Graphics g, int x, int y, boolean boldAsPossible){

        g.fillRect(x + 0, y + 1, 1, 1);
        g.fillRect(x + 1, y + 0, boldAsPossible ? 2 : 1, 8);
        g.fillRect(x + 0, y + 7, boldAsPossible ? 4 : 3, 1);
    }

    private static void paint_2(Graphics g, int x, int y, boolean boldAsPossible){
        if(boldAsPossible) {
            g.fillRect(x + 0, y + 1, 2, 1);
            g.fillRect(x + 1, y + 0, 4, 1);
            g.fillRect(x + 4, y + 1, 2, 2);

            // drawLine is one pixel wide, so the bold two draws a second diagonal one column to
            // the right to thicken the stroke.
            g.drawLine(x + 4, y + 2, x + 0, y + 6);
            g.drawLine(x + 5, y + 2, x + 1, y + 6);

            g.fillRect(x + 0, y + 7, 6, 1);
        } else {
            g.fillRect(x + 0, y + 1, 1, 1);
            g.fillRect(x + 1, y + 0, 3, 1);
            g.fillRect(x + 4, y + 1, 1, 2);

            g.drawLine(x + 4, y + 2, x + 0, y + 6);

            g.fillRect(x + 0, y + 7, 5, 1);
        }
    }

    private static void paint_3(Graphics g, int x, int y, boolean boldAsPossible){
        g.fillRect(x + 0, y + 1, boldAsPossible ? 2 : 1, 1);
        g.fillRect(x + 1, y + 0, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 4, y + 1, boldAsPossible ? 2 : 1, 2);
        g.fillRect(x + 2, y + 3, boldAsPossible ? 3 : 2, 1);
        g.fillRect(x + 4, y + 4, boldAsPossible ? 2 : 1, 3);
        g.fillRect(x + 1, y + 7, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 0, y + 6, boldAsPossible ? 2 : 1, 1);
    }

    private static void paint_4(Graphics g, int x, int y, boolean boldAsPossible){
        // The bold four has its stem at columns 3 and 4 and a diagonal from the stem top down to
        // column 0. Its crossbar sits at row 5, one row lower than in the plain form.
        if(boldAsPossible){
            g.fillRect(x + 4, y + 0, 1, 8);
            g.fillRect(x + 3, y + 1, 2, 7);

            g.drawLine(x + 4, y + 0, x + 0, y + 4);

            g.fillRect(x + 0, y + 5, 6, 1);
        } else {
            g.fillRect(x + 3, y + 0, 1, 8);

            g.drawLine(x + 3, y + 0, x + 0, y + 3);

            g.fillRect(x + 0, y + 4, 5, 1);
        }
    }

    private static void paint_5(Graphics g, int x, int y, boolean boldAsPossible){
        // The bold five sits one column to the right of the plain one, except for its hook pixel
        // at column 0.
        if(boldAsPossible){
            g.fillRect(x + 1, y + 0, 5, 1);
            g.fillRect(x + 1, y + 0, 2, 4);
            g.fillRect(x + 1, y + 3, 4, 1);
            g.fillRect(x + 4, y + 4, 2, 3);
            g.fillRect(x + 0, y + 6, 2, 1);
            g.fillRect(x + 1, y + 7, 4, 1);
        } else {
            g.fillRect(x + 0, y + 0, 5, 1);
            g.fillRect(x + 0, y + 0, 1, 4);
            g.fillRect(x + 0, y + 3, 4, 1);
            g.fillRect(x + 4, y + 4, 1, 3);
            g.fillRect(x + 0, y + 6, 1, 1);
            g.fillRect(x + 1, y + 7, 3, 1);
        }
    }

    private static void paint_6(Graphics g, int x, int y, boolean boldAsPossible){
        g.fillRect(x + 1, y + 0, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 0, y + 1, boldAsPossible ? 2 : 1, 6);
        g.fillRect(x + 1, y + 3, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 4, y + 4, boldAsPossible ? 2 : 1, 3);
        g.fillRect(x + 1, y + 7, boldAsPossible ? 4 : 3, 1);
    }

    private static void paint_9(Graphics g, int x, int y, boolean boldAsPossible){
        g.fillRect(x + 1, y + 0, boldAsPossible ? 4 : 3, 1);
        g.fillRect(x + 0, y + 1, boldAsPossible ? 2 : 1, 3);
        g.fillRect(x + 4, y + 1, boldAsPossible ? 2 : 1, 6);
        // The middle bar stays three wide in both forms.
        g.fillRect(x + 1, y + 4, 3, 1);
        g.fillRect(x + 1, y + 7, boldAsPossible ? 4 : 3, 1);
    }

    /**
     * These wrappers fix the weight of each digit: one, two, four and five are plain, and three,
     * six and nine are bold. Seven and eight have only one form, drawn directly.
     */
    static void paint_1(Graphics g, int x, int y){
        paint_1(g, x, y, false);
    }

    static void paint_2(Graphics g, int x, int y) {
        paint_2(g, x, y, false);
    }

    static void paint_3(Graphics g, int x, int y) {
        paint_3(g, x, y, true);
    }

    static void paint_4(Graphics g, int x, int y) {
        paint_4(g, x, y, false);
    }

    static void paint_5(Graphics g, int x, int y) {
        paint_5(g, x, y, false);
    }

    static void paint_6(Graphics g, int x, int y) {
        paint_6(g, x, y, true);
    }

    static void paint_7(Graphics g, int x, int y) {
        g.fillRect(x + 0, y + 0, 5, 1);
        g.fillRect(x + 4, y + 0, 1, 2);
        g.fillRect(x + 3, y + 2, 1, 2);
        g.fillRect(x + 2, y + 4, 1, 2);
        g.fillRect(x + 1, y + 6, 1, 2);
    }

    static void paint_8(Graphics g, int x, int y){
        g.fillRect(x + 1, y + 0, 3, 1);
        g.fillRect(x + 0, y + 1, 1, 2);
        g.fillRect(x + 4, y + 1, 1, 2);
        g.fillRect(x + 1, y + 3, 3, 1);
        g.fillRect(x + 0, y + 4, 1, 3);
        g.fillRect(x + 4, y + 4, 1, 3);
        g.fillRect(x + 1, y + 7, 3, 1);
    }

    static void paint_9(Graphics g, int x, int y) {
        paint_9(g, x, y, true);
    }

    /**
     * The second glyph's offset depends on how wide the first glyph is. It is 7 after a six-wide
     * bold digit, as in 00, 30 and 45, and 6 after a five-wide plain digit. In 10 it is 5, because
     * the plain one is only three wide.
     */
    static void paint_10(Graphics g, int x, int y){
        paint_1(g, x, y, false);
        paint_0(g, x+5, y, false);
    }

    static void paint_11(Graphics g, int x, int y){
        paint_1(g, x, y, false);
        paint_1(g, x+6, y, false);
    }

    static void paint_12(Graphics g, int x, int y){
        paint_1(g, x, y, true);
        paint_2(g, x+6, y, true);
    }

    static void paint_00(Graphics g, int x, int y){
        paint_0(g, x, y, true);
        paint_0(g, x + 7, y, true);
    }

    static void paint_05(Graphics g, int x, int y){
        paint_0(g, x, y, false);
        paint_5(g, x + 6, y, false);
    }

    static void paint_15(Graphics g, int x, int y){
        paint_1(g, x, y, true);
        paint_5(g, x + 6, y, true);
    }

    static void paint_20(Graphics g, int x, int y){
        paint_2(g, x, y, false);
        paint_0(g, x + 6, y, false);
    }

    static void paint_25(Graphics g, int x, int y){
        paint_2(g, x, y, false);
        paint_5(g, x + 6, y, false);
    }

    static void paint_30(Graphics g, int x, int y){
        paint_3(g, x, y, true);
        paint_0(g, x + 7, y, true);
    }

    static void paint_35(Graphics g, int x, int y){
        paint_3(g, x, y, false);
        paint_5(g, x + 6, y, false);
    }

    static void paint_40(Graphics g, int x, int y){
        paint_4(g, x, y, false);
        paint_0(g, x + 6, y, false);
    }

    static void paint_45(Graphics g, int x, int y){
        paint_4(g, x, y, true);
        paint_5(g, x + 7, y, true);
    }

    static void paint_50(Graphics g, int x, int y){
        paint_5(g, x, y, false);
        paint_0(g, x + 6, y, false);
    }

    static void paint_55(Graphics g, int x, int y){
        paint_5(g, x, y, false);
        paint_5(g, x + 6, y, false);
    }

    /**
     * P is five columns wide: a full-height stem at column 0, with a bowl closed by the bar at row
     * 4.
     */
    public static void paint_P(Graphics g, int x, int y){
        g.fillRect(x + 0, y + 0, 4, 1);

        g.fillRect(x + 0, y + 0, 1, 8);

        g.fillRect(x + 4, y + 1, 1, 3);

        g.fillRect(x + 1, y + 4, 3, 1);
    }

    /**
     * A is built from short vertical steps that climb from column 0 to a peak at column 3 and fall
     * again to column 6, with a crossbar at row 6 from column 1 to 4.
     */
    public static void paint_A(Graphics g, int x, int y){
        g.fillRect(x + 0, y + 7, 1, 2);
        g.fillRect(x + 1, y + 4, 1, 3);
        g.fillRect(x + 2, y + 2, 1, 2);
        g.fillRect(x + 3, y + 0, 1, 2);
        g.fillRect(x + 4, y + 2, 1, 2);
        g.fillRect(x + 5, y + 4, 1, 3);
        g.fillRect(x + 1, y + 6, 4, 1);

        g.fillRect(x + 6, y + 7, 1, 2);
    }
}
