/*
 * Function object whose byte kind selects what a one-argument call does. Kind 0 takes a
 * FocusRequest. When the host's view neither is focused nor contains focus, it asks that view to
 * take focus, passing a direction and the bounds of the currently focused node converted to the
 * view's coordinates. It cancels the request if the view refuses. Any other kind only calls
 * requireView on the host. Both kinds return Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusTargetLambda extends Lambda implements Function1 {
    public final byte kind;
    public final FocusTargetHost host;

    public FocusTargetLambda(FocusTargetHost host, byte kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        FocusTargetHost host = this.host;
        switch (this.kind) {
            case 0:
                {
                    FocusRequest request = (FocusRequest) o;
                    View view = ViewUtils.requireView(host);
                    // If the view or one of its descendants already holds focus, nothing is
                    // requested and the request is left as it is.
                    if (!view.isFocused() && !view.hasFocus()) {
                        FocusOwner focusOwner = host.getOwner().getFocusOwner();
                        View hostView = WindowUtils.findHostView(host);
                        Integer direction = FocusUtils.toIntegerId(request.id);
                        int[] hostLocation = new int[2];
                        hostView.getLocationOnScreen(hostLocation);
                        int[] viewLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        FocusTargetNode focused = FocusHelpers.findFocusNode(((BaseFocusOwner) focusOwner).focusTarget);
                        FloatRect bounds;
                        if (focused != null) {
                            bounds = FocusHelpers.boundsOf(focused);
                        } else {
                            bounds = null;
                        }
                        // Focused bounds translated from the host view's screen position into this view's
                        Rect rect;
                        if (bounds != null) {
                            // Example: host at screen (0, 100), view at (20, 150), bounds left
                            // 30.7 and top 40 give left 30 + 0 - 20 = 10 and top 40 + 100 - 150 =
                            // -10. The cast truncates each bound before the offsets are added.
                            rect = new Rect((int) bounds.left + hostLocation[0] - viewLocation[0],
                                    (int) bounds.top + hostLocation[1] - viewLocation[1],
                                    (int) bounds.right + hostLocation[0] - viewLocation[0],
                                    (int) bounds.bottom + hostLocation[1] - viewLocation[1]);
                        } else {
                            rect = null;
                        }
                        // Only a refused request marks it cancelled; success leaves the flag
                        // untouched.
                        if (!FocusUtils.tryRequest(view, direction, rect)) {
                            request.cancelled = true;
                        }
                    }
                    return unit;
                }
            default:
                {
                    ViewUtils.requireView(host);
                    return unit;
                }
        }
    }
}
