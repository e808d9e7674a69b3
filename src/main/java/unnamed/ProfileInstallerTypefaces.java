/*
 * Collects unrelated roles in one class, and the kind byte picks the behaviour. It covers typeface
 * selection from a family and a FontWeight, advertising a pairing service over mDNS with JmDNS,
 * diagnostic logging for the profile installer, renaming after name clashes, and fixed toString
 * labels. createTypefaceForWeight builds on the static helpers createTypefaceForStyle and
 * createTypeface, which share toTypefaceStyle. Kind 14 silences logging, kind 12 keeps exact
 * numeric weights, kind 24 yields a no-op delegate, and kinds 19–26 choose toString labels. The
 * remaining interface methods return fixed answers.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ProfileInstallerTypefaces implements ResourceResolver, NodeHitTester, DelegateFactory, DiagnosticsListener, UriRequestFilter, TypefaceSource {
    public final byte kind;

    /**
     * The view is not stored, and instances built this way always have kind 10.
     */
    public ProfileInstallerTypefaces(View view) {
        this.kind = (byte) 10;
    }

    private final void clearCache() {
    }

    private final void handleResult(int code, Object value) {
    }

    public ProfileInstallerTypefaces(byte kind) {
        this.kind = kind;
    }

    /**
     * Normal style, Normal weight and a null or empty family go straight to Typeface.DEFAULT.
     * Otherwise the family (or the default typeface) is resolved at NORMAL, then re-created with
     * the exact numeric weight and made italic only when style is 1. For example, weight 350 stays
     * 350 rather than snapping to regular or bold.
     */
    public static Typeface createTypeface(String familyName, FontWeight fontWeight, int style) {
        Typeface baseTypeface;
        if (style == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Normal) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (familyName != null) {
            baseTypeface = Typeface.create(familyName, Typeface.NORMAL);
        } else {
            baseTypeface = Typeface.DEFAULT;
        }
        boolean italic = true;
        int weight = fontWeight.weight;
        if (style != 1) {
            italic = false;
        }
        return Typeface.create(baseTypeface, weight, italic);
    }

    /**
     * Uses the same fast path as createTypeface, but toTypefaceStyle reduces the weight to the
     * four legacy styles, so 500 stays NORMAL and 700 becomes BOLD. A null or empty family goes
     * through defaultFromStyle, and any other family is looked up by name.
     */
    public static Typeface createTypefaceForStyle(String familyName, FontWeight fontWeight, int style) {
        int typefaceStyle;
        if (style == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Normal) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        typefaceStyle = toTypefaceStyle(fontWeight, style);
        return (familyName == null || familyName.length() == 0) ? Typeface.defaultFromStyle(typefaceStyle) : Typeface.create(familyName, typefaceStyle);
    }

    /**
     * Resolves hostAddress, binds a JmDNS instance to it and registers one service named
     * instanceName, with a fixed type and port. The service carries a text record of id, version
     * "1" and name. The getClass calls make hostAddress, displayName, deviceId and pairingCode
     * throw NullPointerException before any network work. The returned PairingService holds the
     * descriptor, the record without the pairing entry, and the still-running JmDNS instance.
     */
    public static PairingService startPairingService(String hostAddress, String instanceName, String displayName, String deviceId, String pairingCode) throws IOException {
        hostAddress.getClass();
        displayName.getClass();
        deviceId.getClass();
        pairingCode.getClass();
        InetAddress address = InetAddress.getByName(hostAddress);
        JmDNS advertiser = JmDNS.create(address, instanceName);
        try {
            Map properties = MapsKt.mapOf(new Pair("id", deviceId), new Pair("version", "1"), new Pair("name", displayName));
            // The advertised text record also carries the pairing code when one is given.
            Map records = properties;
            if (pairingCode.length() != 0) {
                if (properties.isEmpty()) {
                    Map<String, String> singleRecord = Collections.singletonMap("pairing", pairingCode);
                    singleRecord.getClass();
                    records = singleRecord;
                } else {
                    // Copying keeps properties unchanged for the PairingService while the
                    // advertised record gains the pairing entry.
                    LinkedHashMap extendedRecords = new LinkedHashMap(properties);
                    extendedRecords.put("pairing", pairingCode);
                    records = extendedRecords;
                }
            }
            ServiceInfo descriptor = ServiceInfo.create("_pixelprojector._tcp.local.", instanceName, "", 19452, 0, 0, records);
            advertiser.registerService(descriptor);
            return new PairingService(descriptor, properties, advertiser);
        } catch (Exception e) {
            // After any failure the advertiser is closed so no JmDNS instance is left running, and
            // the original exception is rethrown. Errors from close are swallowed so they can't
            // replace it.
            try {
                advertiser.close();
            } catch (Throwable ignored) {
            }
            throw e;
        }
    }

    @Override
    public final Delegate createDelegate(DelegateTarget target) {
        // Kind 24 gets a delegate that does nothing, and every other kind wraps the target.
        switch (this.kind) {
            case 24:
                return new NoOpDelegate();
            default:
                return new TargetDelegate(target, (byte) 1);
        }
    }

    @Override
    public final ResourceHandle resolve(String source) {
        // Every source resolves to the shared empty resource, and shouldCache always refuses, so
        // nothing from this resolver is cached.
        return EmptyResource.INSTANCE;
    }

    @Override
    public final boolean shouldCache(ResourceRequest request) {
        return false;
    }

    @Override
    public final int getPriority() {
        return 8;
    }

    @Override
    public final boolean isValidRequest(ResourceRequest request) {
        // Validity is decided on the request's string form, so a null request is checked as the
        // text "null".
        return UriChecks.isSupported(UriParser.parse(String.valueOf(request), false));
    }

    @Override
    public final void writeTo(TreeNode node, long position, HitResults results, int pointerType, boolean isInLayer) {
        NodeChain chain = node.nodes;
        NodeLayer layer = chain.inner;
        // Converts the position into the inner layer's local coordinates before handing off, so
        // child hit tests see layer-relative positions. The type argument passed on is always 1,
        // whatever pointerType was.
        long localPosition = layer.toLocalPosition(position);
        chain.inner.hitTestChild(NodeLayer.POINTER_SOURCE, localPosition, results, 1, isInLayer);
    }

    @Override
    public final void logCompressedProfile() {
        // Kind 14 drops diagnostics, and all other kinds log at debug level under the
        // ProfileInstaller tag.
        switch (this.kind) {
            case 14:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public final void logResult(int code, Object error) {
        switch (this.kind) {
            case 14:
                break;
            default:
                String message = "";
                // Codes outside the listed set, such as 0, 9 or 12 and up, leave the message empty
                // but are still logged.
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Only these three codes log at error level with the cause, so for them error must
                // be a Throwable or null or the cast fails.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) error);
                } else {
                    Log.d("ProfileInstaller", message);
                }
                break;
        }
    }

    @Override
    public final boolean canHandle(HitResults results, TreeNode node) {
        return false;
    }

    @Override
    public final boolean isAvailable(TreeNode node) {
        NodeProperties properties = node.properties();
        // A node with no properties counts as available; otherwise it is available unless it is
        // marked excluded.
        return !(properties != null ? properties.excluded : false);
    }

    public final Typeface createTypefaceForWeight(FontContext fontContext, FontWeight fontWeight, int style) {
        // Kind 12 skips the family lookup and keeps the exact weight through createTypeface. Every
        // other kind maps the weight to a named sans-serif variant.
        if (this.kind != 12) {
            fontContext.getClass();
            int weight = fontWeight.weight;
            // Integer division buckets the weight. Buckets 0–1 map to thin, 2–3 to light, 5 to
            // medium and 8–10 to black, and any other bucket maps to plain sans-serif. For
            // example, 500 gives bucket 5 and sans-serif-medium, and 650 gives bucket 6 and plain
            // sans-serif.
            int bucket = weight / 100;
            String familyName = (bucket < 0 || bucket >= 2) ? (2 > bucket || bucket >= 4) ? (bucket != 4) ? (bucket != 5) ? (6 > bucket || bucket >= 8) ? (8 > bucket || bucket >= 11) ? "sans-serif" : "sans-serif-black" : "sans-serif" : "sans-serif-medium" : "sans-serif" : "sans-serif-light" : "sans-serif-thin";
            int length = familyName.length();
            Typeface chosen = null;
            if (length != 0) {
                Typeface candidate = createTypefaceForStyle(familyName, fontWeight, style);
                // Only use the family when it resolves to something other than the default typeface.
                if (!Intrinsics.areEqual(candidate, Typeface.create(Typeface.DEFAULT, toTypefaceStyle(fontWeight, style)))
                        && !Intrinsics.areEqual(candidate, createTypefaceForStyle(null, fontWeight, style))) {
                    chosen = candidate;
                }
            }
            // When no variant was kept, it falls back to plain sans-serif with the same four-style
            // reduction.
            return chosen == null ? createTypefaceForStyle("sans-serif", fontWeight, style) : chosen;
        }
        fontContext.getClass();
        return createTypeface("sans-serif", fontWeight, style);
    }

    /**
     * Builds the next candidate name after a clash. The EnumOrdinals ordinal of nameKind picks the
     * scheme, and any other ordinal returns name unchanged.
     */
    public final String incrementName(String name, int nameKind) {
        switch (EnumOrdinals.ordinal(nameKind)) {
            case 0:
                // "host-N.local." style: bump the numeric suffix after the last dash.
                StringBuilder sb = new StringBuilder(name.length() + 5);
                // name must contain ".local.", because the prefix and the number are cut at its
                // first position. "printer-3.local." becomes "printer-4.local." and
                // "printer.local." becomes "printer-1.local.". A tail that isn't a number keeps
                // its dash, so "my-host.local." becomes "my-host-1.local.".
                int localIndex = name.indexOf(".local.");
                int dashIndex = name.lastIndexOf('-');
                int suffix = 1;
                if (dashIndex < 0) {
                    sb.append(name, 0, localIndex);
                } else {
                    int numberStart = dashIndex + 1;
                    try {
                        int next = Integer.parseInt(name.substring(numberStart, localIndex)) + 1;
                        sb.append(name, 0, dashIndex);
                        suffix = next;
                    } catch (Exception e) {
                        sb.append(name, 0, localIndex);
                    }
                }
                sb.append('-');
                sb.append(suffix);
                sb.append(".local.");
                return sb.toString();
            case 1:
                // "Name (N)" style: bump the number in the last parentheses.
                int nameLength = name.length();
                int openIndex = name.lastIndexOf('(');
                int closeIndex = name.lastIndexOf(')');
                StringBuilder sb2 = new StringBuilder(nameLength + 5);
                // A "(" counts only if it comes before the last ")", and text after that ")" is
                // dropped, so "Screen (2) x" becomes "Screen (3)". Without such a pair, " (2)" is
                // appended, so "Screen" becomes "Screen (2)".
                if (openIndex >= 0 && openIndex < closeIndex) {
                    try {
                        sb2.append(name, 0, openIndex);
                        sb2.append('(');
                        sb2.append(Integer.parseInt(name.substring(openIndex + 1, closeIndex)) + 1);
                        sb2.append(')');
                    } catch (NumberFormatException e) {
                        // Discards the partial prefix before the fallback, so "Screen (a)" becomes
                        // "Screen (a) (2)".
                        sb2.setLength(0);
                        sb2.append(name);
                        sb2.append(" (2)");
                    }
                } else {
                    sb2.append(name);
                    sb2.append(" (2)");
                }
                return sb2.toString();
            default:
                return name;
        }
    }

    @Override
    public final String toString() {
        // Kinds 19–21 print a key label "CreationExtras.Key@" plus the hash in hex and the type's
        // simple name in angle brackets; for example, hash 255 prints as "ff". Kinds 24–26 return
        // fixed labels, and all others use Object.toString.
        switch (this.kind) {
            case 19:
                int hash = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hash, 16);
                hex.getClass();
                String typeName = Reflection.getOrCreateKotlinClass(RegistryOwner.class).getSimpleName();
                return "CreationExtras.Key@" + hex + "<" + typeName + ">";
            case 20:
                int hash2 = hashCode();
                CharsKt.checkRadix(16);
                String hex2 = Integer.toString(hash2, 16);
                hex2.getClass();
                String typeName2 = Reflection.getOrCreateKotlinClass(ViewModelStoreOwner.class).getSimpleName();
                return "CreationExtras.Key@" + hex2 + "<" + typeName2 + ">";
            case 21:
                int hash3 = hashCode();
                CharsKt.checkRadix(16);
                String hex3 = Integer.toString(hash3, 16);
                hex3.getClass();
                String typeName3 = Reflection.getOrCreateKotlinClass(Bundle.class).getSimpleName();
                return "CreationExtras.Key@" + hex3 + "<" + typeName3 + ">";
            case 24:
                return "SharingStarted.Eagerly";
            case 25:
                return "SharingStarted.Lazily";
            case 26:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /** The android.graphics.Typeface style for a weight and a font style (1 italic): bold from 600. */
    static int toTypefaceStyle(FontWeight weight, int style) {
        boolean bold = weight.weight >= FontWeight.W600.weight;
        boolean italic = style == 1;
        return italic && bold ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
