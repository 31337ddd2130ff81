/*
 * Stand-in for the app's content servers, which can't be reached here: live-darshan.example (the
 * live streams' JSON), dailydarshan.imgix.net (the daily images and their lists) and goo.gl (the
 * live TV channels' JSON). An HTTPS server on 127.0.0.1:443 that serves one folder for all three
 * names: a file as its bytes, a folder as {"data": [the paths, from the served root, of the files
 * in it]}, anything else 404. stubs/hosts sends the names here; its key is the trust store that
 * pom.xml hands to the tests (made by aapt.sh with keytool).
 */
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {
    private final HttpsServer server;

    /** Starts serving root at once. */
    public ContentServer(final File root) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = new byte[0];
            int status = 200;
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else if (file.isDirectory()) {
                body = list(root, file).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static String list(File root, File folder) {
        StringBuilder json = new StringBuilder("{\"data\": [");
        File[] files = folder.listFiles(File::isFile);
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            String path = root.toPath().relativize(files[i].toPath()).toString();
            json.append(i == 0 ? "" : ", ").append("\"/").append(path.replace(File.separatorChar, '/')).append('"');
        }
        return json.append("]}").toString();
    }

    public void stop() {
        server.stop(0);
    }
}
