// Stand-in for the app's servers: the routing of calls by method and path. A pattern is a path in
// which "*" stands for one path segment and "**" for any number of them, e.g.
// controller("common/*/getAllPax.htm") or "/PaySwift/**"; the first route registered that matches
// answers.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Routes {

    /** The path prefix of the app's controller: NetworkConstants.SUFFIX_URL. */
    public static final String CONTROLLER = "/ccwebapp/mobile/";

    private final List<Entry> entries = new ArrayList<>();
    private volatile String host;

    /** The pattern under the controller path (CONTROLLER + pattern). */
    public static String controller(String pattern) {
        return CONTROLLER + pattern;
    }

    public Routes get(String pattern, Route route) {
        return add("GET", pattern, route);
    }

    public Routes post(String pattern, Route route) {
        return add("POST", pattern, route);
    }

    public Routes any(String pattern, Route route) {
        return add(null, pattern, route);
    }

    private synchronized Routes add(String method, String pattern, Route route) {
        entries.add(new Entry(method, toRegex(pattern), route));
        return this;
    }

    synchronized Route find(String method, String path) {
        for (Entry entry : entries) {
            if ((entry.method == null || entry.method.equalsIgnoreCase(method)) && entry.path.matcher(path).matches()) {
                return entry.route;
            }
        }
        return null;
    }

    /** The server's address ("127.0.0.1:port"), the Host of the calls asked of it in process. */
    void host(String address) {
        this.host = address;
    }

    /**
     * Answers a call to another part's server on this same stand-in server, in process, as one
     * of the app's servers asks another (the product servers ask the payment server about a
     * payment); null when no handler answers the path.
     */
    ApiReply ask(String method, String path, Map<String, String> params) {
        Route route = find(method, path);
        if (route == null) {
            return null;
        }
        try {
            return route.answer(ApiCall.local(method, path, params, host));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: " + path + " failed", e);
        }
    }

    private static Pattern toRegex(String pattern) {
        StringBuilder regex = new StringBuilder();
        String[] parts = pattern.split("\\*\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append(".*");
            }
            String[] segments = parts[i].split("\\*", -1);
            for (int j = 0; j < segments.length; j++) {
                if (j > 0) {
                    regex.append("[^/]+");
                }
                regex.append(Pattern.quote(segments[j]));
            }
        }
        return Pattern.compile(regex.toString());
    }

    private static final class Entry {
        final String method;
        final Pattern path;
        final Route route;

        Entry(String method, Pattern path, Route route) {
            this.method = method;
            this.path = path;
            this.route = route;
        }
    }
}
