/*
 * Gathers static helpers used across the app, plus a base class whose byte kind switches hashCode
 * and toString between the default Any behavior and a class-name form. The helpers cover several
 * areas: range-checked system properties, kotlinx.serialization missing-field errors, packed
 * layout-constraint rewriting, byte and hex conversions, cached locale and per-view insets
 * lookups, lazy-value construction, per-group item counting, reading a metadata table out of a
 * font file, and random version 4 UUIDs. The one composable, ReceiverCalibrationGuide, renders the
 * calibration panel text and fill slider from a CalibrationState, and it remembers its focus
 * target and a launched effect across recompositions. The locale cache and the per-view holder map
 * are shared state, and the methods here read and write them only inside synchronized blocks.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.LocaleList
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import com.briroria.pixel.projector.R
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import org.xmlpull.v1.XmlPullParser
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.security.SecureRandom
import kotlin.math.roundToInt
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/** Base class whose [kind] selects the behaviour of [hashCode] and [toString]. */
abstract class ComposeHelpers(@JvmField val kind: Byte) {

    /**
     * With kind 13 the hash comes from the simple class name, so every kind-13 instance of the
     * same class hashes equally and stays consistent with toString; any other kind keeps the
     * identity-based hash from Any.
     */
    override fun hashCode(): Int {
        return when (kind.toInt()) {
            13 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Kind 13 prints only the simple class name, and the !! throws NullPointerException for a
     * class with no simple name, such as an anonymous object; other kinds keep the default
     * ClassName@hash text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            13 -> javaClass.kotlin.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        /** Reads a long system property, falling back to [defaultValue] and validating the range. */
        @JvmStatic
        fun systemProp(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            val availableProcessors = Runtime.getRuntime().availableProcessors()
            var value: String? = null
            // A SecurityException while reading is swallowed and leaves value null, so a forbidden
            // property behaves like an unset one and yields the default.
            try {
                value = System.getProperty(name)
            } catch (e: SecurityException) {
            }
            // The default is returned without the range check, so an out-of-range default passes
            // through unchanged.
            if (value == null) {
                return defaultValue
            }
            // Non-numeric text such as "abc" or "1.5" fails here instead of falling back to the
            // default.
            val longValue = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
            // Both bounds are inclusive: with min 1 and max 10, "10" passes and "0" throws.
            if (minValue > longValue || longValue > maxValue) {
                throw IllegalStateException(
                    "System property '$name' should be in range $minValue..$maxValue, but is '$longValue'"
                )
            }
            return longValue
        }

        /**
         * Reads an Int property whose minimum is 1. Bit 8 of mask widens the maximum to
         * Int.MAX_VALUE, otherwise the maximum is 2097150; both maxima fit in an Int, so the final
         * toInt() never truncates.
         */
        @JvmStatic
        fun systemPropInt(defaultValue: Int, mask: Int, name: String): Int {
            return systemProp(
                name,
                defaultValue.toLong(),
                1L,
                if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
            ).toInt()
        }

        /** Throws for every element whose bit is set in [goldenMask] but not in [seenMask]. */
        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            // Bit i of each mask stands for descriptor element i. Example: seen 0b101 and golden
            // 0b111 give missing 0b010, so only element 1's name is listed.
            val missingFields = ArrayList<String>()
            var missingBits = seenMask.inv() and goldenMask
            // All 32 bit positions are scanned from the lowest up, and the unsigned shift feeds in
            // zeros, so each set bit of missingBits is visited once.
            for (index in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.getElementName(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName
            val message = if (missingFields.size == 1)
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName +
                    "', but it was missing"
            else
                "Fields " + missingFields + " are required for type with serial name '" + serialName +
                    "', but they were missing"
            // Throws on every call, including when no bit was missing and the list is empty.
            throw MissingFieldException(missingFields, serialName)
        }

        /**
         * Copies the four integer edges unchanged into a platform Rect.
         */
        @JvmStatic
        fun toAndroidRect(bounds: IntBounds): Rect {
            return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        /**
         * Unpacks the four bounds and packs them again through Constraints.create, giving a
         * freshly encoded value with the same minimum and maximum sizes.
         */
        @JvmStatic
        fun rebuildConstraints(constraints: Long): Long {
            return Constraints.create(
                Constraints.minWidth(constraints),
                Constraints.maxWidth(constraints),
                Constraints.minHeight(constraints),
                Constraints.maxHeight(constraints)
            )
        }

        /**
         * Edges beyond 2^24 in magnitude can lose precision when widened from Int to Float.
         */
        @JvmStatic
        fun toFloatBounds(rect: Rect): FloatRect {
            return FloatRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
        }

        /**
         * Always throws; text[index] throws StringIndexOutOfBoundsException first when index lies
         * outside text.
         */
        @JvmStatic
        fun throwUnexpectedChar(index: Int, text: String, expected: String) {
            throw IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + text[index] + "'")
        }

        /**
         * The returned insets start with all four values at zero.
         */
        @JvmStatic
        fun namedInsets(name: String, flags: Int): NamedInsets {
            return NamedInsets(InsetValues(0, 0, 0, 0), name)
        }

        /**
         * Composable calibration panel. It shows a title for the whole-screen step or the
         * current-corner step, shows alignment and next-step hints while not adjusting fill, shows
         * the fill percentage, and adds the slider with its controls hint while adjusting. The
         * composer and changed arguments follow the Compose runtime convention for restartable
         * functions.
         */
        @JvmStatic
        fun ReceiverCalibrationGuide(
            state: CalibrationState,
            modifier: Modifier,
            adjustingFill: Boolean,
            onFillChange: (Float) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // moveAll chooses between the single whole-screen step and the four per-corner steps.
            val wholeScreen = state.moveAll
            // The restart group lets Compose rerun just this function when its inputs change, and
            // endRestartGroup closes it at the end.
            composer.startRestartGroup(-2015941229)
            // Each parameter adds one of two flag values, the larger one when the composer reports
            // a change, and these are merged with the caller's changed bits to decide whether the
            // body can be skipped.
            val dirty = changed or
                (if (composer.changedInstance(state)) 4 else 2) or
                (if (composer.changed(modifier)) 32 else 16) or
                (if (composer.changedInstance(onFillChange)) 2048 else 1024)
            // When the body can be skipped, the composer jumps to the group end and the UI emitted
            // earlier stays as it was.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Clamping to 0..3 keeps every cornerNames lookup in range: an activeCorner of 7
                // shows the bottom-left text at index 3.
                val corner = state.activeCorner.coerceIn(0, 3)
                val cornerNames = listOf(
                    R.string.receiver_top_left,
                    R.string.receiver_top_right,
                    R.string.receiver_bottom_right,
                    R.string.receiver_bottom_left
                )
                val scroll = ScrollHelpers.rememberScrollState(composer)
                // The focus target is created once and kept in the slot table; Composer.Empty
                // marks a slot that has never been filled.
                var focusValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (focusValue === empty) {
                    focusValue = FocusTarget()
                    composer.updateRememberedValue(focusValue)
                }
                val focusTarget = focusValue as FocusTarget
                // The current scroll value and maximum are read here because both serve as keys of
                // the launched effect below.
                val scrollValue = scroll.valueState.current()
                val scrollMax = scroll.maxValueState.current()
                // Uses or rather than || so every changed() check always runs, keeping the check
                // sequence stable across recompositions.
                val effectChanged = composer.changedInstance(focusTarget) or composer.changed(scroll) or composer.changed(adjustingFill)
                // The effect block is rebuilt when the focus target, the scroll state or
                // adjustingFill changes, so it never holds a stale adjusting flag.
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    effectValue = CalibrationFocusEffect(adjustingFill, focusTarget, scroll, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as (Any?, Any?) -> Any?
                val shiftedDirty = dirty shr 6
                val effectContext = composer.applyCoroutineContext
                val adjustingChanged = composer.changed(adjustingFill)
                val valueChanged = composer.changed(scrollValue) or adjustingChanged
                val maxChanged = composer.changed(scrollMax) or valueChanged
                // The launched effect restarts, with a new LaunchedEffectImpl stored in place of
                // the old one, whenever the scroll value, the scroll maximum or adjustingFill
                // changes.
                var taskValue = composer.rememberedValue()
                if (maxChanged || taskValue === empty) {
                    taskValue = LaunchedEffectImpl(effectContext, effect)
                    composer.updateRememberedValue(taskValue)
                }
                val task = taskValue as LaunchedEffectImpl
                // Modifier order matters: the background fills the outer bounds, then the content
                // scrolls, and the padding sits inside the scrolled content. The test tag lets UI
                // tests find the panel.
                val panelModifier = ComposeMods.testTag(
                    ComposeMods.padding(
                        ScrollHelpers.verticalScroll(
                            BackgroundModifiers.background(modifier, CalibrationColors.panel, CalibrationTheme.panelShape),
                            scroll
                        ),
                        CalibrationTheme.metrics(composer).horizontalPadding,
                        CalibrationTheme.metrics(composer).verticalPadding
                    ),
                    "receiver-calibration-guide"
                )
                val alignment = Alignment.CenterHorizontally
                val policy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ComposeMods.materializeModifier(composer, panelModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // A new layout node is created on first composition and the existing one is reused
                // afterwards. The Updater calls then push the measure policy, composition locals,
                // key hash and modifier onto it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set(ComposeUiNode.SetMeasurePolicy, composer, policy)
                Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                Updater.init(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                // Each branch opens its own replace group, which keeps the slot table aligned when
                // moveAll flips between recompositions.
                val title: String
                if (wholeScreen) {
                    composer.startReplaceGroup(-45437008)
                    title = ResourceLoaders.stringResource(R.string.receiver_calibration_whole, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-45434758)
                    // Step numbers are 1-based: corner 2 produces step 3 together with the
                    // bottom-right name.
                    title = ResourceLoaders.stringResource(
                        R.string.receiver_calibration_step,
                        arrayOf<Any?>(corner + 1, ResourceLoaders.stringResource((cornerNames[corner] as Number).toInt(), composer)),
                        composer
                    )
                    composer.endGroup(false)
                }
                val titleStyle = CalibrationTheme.titleStyle(composer)
                val titleColor = CalibrationColors.title
                TextViews.text(title, null, titleColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130042)
                // The alignment hint appears only while the fill slider is inactive; the empty
                // group in the else branch keeps the group structure the same in both states.
                if (!adjustingFill) {
                    composer.startReplaceGroup(-1408251723)
                    val alignStep = state.stepPixels
                    val alignHint: String
                    // A step of 1 or 2 pixels selects the fine-alignment hint ahead of both the
                    // whole-screen hint and the corner hint.
                    if (1 <= alignStep && alignStep < 3) {
                        composer.startReplaceGroup(-45426570)
                        alignHint = ResourceLoaders.stringResource(R.string.receiver_calibration_small_align, composer)
                        composer.endGroup(false)
                    } else if (wholeScreen) {
                        composer.startReplaceGroup(-45423146)
                        alignHint = ResourceLoaders.stringResource(R.string.receiver_calibration_whole_align, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-45420721)
                        val args = arrayOfNulls<Any>(1)
                        args[0] = ResourceLoaders.stringResource((cornerNames[corner] as Number).toInt(), composer)
                        alignHint = ResourceLoaders.stringResource(R.string.receiver_calibration_align, args, composer)
                        composer.endGroup(false)
                    }
                    val hintStyle = CalibrationTheme.metrics(composer).bodyStyle
                    TextViews.text(alignHint, null, titleColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 130042)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1407867323)
                    composer.endGroup(false)
                }
                if (!adjustingFill) {
                    composer.startReplaceGroup(-1407825132)
                    val nextHint: String
                    // Corners 0 to 2 name the next corner, so corner + 1 never exceeds index 3;
                    // corner 3, or whole-screen mode, shows the finish hint instead.
                    if (!wholeScreen && corner != 3) {
                        composer.startReplaceGroup(-45408050)
                        nextHint = ResourceLoaders.stringResource(
                            R.string.receiver_calibration_next,
                            arrayOf<Any?>(
                                KeyLabels.describe(KeyEvent.KEYCODE_DPAD_CENTER),
                                ResourceLoaders.stringResource((cornerNames[corner + 1] as Number).toInt(), composer)
                            ),
                            composer
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-45412371)
                        nextHint = ResourceLoaders.stringResource(
                            R.string.receiver_calibration_finish,
                            arrayOf<Any?>(KeyLabels.describe(KeyEvent.KEYCODE_DPAD_CENTER)),
                            composer
                        )
                        composer.endGroup(false)
                    }
                    val hintStyle = CalibrationTheme.metrics(composer).bodyStyle
                    TextViews.text(nextHint, null, CalibrationColors.hint, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 130042)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1407409019)
                    composer.endGroup(false)
                }
                // fillScale is shown as a rounded percentage, so 0.856 becomes 86; the wording
                // depends on whether the slider is active.
                val fillText = ResourceLoaders.stringResource(
                    if (adjustingFill) R.string.receiver_cell_fill_value else R.string.receiver_cell_fill_size,
                    arrayOf<Any?>((state.fillScale * 100.0f).roundToInt()),
                    composer
                )
                val base = Modifier.Companion
                val fillModifier = ComposeMods.testTag(base, "receiver-cell-fill-size")
                val bodyStyle = CalibrationTheme.metrics(composer).bodyStyle
                val hintColor = CalibrationColors.hint
                TextViews.text(fillText, fillModifier, hintColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040)
                if (adjustingFill) {
                    composer.startReplaceGroup(-1407011351)
                    val cellFill = state.fillScale
                    // Slider values span 0.4 to 1.0, which the text above shows as 40 to 100
                    // percent.
                    val range = 0.4f..1.0f
                    // Slider changes go straight to onFillChange. The slider carries the same
                    // focusTarget that was handed to the remembered effect.
                    Sliders.slider(
                        cellFill,
                        onFillChange,
                        ComposeMods.testTag(
                            FocusModifiers.focusTarget(
                                SizeModifiers.width(base, CalibrationTheme.metrics(composer).sliderWidth),
                                focusTarget
                            ),
                            "receiver-cell-fill-slider"
                        ),
                        false,
                        range,
                        59,
                        null,
                        null,
                        composer,
                        (shiftedDirty and 0x70) or 0x30000
                    )
                    // Compact hint on narrow windows only
                    val compactControls: Int
                    // With compact metrics, screenWidthDp 480 gives 0 xor 1 = 1 and the compact
                    // controls text, while 720 gives 1 xor 1 = 0 and the full text; non-compact
                    // metrics always use the full text.
                    if (CalibrationTheme.metrics(composer).compact) {
                        composer.startReplaceGroup(-45376845)
                        compactControls =
                            (if ((composer.consume(CompositionLocals.CONFIGURATION) as Configuration).screenWidthDp >= 600) 1 else 0) xor 1
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1406680958)
                        composer.endGroup(false)
                        compactControls = 0
                    }
                    val controlsText = ResourceLoaders.stringResource(
                        if (compactControls != 0) R.string.receiver_cell_fill_controls_compact
                        else R.string.receiver_cell_fill_controls,
                        composer
                    )
                    val controlsModifier = ComposeMods.testTag(base, "receiver-cell-fill-controls")
                    val controlsStyle = CalibrationTheme.metrics(composer).bodyStyle
                    TextViews.text(controlsText, controlsModifier, hintColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, controlsStyle, composer, 48, 0, 130040)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1406307899)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope receives a GridActionCallback built from the same arguments and the
            // original changed flags, so this function can be recomposed on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GridActionCallback(state, modifier, adjustingFill, onFillChange, changed)
            }
        }

        /** Returns the index of [key], or -(insertion point + 1) when absent. */
        @JvmStatic
        fun binarySearch(values: LongArray, key: Long): Int {
            // Values must be sorted ascending. Example: with [10, 20, 30], key 20 returns 1; key
            // 25 ends the loop with low at 2 and returns -3, and -(result + 1) recovers insertion
            // point 2.
            var high = values.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum correctly even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = values[mid]
                if (key > midValue) {
                    low = mid + 1
                    continue
                }
                // At this point key is not greater than midValue, so this test passes only on
                // equality.
                if (key >= midValue) {
                    return mid
                }
                high = mid - 1
            }
            low++
            return -low
        }

        @JvmStatic
        fun checkNotNullValue(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** Swaps the width and height bounds unless the orientation is horizontal. */
        @JvmStatic
        fun orientedConstraints(constraints: Long, orientation: AxisOrientation): Long {
            // Example: a vertical orientation with width 0..100 and height 50..200 yields width
            // 50..200 and height 0..100.
            val horizontal = AxisOrientation.Horizontal
            return Constraints.create(
                if (orientation == horizontal) Constraints.minWidth(constraints) else Constraints.minHeight(constraints),
                if (orientation == horizontal) Constraints.maxWidth(constraints) else Constraints.maxHeight(constraints),
                if (orientation == horizontal) Constraints.minHeight(constraints) else Constraints.minWidth(constraints),
                if (orientation == horizontal) Constraints.maxHeight(constraints) else Constraints.maxWidth(constraints)
            )
        }

        /**
         * Minimum width always drops to 0, minimum height is kept only when bit 4 of mask is set,
         * and both maxima are preserved.
         */
        @JvmStatic
        fun resetMinConstraints(constraints: Long, mask: Int): Long {
            return Constraints.create(
                0,
                Constraints.maxWidth(constraints),
                if ((mask and 4) != 0) Constraints.minHeight(constraints) else 0,
                Constraints.maxHeight(constraints)
            )
        }

        /** Writes the hex digits of the selected bytes of [value] into [dest] starting at [offset]. */
        @JvmStatic
        fun writeHexDigits(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
            // shift counts bytes from the least significant end, so startByte 0 is the top byte,
            // and endByte is exclusive. Example: value 0x0123456789ABCDEF with startByte 0 and
            // endByte 2 gives shift 7 and last 6, and writes the digits of 0x01 and then 0x23,
            // four bytes in all.
            var shift = 7 - startByte
            val last = 8 - endByte
            var position = offset
            // When endByte is not greater than startByte, nothing is written. dest needs 2 *
            // (endByte - startByte) free bytes from offset.
            if (last <= shift) {
                while (true) {
                    // shift shl 3 turns a byte index into a bit count, so shift 7 takes bits 56 to
                    // 63.
                    val byteValue = ((value shr (shift shl 3)) and 0xffL).toInt()
                    // Each table entry packs two output bytes: its high byte is written first and
                    // its low byte second.
                    val digits = HexTable.digitPairs[byteValue]
                    val next = position + 1
                    dest[position] = (digits shr 8).toByte()
                    position += 2
                    dest[next] = digits.toByte()
                    if (shift == last) {
                        return
                    }
                    shift--
                }
            }
        }

        @JvmStatic
        fun currentLocales(): LocaleGroup {
            // The cached group is rebuilt only when the platform returns a different LocaleList
            // instance. Because the check uses identity, an equal but new list still triggers a
            // rebuild.
            val cache = LocaleCacheHolder.cache
            val list = LocaleList.getDefault()
            // lastList and lastGroup are read and replaced under one lock, so concurrent callers
            // never see one updated without the other.
            synchronized(cache.lock as SyncLock) {
                val current = cache.lastGroup as LocaleGroup?
                if (current == null || list !== cache.lastList as LocaleList?) {
                    // Entries keep the platform's order, which is the user's preference order.
                    val size = list.size()
                    val entries = ArrayList<LocaleEntry>(size)
                    for (index in 0 until size) {
                        entries.add(LocaleEntry(list.get(index)))
                    }
                    val group = LocaleGroup(entries)
                    cache.lastList = list
                    cache.lastGroup = group
                    return group
                }
                return current
            }
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            // Only the key code is used; the modifier state and the action are ignored.
            return KeyCodes.fromNative(event.keyCode)
        }

        @JvmStatic
        fun readLongBigEndian(bytes: ByteArray, offset: Int): Long {
            // Big-endian: bytes[offset] becomes the top byte. Masking with 0xff stops negative
            // bytes from sign-extending, so seven zero bytes followed by 0xFF give 255, not -1.
            // Needs offset + 7 within bytes.
            val high = ((bytes[offset].toLong() and 0xffL) shl 56) or
                ((bytes[offset + 1].toLong() and 0xffL) shl 48) or
                ((bytes[offset + 2].toLong() and 0xffL) shl 40) or
                ((bytes[offset + 3].toLong() and 0xffL) shl 32) or
                ((bytes[offset + 4].toLong() and 0xffL) shl 24) or
                ((bytes[offset + 5].toLong() and 0xffL) shl 16) or
                ((bytes[offset + 6].toLong() and 0xffL) shl 8)
            return (bytes[offset + 7].toLong() and 0xffL) or high
        }

        @JvmStatic
        fun insetsHolderFor(view: View): ViewInsetsHolder {
            // The map keeps one holder per view, created on first request and reused afterwards.
            // The lock stops two threads from creating competing holders for the same view.
            val instances = ViewInsetsHolder.instances
            val holder: ViewInsetsHolder
            synchronized(instances) {
                var existing = instances.get(view)
                if (existing == null) {
                    existing = ViewInsetsHolder(view)
                    instances.put(view, existing)
                }
                holder = existing
            }
            return holder
        }

        @JvmStatic
        fun parentFloatState(holder: ParentDataHolder): FloatValueState? {
            // The parent data is returned only when it is a FloatValueState; any other type, or
            // null, gives null.
            val data = holder.parentData()
            if (data is FloatValueState) {
                return data
            }
            return null
        }

        /**
         * The Double is narrowed to Float before packing, so digits beyond float precision are
         * lost. spFromDouble and spFromInt use the same type bits.
         */
        @JvmStatic
        fun spFromDouble(value: Double): Long {
            return packValue(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun spFromInt(value: Int): Long {
            return packValue(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun getKeyActionType(event: KeyEvent): Int {
            // ACTION_DOWN maps to 2, ACTION_UP to 1, and any other action to 0.
            val action = event.action
            if (action != KeyEvent.ACTION_DOWN) {
                if (action != KeyEvent.ACTION_UP) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun getExtrasFor(owner: ViewModelStoreOwner): CreationExtras {
            // Only HasDefaultViewModelProviderFactory owners get populated extras. The cast requires
            // such an owner to be a ComponentActivityBase, or it throws ClassCastException.
            if (owner is HasDefaultViewModelProviderFactory) {
                val activity: Activity = owner as ComponentActivityBase
                val extras: CreationExtras = MutableCreationExtras(CreationExtras.Empty)
                val application: Application? = activity.application
                val map = extras as MutableCreationExtras
                if (application != null) {
                    map.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, activity.application)
                }
                map.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, activity)
                map.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, activity)
                val intent: Intent? = activity.intent
                val bundle: Bundle? = if (intent != null) intent.extras else null
                if (bundle != null) {
                    map.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundle)
                }
                return extras
            }
            return CreationExtras.Empty
        }

        @JvmStatic
        fun getFloatValue(state: FloatValueState?): Float {
            // A missing state reads as 0.0f.
            if (state != null) {
                return state.value
            }
            return 0.0f
        }

        @JvmStatic
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            // Returns true when the attribute is present in the Android resource namespace, even
            // if its value is an empty string.
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // nextSpanTransition returns the limit when no span of the given type begins or ends
            // after -1, so any other result means such a span exists. Starting at -1 lets a span
            // that begins at index 0 count.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        /**
         * Ordinals follow the LazyThreadSafetyMode order. SYNCHRONIZED builds a LockedLazyValue,
         * PUBLICATION a PublishedLazyValue and NONE an UnsafeLazyValue, and the latter two hold
         * the uninitialized marker until their first access.
         */
        @JvmStatic
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue? {
            val uninitialized = Marker.uninitialized
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        val lazy = UnsafeLazyValue()
                        lazy.initializer = initializer
                        lazy.value = uninitialized
                        return lazy
                    }
                    throw NoWhenBranchMatchedException()
                }
                val lazy = PublishedLazyValue()
                lazy.initializer = initializer
                lazy.value = uninitialized
                return lazy
            }
            return LockedLazyValue(initializer)
        }

        /**
         * Gives the same result as createLazy with SYNCHRONIZED.
         */
        @JvmStatic
        fun lockedLazy(initializer: () -> Any?): LockedLazyValue {
            return LockedLazyValue(initializer)
        }

        /** Packs the unit [type] bits with the raw bits of [value]. */
        @JvmStatic
        fun packValue(type: Long, value: Float): Long {
            // The mask keeps only the low 32 raw bits. Without it, a negative float such as -1.0f
            // (bits 0xBF800000) would sign-extend and overwrite the type bits in the upper half.
            val packed = type or (value.toRawBits().toLong() and 0xffffffffL)
            val unitTypes = UnitTypeTable.types
            return packed
        }

        /** Counts the items of every group, and those not yet done, optionally limited to a filter. */
        @JvmStatic
        fun countGroups(snapshot: GroupSnapshot, filterKey: String?): ArrayList<GroupCount> {
            // Example: groupOfItem [0, 0, 1, -1], doneIndices {1} and groupOrder [1, 0, 2] give
            // totals {0: 2, 1: 1} and pending {0: 1, 1: 1}. The result is group 1 (1 total, 1
            // pending) followed by group 0 (2 total, 1 pending), and group 2 is left out because
            // it has no items.
            val layout = snapshot.layout
            val totals = HashMap<Int, Int>()
            val pending = HashMap<Int, Int>()
            val selection = snapshot.selection
            val completed = selection.doneIndices.toHashSet()
            // A null filterKey walks every item index; a key that matches no filter yields an
            // empty list and so an empty result.
            val iterator = (if (filterKey == null) layout.groupOfItem.indices else filteredIndices(snapshot, filterKey)).iterator()
            while (true) {
                val hasNext = iterator.hasNext()
                var count = 0
                if (!hasNext) {
                    break
                }
                val index = (iterator.next() as Number).toInt()
                val group = (layout.groupOfItem.get(index) as Number).toInt()
                // Items with a negative group are not counted.
                if (group >= 0) {
                    val previousTotal = totals.get(group)
                    var total: Int
                    if (previousTotal != null) {
                        total = previousTotal
                    } else {
                        total = 0
                    }
                    total++
                    totals.put(group, total)
                    // Pending counts only items whose index is absent from doneIndices, so a group
                    // whose items are all done has no pending entry and reports 0 below.
                    if (!completed.contains(index)) {
                        val previousPending = pending.get(group)
                        if (previousPending != null) {
                            count = previousPending
                        }
                        count++
                        pending.put(group, count)
                    }
                }
            }
            val groups = layout.groups
            val capacityHint = CollectionUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(groups, 10))
            // The map gets at least 16 buckets, and when groups holds duplicate ids the last
            // GroupInfo wins.
            val capacity = if (capacityHint < 16) 16 else capacityHint
            val byId = LinkedHashMap<Int, GroupInfo>(capacity)
            for (item in groups) {
                byId.put((item as GroupInfo).id, item)
            }
            val order = selection.groupOrder
            val result = ArrayList<GroupCount>()
            // Output follows groupOrder, not layout order. Ids missing from groups, or with no
            // counted items, are dropped, and an id repeated in groupOrder is emitted once per
            // occurrence.
            for (number in order as Iterable<Number>) {
                val id = number.toInt()
                var info: GroupInfo? = byId.get(id)
                var entry: GroupCount? = null
                if (info != null) {
                    if (!totals.containsKey(id)) {
                        info = null
                    }
                    if (info != null) {
                        val pendingCount = pending.get(id)
                        entry = GroupCount(
                            info,
                            (totals.getValue(id) as Number).toInt(),
                            if (pendingCount != null) pendingCount else 0
                        )
                    }
                }
                if (entry != null) {
                    result.add(entry)
                }
            }
            return result
        }

        /**
         * Returns the indices of the first filter whose key equals filterKey; when no filter
         * matches, or its indices are null, an empty list is returned.
         */
        @JvmStatic
        fun filteredIndices(snapshot: GroupSnapshot, filterKey: String?): List<*> {
            // With no key, every item index from 0 up to the size of groupOfItem is returned.
            if (filterKey == null) {
                return snapshot.layout.groupOfItem.indices.toList()
            }
            val iterator = snapshot.selection.filters.iterator()
            var indices: List<*>? = null
            var found: Any? = null
            do {
                val hasNext = iterator.hasNext()
                indices = null
                if (!hasNext) {
                    found = null
                    break
                }
                found = iterator.next()
            } while ((found as GroupFilter).key != filterKey)
            val filter = found
            if (filter != null) {
                indices = filter.indices
            }
            if (indices == null) {
                return emptyList<Any?>()
            }
            return indices
        }

        /** Locates the metadata table inside a font file's table directory. */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            // duplicate() gives its own position and byte order, so the reads and order changes
            // below leave the caller's buffer untouched.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // The 4-byte version at the start is skipped first. The table count is read as
            // unsigned, and a font with more than 100 tables is rejected.
            val tableCount = data.getShort().toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            // Six more header bytes are skipped after the count, so the 16-byte directory records
            // begin here.
            var listIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each record holds a tag, a skipped 4-byte checksum, the table offset read as
                // unsigned, and a skipped 4-byte length.
                val tag = data.getInt()
                (data as Buffer).position(data.position() + 4)
                metaOffset = data.getInt().toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                // The loop stops at the record whose tag equals the constant; metaOffset then
                // holds that table's absolute offset, or -1 when no record matched.
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // Advancing by metaOffset minus the current position lands on the table's absolute
                // start, and the next 12 header bytes are skipped before the map count is read.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val listCount = data.getInt().toLong() and 0xffffffffL
                while (listIndex < listCount) {
                    // Each map record holds a tag, an offset relative to the table start and an
                    // ignored length. Only the two accepted tags produce a result, and all other
                    // records are skipped.
                    val tag = data.getInt()
                    val offset = data.getInt().toLong() and 0xffffffffL
                    data.getInt()
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++
                        continue
                    }
                    (data as Buffer).position((offset + metaOffset).toInt())
                    // From here the map data is read little-endian, and its first int is the
                    // offset from this position to the root. Example: an int of 12 at position p
                    // puts the root at p + 12, and an int of 8 stored at the root puts the vtable
                    // at p + 4.
                    val table = MetadataTable()
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val root = data.position() + rootOffset
                    table.buffer = data
                    table.position = root
                    val vtableStart = root - data.getInt(root)
                    table.vtableStart = vtableStart
                    // The vtable size is its first short, read with the little-endian order
                    // already set.
                    table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when no matching table or map entry was found.
            throw IOException("Cannot read metadata.")
        }

        /** Scrolls by [amount] and returns the distance actually consumed. */
        @JvmStatic
        suspend fun scrollByAmount(scroll: ScrollPosition, amount: Float): Float {
            // The holder is handed to ScrollStep and read only after scroll returns.
            val consumed = FloatHolder()
            scroll.scroll(MutationPriority.Default, ScrollStep(consumed, amount, null))
            return consumed.value
        }

        /** Creates a random version 4 identifier. */
        @JvmStatic
        @OptIn(ExperimentalUuidApi::class)
        fun randomUuid(): Uuid {
            // Bytes 6 and 8 receive the version nibble 4 and the variant bits 10. Example: byte 6
            // of 0xA7 becomes 0x47, and byte 8 of 0xFF becomes 0xBF.
            val bytes = ByteArray(16)
            SecureRandom().nextBytes(bytes)
            bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
            bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
            // Bytes 0 to 7 form the high half and bytes 8 to 15 the low half, both read
            // big-endian.
            val mostSignificant = readLongBigEndian(bytes, 0)
            val leastSignificant = readLongBigEndian(bytes, 8)
            if (mostSignificant == 0L && leastSignificant == 0L) {
                return Uuid.NIL
            }
            return Uuid.fromLongs(mostSignificant, leastSignificant)
        }
    }
}
