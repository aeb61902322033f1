// Stand-in for the app's .NET SOAP web service (https://service.example/Service.asmx), which cannot
// be had here. A small HTTP server on loopback: it answers a plain GET (the app's internet probe)
// with 200, serves the pictures under /img/ that the stored rows link to, and each SOAP 1.1 POST by the body element's name, running that method's SQL from
// methods.sql against an in-memory H2 database made from schema.sql and seed.sql. The same answers
// come over HTTPS (certificate for service.example in service.p12, password "standin"), reached
// through a CONNECT proxy on a second port. The app reaches it through the JVM's http.proxy* and
// https.proxy* settings, so its fixed URLs stay as they are.
// See README.md, "Stand-ins".
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ServiceStandIn {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** A quoted literal (kept as it is) or a :Name parameter. */
    private static final Pattern PARAMETER = Pattern.compile("'[^']*'|:([A-Za-z][A-Za-z0-9_]*)");
    /** The line that starts a method in methods.sql: name, kind, and the reply when no row. */
    private static final Pattern HEADER = Pattern.compile("^-- (Fun\\w+) (json|text|write|id)(?: (\\S+))?\\s*$");
    private static final AtomicInteger DATABASES = new AtomicInteger();

    /** One method of methods.sql: how its reply is made, and its statements in order. */
    private static final class Method {
        final String kind;
        final String whenEmpty;
        final List<String> statements = new ArrayList<>();

        Method(String kind, String whenEmpty) {
            this.kind = kind;
            this.whenEmpty = whenEmpty;
        }
    }

    private final Connection db;
    private final Map<String, Method> methods;
    private final HttpServer server;
    private final HttpsServer secureServer;
    private final ServerSocket proxy;

    public ServiceStandIn(int port, int proxyPort) throws Exception {
        // H2's driver directly: DriverManager does not see it from a second Robolectric sandbox.
        db = new org.h2.Driver().connect("jdbc:h2:mem:service" + DATABASES.incrementAndGet(), new Properties());
        try (Statement statement = db.createStatement()) {
            statement.execute(resource("schema.sql"));
            statement.execute(resource("seed.sql"));
        }
        methods = readMethods(resource("methods.sql"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secureServer.createContext("/", this::handle);
        secureServer.start();
        proxy = new ServerSocket(proxyPort, 50, InetAddress.getLoopbackAddress());
        new Thread(this::acceptTunnels).start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getProxyPort() {
        return proxy.getLocalPort();
    }

    public void stop() throws Exception {
        server.stop(0);
        secureServer.stop(0);
        proxy.close();
        db.close();
    }

    /** The TLS of service.example: its key, and its certificate as the one trusted. */
    public static SSLContext tls() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = ServiceStandIn.class.getResourceAsStream("service.p12")) {
            store.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "standin".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** The HTTPS proxy: each CONNECT is answered 200 and its socket joined to the HTTPS server. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client)).start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket near = client;
             Socket far = new Socket(InetAddress.getLoopbackAddress(), secureServer.getAddress().getPort())) {
            InputStream in = near.getInputStream();
            // the CONNECT request's head, up to the blank line that ends it
            for (int ended = 0, b; ended < 4 && (b = in.read()) != -1; ) {
                ended = b == (ended % 2 == 0 ? '\r' : '\n') ? ended + 1 : (b == '\r' ? 1 : 0);
            }
            near.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> {
                try {
                    in.transferTo(far.getOutputStream());
                } catch (IOException closed) {
                    // the other direction has ended the tunnel
                }
            }).start();
            far.getInputStream().transferTo(near.getOutputStream());
        } catch (IOException closed) {
            // the client or the HTTPS server has gone
        }
    }

    /** Starts the stand-in by itself: HTTP on -Dservice.port, the HTTPS proxy on -Dservice.proxyPort (0 = any free port). */
    public static void main(String[] args) throws Exception {
        ServiceStandIn service = new ServiceStandIn(Integer.getInteger("service.port", 0), Integer.getInteger("service.proxyPort", 0));
        System.out.println("Service stand-in on 127.0.0.1:" + service.getPort() + ", HTTPS proxy on 127.0.0.1:" + service.getProxyPort());
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = ServiceStandIn.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * methods.sql: each method starts with a line "-- FunName kind"; the SQL up to the next such
     * line belongs to it, statements ending with ";" at a line's end. Kinds: json (the last
     * statement's rows as a JSON array), text (its first column of the first row, no reply when
     * there is none), write (True when the last statement changed a row, else False), id (the key
     * that the last statement generated). A third word on the line is the reply when the last
     * statement gives no row.
     */
    private static Map<String, Method> readMethods(String text) {
        Map<String, Method> methods = new HashMap<>();
        Method method = null;
        StringBuilder sql = new StringBuilder();
        for (String line : text.split("\n")) {
            Matcher header = HEADER.matcher(line);
            if (header.matches()) {
                method = new Method(header.group(2), header.group(3));
                methods.put(header.group(1), method);
            } else if (method != null && !line.startsWith("--")) {
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    method.statements.add(sql.toString().trim().replaceAll(";$", ""));
                    sql.setLength(0);
                }
            }
        }
        return methods;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply = new byte[0];
        int status = 200;
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/img/")) {
            // the pictures that the stored rows name (products, banners, showcases, people)
            try (InputStream image = ServiceStandIn.class.getResourceAsStream(path.substring(1))) {
                if (image == null) {
                    status = 404;
                } else {
                    reply = image.readAllBytes();
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                }
            }
        } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/expense/")) {
            // an expense's bill photo (EXPENSE_PATH), kept as the Base64 JPEG the app sent
            reply = expensePicture(path.substring("/expense/".length()).replace(".jpg", ""));
            if (reply.length == 0) {
                status = 404;
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            }
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String name = null;
            try {
                Element call = readCall(exchange.getRequestBody());
                name = call.getLocalName();
                Method method = methods.get(name);
                if (method == null) {
                    throw new IllegalArgumentException("No such method: " + name);
                }
                String result;
                synchronized (db) {
                    result = run(method, properties(call));
                }
                reply = envelope("<" + name + "Response xmlns=\"http://tempuri.org/\">"
                        + (result == null ? "" : "<" + name + "Result>" + escape(result) + "</" + name + "Result>")
                        + "</" + name + "Response>");
            } catch (Exception e) {
                status = 500;
                reply = envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                        + escape(name + ": " + e) + "</faultstring></soap:Fault>");
            }
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] expensePicture(String id) {
        synchronized (db) {
            try (PreparedStatement query = db.prepareStatement("SELECT PIC FROM expense WHERE CAST(LAID AS VARCHAR) = ?")) {
                query.setString(1, id);
                try (ResultSet rows = query.executeQuery()) {
                    String picture = rows.next() ? rows.getString(1) : null;
                    return picture == null ? new byte[0] : Base64.getMimeDecoder().decode(picture);
                }
            } catch (SQLException e) {
                return new byte[0];
            }
        }
    }

    private static Element readCall(InputStream body) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder()
                .parse(new InputSource(new StringReader(bytes.toString(StandardCharsets.UTF_8))))
                .getDocumentElement();
        for (Element part : children(envelope)) {
            if ("Body".equals(part.getLocalName())) {
                return children(part).get(0);
            }
        }
        throw new IllegalArgumentException("No SOAP body");
    }

    /** The call's properties by name; an i:null element is SQL NULL. */
    private static Map<String, String> properties(Element call) {
        Map<String, String> properties = new HashMap<>();
        for (Element property : children(call)) {
            boolean isNull = "true".equals(property.getAttributeNS(XSI, "null"))
                    || "true".equals(property.getAttributeNS(XSI, "nil"));
            properties.put(property.getLocalName(), isNull ? null : property.getTextContent());
        }
        return properties;
    }

    private static List<Element> children(Node node) {
        List<Element> children = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add((Element) child);
            }
        }
        return children;
    }

    private String run(Method method, Map<String, String> properties) throws SQLException {
        String result = null;
        for (String sql : method.statements) {
            List<String> names = new ArrayList<>();
            StringBuilder jdbcSql = new StringBuilder();
            Matcher matcher = PARAMETER.matcher(sql);
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    names.add(matcher.group(1));
                }
                matcher.appendReplacement(jdbcSql, matcher.group(1) != null ? "?" : "$0");
            }
            matcher.appendTail(jdbcSql);
            try (PreparedStatement statement = db.prepareStatement(jdbcSql.toString(),
                    Statement.RETURN_GENERATED_KEYS)) {
                for (int i = 0; i < names.size(); i++) {
                    statement.setString(i + 1, properties.get(names.get(i)));
                }
                if (statement.execute()) {
                    try (ResultSet rows = statement.getResultSet()) {
                        result = "json".equals(method.kind) ? json(rows) : rows.next() ? rows.getString(1) : null;
                    }
                } else if ("id".equals(method.kind)) {
                    try (ResultSet keys = statement.getGeneratedKeys()) {
                        result = keys.next() ? keys.getString(1) : null;
                    }
                } else {
                    result = statement.getUpdateCount() > 0 ? "True" : "False";
                }
            }
        }
        if (method.whenEmpty != null && (result == null || "[]".equals(result))) {
            return method.whenEmpty;
        }
        return result;
    }

    private static String json(ResultSet rows) throws SQLException {
        ResultSetMetaData meta = rows.getMetaData();
        StringBuilder json = new StringBuilder("[");
        while (rows.next()) {
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                Object value = rows.getObject(i);
                json.append(i > 1 ? "," : "").append(quote(meta.getColumnLabel(i))).append(':');
                if (value instanceof BigDecimal) {
                    json.append(((BigDecimal) value).toPlainString());
                } else if (value instanceof Number || value instanceof Boolean || value == null) {
                    json.append(value);
                } else {
                    json.append(quote(value.toString()));
                }
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c == '\n') {
                quoted.append("\\n");
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
