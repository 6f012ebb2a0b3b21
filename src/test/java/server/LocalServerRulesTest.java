package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The local server's answers: paging, tag filter, version compare, block list. */
public class LocalServerRulesTest {

    @Test
    public void pagingAndTagFilter() throws Exception {
        JsonObject last = LocalServer.wallpapers(3, 15, 3, "b/");
        assertEquals(3, last.get("total_page").getAsInt());
        assertEquals(1, last.getAsJsonArray("records").size());
        assertEquals("b/animals_31.png", last.getAsJsonArray("records").get(0).getAsJsonObject().get("pic_url").getAsString());
        assertEquals(0, LocalServer.wallpapers(4, 15, 3, "b/").getAsJsonArray("records").size());
        JsonObject city = LocalServer.wallpapers(1, 15, 2, "b/");
        assertEquals(1, city.get("total_page").getAsInt());
        assertEquals(7, city.getAsJsonArray("records").size());
        for (JsonElement r : city.getAsJsonArray("records")) {
            assertEquals(2, r.getAsJsonObject().get("tag_id").getAsInt());
        }
        assertEquals(4, LocalServer.wallpapers(1, 15, 0, "b/").get("total_page").getAsInt());
    }

    @Test
    public void updateAnswerComparesVersions() throws Exception {
        assertTrue(LocalServer.compare("1.0.10", "1.0.9") > 0);
        assertEquals(0, LocalServer.compare("1.1", "1.1.0"));
        assertFalse(LocalServer.updateInfo("1.0.8").getAsJsonObject("mousse_version_data").get("mousse_if_force").getAsBoolean());
        assertTrue(LocalServer.updateInfo("0.9.9").getAsJsonObject("mousse_version_data").get("mousse_if_force").getAsBoolean());
        assertFalse(LocalServer.updateInfo("1.1.0").has("mousse_version_data"));
        assertTrue(LocalServer.blocked("xx").get("blocked").getAsBoolean());
        assertFalse(LocalServer.blocked("en").get("blocked").getAsBoolean());
    }
}
