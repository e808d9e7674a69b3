/*
 * run downloads a JSON release description over HTTP and parses it into a ReleaseInfo, keeping it
 * only when its code is greater than the installed version code. open makes the request and
 * rejects every answer except 200, and currentBuild reads the installed code from PackageManager.
 * Network, parse and package lookup failures all surface as exceptions rather than as a null
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0: reads the release info from the update server (the base of VariantHolder kind 14) and
 * returns it with its url resolved against that base, or null when its code is not newer than the
 * installed build. Any failure throws.
 */
public final class FetchAction {
    public final ProjectorSession host;
    public final byte kind;

    public FetchAction(ProjectorSession host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    public ReleaseInfo run() throws IOException, JSONException {
        VariantHolder server = new VariantHolder((byte) 14);
        HttpURLConnection connection = open(((URI) server.first).toString());
        String body;
        // try-with-resources closes the stream, and finally disconnects even when reading or
        // decoding throws.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is appended as it arrives.
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            body = out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
        JSONObject json = new JSONObject(body);
        // Missing or null text fields become null, a missing boolean becomes false and a missing
        // code becomes 0; fileSize stays null when it is absent or JSON null.
        ReleaseInfo info = new ReleaseInfo(json.optBoolean("active"), string(json, "name"), string(json, "version"),
                json.optLong("code"), string(json, "title"), string(json, "summary"), json.optBoolean("mandatory"),
                string(json, "url"), json.isNull("fileSize") ? null : json.getLong("fileSize"), string(json, "digest"));
        // For example, an installed code of 41 with info.code 42 returns the resolved info, and
        // equal codes return null.
        return info.code > currentBuild(host.application) ? server.resolveUrl(info) : null;
    }

    /** A GET of url that answered 200; other answers throw. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        // Both timeouts are in milliseconds: 15 seconds to connect and 30 seconds for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " from " + url);
        }
        return connection;
    }

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name; NameNotFoundException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static long currentBuild(Context context) {
        PackageInfo info = packageInfo(context);
        // From API 28 the long code also includes the major version; older devices use the int
        // versionCode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    private static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
