/*
 * Part of the replacement for the app's own backend server (stubserver.BackendServer): one request
 * as the app sends it. Query parameters and form fields (x-www-form-urlencoded or multipart, with
 * the multipart files) are read alike; a JSON body is the new API's signed envelope
 * {"data": {...}, "sign": ..., "token": ...}, whose data and token are read (the sign is not checked).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class Request {

    /** A file part of a multipart body. */
    static class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    private JsonObject body;

    Request(String method, String path, String rawQuery, String contentType, byte[] bytes) {
        this.method = method;
        this.path = path;
        readPairs(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (bytes.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readPairs(new String(bytes, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            readMultipart(boundary, bytes);
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
            }
        }
    }

    private void readPairs(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readMultipart(String boundary, byte[] bytes) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(bytes, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < bytes.length && bytes[partStart] == '-' && bytes[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(bytes, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(bytes, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(bytes, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                files.put(name, new Upload(fileName, partType, content));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A query parameter or form field; null when absent. */
    String param(String name) {
        return params.get(name);
    }

    int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The envelope's data (empty when there is none). */
    JsonObject data() {
        if (body != null && body.has("data") && body.get("data").isJsonObject()) {
            return body.getAsJsonObject("data");
        }
        return new JsonObject();
    }

    /** The envelope's token; null when there is none. */
    String token() {
        if (body != null && body.has("token") && !body.get("token").isJsonNull()) {
            return body.get("token").getAsString();
        }
        return null;
    }

    /** A value of the envelope's data as text (numbers as written); null when absent. */
    String str(String key) {
        JsonElement value = data().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A value of the envelope's data as a number (text is parsed); null when absent or not a number. */
    Double num(String key) {
        String value = str(key);
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
