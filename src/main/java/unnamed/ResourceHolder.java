package unnamed;

import android.content.Context;

/**
 * LocaleCache kind 11 (legend label drawing) under the name ProjectionView uses. drawLabel and
 * scaleColor are LocaleCache's own; the two measuring methods are forwarded under the names
 * ProjectionView calls.
 */
public final class ResourceHolder extends LocaleCache {
    public ResourceHolder(Context context, byte kind) {
        super(context, kind);
    }

    public static float legendLabelHeight(LocaleCache cache, float textSize) {
        return measureLineHeight(cache, textSize);
    }

    public static float legendLabelWidth(LocaleCache cache, String label, LegendText legend, float textSize, String prefix) {
        return measureLabelWidth(cache, label, legend, textSize, prefix);
    }
}
