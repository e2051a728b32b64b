package mirera;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Runs console lines through the stand-in server, which loads the plug-in by its plugin.yml and
 * enables it, and checks what the senders get back.
 */
class XppluginTest {

	private static String run(String... lines) throws Exception {
		// A new stream and a new server per call, so players and levels never carry over between
		// runs, even within one test.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new BufferedReader(new StringReader(String.join("\n", lines))),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	private static void assertAnswer(String expected, String... lines) throws Exception {
		String out = run(lines);
		// The full output is the failure message, so a failed check shows everything the server
		// printed.
		assertTrue(out.contains(expected), out);
	}

	@Test
	void startRegistersTheLevelNoticeForRisesAndDrops() throws Exception {
		String out = run("alice level 20", "alice level 19");
		// Level 20 needs 5·20−38 = 62 and level 19 needs 5·19−38 = 57, so the notice fires when
		// the level rises and when it drops.
		assertTrue(out.contains("[alice] [MyXp]Du bist nun Level 20 und brauchst 62 Erfarung"), out);
		assertTrue(out.contains("[alice] [MyXp]Du bist nun Level 19 und brauchst 57 Erfarung"), out);
	}

	@Test
	void myxpAsPlayerShowsOwnStatsAndIgnoresArguments() throws Exception {
		// Level 5 needs 2·5+7 = 17, and the "bob" argument is ignored because the player asks.
		assertAnswer("[alice] Du bist Level 5 und brauchst noch 17 Erfahrungspunkte", "alice level 5", "alice /myxp bob");
	}

	@Test
	void myxpFromConsoleShowsTheNamedPlayer() throws Exception {
		// "ALICE" finds alice because the server looks players up by their lower-cased name.
		String out = run("alice level 5", "/myxp ALICE");
		assertTrue(out.contains("[CONSOLE] alice ist Level 5 und braucht noch 17"), out);
		assertFalse(out.contains("/myxp <Spieler>"), out);
	}

	@Test
	void myxpFromConsoleRefusesOfflineNamesAndWrongArgumentCounts() throws Exception {
		// Bob never sent a line, so no player exists under that name.
		assertAnswer("[CONSOLE] Der Spieler ist nicht Online", "/myxp bob");
		assertAnswer("[CONSOLE] Dieses Kommando ist nur fuer Spieler\n /myxp <Spieler>", "/myxp");
		assertAnswer("[CONSOLE] Dieses Kommando ist nur fuer Spieler", "alice level 1", "/myxp alice bob");
	}

	@Test
	void myxpNeedRoundsByTheParityOfTheXp() throws Exception {
		// Alice was never given a level, so she is at 0 and needs 2·0+7 = 7 XP; at level 16 she
		// needs 5·16−38 = 42. The list is one message with embedded line breaks, so only its first
		// line carries the "[alice]" prefix.
		assertAnswer("[alice] Kohle: 4\nLapis: 1\nDiamant: 1", "alice /myxp-need");
		assertAnswer("[alice] Kohle: 21\nLapis: 9\nDiamant: 7", "alice level 16", "alice /myxp-need");
	}

	@Test
	void myxpNeedRefusesTheConsoleAndTooManyArguments() throws Exception {
		assertAnswer("[CONSOLE] Dieses Komando ist nur fuer Spieler", "/myxp-need");
		assertAnswer("[alice] /myxp-need [Kohle|Lapis|Diamant]", "alice /myxp-need Kohle Lapis");
	}

	@Test
	void myxpNeedForOneItemUsesThatItemsRule() throws Exception {
		assertAnswer("[alice] Du brauchst 4 um auf Level 1", "alice /myxp-need coal");
		assertAnswer("[alice] Du brauchst 21 um auf Level 17", "alice level 16", "alice /myxp-need KOHLE");
		assertAnswer("[alice] Du brauchst 2 um auf Level 1", "alice /myxp-need lapis");
		assertAnswer("[alice] Du brauchst 9 um auf Level 17", "alice level 16", "alice /myxp-need Lapis");
		assertAnswer("[alice] Du brauchst 1 um auf Level 1", "alice /myxp-need Diamant");
		String out = run("alice level 16", "alice /myxp-need diamond");
		assertTrue(out.contains("[alice] Du brauchst 7 um auf Level 17"), out);
		// No usage line here means the command reported success.
		assertFalse(out.contains("/myxp-need ["), out);
		assertAnswer("[alice] /myxp-need [Kohle|Lapis|Diamant]", "alice /myxp-need gold");
	}

	@Test
	void myxpListShowsEachTablesPages() throws Exception {
		assertAnswer("Monsterspawner: 15-43", "/myxp-list -a 2");
		assertAnswer("Ton: 0,3", "/myxp-list -s 3");
		assertAnswer("Zombie: 5", "/myxp-list -k 4");
	}

	@Test
	void myxpListAnswersMissingFlagsAndPages() throws Exception {
		assertAnswer("[CONSOLE] /myxp-list <-a|-s|-k> <Seite>", "/myxp-list");
		// A message followed by a "[CONSOLE]" usage line means the command returned false, and the
		// server then printed the usage from plugin.yml.
		assertAnswer("Du musst eine Seitenzahl zwischen 1 und 3 eingeben.\n[CONSOLE] /myxp-list", "/myxp-list -a");
		assertAnswer("Du musst eine Seitenzahl eingeben\n[CONSOLE] /myxp-list", "/myxp-list -s");
		assertAnswer("Du musst eine Seitenzahl angeben\n[CONSOLE] /myxp-list", "/myxp-list -k");
		assertAnswer("[CONSOLE] /myxp-list <-a|-s|-k> <Seite>", "/myxp-list -a 3");
		String out = run("/myxp-list -s 4");
		assertTrue(out.contains("[CONSOLE] Du hast eine ungültige Seitenzahl eingegeben"), out);
		// Here the page error comes without the usage line, unlike the missing-page cases above.
		assertFalse(out.contains("/myxp-list <"), out);
		assertAnswer("ungültige Seitenzahl eingegeben\n[CONSOLE] /myxp-list", "/myxp-list -k 5");
	}
}
