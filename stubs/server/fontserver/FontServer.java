// Stand-in for the font SDK's servers (com.torberio.fontsdk), which can't be reached: the font list
// and category API, the font zip store, the font-manager APK host and the stats endpoint. The SDK
// writes their hosts as fixed literals, so clients reach this one server as their HTTP proxy
// (useAsProxy(): the JVM's http.proxyHost/http.proxyPort) and it answers by path, whatever the host.
// Replies are computed from data/fonts.json and the TTF files beside it (DejaVu, copied from the
// machine; the licence is in each font's name table): each font's zip is built at start from the
// files its "zip" entry names, and is served with Content-Length and byte ranges.
package fontserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves canned font-SDK replies from one local HttpServer. The constructor reads fonts.json, zips
 * each font's files into memory, records each zip's byte length as that font's fontSize, builds
 * the placeholder APK and only then starts listening, so requests only read the maps. handle picks
 * a reply by path alone. The JSON replies copy the stored font objects and add a fontPreviewUrl
 * built from the request's Host header, so preview downloads come back through the same proxy.
 * Binary paths go through sendRanged, which answers a single bytes=start-end range with 206 and
 * otherwise sends the whole body with 200, while stats posts are only counted by non-blank lines
 * and never stored.
 */
public final class FontServer implements HttpHandler {
	/** Port used by the start command. */
	public static final int DEFAULT_PORT = 18098;
	public static final String DEFAULT_DATA = "stubs/server/fontserver/data";

	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

	private final HttpServer server;
	/** font JSON (as the list API sends it) by fontIdNo, in data order */
	private final Map<String, JSONObject> fonts = new LinkedHashMap<String, JSONObject>();
	private final Map<String, byte[]> zips = new HashMap<String, byte[]>();
	private final Map<String, byte[]> ttfs = new HashMap<String, byte[]>();
	private final JSONArray categories;
	private final byte[] fontManagerApk;

	private FontServer(int port, File dataDir) throws IOException, JSONException {
		JSONObject data = new JSONObject(new String(read(new File(dataDir, "fonts.json")), "UTF-8"));
		JSONArray list = data.getJSONArray("fonts");
		for (int i = 0; i < list.length(); i++) {
			JSONObject font = list.getJSONObject(i);
			String key = font.getString("fontIdNo");
			JSONObject files = (JSONObject) font.remove("zip");
			Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
			Iterator<String> names = files.keys();
			while (names.hasNext()) {
				String name = names.next();
				byte[] ttf = read(new File(dataDir, files.getString(name)));
				entries.put(name, ttf);
				ttfs.put(key, ttf);
			}
			byte[] zip = zip(entries);
			zips.put(key, zip);
			font.put("fontSize", zip.length);
			fonts.put(key, font);
		}
		categories = data.getJSONArray("categories");
		Map<String, byte[]> apk = new HashMap<String, byte[]>();
		apk.put("README", "Font manager app placeholder: the real app can't be had.".getBytes("UTF-8"));
		fontManagerApk = zip(apk);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts the server on the port (0: a free one) with the data in DEFAULT_DATA. */
	public static FontServer start(int port) throws IOException {
		try {
			return new FontServer(port, new File(DEFAULT_DATA));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		FontServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("font server stand-in on port " + server.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Sends this JVM's plain-http requests (not those to localhost) through this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String host = exchange.getRequestHeaders().getFirst("Host");
			if (path.equals("/cdndata/sdkapi/appAllFont")) {
				sendJson(exchange, categoryReply(query, true, host));
			} else if (path.equals("/cdndata/sdkapi/appcategory")) {
				sendJson(exchange, categoryReply(query, false, host));
			} else if (path.equals("/cdndata/sdkapi/categoryFont")) {
				sendJson(exchange, categoryFontReply(query, host));
			} else if (path.equals("/cdndata/sdkfontlist/sdkfontlist")) {
				sendJson(exchange, fontListReply(query, host));
			} else if (path.startsWith("/fontzip/") && path.endsWith(".zip")) {
				sendRanged(exchange, zips.get(path.substring(9, path.length() - 4)));
			} else if (path.startsWith("/fontpreview/") && path.endsWith(".ttf")) {
				sendRanged(exchange, ttfs.get(path.substring(13, path.length() - 4)));
			} else if (path.equals("/newwfs/support/FontManager_sdk.apk")) {
				sendRanged(exchange, fontManagerApk);
			} else if (path.equals("/api.php") && "POST".equals(exchange.getRequestMethod())) {
				receiveStats(exchange, query);
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			}
		} catch (JSONException e) {
			send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			// the client went away (the SDK reads only the length of its first request)
		} finally {
			exchange.close();
		}
	}

	private JSONObject fontJson(String key, String host) throws JSONException {
		JSONObject font = new JSONObject(fonts.get(key).toString());
		font.put("fontPreviewUrl", "http://" + host + "/fontpreview/" + key + ".ttf");
		return font;
	}

	private JSONArray fontArray(JSONArray keys, String host) throws JSONException {
		JSONArray array = new JSONArray();
		for (int i = 0; i < keys.length(); i++) {
			array.put(fontJson(keys.getString(i), host));
		}
		return array;
	}

	/** A reply of the category API; an empty app key is refused. */
	private static JSONObject reply(Map<String, String> query, String appKeyName) throws JSONException {
		JSONObject reply = new JSONObject();
		String appKey = query.get(appKeyName);
		reply.put("error_msg", appKey == null || appKey.length() == 0 ? "app_key required" : "success");
		return reply;
	}

	private JSONObject categoryReply(Map<String, String> query, boolean withFonts, String host)
			throws JSONException {
		JSONObject reply = reply(query, "app_key");
		JSONArray data = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			JSONArray keys = category.getJSONArray("fonts");
			JSONObject item = new JSONObject();
			item.put("id", category.getString("id"));
			item.put("name", category.getString("name"));
			item.put("fontNum", keys.length());
			if (withFonts) {
				item.put("fontlist", fontArray(keys, host));
			}
			data.put(item);
		}
		reply.put("data", data);
		return reply;
	}

	private JSONObject categoryFontReply(Map<String, String> query, String host) throws JSONException {
		JSONObject reply = reply(query, "app_key");
		JSONArray data = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			if (category.getString("id").equals(query.get("cate_id"))) {
				data = fontArray(category.getJSONArray("fonts"), host);
			}
		}
		reply.put("data", data);
		return reply;
	}

	/** type=hot: the fonts marked isHotFont; type=new: those marked isNewFont. */
	private JSONObject fontListReply(Map<String, String> query, String host) throws JSONException {
		JSONObject reply = reply(query, "channel_mark");
		String flag = "hot".equals(query.get("type")) ? "isHotFont"
				: "new".equals(query.get("type")) ? "isNewFont" : null;
		JSONArray data = new JSONArray();
		for (String key : fonts.keySet()) {
			if (flag != null && fonts.get(key).optBoolean(flag)) {
				data.put(fontJson(key, host));
			}
		}
		reply.put("data", data);
		return reply;
	}

	private void receiveStats(HttpExchange exchange, Map<String, String> query) throws IOException {
		String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
		int count = 0;
		for (String line : body.split("\n")) {
			if (line.trim().length() > 0) {
				count++;
			}
		}
		String answer = count > 0 && query.get("duid") != null ? "success" : "nothing to log";
		send(exchange, 200, "text/plain", answer.getBytes("UTF-8"));
	}

	/** Whole body (200), or the one byte range asked for (206); 416 for a range outside it. */
	private static void sendRanged(HttpExchange exchange, byte[] body) throws IOException {
		if (body == null) {
			send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			return;
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		Matcher m = range == null ? null : RANGE.matcher(range.trim());
		if (m == null || !m.matches()) {
			send(exchange, 200, "application/octet-stream", body);
			return;
		}
		long start = Long.parseLong(m.group(1));
		long end = m.group(2).length() == 0 ? body.length - 1
				: Math.min(Long.parseLong(m.group(2)), body.length - 1);
		if (start > end) {
			exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
			exchange.sendResponseHeaders(416, -1);
			return;
		}
		exchange.getResponseHeaders().set("Content-Range",
				"bytes " + start + "-" + end + "/" + body.length);
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(206, end - start + 1);
		OutputStream out = exchange.getResponseBody();
		out.write(body, (int) start, (int) (end - start + 1));
		out.close();
	}

	private static void sendJson(HttpExchange exchange, JSONObject reply) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				if (pair.length() == 0) {
					continue;
				}
				int eq = pair.indexOf('=');
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}

	private static byte[] zip(Map<String, byte[]> entries) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bos);
		for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
			zip.putNextEntry(new ZipEntry(entry.getKey()));
			zip.write(entry.getValue());
			zip.closeEntry();
		}
		zip.close();
		return bos.toByteArray();
	}

	private static byte[] read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) != -1) {
			bos.write(buffer, 0, length);
		}
		return bos.toByteArray();
	}
}
