/*
 * Picks the painter that draws a time-unit chooser model's labels by testing the model's runtime
 * type. Hour models and five-minute models each get one shared, stateless painter instance, and an
 * AM/PM model gets a new TextAMPMPainter on every call.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.timestrips.TextAMPMPainter;

public class ClockBoxTimePainterLibrary {
    private ClockBoxTimePainterLibrary() {
    }

    public static TimePainter getPainterForModel(TimeUnitChooserModel model) {
        if (model instanceof HourTimeChooserModel)
            return HourPainter.HOUR_PAINTER;
        else if (model instanceof FiveMinuteTimeChooserModel)
            return FiveMinutePainter.FIVE_MINUTE_PAINTER;
        else if (model instanceof AMPMTimeChooserModel)
            return new TextAMPMPainter();

        // Any other model type reaches this line. A null model fails every instanceof test, and
        // the getClass call here then throws NullPointerException rather than
        // IllegalArgumentException.
        throw new IllegalArgumentException("Error: couldn't find painter for model " + model + " of type " + model.getClass());
    }
}
