/*
 * Checks that ApiClient's service talks to the in-process ApiServer by posting the shared body,
 * which wraps the fields object under "staff", and reading back the typed reply, the stored
 * records or the HTTP status. The @Before method starts and resets the server before filling in
 * the token and centre id, so each test begins from the same stored data and the same signed-in
 * staff member.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import au.com.dortelio.entity.RoomEntity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Both objects are created for each test instance, and body holds fields by reference, so
     * properties a test adds to fields after setup still go out in the request.
     */
    private final JsonObject body = new JsonObject();
    private final JsonObject fields = new JsonObject();

    @Before
    public void startServer() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        fields.addProperty("Token", "tkn-s1");
        fields.addProperty("CentreId", "c1");
        body.add("staff", fields);
    }

    @Test
    public void listCallGivesTheCentresRooms() throws Exception {
        List<RoomEntity> rooms = new ApiClient().service.getRooms(body).execute().body();
        assertEquals(3, rooms.size());
        assertEquals("Babies", rooms.get(0).getRoomName());
    }

    @Test
    public void writeCallStoresTheBidAndAnswersBidAdded() throws Exception {
        fields.addProperty("StaffId", "s1");
        fields.addProperty("Shift", "9:00-17:00");
        fields.addProperty("Day", "Tuesday");
        assertEquals("bid_added", new ApiClient().service.updateRoster(body).execute().body().getResult());
        // The new bid is expected at index 1 of the stored bids, so after reset one stored bid
        // comes before it.
        assertEquals("Tuesday", ApiServer.stored("bids").get(1).getAsJsonObject().get("day").getAsString());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        // Gson's addProperty replaces an existing member, so this swaps the valid token set in
        // setup for one the server does not know.
        fields.addProperty("Token", "nobody");
        // The refusal comes back as a Response with status 401 rather than as an exception, so
        // code() is read instead of body().
        assertEquals(401, new ApiClient().service.getRooms(body).execute().code());
    }
}
