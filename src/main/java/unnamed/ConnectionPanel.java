/*
 * Draws the connection panel as a composable. An outer column holds the title and device name,
 * then a row that pairs the QR code with a column of PIN, addresses, status, expiry and error,
 * then the action buttons and a Back hint. The QR bitmap and a focus requester are kept in
 * remembered slots, so recomposition reuses them. A launched effect keyed on hasPending and locked
 * moves focus to the first button whenever the question state changes. Which buttons appear
 * depends on whether a question is raised, the controller is online and steps are pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.briroria.pixel.projector.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the connection panel (ConnectionMode.Connection): the device name, its
 * addresses, the PIN and a QR code of the pairing payload to pair a controller with, whether the
 * pairing expired, whether a controller is connected, the server's error, and the actions Retry,
 * Forget, Disconnect and Discard pending steps. Disconnect and Discard first ask (hasPending,
 * locked); Cancel (Back) takes the question back. Sizes and text styles follow the screen's height
 * class (ProjectorUiSizes). Every action goes to onAction (CalibrationController.onAction).
 */
public final class ConnectionPanel implements Function2 {
    /**
     * Receiver state read on every composition: name, addresses, PIN, pairing payload, online,
     * expired, error and projection.
     */
    public final ReceiverUiState view;
    /**
     * Supplies hasPending and locked, which choose between the question row and the normal
     * buttons.
     */
    public final CalibrationUiState ui;
    public final Function1 onAction;

    public ConnectionPanel(ReceiverUiState view, CalibrationUiState ui, Function1 onAction) {
        this.view = view;
        this.ui = ui;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scope, Object changedFlags) {
        Composer composer = (Composer) scope;
        int changed = (Integer) changedFlags;
        // When the composer reports no change and skipping is allowed, the whole panel is skipped
        // and its last output is kept.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Configuration screen = (Configuration) composer.consume(CompositionLocals.CONFIGURATION);
        // Without a configuration the height is taken as 540 dp, which falls between the two
        // thresholds, so the regular sizes are used.
        int heightDp = screen != null ? screen.screenHeightDp : 540;
        // Height classes as Compose's window size classes draw them: under 480 dp, 900 dp and up.
        ProjectorUiSizes sizes = new ProjectorUiSizes(heightDp < 480, heightDp >= 900);
        ReceiverUiState view = this.view;
        CalibrationUiState ui = this.ui;
        // Every gap derives from this value: three times it for the outer padding and the gap
        // beside the QR code, once for the gaps between lines and between buttons.
        float spacing = sizes.smallPadding;

        // Outer column, closed by the last endGroup before the return.
        openLayout(composer, ComposeMods.testTag(ComposeMods.padding(Modifier.Companion, spacing * 3), "receiver-connection"),
                ColumnPolicies.columnMeasurePolicy(new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0)), Alignment.Start, composer, 0));
        text(ResourceLoaders.stringResource(R.string.connection_title, composer), null, Palette.secondary, sizes.labelTextStyle, composer);
        text(view.deviceName != null ? view.deviceName : "", null, Palette.primary, sizes.headlineTextStyle, composer);

        // Row of QR code and details, closed by the second of the two endGroup calls after the
        // error line.
        openLayout(composer, Modifier.Companion,
                RowPolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(spacing * 3, new ArrangementLambda((byte) 0)), Alignment.CenterVertically, composer, 0));
        String payload = view.pairingPayload;
        // The QR code is made again only when the payload changes.
        boolean payloadChanged = composer.changed(payload);
        // The slot holds the bitmap of the last payload, or null; Composer.Empty means this is the
        // first composition.
        Object qr = composer.rememberedValue();
        if (payloadChanged || qr == Composer.Empty) {
            // A null payload, or one qrBitmap cannot encode, stores null, and then no QR code is
            // shown.
            qr = payload != null ? qrBitmap(payload) : null;
            composer.updateRememberedValue(qr);
        }
        if (qr instanceof Bitmap) {
            // Each branch opens a group with its own key, even when it is empty, so the composer
            // can tell which branch ran last time and does not mix up their slots.
            composer.startGroup(1203553381);
            Bitmap bitmap = (Bitmap) qr;
            AndroidViews.androidView(
                    context -> {
                        ImageView image = new ImageView((Context) context);
                        // FIT_CENTER scales the small bitmap up to the view's size while keeping
                        // its aspect ratio.
                        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return image;
                    },
                    ComposeMods.testTag(SizeModifiers.size(Modifier.Companion, sizes.wideWidth), "receiver-connection-qr"),
                    image -> {
                        // Each module stays a sharp square when the bitmap is scaled up.
                        BitmapDrawable drawable = new BitmapDrawable(((ImageView) image).getResources(), bitmap);
                        drawable.setFilterBitmap(false);
                        ((ImageView) image).setImageDrawable(drawable);
                        return Unit.INSTANCE;
                    },
                    composer, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(1203561052);
            composer.endGroup(false);
        }

        // Detail column, closed by the first of the two endGroup calls after the error line.
        openLayout(composer, Modifier.Companion,
                ColumnPolicies.columnMeasurePolicy(new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0)), Alignment.Start, composer, 0));
        text(ResourceLoaders.stringResource(R.string.connection_pin, composer), null, Palette.secondary, sizes.labelTextStyle, composer);
        text(view.pin != null ? view.pin : "------", ComposeMods.testTag(Modifier.Companion, "receiver-connection-pin"), Palette.accent, sizes.headlineTextStyle, composer);
        // A null address list is treated as empty and shows the no-address text; otherwise the
        // addresses are joined, so two of them read "a, b".
        List<String> addresses = view.addresses != null ? view.addresses : Collections.<String>emptyList();
        String address = addresses.isEmpty() ? ResourceLoaders.stringResource(R.string.connection_no_address, composer)
                : ResourceLoaders.stringResource(R.string.connection_addresses, new Object[]{String.join(", ", addresses)}, composer);
        text(address, null, Palette.primary, sizes.bodyTextStyle, composer);
        // online picks the connected text; otherwise the waiting text is shown.
        text(ResourceLoaders.stringResource(view.online ? R.string.connection_online : R.string.connection_waiting, composer), null, Palette.primary, sizes.bodyTextStyle, composer);
        if (view.expired) {
            composer.startGroup(1203583921);
            text(ResourceLoaders.stringResource(R.string.connection_expired, composer), ComposeMods.testTag(Modifier.Companion, "receiver-connection-expired"), Palette.error, sizes.bodyTextStyle, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(1203588412);
            composer.endGroup(false);
        }
        if (view.error != null) {
            composer.startGroup(1203591177);
            // The error value is passed as the string's format argument.
            text(ResourceLoaders.stringResource(R.string.connection_error, new Object[]{view.error}, composer), null, Palette.error, sizes.bodyTextStyle, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(1203595830);
            composer.endGroup(false);
        }
        // Closes the detail column first, then the row, in the reverse order of opening.
        composer.endGroup(true);
        composer.endGroup(true);

        // The first button takes the focus when the panel opens and when a question comes or goes.
        Object focusValue = composer.rememberedValue();
        // The focus requester is made once and kept in its slot, so the effect and the modifier
        // point at the same object across recompositions.
        if (!(focusValue instanceof ViewState)) {
            focusValue = new ViewState();
            composer.updateRememberedValue(focusValue);
        }
        ViewState focus = (ViewState) focusValue;
        // Keyed on both flags, the effect runs again whenever a question is raised or taken back,
        // which moves the focus back to the first button.
        Effects.launchedEffect(new Object[]{ui.hasPending, ui.locked}, new FocusRequestEffect(true, focus, null), composer);
        // Only the first button of whichever row is shown gets this modifier.
        Modifier first = FocusModifiers.focusRequester(Modifier.Companion, focus);
        // A missing projection counts as no pending steps, which hides Discard and gives 0 to the
        // discard question.
        int pending = view.projection != null ? view.projection.pendingActions.size() : 0;
        // Either flag replaces the normal buttons with the question row.
        if (ui.hasPending || ui.locked) {
            composer.startGroup(1203612640);
            // A raised disconnect question comes first; Back answers either with Cancel.
            text(ui.hasPending ? ResourceLoaders.stringResource(R.string.connection_disconnect_prompt, composer)
                    : ResourceLoaders.stringResource(R.string.connection_discard_prompt, new Object[]{pending}, composer),
                    ComposeMods.testTag(Modifier.Companion, "receiver-connection-prompt"), Palette.primary, sizes.bodyTextStyle, composer);
            openLayout(composer, Modifier.Companion,
                    RowPolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0)), Alignment.CenterVertically, composer, 0));
            if (ui.hasPending) {
                // The question row sends ConfirmDisconnect(true) and DiscardPending(true); the
                // normal row sends the same actions with false.
                button(R.string.connection_disconnect, first, true, new CalibrationAction.ConfirmDisconnect(true), composer);
            } else {
                button(R.string.connection_discard, first, true, new CalibrationAction.DiscardPending(true), composer);
            }
            button(R.string.connection_cancel, Modifier.Companion, false, CalibrationAction.Back.INSTANCE, composer);
            // Closes the button row, then the branch group.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1203631268);
            openLayout(composer, Modifier.Companion,
                    RowPolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0)), Alignment.CenterVertically, composer, 0));
            // Retry is primary and receives the focus when no question is shown.
            button(R.string.connection_retry, first, true, CalibrationAction.Retry.INSTANCE, composer);
            button(R.string.connection_forget, Modifier.Companion, false, CalibrationAction.Forget.INSTANCE, composer);
            // Disconnect only while a controller is connected, Discard only while steps wait.
            if (view.online) {
                composer.startGroup(1203640051);
                button(R.string.connection_disconnect, Modifier.Companion, false, new CalibrationAction.ConfirmDisconnect(false), composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1203643372);
                composer.endGroup(false);
            }
            if (pending > 0) {
                composer.startGroup(1203646716);
                button(R.string.connection_discard_steps, Modifier.Companion, false, new CalibrationAction.DiscardPending(false), composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1203650107);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(false);
        }
        text(ResourceLoaders.stringResource(R.string.connection_back_hint, composer), null, Palette.secondary, sizes.bodyTextStyle, composer);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    /**
     * The QR code of payload, one pixel per module with a two-module quiet zone, dark on white;
     * null when the payload does not fit a QR code.
     */
    static Bitmap qrBitmap(String payload) {
        // Width and height 0 make the writer return its smallest matrix, one pixel per module. The
        // MARGIN hint adds two modules of quiet zone on each side, so a 21-module code becomes a
        // 25 by 25 bitmap.
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 0, 0, Collections.singletonMap(EncodeHintType.MARGIN, 2));
        } catch (WriterException e) {
            // encode throws for a payload too long for any QR version, and the caller then shows
            // no code.
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row at index y * width + x, which is what createBitmap
                // expects with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void button(int label, Modifier modifier, boolean primary, CalibrationAction action, Composer composer) {
        // Panel buttons never have an icon and are never dense.
        DialogWidgets.button(label, null, modifier, false, primary, () -> onAction.invoke(action), composer, 0, 0);
    }

    private static void text(String text, Modifier modifier, long color, TextStyle style, Composer composer) {
        TextViews.text(text, modifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 0);
    }

    /** Opens a layout node with modifier and policy; composer.endGroup(true) closes it. */
    static void openLayout(Composer composer, Modifier modifier, Object policy) {
        // While the composer is inserting, a new layout node is created; on recomposition the
        // existing node is reused. The measure policy and modifier are set on it in both cases.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        Updater.set(ComposeUiNode.SetMeasurePolicy, composer, policy);
        Updater.set(ComposeUiNode.SetModifier, composer, modifier);
    }
}
