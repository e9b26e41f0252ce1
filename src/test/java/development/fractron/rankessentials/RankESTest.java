/*
 * Drives the RankES plug-in end to end: a Server built over a temporary folder loads it from
 * plugin.yml, Steve joins, and commands are typed as Steve or from a console sender. Each test
 * gets a new empty folder, so it starts with no config.yml. Calling restartAndJoin again within a
 * test builds a new Server over the same folder, which checks what config.yml kept.
 */
package development.fractron.rankessentials;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RankESTest {
    @TempDir
    File folder;
    Server server;
    Player steve;

    @BeforeEach
    void restartAndJoin() throws Exception {
        server = new Server(folder);
        steve = server.join("Steve");
    }

    /**
     * Stops at the first line whose dispatch returns false and names that line in the failure;
     * dispatch gives false both for an unknown command and for one whose executor rejects its
     * arguments.
     */
    void type(String... lines) {
        for (String line : lines) {
            assertTrue(server.dispatch(steve, line), line);
        }
    }

    @Test
    void startsFromPluginYml() {
        assertInstanceOf(RankES.class, RankES.plugin);
        assertTrue(new File(folder, "plugins/RankES/config.yml").isFile());
    }

    @Test
    void firstJoinWritesDefaults() {
        // ChatColor writes WHITE as §f, so the default is a white rank *, a white name and a white
        // tail.
        assertEquals("§f*§fSteve§f", steve.getDisplayName());
        assertEquals("§fSteve", steve.getPlayerListName());
        // getString passes any stored value through String.valueOf, so this holds whether the text
        // true or a boolean was saved.
        assertEquals("true", RankES.plugin.getConfig().getString("Steve.enabled"));
        assertEquals("*", RankES.plugin.getConfig().getString("Steve.rank"));
    }

    @Test
    void enabledTogglesFormattingAcrossRestarts() throws Exception {
        type("/enabled");
        // The new Server reads config.yml from the same folder, so the plain name below shows the
        // toggle was saved and not only applied in memory.
        restartAndJoin();
        assertEquals("Steve", steve.getDisplayName());
        type("/enabled");
        restartAndJoin();
        assertEquals("§f*§fSteve§f", steve.getDisplayName());
    }

    @Test
    void rankIsKeptAndCleared() throws Exception {
        type("/rank VIP");
        assertEquals("§fVIP§fSteve§f", steve.getDisplayName());
        restartAndJoin();
        assertEquals("§fVIP§fSteve§f", steve.getDisplayName());
        // none clears the rank, so both the rank and the colour code before it drop out, leaving
        // §fSteve§f.
        type("/rank none");
        assertEquals("§fSteve§f", steve.getDisplayName());
    }

    @Test
    void colorAndRankColor() {
        type("/color red", "/rcolor gold");
        // GOLD is written as §6 and RED as §c, so the rank colour comes before * and the name
        // colour before Steve.
        assertEquals("§6*§cSteve§f", steve.getDisplayName());
    }

    @Test
    void tablistColor() {
        type("/tablist green");
        assertEquals("§aSteve", steve.getPlayerListName());
    }

    @Test
    void setChangesAnotherPlayer() throws Exception {
        Player alex = server.join("Alex");
        // The lambda is a CommandSender that is not a Player and drops its messages, so it acts as
        // the console.
        assertTrue(server.dispatch(message -> { }, "/set Alex rank MOD"), "from the console");
        type("/set Alex color red", "/set Alex rcolor blue", "/set Alex tablist aqua");
        assertEquals("§9MOD§cAlex§f", alex.getDisplayName());
        assertEquals("§bAlex", alex.getPlayerListName());
        assertEquals("§f*§fSteve§f", steve.getDisplayName());
    }

    @Test
    void badInputReturnsFalseAndKeepsNames() throws Exception {
        Player alex = server.join("Alex");
        // purple is not a ChatColor name, since only LIGHT_PURPLE and DARK_PURPLE exist.
        for (String line : new String[] {"/color purple", "/rank", "/set Bob rank VIP", "/set Alex name VIP",
                "/set Alex color purple"}) {
            assertFalse(server.dispatch(steve, line), line);
        }
        assertEquals("§f*§fSteve§f", steve.getDisplayName());
        assertEquals("§f*§fAlex§f", alex.getDisplayName());
        // The restart checks that the rejected commands left nothing in config.yml that changes
        // either name.
        restartAndJoin();
        assertEquals("§f*§fSteve§f", steve.getDisplayName());
        assertEquals("§f*§fAlex§f", server.join("Alex").getDisplayName());
    }
}
