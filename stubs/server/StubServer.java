// Stands in for the app's backend: a SOAP 1.1 server (namespace http://www.seltano.com/) on the JDK's HTTP server.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * POST (any path, e.g. /TTC.asmx): SOAP 1.1 document/literal calls. GET /files/NAME: stored pictures.
 * GET /activate?email=ADDRESS: activates an account (stands for the link in the activation mail).
 */
public class StubServer {

	public static final int DEFAULT_PORT = 8093;
	static final String NS = "http://www.seltano.com/";
	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private static HttpServer server;
	private static final Backend backend = new Backend();

	public static void main(String[] args) {
		start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
	}

	/** Starts the server on localhost:port unless it already runs in this JVM or the port is taken. */
	public static synchronized void start(int port) {
		if (server != null) {
			return;
		}
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			s.createContext("/", new Handler());
			s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "stub-backend");
					t.setDaemon(true);
					return t;
				}
			}));
			s.start();
			server = s;
			Backend.log("listening on http://localhost:" + port + "/TTC.asmx");
		} catch (BindException e) {
			Backend.log("port " + port + " is taken, assuming the stand-in backend already runs there");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static class Handler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			try {
				String host = ex.getRequestHeaders().getFirst("Host");
				String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
				String path = ex.getRequestURI().getPath();
				if ("POST".equals(ex.getRequestMethod())) {
					soap(ex, base);
				} else if (path.startsWith("/files/")) {
					byte[] data = backend.file(path.substring("/files/".length()));
					if (data == null) {
						send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
					} else {
						send(ex, 200, contentType(data), data);
					}
				} else if (path.equals("/activate")) {
					String email = query(ex.getRequestURI().getRawQuery()).get("email");
					String text = backend.activate(email) ? "The account " + email + " is activated. You can log in now."
							: "There is no account " + email + ".";
					send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>" + Backend.esc(text)
							+ "</p></body></html>").getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				}
			} catch (Exception e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} finally {
				ex.close();
			}
		}
	}

	private static void soap(HttpExchange ex, String base) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(ex.getRequestBody());
		// Only the first element inside Body is read, and Header is skipped, so the operation is
		// picked by that element's local name alone; neither its namespace nor any SOAPAction
		// header is checked. A header marked mustUnderstand passes without a fault here, whereas
		// SOAP 1.1 requires a MustUnderstand fault for such a header the service does not process.
		Element request = firstChild(firstChild(doc.getDocumentElement(), "Body"), null);
		String op = name(request);
		Map<String, String> params = new HashMap<String, String>();
		for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element e = (Element) n;
				String nil = e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")
						+ e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null");
				if (!nil.contains("true")) {
					params.put(name(e), e.getTextContent());
				}
			}
		}
		String body;
		int status = 200;
		try {
			String result = backend.call(op, params, base);
			body = "<" + op + "Response xmlns=\"" + NS + "\">"
					+ (result == null ? "" : "<" + op + "Result>" + result + "</" + op + "Result>")
					+ "</" + op + "Response>";
		} catch (Backend.Fault f) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + Backend.esc(f.getMessage())
					+ "</faultstring>" + (f.notAuthenticated ? "<detail><NotAuthenticated/></detail>" : "")
					+ "</soap:Fault>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
		send(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element firstChild(Element parent, String name) throws IOException {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || name.equals(name(n)))) {
				return (Element) n;
			}
		}
		throw new IOException("Not a SOAP request");
	}

	private static String name(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	private static String contentType(byte[] d) {
		if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
			return "image/png";
		}
		if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
			return "image/jpeg";
		}
		return "application/octet-stream";
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}
}
