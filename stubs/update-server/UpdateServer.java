/*
 * Stands in for the update server (the host behind VariantHolder kind 14's base url): a small HTTP
 * server on this machine only (loopback), plain Java (com.sun.net.httpserver), run as a single-file
 * program. It serves one folder: a path ending in "/" answers with that folder's release.json (the
 * release info: active, name, version, code, title, summary, mandatory, url, fileSize, digest),
 * any other path with the file of that name (the package the release's url points at).
 *
 *   java stubs/update-server/UpdateServer.java FOLDER [PORT]
 *
 * PORT 0 (the default) takes a free port. The first line printed is the base url to use, e.g.
 * "http://localhost:PORT/", given to the app as the system property update.base.url.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class UpdateServer {
    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]).toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(exchange, folder));
        server.start();
        System.out.println("http://localhost:" + server.getAddress().getPort() + "/");
        System.out.flush();
    }

    private static void serve(HttpExchange exchange, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = folder.resolve((path.endsWith("/") ? path + "release.json" : path).substring(1)).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith("/") ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
