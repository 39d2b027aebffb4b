// Stand-in for the app's REST backend, which can't be had: a small HTTP server on loopback that
// answers every call the app makes from a store it keeps, seeded from stubs/server/seed.json.
// Tests and the start run it; the app reaches it through the base URL R.string.api_base_url.
package server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import au.com.dortelio.steppingstoneselc.R;

public final class ApiServer {
    /** One request as received: the call (the path after the base URL) and its JSON body; a GET's query is the body. */
    public static final class Request {
        public final String call;
        public final JsonObject body;

        Request(String call, JsonObject body) {
            this.call = call;
            this.body = body;
        }

        /** The object the body wraps, e.g. the {...} of {"staff":{...}}; the body itself when it wraps none. */
        public JsonObject inner() {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
            }
            return body;
        }
    }

    private enum Kind { LIST, ONE, ADD, UPDATE, LOGIN, RESET, WEEK, DELETE, PIN, COMPLETE }

    private static final class Route {
        final Kind kind;
        final String table;
        final String result;

        Route(Kind kind, String table, String result) {
            this.kind = kind;
            this.table = table;
            this.result = result;
        }
    }

    /** Every call: what it does, on which table, and the result string a write answers with. */
    private static final Map<String, Route> ROUTES = new HashMap<>();

    private static void route(String call, Kind kind, String table, String result) {
        ROUTES.put(call, new Route(kind, table, result));
    }

    static {
        route("login", Kind.LOGIN, "users", null);
        route("resetPassword", Kind.RESET, "passwordresets", "sent");
        route("updateRoster", Kind.ADD, "bids", "bid_added");
        route("setRosterStatus", Kind.ADD, "rosterstatus", "updated");
        route("updateMedication", Kind.UPDATE, "medications", "updated");
        route("submitReport", Kind.UPDATE, "injuries", "updated");
        route("parentSignIn", Kind.ADD, "attendances", "added");
        route("updateChildAttendance", Kind.ADD, "childattendance", "updated");
        route("addCasualBooking", Kind.ADD, "bookings", "added");
        route("pinMessage", Kind.PIN, "messages", "updated");
        route("muteNotification", Kind.ADD, "mutes", "updated");
        route("pinPost", Kind.PIN, "posts", "updated");
        route("deleteMessage", Kind.DELETE, "messages", "deleted");
        route("deletePost", Kind.DELETE, "posts", "deleted");
        route("addChildNote", Kind.ADD, "notes", "added");
        route("addComment", Kind.ADD, "comments", "added");
        route("getMessages", Kind.LIST, "messages", null);
        route("addList", Kind.ADD, "boardlists", "added");
        route("editList", Kind.UPDATE, "boardlists", "updated");
        route("getDiaries", Kind.LIST, "diaries", null);
        route("completeDiary", Kind.COMPLETE, "diaries", "updated");
        route("updateCard", Kind.UPDATE, "cards", "updated");
        route("checkOut", Kind.ADD, "checkouts", "updated");
        route("updateMeetingAttendance", Kind.ADD, "meetingattendance", "updated");
        route("sendQipFeedback", Kind.ADD, "feedback", "added");
        route("sendUserFeedback", Kind.ADD, "feedback", "added");
        route("sendFeedback", Kind.ADD, "feedback", "added");
        route("sendCurriculumFeedback", Kind.ADD, "feedback", "added");
        route("submitStaffResponses", Kind.ADD, "responses", "added");
        route("submitUserResponses", Kind.ADD, "responses", "added");
        route("addLibraryItem", Kind.ADD, "library", "added");
        route("postReview", Kind.ADD, "reviews", "added");
        route("addMarketItemComment", Kind.ADD, "comments", "added");
        route("updateHazardLog", Kind.UPDATE, "hazardlogs", "updated");
        route("submitWelteRex", Kind.ADD, "welterex", "added");
        route("getCalendar", Kind.LIST, "calendar", null);
        route("getRosterWeek", Kind.WEEK, "rosters", null);
        route("getShifts", Kind.LIST, "shifts", null);
        route("addBlockout", Kind.ADD, "blockouts", "blockout_added");
        route("getRooms", Kind.LIST, "rooms", null);
        route("getMedications", Kind.LIST, "medications", null);
        route("getReports", Kind.LIST, "reports", null);
        route("getAttendances", Kind.LIST, "attendances", null);
        route("getInjuries", Kind.LIST, "injuries", null);
        route("addInjury", Kind.ADD, "injuries", "added");
        route("updateInjury", Kind.UPDATE, "injuries", "updated");
        route("saveReport", Kind.UPDATE, "reports", "updated");
        route("getEventsPdf", Kind.LIST, "calendar", null);
        route("saveDraft", Kind.ADD, "drafts", "added");
        route("getStaffDetails", Kind.LIST, "users", null);
        route("updateStaffDetails", Kind.UPDATE, "users", "staff_updated");
        route("getBookings", Kind.LIST, "bookings", null);
        route("addDocument", Kind.ADD, "documents", "document_added");
        route("getSettings", Kind.LIST, "settings", null);
        route("getReportList", Kind.LIST, "reports", null);
        route("addReply", Kind.ADD, "replies", "added");
        route("sendInvite", Kind.ADD, "invites", "invite_sent");
        route("getOutcomes", Kind.LIST, "outcomes", null);
        route("getParents", Kind.LIST, "parents", null);
        route("updateProfile", Kind.UPDATE, "users", "updated");
        route("getChecklist", Kind.LIST, "checklists", null);
        route("updateChecklist", Kind.UPDATE, "checklists", "updated");
        route("getMenu", Kind.LIST, "menu", null);
        route("getUnreadCount", Kind.ONE, "settings", null);
        route("getUsers", Kind.LIST, "children", null);
        route("changeChildRoom", Kind.UPDATE, "children", "updated");
        route("sendPushNotification", Kind.ADD, "pushnotifications", "added");
        route("addWaitList", Kind.ADD, "waitlists", "added");
        route("getList", Kind.LIST, "lists", null);
        route("getReferences", Kind.LIST, "references", null);
        route("getPhotos", Kind.LIST, "photos", null);
        route("getRoutine", Kind.LIST, "routines", null);
        route("getNotices", Kind.LIST, "notices", null);
        route("getObservations", Kind.LIST, "observations", null);
        route("getTimeline", Kind.LIST, "posts", null);
        route("signChild", Kind.ADD, "signins", "added");
        route("signOutChild", Kind.ADD, "signouts", "added");
        route("checkIn", Kind.ADD, "checkins", "added");
        route("getBoards", Kind.LIST, "boards", null);
        route("getBoardLists", Kind.LIST, "boardlists", null);
        route("getExcursions", Kind.LIST, "excursions", null);
        route("addExcursionConsent", Kind.ADD, "consents", "added");
        route("addEvacuation", Kind.ADD, "evacuations", "added");
        route("getLibrary", Kind.LIST, "library", null);
        route("getDocuments", Kind.LIST, "centredocuments", null);
        route("getImmunisations", Kind.LIST, "immunisations", null);
        route("getDevelopmentalSummaries", Kind.LIST, "developmentalsummaries", null);
        route("getPrivateNotes", Kind.LIST, "privatenotes", null);
        route("getContacts", Kind.LIST, "users", null);
        route("getMembers", Kind.LIST, "users", null);
        route("getHazardLogs", Kind.LIST, "hazardlogs", null);
        route("getStaffMeetings", Kind.LIST, "staffmeetings", null);
        route("getForms", Kind.LIST, "forms", null);
        route("submitForm", Kind.ADD, "formanswers", "added");
        route("getMarketItems", Kind.LIST, "market", null);
        route("getChildGoals", Kind.LIST, "goals", null);
    }

    private static final String RUNNING = "server.ApiServer.running";
    /** Every request received since the last start/reset, oldest first. */
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, JsonArray> store = new HashMap<>();
    private static HttpServer http;
    private static String basePath;
    private static int ids;

    /**
     * Starts the server on the port of R.string.api_base_url, seeded afresh; does nothing when this
     * class already runs it. One started by another Robolectric sandbox of this JVM is replaced; one
     * held by another JVM on this machine is waited for (test runs free it after each class).
     */
    public static synchronized void start(Context context) throws IOException, InterruptedException {
        if (http != null && System.getProperties().get(RUNNING) == http) return;
        http = null;
        URI uri = URI.create(context.getString(R.string.api_base_url));
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof HttpServer) ((HttpServer) other).stop(0);
        reset();
        basePath = uri.getPath();
        for (int waited = 0; http == null; waited++) {
            try {
                http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            } catch (BindException e) {
                if (waited == 3000) throw e;
                Thread.sleep(200);
            }
        }
        http.createContext(basePath, ApiServer::handle);
        http.start();
        System.getProperties().put(RUNNING, http);
    }

    /** Reloads the seed data and forgets the requests received. */
    public static synchronized void reset() throws IOException {
        requests.clear();
        store.clear();
        JsonObject seed = JsonParser.parseString(expand(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) store.put(e.getKey(), e.getValue().getAsJsonArray());
    }

    /** The body of the last request to call, or null. */
    public static JsonObject last(String call) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).call.equals(call)) return requests.get(i).body;
            }
        }
        return null;
    }

    /** The rows stored in table (a copy). */
    public static synchronized JsonArray stored(String table) {
        return table(table).deepCopy();
    }

    private static JsonArray table(String name) {
        JsonArray rows = store.get(name);
        if (rows == null) store.put(name, rows = new JsonArray());
        return rows;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(basePath.length());
        JsonObject body = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!text.isEmpty()) {
            JsonObject posted = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : posted.entrySet()) body.add(e.getKey(), e.getValue());
        }
        Request request = new Request(call, body);
        requests.add(request);
        int status = 200;
        JsonElement answer;
        synchronized (ApiServer.class) {
            Route route = ROUTES.get(call);
            if (route == null) {
                status = 404;
                answer = result("unknown_call");
            } else if (route.kind != Kind.LOGIN && route.kind != Kind.RESET && user("token", string(find(request, "token"))) == null) {
                status = 401;
                answer = result("invalid_token");
            } else {
                answer = answer(route, request);
            }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement answer(Route route, Request request) {
        JsonObject fields = fields(request);
        JsonArray rows = route.table.equals("cards") ? cards() : table(route.table);
        switch (route.kind) {
            case LOGIN: {
                JsonObject user = user("email", string(fields.get("email")));
                if (user == null || !string(user.get("password")).equals(string(fields.get("password")))) {
                    JsonObject refused = result("login_failed");
                    refused.addProperty("message", "The email or password is incorrect.");
                    return refused;
                }
                JsonObject answer = user.deepCopy();
                answer.remove("password");
                answer.addProperty("result", "login_success");
                return answer;
            }
            case RESET: {
                // A known address gets its reset stored (the mail itself is not sent here).
                if (user("email", string(fields.get("email"))) == null) return result("not_found");
                rows.add(fields.deepCopy());
                return result(route.result);
            }
            case LIST:
                return matching(rows, fields);
            case ONE: {
                JsonArray found = matching(rows, fields);
                return found.size() == 0 ? new JsonObject() : found.get(0);
            }
            case WEEK: {
                JsonArray weeks = matching(rows, fields);
                for (JsonElement week : weeks) {
                    JsonObject bidsOfWeek = new JsonObject();
                    bidsOfWeek.add("centreid", week.getAsJsonObject().get("centreid"));
                    bidsOfWeek.add("weekstarting", week.getAsJsonObject().get("weekstarting"));
                    week.getAsJsonObject().add("shiftbidding", matching(table("bids"), bidsOfWeek));
                }
                return weeks;
            }
            case ADD: {
                JsonObject row = fields.deepCopy();
                if (!row.has("_id")) row.addProperty("_id", route.table + "-" + (++ids));
                // A booking's child and room are sent as ChildName and Room, and listed as child and roomname.
                if (row.has("childname") && !row.has("child")) row.add("child", row.get("childname"));
                if (row.has("room") && !row.has("roomname")) row.add("roomname", row.get("room"));
                // A parent's signature signs the child's day in, or out once it is signed in.
                if (row.has("signinparentid")) {
                    String key = "signaturein";
                    for (JsonElement each : table("reports")) {
                        JsonObject report = each.getAsJsonObject();
                        if (!report.get("childid").equals(row.get("childid")) || !report.get("attendancedate").equals(row.get("attendancedate"))) continue;
                        if (!string(report.get("signaturein")).isEmpty()) key = "signatureout";
                        report.add(key, row.get("signature"));
                    }
                    row.add(key, row.get("signature"));
                    row.addProperty("isattending", true);
                }
                // Staff answering a meeting move to its attending or apologies list.
                if (route.table.equals("meetingattendance")) {
                    for (JsonElement each : table("staffmeetings")) {
                        JsonObject meeting = each.getAsJsonObject();
                        if (!meeting.get("_id").equals(row.get("_id"))) continue;
                        JsonObject staff = new JsonObject();
                        staff.add("_id", row.get("staffid"));
                        staff.add("name", row.get("staff"));
                        for (String list : new String[] {"attending", "apologies"}) {
                            meeting.getAsJsonArray(list).asList().removeIf(member -> member.getAsJsonObject().get("_id").equals(staff.get("_id")));
                        }
                        meeting.getAsJsonArray(string(row.get("attendance")).equals("Attending") ? "attending" : "apologies").add(staff);
                    }
                }
                JsonObject added = new JsonObject();
                added.addProperty("date", System.currentTimeMillis());
                row.add("dateadded", added);
                rows.add(row);
                JsonObject answer = result(route.result);
                answer.add("_id", row.get("_id"));
                return answer;
            }
            default: {
                JsonObject row = null;
                for (JsonElement each : rows) {
                    if (fields.has("_id") && each.getAsJsonObject().get("_id").equals(fields.get("_id"))) row = each.getAsJsonObject();
                }
                if (row == null) {
                    // An update naming a row that isn't stored saves nothing.
                    if (route.kind == Kind.UPDATE && fields.has("_id")) return result("not_found");
                    rows.add(row = new JsonObject());
                }
                if (route.kind == Kind.DELETE) rows.remove(row);
                // A pin sets what the request says (Pinned), else turns the stored pin over. Other writes store
                // their fields but the sender's UserId and StaffId, which say who changes the row, not whose it is.
                if (route.kind == Kind.PIN) row.addProperty("ispinned", fields.has("pinned") ? fields.get("pinned").getAsBoolean() : !string(row.get("ispinned")).equals("true"));
                else for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getKey().matches("userid|staffid")) row.add(e.getKey(), e.getValue());
                // A dose given (its DateTime) is also added to the medication's doses given.
                if (route.table.equals("medications") && fields.has("datetime")) {
                    if (!row.has("medicationadministered")) row.add("medicationadministered", new JsonArray());
                    row.getAsJsonArray("medicationadministered").add(fields.deepCopy());
                }
                if (route.kind == Kind.COMPLETE) row.addProperty("istaskcompleted", true);
                JsonObject answer = result(route.result);
                answer.add("_id", row.get("_id"));
                return answer;
            }
        }
    }

    /** The request's fields under the store's names (lower case, Id, ListNo and CardId as _id), less the token. */
    private static JsonObject fields(Request request) {
        JsonObject fields = new JsonObject();
        List<JsonObject> parts = new ArrayList<>();
        parts.add(request.body);
        parts.add(request.inner());
        for (JsonObject part : parts) {
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                String key = e.getKey().toLowerCase(Locale.US);
                if (key.equals("id") || key.equals("listno") || key.equals("cardid")) key = "_id";
                if (!key.equals("token") && !e.getValue().isJsonObject()) fields.add(key, e.getValue());
            }
        }
        return fields;
    }

    /**
     * Copies of the rows that agree with every field of the request that they hold (centre, child, ...; a list field
     * agrees when it holds the value) but the sender's UserId, which limits a parent to their own children's rows
     * (parentid). A Filter names a flag of the rows, kept where true, or whose the rows are: a user's id (userid),
     * goal_<id> or childid_<id>.
     */
    private static JsonArray matching(JsonArray rows, JsonObject fields) {
        JsonObject sender = user("_id", string(fields.get("userid")));
        String filter = string(fields.get("filter"));
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            boolean keep = true;
            if (row.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    // A row added by another user (its UserId) is listed to everyone at the centre.
                    String key = !e.getKey().equals("userid") ? e.getKey() : sender != null && string(sender.get("usertype")).equals("parent") ? "parentid" : "";
                    JsonElement held = row.getAsJsonObject().get(key);
                    if (held != null && !held.isJsonObject() && e.getValue().isJsonPrimitive() && !holds(held, e.getValue().getAsString())) keep = false;
                }
                if (!filter.isEmpty() && !filter.equals("-")) {
                    JsonElement flag = row.getAsJsonObject().get(filter);
                    String[] of = filter.contains("_") ? filter.split("_", 2) : new String[] {"userid", filter};
                    keep &= flag != null ? flag.getAsBoolean() : holds(row.getAsJsonObject().get(of[0]), of[1]);
                }
            }
            if (!keep) continue;
            JsonElement copy = row.deepCopy();
            if (copy.isJsonObject()) copy.getAsJsonObject().remove("password");
            found.add(copy);
        }
        return found;
    }

    /** Whether held is value, or a list holding it. */
    private static boolean holds(JsonElement held, String value) {
        if (held != null && held.isJsonArray()) return held.getAsJsonArray().asList().stream().anyMatch(each -> string(each).equals(value));
        return string(held).equals(value);
    }

    /** The cards of every board, as the boards hold them. */
    private static JsonArray cards() {
        JsonArray cards = new JsonArray();
        for (JsonElement board : table("boards")) cards.addAll(board.getAsJsonObject().getAsJsonArray("cards"));
        return cards;
    }

    private static JsonElement find(Request request, String key) {
        for (JsonObject part : new JsonObject[] {request.inner(), request.body}) {
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            }
        }
        return null;
    }

    private static JsonObject user(String key, String value) {
        for (JsonElement user : table("users")) {
            if (!value.isEmpty() && string(user.getAsJsonObject().get(key)).equalsIgnoreCase(value)) return user.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonElement element) {
        return element == null || !element.isJsonPrimitive() ? "" : element.getAsString();
    }

    private static JsonObject result(String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    /** The seed's dates relative to today: {{date:N}} (yyyy-MM-dd, today+N days), {{monday}}, {{ms:N}}, {{year}}, {{month}}. */
    private static String expand(String seed) {
        Matcher m = Pattern.compile("\\{\\{(\\w+)(?::(-?\\d+))?}}").matcher(seed);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 9);
            day.set(Calendar.MINUTE, 0);
            day.add(Calendar.DAY_OF_MONTH, m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            String value;
            switch (m.group(1)) {
                case "monday":
                    day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                    value = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
                    break;
                case "ms":
                    value = String.valueOf(day.getTimeInMillis());
                    break;
                case "year":
                    value = String.valueOf(day.get(Calendar.YEAR));
                    break;
                case "month":
                    value = String.valueOf(day.get(Calendar.MONTH) + 1);
                    break;
                default:
                    value = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
            }
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }
}
