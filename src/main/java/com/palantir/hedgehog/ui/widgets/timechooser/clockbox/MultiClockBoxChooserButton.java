/*
 * Builds a button whose popup holds three clock boxes, one each for the hour, the five-minute step
 * and AM/PM, all wrapping the same SpinnerDateModel so that a pick in any of them changes one
 * shared date. The static factory hands a new button to createPanelForButton. The superclass calls
 * this class to build the chooser, to place the popup and to act once editing starts.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.DefaultTimeChooserButtonComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.SpinnerDateModel;

public class MultiClockBoxChooserButton
        extends DefaultTimeChooserButtonComponent<SpinnerDateModel, ClockBoxPanelChooser> {

    private static final long serialVersionUID = 7018943409217745383L;
    /**
     * Passed to each clock box made in createChooserComponent; that is the only place it is read.
     */
    private boolean animated;

    public static JPanel createMultiClockBoxChooserButtonPanel(SpinnerDateModel model, boolean animated) {
        return createPanelForButton(new MultiClockBoxChooserButton(model, animated));
    }

    protected MultiClockBoxChooserButton(SpinnerDateModel model, boolean animated) {
        super(model);
        this.animated = animated;
    }

    @Override
    protected ClockBoxPanelChooser createChooserComponent(SpinnerDateModel model) {
        ClockBox[] clockBoxChoosers = new ClockBox[] {
                ClockBoxGenerator.createClockBoxForModel(new HourTimeChooserModel(model), animated),
                ClockBoxGenerator.createClockBoxForModel(new FiveMinuteTimeChooserModel(model), animated),
                ClockBoxGenerator.createClockBoxForModel(new AMPMTimeChooserModel(model), animated) };
        return new ClockBoxPanelChooser(clockBoxChoosers);
    }

    @Override
    protected Point getPopupCoords(ClockBoxPanelChooser chooser) {
        Dimension chooserSize = chooser.getPreferredSize();
        Point buttonCenter = new Point(getWidth() / 2, getHeight() / 2);
        // Centers the popup on the button's center, so the popup can start above and left of the
        // button: a 40x20 button with a 100x60 chooser gives (20-50, 10-30) = (-30, -20).
        return new Point(buttonCenter.x - chooserSize.width / 2, buttonCenter.y - chooserSize.height / 2);
    }

    @Override
    protected void afterStartEdit(ClockBoxPanelChooser chooser) {
        // Starting the edit is left to the chooser panel.
        chooser.startEdit();
    }

    @Override
    protected void beforeEndEdit(ClockBoxPanelChooser chooser) {
    }
}
