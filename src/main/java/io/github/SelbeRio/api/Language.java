/*
 * Holds the plugin's player and console text as templates in a static map, keyed by short names
 * and filled once when the class loads. Each getter reads one key, and those that take an argument
 * substitute it for every %2 in the template. That token is separate from the %1 that
 * formatMessage later turns into a color. The map is public and not final, so other code can
 * replace an entry, and later getter calls pick up the change.
 */
package io.github.SelbeRio.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Language {

    private Language() {
    }

    /**
     * A missing key makes the plain getters return null and makes those that call replace throw a
     * NullPointerException.
     */
    public static HashMap<String, String> lang = new HashMap<>();

    static {
        lang.put("badUsage", "Usage: %2");
        lang.put("error", "Error: ");
        lang.put("hasError", "An error was thrown while attempting to do this.");
        lang.put("invalidPlayer", "You have listed an invalid player!");
        lang.put("invalidType", "%2 is an invalid type!");
        lang.put("loadedMachine", "The machine %2 has loaded!");
        lang.put("loreDone", "Write the lore on this book!");
        lang.put("noCenter", "The machine %2 has no center!");
        lang.put("noConsole", "You must be in game to do this!");
        lang.put("noDisplayName", "The item %2 has no display name!");
        lang.put("noPermission", "You do not have permission to do this!");
        lang.put("notAPlugin", "That's not a plugin!");
        lang.put("noType", "The item %2 has no type!");
        lang.put("noVault", "There is no vault dependency!");
        lang.put("nullIngredient", "The recipe %2 has a bad ingredient!");
        lang.put("pluginName", "API-C");
        lang.put("typeMismatch", "You have a type mismatch!");
        lang.put("writeInBook", "Write the lore on this book!");
        lang.put("allKeys", "The keys are %2");
        lang.put("keyValue", "The value is %2");
        lang.put("keyChanged", "The key changed successfully.");
        lang.put("assembleyToolName", "Assembley Tool");
        // The '^' splits this into two lore lines; see getAssembleyToolLore.
        lang.put("assembleyToolLore", "Right click in a chunk to^assemble any multiblocks in it.");
        lang.put("done", "Done!");
        lang.put("wait", "Please wait to do that!");
    }

    public static String getErrorMessage(final Throwable throwable) {
        // String concatenation writes "null" when the throwable has no message, giving "Error:
        // null".
        return lang.get("error") + throwable.getMessage();
    }

    public static String getNoDisplayName(String name) {
        return lang.get("noDisplayName").replace("%2", name);
    }

    public static String getNoType(String name) {
        return lang.get("noType").replace("%2", name);
    }

    public static String getInvalidType(String name) {
        return lang.get("invalidType").replace("%2", name);
    }

    public static String getLoadedMachine(String name) {
        return lang.get("loadedMachine").replace("%2", name);
    }

    public static String getNoCenter(String name) {
        return lang.get("noCenter").replace("%2", name);
    }

    public static String nullIngredient(String name) {
        return lang.get("nullIngredient").replace("%2", name);
    }

    public static String noVault() {
        return lang.get("noVault");
    }

    public static String noPermission() {
        return lang.get("noPermission");
    }

    public static String pluginName() {
        return lang.get("pluginName");
    }

    public static String typeMismatch() {
        return lang.get("typeMismatch");
    }

    public static String invalidPlayer() {
        return lang.get("invalidPlayer");
    }

    public static String noConsole() {
        return lang.get("noConsole");
    }

    public static String writeInBook() {
        return lang.get("writeInBook");
    }

    public static String setLoreDone() {
        return lang.get("loreDone");
    }

    public static String notAPlugin() {
        return lang.get("notAPlugin");
    }

    public static String hasError() {
        return lang.get("hasError");
    }

    public static String badUsage(final String usage) {
        // For usage "/api <key>" this gives "Usage: /api <key>".
        return lang.get("badUsage").replace("%2", usage);
    }

    public static String getAllKeys(final Set<String> keys) {
        // Keys a and b give "The keys are [a, b]", in the set's iteration order.
        return lang.get("allKeys").replace("%2", Arrays.toString(keys.toArray()));
    }

    public static String keyValue(final Object object) {
        return lang.get("keyValue").replace("%2", object.toString());
    }

    public static String keyChanged() {
        return lang.get("keyChanged");
    }

    public static String getAssembleyToolName() {
        return lang.get("assembleyToolName");
    }

    // lore lines are separated by '^'
    public static List<String> getAssembleyToolLore() {
        // split takes a regex, so '^' is escaped; "A^B" gives ["A", "B"]. The list is fixed-size
        // because Arrays.asList backs it with the array.
        return Arrays.asList(lang.get("assembleyToolLore").split("\\^"));
    }

    public static String getDoneMessage() {
        return lang.get("done");
    }

    public static String pleaseWait() {
        return lang.get("wait");
    }
}
