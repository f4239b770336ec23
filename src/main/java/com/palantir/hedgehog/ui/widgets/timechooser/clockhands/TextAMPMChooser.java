package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.timestrips.TextAMPMPainter;

/** Component to display a text "AM" or "PM" depending on the state of the model. */
public class TextAMPMChooser extends TextTimeChooser {
    private static final long serialVersionUID = 4129602647669869298L;

    public TextAMPMChooser(AMPMTimeChooserModel model) {
        // No color is passed, so the text uses the default translucent black.
        super(model, new TextAMPMPainter());
    }
}
